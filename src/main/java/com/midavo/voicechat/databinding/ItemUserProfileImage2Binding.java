/*
 * Exposes the item_user_profile_image2 layout as typed views: a FrameLayout root, two image views
 * and a text view. Inflating hands the root to bind, the sole caller of the private constructor,
 * so a returned binding never holds a null view.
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

public final class ItemUserProfileImage2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView. bind casts the root for it, since findChildViewById only searches the
   * root's descendants.
   */
  @NonNull
  public final FrameLayout frameImage4;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ShapeableImageView ivUserImage;

  @NonNull
  public final TextView txtImgNum;

  private ItemUserProfileImage2Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameImage4, @NonNull ImageView ivDelete,
      @NonNull ShapeableImageView ivUserImage, @NonNull TextView txtImgNum) {
    this.rootView = rootView;
    this.frameImage4 = frameImage4;
    this.ivDelete = ivDelete;
    this.ivUserImage = ivUserImage;
    this.txtImgNum = txtImgNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserProfileImage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserProfileImage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so the root picks up the parent's layout params.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_user_profile_image2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserProfileImage2Binding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id for the error.
    int id;
    missingId: {
      // This cast precedes every lookup, so a root that is not a FrameLayout fails with
      // ClassCastException before any id is checked.
      FrameLayout frameImage4 = (FrameLayout) rootView;

      // Lookups run iv_delete, iv_user_image, txt_img_num and stop at the first miss. With
      // iv_user_image absent, id still holds it when the block exits, so the message names it and
      // txt_img_num is never searched.
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_user_image;
      ShapeableImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.txt_img_num;
      TextView txtImgNum = ViewBindings.findChildViewById(rootView, id);
      if (txtImgNum == null) {
        break missingId;
      }

      return new ItemUserProfileImage2Binding((FrameLayout) rootView, frameImage4, ivDelete,
          ivUserImage, txtImgNum);
    }
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
