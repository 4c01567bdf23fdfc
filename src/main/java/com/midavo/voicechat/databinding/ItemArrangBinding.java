/*
 * Binds the item_arrang layout, a FrameLayout root holding the ImageViews arrangImg and king, and
 * exposes them as typed fields. Both inflate overloads hand the tree to bind, which looks up the
 * two ids in turn and builds the binding only if both exist.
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
 * Binds R.layout.item_arrang.
 */
public final class ItemArrangBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView arrangImg;

  @NonNull
  public final ImageView king;

  private ItemArrangBinding(@NonNull FrameLayout rootView, @NonNull ImageView arrangImg,
      @NonNull ImageView king) {
    this.rootView = rootView;
    this.arrangImg = arrangImg;
    this.king = king;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArrangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArrangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when a parent is given, so the root still gets layout params from
    // parent and bind receives the layout's own root; addView then attaches it.
    View root = inflater.inflate(R.layout.item_arrang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArrangBinding bind(@NonNull View rootView) {
    int id;
    // If arrangImg is missing, the break skips the king lookup and the error names arrangImg
    // rather than king.
    missingId: {
      id = R.id.arrangImg;
      ImageView arrangImg = ViewBindings.findChildViewById(rootView, id);
      if (arrangImg == null) {
        break missingId;
      }

      id = R.id.king;
      ImageView king = ViewBindings.findChildViewById(rootView, id);
      if (king == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a FrameLayout.
      return new ItemArrangBinding((FrameLayout) rootView, arrangImg, king);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
