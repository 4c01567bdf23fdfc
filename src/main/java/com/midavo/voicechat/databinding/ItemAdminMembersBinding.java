/*
 * Wraps an inflated item_admin_members layout so callers can reach its Button, two ImageViews,
 * ShapeableImageView and TextView through typed fields instead of repeated id lookups. Both
 * inflate overloads pass the new view tree to bind. bind checks every required id and either
 * builds the binding or throws. Because the constructor is private, bind is the only way to get an
 * instance.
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
 * Binds R.layout.item_admin_members.
 */
public final class ItemAdminMembersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRemove;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ShapeableImageView ivUserImage;

  @NonNull
  public final TextView tvUsername;

  /**
   * Private, so each instance comes from bind after all five views were found; the final fields
   * never change afterwards.
   */
  private ItemAdminMembersBinding(@NonNull LinearLayout rootView, @NonNull Button btnRemove,
      @NonNull ImageView ivGender, @NonNull ImageView ivLevel,
      @NonNull ShapeableImageView ivUserImage, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.ivGender = ivGender;
    this.ivLevel = ivLevel;
    this.ivUserImage = ivUserImage;
    this.tvUsername = tvUsername;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, the type bind casts the root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdminMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdminMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build the root's layout params from it;
    // attachToParent true needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.item_admin_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdminMembersBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of the labeled block straight to the throw, skipping the rest;
    // lookups run in the listed order, so only the first missing id is reported.
    missingId: {
      id = R.id.btn_remove;
      Button btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_user_image;
      ShapeableImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      return new ItemAdminMembersBinding((LinearLayout) rootView, btnRemove, ivGender, ivLevel,
          ivUserImage, tvUsername);
    }
    // id still holds the failed lookup's id; for example, if iv_level is absent, the message ends
    // with a name of the form package:id/iv_level.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
