/*
 * Holds typed references to one item_store row: a LinearLayout root, a plain image and an SVGA
 * animation view over the user image, the shaped user image, and text views for play, buy,
 * duration, price and title. Both inflate overloads funnel into bind, which resolves the eight
 * children by id. bind either returns a complete binding or throws, so no instance is ever partly
 * filled.
 */
package com.midavo.voicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.midavo.voicechat.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Binds R.layout.item_store.
 */
public final class ItemStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFrameOverImage;

  /**
   * Bound as a TextView, and the lookup's result is cast to that type, so the element with id
   * iv_play must be a TextView or a subclass or bind fails with ClassCastException.
   */
  @NonNull
  public final TextView ivPlay;

  @NonNull
  public final ShapeableImageView ivUserImage;

  /**
   * Both this view and ivFrameOverImage are required by bind, so the layout must contain each of
   * them.
   */
  @NonNull
  public final SVGAImageView svgaFrameOverImage;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private ItemStoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFrameOverImage,
      @NonNull TextView ivPlay, @NonNull ShapeableImageView ivUserImage,
      @NonNull SVGAImageView svgaFrameOverImage, @NonNull TextView tvBuy,
      @NonNull TextView tvDuration, @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivFrameOverImage = ivFrameOverImage;
    this.ivPlay = ivPlay;
    this.ivUserImage = ivUserImage;
    this.svgaFrameOverImage = svgaFrameOverImage;
    this.tvBuy = tvBuy;
    this.tvDuration = tvDuration;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes from the XML get no container to build
    // LayoutParams against until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; when attachToParent is true the root is then appended to parent's
    // children by addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups in fixed order, iv_frame_over_image first and tv_title last. id is set before
    // each search, so a break leaves it on the missing view; if both tv_buy and tv_price are
    // absent, only tv_buy is reported.
    missingId: {
      id = R.id.iv_frame_over_image;
      ImageView ivFrameOverImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFrameOverImage == null) {
        break missingId;
      }

      id = R.id.iv_play;
      TextView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_user_image;
      ShapeableImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.svga_frame_over_image;
      SVGAImageView svgaFrameOverImage = ViewBindings.findChildViewById(rootView, id);
      if (svgaFrameOverImage == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // By this point all eight children are non-null; the cast fails with ClassCastException when
      // the root is not a LinearLayout.
      return new ItemStoreBinding((LinearLayout) rootView, ivFrameOverImage, ivPlay, ivUserImage,
          svgaFrameOverImage, tvBuy, tvDuration, tvPrice, tvTitle);
    }
    // Reached only through a break; the resource name of the failed id goes into the exception
    // message, e.g. one ending in id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
