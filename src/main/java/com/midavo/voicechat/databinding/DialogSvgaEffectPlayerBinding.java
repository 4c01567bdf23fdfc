/*
 * Maps R.layout.dialog_svga_effect_player to typed references. inflate turns the layout into a
 * view tree and hands its root to bind, which finds the single SVGAImageView below that root and
 * throws if it is absent. The constructor is private, so bind is the only way to build an
 * instance, and every instance holds a non-null root and player view.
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

import com.midavo.voicechat.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Binds R.layout.dialog_svga_effect_player.
 */
public final class DialogSvgaEffectPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SVGAImageView svgaImageVIew;

  private DialogSvgaEffectPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull SVGAImageView svgaImageVIew) {
    this.rootView = rootView;
    this.svgaImageVIew = svgaImageVIew;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSvgaEffectPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSvgaEffectPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets the inflater take the root's layout params from
    // the parent. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_svga_effect_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSvgaEffectPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.svga_imageVIew;
      SVGAImageView svgaImageVIew = ViewBindings.findChildViewById(rootView, id);
      if (svgaImageVIew == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after the lookup succeeds, so a missing view is reported
      // before a wrong root type.
      return new DialogSvgaEffectPlayerBinding((FrameLayout) rootView, svgaImageVIew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
