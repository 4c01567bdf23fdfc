/*
 * Binds layout_game_banner, whose root is a MotionLayout holding one FrameLayout with id
 * frameContainer. inflate creates the tree and delegates to bind, which looks up frameContainer
 * and throws a NullPointerException naming it if it is absent.
 */
package com.midavo.voicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midavo.voicechat.R;

/**
 * Binds R.layout.layout_game_banner.
 */
public final class LayoutGameBannerBinding implements ViewBinding {
  /**
   * Typed as MotionLayout, so getRoot hands callers the motion layout directly, with its
   * transition methods, without a cast.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  private LayoutGameBannerBinding(@NonNull MotionLayout rootView,
      @NonNull FrameLayout frameContainer) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; parent only shapes LayoutParams, and attaching with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.layout_game_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one id to check, so the error path always names frameContainer.
      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a MotionLayout.
      return new LayoutGameBannerBinding((MotionLayout) rootView, frameContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
