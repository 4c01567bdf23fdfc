/*
 * Binds the item_user_profile_image layout, keeping its FrameLayout root, a ShapeableImageView, an
 * ImageView and a TextView as public final fields. Both inflate overloads funnel into bind, which
 * checks each child id in turn. It then either builds the binding through the private constructor
 * or throws, naming the first id it could not find.
 */
package com.midavo.voicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.midavo.voicechat.R;

public final class ItemUserProfileImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the root itself. bind assigns it by casting rootView rather than searching the
   * children.
   */
  @NonNull
  public final FrameLayout frameImage4;

  @NonNull
  public final ShapeableImageView ivUserImage;

  @NonNull
  public final ImageView tvDeleteImage;

  @NonNull
  public final TextView txtImgNum;

  private ItemUserProfileImageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameImage4, @NonNull ShapeableImageView ivUserImage,
      @NonNull ImageView tvDeleteImage, @NonNull TextView txtImgNum) {
    this.rootView = rootView;
    this.frameImage4 = frameImage4;
    this.ivUserImage = ivUserImage;
    this.tvDeleteImage = tvDeleteImage;
    this.txtImgNum = txtImgNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserProfileImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserProfileImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root even when attachment is requested. addView below does
    // that, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_profile_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserProfileImageBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id for the error.
    int id;
    missingId: {
      FrameLayout frameImage4 = (FrameLayout) rootView;

      // Order is iv_user_image, tv_delete_image, txt_img_num. If only txt_img_num is missing, the
      // first two are found, id ends as txt_img_num, and the exception reports it.
      id = R.id.iv_user_image;
      ShapeableImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.tv_delete_image;
      ImageView tvDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteImage == null) {
        break missingId;
      }

      id = R.id.txt_img_num;
      TextView txtImgNum = ViewBindings.findChildViewById(rootView, id);
      if (txtImgNum == null) {
        break missingId;
      }

      return new ItemUserProfileImageBinding((FrameLayout) rootView, frameImage4, ivUserImage,
          tvDeleteImage, txtImgNum);
    }
    // getResourceName returns the full package:id/entry form, for example one ending in
    // id/txt_img_num, which is appended to the message.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
