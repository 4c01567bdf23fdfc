/*
 * Binds the views of the activity_splash layout to final public fields: a RelativeLayout root with
 * eighteen named children of mixed types, including MaterialButton, CardView and CheckBox. inflate
 * loads the layout, optionally adds it to a parent, and delegates to bind. bind looks up each
 * child in a fixed order and stops at the first one it cannot find; otherwise it passes all of
 * them to the private constructor. An instance therefore exists only when every view was found,
 * and callers read the fields directly with no further lookups.
 */
package com.midavo.voicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.midavo.voicechat.R;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts the view it receives to RelativeLayout,
   * so a different root type fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and assigned once in the constructor. None is ever null, because
   * bind checks each lookup before constructing.
   */
  @NonNull
  public final ImageView bkImage;

  @NonNull
  public final ImageView btnLoginSnapchat;

  @NonNull
  public final MaterialButton btnLoginWithFacebook;

  @NonNull
  public final MaterialButton btnLoginWithGoogle;

  @NonNull
  public final ImageView btnLoginWithId;

  @NonNull
  public final ImageView btnLoginWithPhone;

  @NonNull
  public final CardView cardLogo;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView imageViewMidavoK;

  @NonNull
  public final ImageView imageViewMidavoSmaile;

  @NonNull
  public final LinearLayout linearConditions;

  @NonNull
  public final LinearLayout linearMoreButtons;

  @NonNull
  public final LinearLayout linearPrivacy;

  @NonNull
  public final TextView skip;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppSlogin;

  @NonNull
  public final TextView tvConditions;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * Arguments are matched by position, and many share a type, such as the eight ImageViews.
   * Reordering parameters here without changing the call in bind would swap views without any
   * compile error.
   */
  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bkImage,
      @NonNull ImageView btnLoginSnapchat, @NonNull MaterialButton btnLoginWithFacebook,
      @NonNull MaterialButton btnLoginWithGoogle, @NonNull ImageView btnLoginWithId,
      @NonNull ImageView btnLoginWithPhone, @NonNull CardView cardLogo, @NonNull CheckBox checkBox,
      @NonNull ImageView imageViewMidavoK, @NonNull ImageView imageViewMidavoSmaile,
      @NonNull LinearLayout linearConditions, @NonNull LinearLayout linearMoreButtons,
      @NonNull LinearLayout linearPrivacy, @NonNull TextView skip, @NonNull TextView tvAppName,
      @NonNull TextView tvAppSlogin, @NonNull TextView tvConditions, @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.bkImage = bkImage;
    this.btnLoginSnapchat = btnLoginSnapchat;
    this.btnLoginWithFacebook = btnLoginWithFacebook;
    this.btnLoginWithGoogle = btnLoginWithGoogle;
    this.btnLoginWithId = btnLoginWithId;
    this.btnLoginWithPhone = btnLoginWithPhone;
    this.cardLogo = cardLogo;
    this.checkBox = checkBox;
    this.imageViewMidavoK = imageViewMidavoK;
    this.imageViewMidavoSmaile = imageViewMidavoSmaile;
    this.linearConditions = linearConditions;
    this.linearMoreButtons = linearMoreButtons;
    this.linearPrivacy = linearPrivacy;
    this.skip = skip;
    this.tvAppName = tvAppName;
    this.tvAppSlogin = tvAppSlogin;
    this.tvConditions = tvConditions;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach. The root then keeps none of its XML
   * layout params until a caller adds it somewhere.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is never given to the inflater, which always receives false. A non-null parent
   * only shapes the layout params, and attaching is done by the addView below. With attachToParent
   * true, parent must not be null.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching comes before binding, so if a child is missing, the root is already added to
    // parent when the exception escapes.
    return bind(root);
  }

  /**
   * Searches below rootView for eighteen ids, in the order of the fields. The first failed lookup
   * ends the labeled block and reports that id.
   */
  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view is reported by name.
    int id;
    // The return inside is reached only when no break fires. A break carries control to the throw,
    // with id naming the failed view. If R.id.check_box were missing, seven views would be found
    // first, and the message would end with id/check_box.
    missingId: {
      id = R.id.bkImage;
      ImageView bkImage = ViewBindings.findChildViewById(rootView, id);
      if (bkImage == null) {
        break missingId;
      }

      id = R.id.btn_login_snapchat;
      ImageView btnLoginSnapchat = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginSnapchat == null) {
        break missingId;
      }

      id = R.id.btn_login_with_facebook;
      // findChildViewById is generic, so the cast to MaterialButton happens at this assignment. A
      // view of another class under this id throws ClassCastException here rather than yielding
      // null.
      MaterialButton btnLoginWithFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginWithFacebook == null) {
        break missingId;
      }

      id = R.id.btn_login_with_google;
      MaterialButton btnLoginWithGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginWithGoogle == null) {
        break missingId;
      }

      id = R.id.btn_login_with_id;
      ImageView btnLoginWithId = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginWithId == null) {
        break missingId;
      }

      id = R.id.btn_login_with_phone;
      ImageView btnLoginWithPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginWithPhone == null) {
        break missingId;
      }

      id = R.id.card_logo;
      CardView cardLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardLogo == null) {
        break missingId;
      }

      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.image_view_midavo_k;
      ImageView imageViewMidavoK = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMidavoK == null) {
        break missingId;
      }

      id = R.id.image_view_midavo_smaile;
      ImageView imageViewMidavoSmaile = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMidavoSmaile == null) {
        break missingId;
      }

      id = R.id.linear_conditions;
      LinearLayout linearConditions = ViewBindings.findChildViewById(rootView, id);
      if (linearConditions == null) {
        break missingId;
      }

      id = R.id.linear_more_buttons;
      LinearLayout linearMoreButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearMoreButtons == null) {
        break missingId;
      }

      id = R.id.linear_privacy;
      LinearLayout linearPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (linearPrivacy == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_app_slogin;
      TextView tvAppSlogin = ViewBindings.findChildViewById(rootView, id);
      if (tvAppSlogin == null) {
        break missingId;
      }

      id = R.id.tv_conditions;
      TextView tvConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvConditions == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout fails with ClassCastException if the layout's root is
      // another type.
      return new ActivitySplashBinding((RelativeLayout) rootView, bkImage, btnLoginSnapchat,
          btnLoginWithFacebook, btnLoginWithGoogle, btnLoginWithId, btnLoginWithPhone, cardLogo,
          checkBox, imageViewMidavoK, imageViewMidavoSmaile, linearConditions, linearMoreButtons,
          linearPrivacy, skip, tvAppName, tvAppSlogin, tvConditions, tvPrivacy);
    }
    // The full resource name of the failed id, such as one ending in id/tv_privacy, makes the
    // message point to the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
