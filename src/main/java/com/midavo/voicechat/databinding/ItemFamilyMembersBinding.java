/*
 * Binds the item_family_members layout. Its LinearLayout root holds a delete button, an inner
 * LinearLayout named itemeBg, gender and level images, a shapeable user image and a username text.
 * The inflate overloads create the view and then call bind, while bind alone serves an existing
 * view. bind checks all six children before the private constructor runs, so every field of a
 * built instance refers to a child found under rootView.
 */
package com.midavo.voicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.midavo.voicechat.R;

/**
 * Binds R.layout.item_family_members.
 */
public final class ItemFamilyMembersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDelete;

  /**
   * itemeBg is a nested LinearLayout found by id and is separate from rootView, even though both
   * share a type. getRoot returns rootView, not this view.
   */
  @NonNull
  public final LinearLayout itemeBg;

  @NonNull
  public final ImageView ivUserGender;

  @NonNull
  public final ShapeableImageView ivUserImage;

  @NonNull
  public final ImageView ivUserLevel;

  @NonNull
  public final TextView tvUsername;

  private ItemFamilyMembersBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete,
      @NonNull LinearLayout itemeBg, @NonNull ImageView ivUserGender,
      @NonNull ShapeableImageView ivUserImage, @NonNull ImageView ivUserLevel,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.itemeBg = itemeBg;
    this.ivUserGender = ivUserGender;
    this.ivUserImage = ivUserImage;
    this.ivUserLevel = ivUserLevel;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_family_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyMembersBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in a fixed order from btn_delete to tv_username, and the first absent one
    // ends the block. If only iv_user_level were missing, the four views found before it are
    // discarded and the exception names iv_user_level.
    missingId: {
      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.iteme_bg;
      LinearLayout itemeBg = ViewBindings.findChildViewById(rootView, id);
      if (itemeBg == null) {
        break missingId;
      }

      id = R.id.iv_user_gender;
      ImageView ivUserGender = ViewBindings.findChildViewById(rootView, id);
      if (ivUserGender == null) {
        break missingId;
      }

      id = R.id.iv_user_image;
      ShapeableImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.iv_user_level;
      ImageView ivUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivUserLevel == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      return new ItemFamilyMembersBinding((LinearLayout) rootView, btnDelete, itemeBg, ivUserGender,
          ivUserImage, ivUserLevel, tvUsername);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in id/iv_user_level rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
