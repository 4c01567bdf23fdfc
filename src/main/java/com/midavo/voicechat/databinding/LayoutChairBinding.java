/*
 * Exposes the views of one chair slot as final fields: a frame layout, a GIF view, a shaped
 * profile image, text views for karizma, textNumbr and username, a mic icon, a pulsator, an SVGA
 * frame view and a plain centre view. Instances come only from the static factories, since the
 * constructor is private and runs after bind has found every view, so no field of a built object
 * is null. Both inflate paths end in bind and share its failure mode: a NullPointerException
 * naming the first id not found.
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
import com.opensource.svgaplayer.SVGAImageView;
import pl.bclogic.pulsator4droid.library.PulsatorLayout;
import pl.droidsonroids.gif.GifImageView;

/**
 * Binds R.layout.layout_chair. The root must be a LinearLayout with 10 views below it, looked up by
 * id in bind.
 */
public final class LayoutChairBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete LinearLayout type, so callers can use LinearLayout
   * methods without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final GifImageView gif;

  @NonNull
  public final ShapeableImageView imageProfile;

  @NonNull
  public final TextView karizma;

  @NonNull
  public final ImageView mic;

  @NonNull
  public final PulsatorLayout pulsator;

  @NonNull
  public final SVGAImageView svgaUserFrame;

  @NonNull
  public final TextView textNumbr;

  @NonNull
  public final TextView username;

  /**
   * Declared as a plain View, so bind accepts any widget with id view_center.
   */
  @NonNull
  public final View viewCenter;

  private LayoutChairBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull GifImageView gif, @NonNull ShapeableImageView imageProfile,
      @NonNull TextView karizma, @NonNull ImageView mic, @NonNull PulsatorLayout pulsator,
      @NonNull SVGAImageView svgaUserFrame, @NonNull TextView textNumbr, @NonNull TextView username,
      @NonNull View viewCenter) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.gif = gif;
    this.imageProfile = imageProfile;
    this.karizma = karizma;
    this.mic = mic;
    this.pulsator = pulsator;
    this.svgaUserFrame = svgaUserFrame;
    this.textNumbr = textNumbr;
    this.username = username;
    this.viewCenter = viewCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChairBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is never attached and its root layout
    // attributes have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root; attaching is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_chair, parent, false);
    // attachToParent true requires a non-null parent; addView appends the root after parent's
    // existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChairBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id for the error.
    int id;
    missingId: {
      // Lookup order runs frameLayout, gif, imageProfile, karizma, mic, pulsator, svga_user_frame,
      // textNumbr, username, view_center; if gif and mic are both missing, the error names gif.
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.gif;
      // Each assignment also fixes the type: a view with id gif that is not a GifImageView raises
      // ClassCastException instead of the missing-id error.
      GifImageView gif = ViewBindings.findChildViewById(rootView, id);
      if (gif == null) {
        break missingId;
      }

      id = R.id.imageProfile;
      ShapeableImageView imageProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.karizma;
      TextView karizma = ViewBindings.findChildViewById(rootView, id);
      if (karizma == null) {
        break missingId;
      }

      id = R.id.mic;
      ImageView mic = ViewBindings.findChildViewById(rootView, id);
      if (mic == null) {
        break missingId;
      }

      id = R.id.pulsator;
      // The same type rule holds here: the element with id pulsator must be a PulsatorLayout for
      // the assignment to succeed.
      PulsatorLayout pulsator = ViewBindings.findChildViewById(rootView, id);
      if (pulsator == null) {
        break missingId;
      }

      id = R.id.svga_user_frame;
      SVGAImageView svgaUserFrame = ViewBindings.findChildViewById(rootView, id);
      if (svgaUserFrame == null) {
        break missingId;
      }

      id = R.id.textNumbr;
      TextView textNumbr = ViewBindings.findChildViewById(rootView, id);
      if (textNumbr == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.view_center;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new LayoutChairBinding((LinearLayout) rootView, frameLayout, gif, imageProfile,
          karizma, mic, pulsator, svgaUserFrame, textNumbr, username, viewCenter);
    }
    // missingId2 is separate from the block label missingId; getResourceName gives the
    // package:type/entry form, so a missing karizma yields a message ending in id/karizma.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
