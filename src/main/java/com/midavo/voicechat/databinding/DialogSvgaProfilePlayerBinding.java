/*
 * Wraps R.layout.dialog_svga_profile_player, giving typed access to an ImageView and an
 * SVGAImageView that both sit below a FrameLayout root. Both inflate overloads end in bind. bind
 * checks the two ids in order and only then builds the binding through the private constructor. A
 * caller gets getRoot to place in a container, plus the two public final view fields.
 */
package com.midavo.voicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midavo.voicechat.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Binds R.layout.dialog_svga_profile_player.
 */
public final class DialogSvgaProfilePlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivUserImage;

  @NonNull
  public final SVGAImageView svgaUserFrame;

  private DialogSvgaProfilePlayerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivUserImage, @NonNull SVGAImageView svgaUserFrame) {
    this.rootView = rootView;
    this.ivUserImage = ivUserImage;
    this.svgaUserFrame = svgaUserFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSvgaProfilePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSvgaProfilePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_svga_profile_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSvgaProfilePlayerBinding bind(@NonNull View rootView) {
    // id keeps the last id tried. When a lookup returns null, the break leaves the labeled block
    // with id still naming that view, and the code after the block turns it into the error.
    int id;
    missingId: {
      id = R.id.iv_user_image;
      ImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      // Reached only when iv_user_image was found. If both views are missing, the error names
      // iv_user_image because it is checked first.
      id = R.id.svga_user_frame;
      SVGAImageView svgaUserFrame = ViewBindings.findChildViewById(rootView, id);
      if (svgaUserFrame == null) {
        break missingId;
      }

      return new DialogSvgaProfilePlayerBinding((FrameLayout) rootView, ivUserImage, svgaUserFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
