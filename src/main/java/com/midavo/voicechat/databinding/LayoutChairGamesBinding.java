/*
 * Holds direct references to the five views of layout_chair_games so callers never look them up
 * again. inflate builds the view tree and passes its root to bind, which finds each child by id in
 * a fixed order. The binding is built only once all five are found. The first missing view stops
 * the search and is reported by its resource name, so a layout edit that drops an id fails at the
 * first bind.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.midavo.voicechat.R;
import pl.droidsonroids.gif.GifImageView;

/**
 * Binds R.layout.layout_chair_games. The root must be a FrameLayout with 5 views below it, looked
 * up by id in bind.
 */
public final class LayoutChairGamesBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final GifImageView gif;

  @NonNull
  public final ShapeableImageView imageProfile;

  @NonNull
  public final ImageView mic;

  @NonNull
  public final View viewCenter;

  private LayoutChairGamesBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull GifImageView gif, @NonNull ShapeableImageView imageProfile, @NonNull ImageView mic,
      @NonNull View viewCenter) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.gif = gif;
    this.imageProfile = imageProfile;
    this.mic = mic;
    this.viewCenter = viewCenter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChairGamesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes have no parent to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChairGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root; attaching is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_chair_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChairGamesBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id for the error.
    int id;
    missingId: {
      // Matched among the root's descendants, so this frameLayout is a different view from the
      // root itself.
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.gif;
      GifImageView gif = ViewBindings.findChildViewById(rootView, id);
      if (gif == null) {
        break missingId;
      }

      id = R.id.imageProfile;
      ShapeableImageView imageProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.mic;
      ImageView mic = ViewBindings.findChildViewById(rootView, id);
      if (mic == null) {
        break missingId;
      }

      // The id name differs from the field name, so renaming view_center in the layout means
      // changing this line.
      id = R.id.view_center;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only after all five lookups succeed.
      return new LayoutChairGamesBinding((FrameLayout) rootView, frameLayout, gif, imageProfile,
          mic, viewCenter);
    }
    // If gif is missing, id still holds R.id.gif, giving a message ending in a name like
    // "com.midavo.voicechat:id/gif".
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
