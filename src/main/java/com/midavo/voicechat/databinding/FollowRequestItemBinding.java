/*
 * Binds R.layout.follow_request_item: a LinearLayout root holding a Button, a plain ImageView, a
 * ShapeableImageView and two TextViews. Both inflate overloads funnel into bind, which fetches the
 * five views by id in a fixed order and hands them, with the root, to the private constructor. A
 * binding either has all five views or is never created, because any missing view makes bind
 * throw.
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
 * Binds R.layout.follow_request_item.
 */
public final class FollowRequestItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFollow;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ShapeableImageView ivUserImage;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUsername;

  private FollowRequestItemBinding(@NonNull LinearLayout rootView, @NonNull Button btnFollow,
      @NonNull ImageView ivGender, @NonNull ShapeableImageView ivUserImage,
      @NonNull TextView tvUserId, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.ivGender = ivGender;
    this.ivUserImage = ivUserImage;
    this.tvUserId = tvUserId;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowRequestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowRequestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.follow_request_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts an already inflated view, so a caller holding a root from elsewhere can bind it
   * without inflating again. The view passed must be the layout's root, since it is cast and
   * stored as the binding's root.
   */
  @NonNull
  public static FollowRequestItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_follow;
      Button btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      // The lookup itself does not check type. Its result is cast to ShapeableImageView on
      // assignment, so a view with this id but of another class fails here with ClassCastException
      // rather than being treated as missing.
      id = R.id.iv_user_image;
      ShapeableImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      return new FollowRequestItemBinding((LinearLayout) rootView, btnFollow, ivGender, ivUserImage,
          tvUserId, tvUsername);
    }
    // Reached with id set to whichever of the five lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
