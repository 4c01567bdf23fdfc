/*
 * Binds the layout_banner_gift layout: a ConstraintLayout root, which also backs the banner field,
 * plus seven child views, among them a HorizontalScrollView, a ShapeableImageView and three
 * TextViews. inflate passes the root to bind, which casts it for banner and then finds the
 * children by id in a fixed order. bind builds the binding only if all of them are present;
 * otherwise it throws with the first missing id.
 */
package com.midavo.voicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.midavo.voicechat.R;

public final class LayoutBannerGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. findChildViewById searches only below the root, so bind casts the
   * root rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout banner;

  @NonNull
  public final ShapeableImageView gift;

  @NonNull
  public final LinearLayout linearClickalble;

  /**
   * Typed as FrameLayout, matching what bind assigns from the linearLayout id. A widget of another
   * class under that id fails the lookup's implicit cast.
   */
  @NonNull
  public final FrameLayout linearLayout;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvUsername1;

  @NonNull
  public final TextView tvUsername2;

  private LayoutBannerGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout banner, @NonNull ShapeableImageView gift,
      @NonNull LinearLayout linearClickalble, @NonNull FrameLayout linearLayout,
      @NonNull HorizontalScrollView scrollView, @NonNull TextView tvDetails,
      @NonNull TextView tvUsername1, @NonNull TextView tvUsername2) {
    this.rootView = rootView;
    this.banner = banner;
    this.gift = gift;
    this.linearClickalble = linearClickalble;
    this.linearLayout = linearLayout;
    this.scrollView = scrollView;
    this.tvDetails = tvDetails;
    this.tvUsername1 = tvUsername1;
    this.tvUsername2 = tvUsername2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root, so the root gets layout params from the parent while
    // addView handles attachment. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_banner_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerGiftBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id for the error.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // before any id is checked.
      ConstraintLayout banner = (ConstraintLayout) rootView;

      // Order is gift, linear_clickalble, linearLayout, scrollView, tv_details, tv_username1,
      // tv_username2. With tv_details missing, four views are found, id ends as tv_details, and
      // the two username lookups are skipped.
      id = R.id.gift;
      ShapeableImageView gift = ViewBindings.findChildViewById(rootView, id);
      if (gift == null) {
        break missingId;
      }

      id = R.id.linear_clickalble;
      LinearLayout linearClickalble = ViewBindings.findChildViewById(rootView, id);
      if (linearClickalble == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      FrameLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_username1;
      TextView tvUsername1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername1 == null) {
        break missingId;
      }

      id = R.id.tv_username2;
      TextView tvUsername2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername2 == null) {
        break missingId;
      }

      // tvDetails, tvUsername1 and tvUsername2 share a type and are passed by position. Their
      // order here must match the constructor, or the fields point at the wrong views.
      return new LayoutBannerGiftBinding((ConstraintLayout) rootView, banner, gift,
          linearClickalble, linearLayout, scrollView, tvDetails, tvUsername1, tvUsername2);
    }
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
