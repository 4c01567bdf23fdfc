/*
 * Wraps an inflated decore_collection_item layout so callers get its four child ImageViews as
 * typed fields. inflate builds the view tree and passes its root to bind. bind looks up each child
 * by id, then either builds the binding or throws, naming the first id it could not find.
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

/**
 * Binds R.layout.decore_collection_item. The root must be a FrameLayout with 4 views below it,
 * looked up by id in bind.
 */
public final class DecoreCollectionItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView largeImage;

  @NonNull
  public final ImageView meduimImage;

  @NonNull
  public final ImageView micImage;

  @NonNull
  public final ImageView selectedIcon;

  /**
   * Private, so an instance comes only from bind after every child lookup has succeeded.
   */
  private DecoreCollectionItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView largeImage,
      @NonNull ImageView meduimImage, @NonNull ImageView micImage,
      @NonNull ImageView selectedIcon) {
    this.rootView = rootView;
    this.largeImage = largeImage;
    this.meduimImage = meduimImage;
    this.micImage = micImage;
    this.selectedIcon = selectedIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DecoreCollectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes give it no LayoutParams until some container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DecoreCollectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root; attaching is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.decore_collection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DecoreCollectionItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id for the error.
    int id;
    missingId: {
      // Lookups run in field order, so if both largeImage and micImage are missing, the error
      // names largeImage.
      id = R.id.largeImage;
      ImageView largeImage = ViewBindings.findChildViewById(rootView, id);
      if (largeImage == null) {
        break missingId;
      }

      id = R.id.meduimImage;
      ImageView meduimImage = ViewBindings.findChildViewById(rootView, id);
      if (meduimImage == null) {
        break missingId;
      }

      id = R.id.micImage;
      ImageView micImage = ViewBindings.findChildViewById(rootView, id);
      if (micImage == null) {
        break missingId;
      }

      id = R.id.selectedIcon;
      ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new DecoreCollectionItemBinding((FrameLayout) rootView, largeImage, meduimImage,
          micImage, selectedIcon);
    }
    // getResourceName returns the package:type/entry form, so the message carries the full
    // resource name rather than the bare int.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
