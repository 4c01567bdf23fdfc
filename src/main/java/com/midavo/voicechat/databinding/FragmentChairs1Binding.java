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

/**
 * Binds R.layout.fragment_chairs_1. The root must be a FrameLayout holding chair1, chairBk.
 */
public final class FragmentChairs1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutChairBinding chair1;

  @NonNull
  public final ImageView chairBk;

  private FragmentChairs1Binding(@NonNull FrameLayout rootView, @NonNull LayoutChairBinding chair1,
      @NonNull ImageView chairBk) {
    this.rootView = rootView;
    this.chair1 = chair1;
    this.chairBk = chairBk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChairs1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChairs1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root; attaching is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chairs_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChairs1Binding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.chair1;
      View chair1 = ViewBindings.findChildViewById(rootView, id);
      if (chair1 == null) {
        break missingId;
      }
      LayoutChairBinding bindingChair1 = LayoutChairBinding.bind(chair1);

      id = R.id.chairBk;
      ImageView chairBk = ViewBindings.findChildViewById(rootView, id);
      if (chairBk == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentChairs1Binding((FrameLayout) rootView, bindingChair1, chairBk);
    }
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
