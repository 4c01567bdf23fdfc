/*
 * Wraps the fragment_hearts_animation layout, whose root is a FrameLayout, without exposing any
 * child views. bind only checks for null and casts, so the binding just carries the root for
 * getRoot.
 */
package com.midavo.voicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midavo.voicechat.R;

public final class FragmentHeartsAnimationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentHeartsAnimationBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeartsAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeartsAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning this layout's FrameLayout root, which is what
    // bind casts.
    View root = inflater.inflate(R.layout.fragment_hearts_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeartsAnimationBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only guard in bind. A null rootView fails
    // here with the message rootView rather than at a later call.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FrameLayout throws ClassCastException here.
    return new FragmentHeartsAnimationBinding((FrameLayout) rootView);
  }
}
