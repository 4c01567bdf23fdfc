package com.midavo.voicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midavo.voicechat.R;

/**
 * Binds R.layout.item_music_item. The root must be a FrameLayout with 6 views below it, looked up
 * by id in bind.
 */
public final class ItemMusicItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView ivMusicCurrentStatus;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvMusicDesc;

  @NonNull
  public final TextView tvMusicTitle;

  private ItemMusicItemBinding(@NonNull FrameLayout rootView_, @NonNull TextView btnAdd,
      @NonNull CheckBox checkBox, @NonNull ImageView ivMusicCurrentStatus,
      @NonNull LinearLayout rootView, @NonNull TextView tvMusicDesc,
      @NonNull TextView tvMusicTitle) {
    this.rootView_ = rootView_;
    this.btnAdd = btnAdd;
    this.checkBox = checkBox;
    this.ivMusicCurrentStatus = ivMusicCurrentStatus;
    this.rootView = rootView;
    this.tvMusicDesc = tvMusicDesc;
    this.tvMusicTitle = tvMusicTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemMusicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root; attaching is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_music_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.btn_add;
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.iv_music_current_status;
      ImageView ivMusicCurrentStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicCurrentStatus == null) {
        break missingId;
      }

      // The child with id rootView is a field of its own; the layout root is held as rootView_.
      id = R.id.rootView;
      LinearLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.tv_music_desc;
      TextView tvMusicDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicDesc == null) {
        break missingId;
      }

      id = R.id.tv_music_title;
      TextView tvMusicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new ItemMusicItemBinding((FrameLayout) rootView, btnAdd, checkBox,
          ivMusicCurrentStatus, rootView_, tvMusicDesc, tvMusicTitle);
    }
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
