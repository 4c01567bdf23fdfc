/*
 * Gives typed references to the two child views of the activity_full_screen_image layout, whose
 * root is a CoordinatorLayout: an included banner layout, held through its own binding, and a
 * ScaleImageView. inflate builds the tree and hands its root to bind. bind checks both ids in
 * order and either builds the binding or throws, naming the first absent one.
 */
package com.midavo.voicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.lornevia.ScaleImageView;
import com.midavo.voicechat.R;

public final class ActivityFullScreenImageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LayoutBannerGiftBinding bannerGift;

  @NonNull
  public final ScaleImageView scaleImage;

  private ActivityFullScreenImageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutBannerGiftBinding bannerGift, @NonNull ScaleImageView scaleImage) {
    this.rootView = rootView;
    this.bannerGift = bannerGift;
    this.scaleImage = scaleImage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_full_screen_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenImageBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.banner_gift;
      View bannerGift = ViewBindings.findChildViewById(rootView, id);
      if (bannerGift == null) {
        break missingId;
      }
      // The included banner is wrapped before scaleImage is even looked up, so any exception from
      // LayoutBannerGiftBinding.bind comes ahead of a missing-scaleImage error.
      LayoutBannerGiftBinding bindingBannerGift = LayoutBannerGiftBinding.bind(bannerGift);

      id = R.id.scaleImage;
      ScaleImageView scaleImage = ViewBindings.findChildViewById(rootView, id);
      if (scaleImage == null) {
        break missingId;
      }

      return new ActivityFullScreenImageBinding((CoordinatorLayout) rootView, bindingBannerGift,
          scaleImage);
    }
    // Reached only through a break, with id holding banner_gift or scaleImage, whichever lookup
    // failed first; the name is resolved through the view's resources for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
