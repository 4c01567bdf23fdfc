/*
 * Holds the item_users_challenge layout's FrameLayout root, a ShapeableImageView and an
 * SVGAImageView from the SVGA player library. inflate produces the root and passes it to bind.
 * bind finds both children by id before calling the private constructor, so neither field is ever
 * null.
 */
package com.midavo.voicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.midavo.voicechat.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class ItemUsersChallengeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView ivUserImage;

  @NonNull
  public final SVGAImageView svga;

  private ItemUsersChallengeBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView ivUserImage, @NonNull SVGAImageView svga) {
    this.rootView = rootView;
    this.ivUserImage = ivUserImage;
    this.svga = svga;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUsersChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUsersChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachToRoot is false. Attachment, when asked for,
    // happens through addView and fails on a null parent.
    View root = inflater.inflate(R.layout.item_users_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUsersChallengeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id for the error.
    int id;
    missingId: {
      // iv_user_image is searched first, so if both ids are missing the error names iv_user_image
      // and svga is never looked up.
      id = R.id.iv_user_image;
      ShapeableImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.svga;
      SVGAImageView svga = ViewBindings.findChildViewById(rootView, id);
      if (svga == null) {
        break missingId;
      }

      // The root must be a FrameLayout. Any other type throws ClassCastException here, after both
      // lookups have succeeded.
      return new ItemUsersChallengeBinding((FrameLayout) rootView, ivUserImage, svga);
    }
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
