/*
 * Wraps a FrameLayout root holding one SVGA image view found by id below the root. inflate builds
 * the tree and calls bind, which either returns a binding with that view set or throws a
 * NullPointerException naming the id.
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
 * Binds R.layout.fragment_svga_test.
 */
public final class FragmentSvgaTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SVGAImageView ivUserImageSvga222;

  private FragmentSvgaTestBinding(@NonNull FrameLayout rootView,
      @NonNull SVGAImageView ivUserImageSvga222) {
    this.rootView = rootView;
    this.ivUserImageSvga222 = ivUserImageSvga222;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSvgaTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller attaches the root, and its layout_
    // attributes get no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSvgaTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_svga_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSvgaTestBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only possible missing-view error names iv_user_imageSvga222; a
    // child of another class under that id fails with ClassCastException.
    missingId: {
      id = R.id.iv_user_imageSvga222;
      SVGAImageView ivUserImageSvga222 = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImageSvga222 == null) {
        break missingId;
      }

      // The FrameLayout cast is checked only after the lookup succeeds.
      return new FragmentSvgaTestBinding((FrameLayout) rootView, ivUserImageSvga222);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
