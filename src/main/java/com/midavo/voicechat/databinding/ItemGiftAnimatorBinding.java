/*
 * Builds typed references to the views of item_gift_animator so callers reach them without their
 * own lookups. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor. bind checks every required child first, so a returned binding never holds a null
 * field, and getRoot gives back the FrameLayout they sit under.
 */
package com.midavo.voicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.midavo.voicechat.R;

/**
 * Binds R.layout.item_gift_animator. The root must be a FrameLayout with 5 views below it, looked
 * up by id in bind.
 */
public final class ItemGiftAnimatorBinding implements ViewBinding {
  /**
   * Comes from the view passed to bind by a cast, not from an id lookup.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView imag3;

  @NonNull
  public final ShapeableImageView image1;

  @NonNull
  public final ShapeableImageView image2;

  @NonNull
  public final LinearLayout linearLayout;

  private ItemGiftAnimatorBinding(@NonNull FrameLayout rootView, @NonNull TextView count,
      @NonNull ImageView imag3, @NonNull ShapeableImageView image1,
      @NonNull ShapeableImageView image2, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.count = count;
    this.imag3 = imag3;
    this.image1 = image1;
    this.image2 = image2;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftAnimatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes get no parent to build layout params from;
    // the three-argument form with a parent keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftAnimatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root; attaching is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_gift_animator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftAnimatorBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      // The first missing id ends the search, so when several views are absent only that one is
      // reported.
      if (count == null) {
        break missingId;
      }

      id = R.id.imag3;
      ImageView imag3 = ViewBindings.findChildViewById(rootView, id);
      if (imag3 == null) {
        break missingId;
      }

      id = R.id.image1;
      // The cast to the declared type happens at assignment, so a view with this id but another
      // class throws ClassCastException instead of breaking out.
      ShapeableImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ShapeableImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new ItemGiftAnimatorBinding((FrameLayout) rootView, count, imag3, image1, image2,
          linearLayout);
    }
    // Reached only by a break, with id still holding the failed lookup; getResourceName turns it
    // into a readable name ending in id/ and the entry name.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
