/*
 * Gives typed access to the views of the activity_music_picker layout. Either inflate overload
 * builds the tree and passes its root to bind. bind finds the eight required views under it, wraps
 * the included banner_gift view in LayoutBannerGiftBinding, and only then calls the private
 * constructor. The first id it cannot find stops binding with a NullPointerException naming it, so
 * bind never returns a partly filled instance.
 */
package com.midavo.voicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.midavo.voicechat.R;

public final class ActivityMusicPickerBinding implements ViewBinding {
  /**
   * Handed out only by getRoot. bind casts the view it receives to ConstraintLayout, so a root of
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView back;

  /**
   * The included layout's binding, through which that layout's own views are reached.
   */
  @NonNull
  public final LayoutBannerGiftBinding bannerGift;

  @NonNull
  public final ImageView empty;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLoad;

  /**
   * Only bind calls this, after every argument has been found non-null. The parameter order must
   * match that call.
   */
  private ActivityMusicPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView back,
      @NonNull LayoutBannerGiftBinding bannerGift, @NonNull ImageView empty,
      @NonNull ImageView ivDelete, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar,
      @NonNull TextView tvLoad) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.back = back;
    this.bannerGift = bannerGift;
    this.empty = empty;
    this.ivDelete = ivDelete;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvLoad = tvLoad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand, because inflate returns the parent, not the layout
    // root, when it attaches, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_music_picker, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicPickerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, leaves the block
    // with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.banner_gift;
      View bannerGift = ViewBindings.findChildViewById(rootView, id);
      if (bannerGift == null) {
        break missingId;
      }
      // Wrapped as soon as it is found, so the constructor receives the include's binding rather
      // than the bare view.
      LayoutBannerGiftBinding bindingBannerGift = LayoutBannerGiftBinding.bind(bannerGift);

      // Ids are checked in field order, so the earliest missing one is reported. For example, if
      // empty and tv_load are both absent, the message names empty.
      id = R.id.empty;
      ImageView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_load;
      TextView tvLoad = ViewBindings.findChildViewById(rootView, id);
      if (tvLoad == null) {
        break missingId;
      }

      return new ActivityMusicPickerBinding((ConstraintLayout) rootView, appbar, back,
          bindingBannerGift, empty, ivDelete, recyclerView, toolbar, tvLoad);
    }
    // The id still holds the failed lookup, so the message names it, for example
    // "com.midavo.voicechat:id/tv_load".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
