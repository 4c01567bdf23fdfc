package com.midavo.voicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midavo.voicechat.R;

/**
 * Binds R.layout.effectes_controller. The root must be a LinearLayout with 3 views below it,
 * looked up by id in bind.
 */
public final class EffectesControllerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat coverEffect;

  @NonNull
  public final SwitchCompat enteringEffect;

  @NonNull
  public final SwitchCompat giftsEffect;

  private EffectesControllerBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat coverEffect, @NonNull SwitchCompat enteringEffect,
      @NonNull SwitchCompat giftsEffect) {
    this.rootView = rootView;
    this.coverEffect = coverEffect;
    this.enteringEffect = enteringEffect;
    this.giftsEffect = giftsEffect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EffectesControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EffectesControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root; attaching is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.effectes_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EffectesControllerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.coverEffect;
      SwitchCompat coverEffect = ViewBindings.findChildViewById(rootView, id);
      if (coverEffect == null) {
        break missingId;
      }

      id = R.id.enteringEffect;
      SwitchCompat enteringEffect = ViewBindings.findChildViewById(rootView, id);
      if (enteringEffect == null) {
        break missingId;
      }

      id = R.id.giftsEffect;
      SwitchCompat giftsEffect = ViewBindings.findChildViewById(rootView, id);
      if (giftsEffect == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new EffectesControllerBinding((LinearLayout) rootView, coverEffect, enteringEffect,
          giftsEffect);
    }
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
