/*
 * Turns an item_gift view tree into one object holding its six named children. A caller either
 * inflates the layout or passes an already inflated root, and both routes go through bind, which
 * does every lookup before calling the private constructor. An instance therefore exists only when
 * all six views were found, and getRoot hands back the FrameLayout they belong to.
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

import com.midavo.voicechat.R;

/**
 * Binds R.layout.item_gift. The root must be a FrameLayout with 6 views below it, looked up by id
 * in bind.
 */
public final class ItemGiftBinding implements ViewBinding {
  /**
   * Set from bind's argument by a cast; none of the lookups can return it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView coins;

  @NonNull
  public final TextView coinsBag;

  /**
   * Despite its name this child is bound as a LinearLayout, so the layout must declare it as one.
   */
  @NonNull
  public final LinearLayout frame;

  @NonNull
  public final ImageView gifImage;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView quantity;

  private ItemGiftBinding(@NonNull FrameLayout rootView, @NonNull TextView coins,
      @NonNull TextView coinsBag, @NonNull LinearLayout frame, @NonNull ImageView gifImage,
      @NonNull TextView name, @NonNull TextView quantity) {
    this.rootView = rootView;
    this.coins = coins;
    this.coinsBag = coinsBag;
    this.frame = frame;
    this.gifImage = gifImage;
    this.name = name;
    this.quantity = quantity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view with no parent, the same as passing null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root; attaching is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id for the error.
    int id;
    // Lookups run in declaration order and stop at the first null, so fixing one missing id can
    // reveal the next on the following run.
    missingId: {
      id = R.id.coins;
      TextView coins = ViewBindings.findChildViewById(rootView, id);
      if (coins == null) {
        break missingId;
      }

      id = R.id.coinsBag;
      TextView coinsBag = ViewBindings.findChildViewById(rootView, id);
      if (coinsBag == null) {
        break missingId;
      }

      id = R.id.frame;
      // A view with this id of another class fails the assignment cast with ClassCastException
      // rather than the missing-view error.
      LinearLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.gifImage;
      ImageView gifImage = ViewBindings.findChildViewById(rootView, id);
      if (gifImage == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a non-FrameLayout root throws ClassCastException.
      return new ItemGiftBinding((FrameLayout) rootView, coins, coinsBag, frame, gifImage, name,
          quantity);
    }
    // id holds the lookup that broke out; its resource name makes the NullPointerException message
    // point at the exact view.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
