/*
 * Binds the profile layout to 26 typed fields made up of images, text views and LinearLayout rows;
 * the layout's root is a NestedScrollView. Either inflate overload builds the view tree and passes
 * the root to bind. bind looks up the 26 ids one after another and calls the private constructor
 * only when every lookup succeeds. If an id is absent, bind stops at the first one and throws
 * NullPointerException with that id's resource name, so a binding never holds a null field.
 * Lookups search only below the root.
 */
package com.midavo.voicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.midavo.voicechat.R;

/**
 * Binds R.layout.fragment_profile.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * bind casts the root view to NestedScrollView, so any other root type fails there with
   * ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView editProfile;

  @NonNull
  public final ImageView ivCurrentLevel;

  /**
   * Declared as TextView: bind assigns the view found at iv_current_wallet to this type, so the
   * layout must hold a TextView or a subclass there.
   */
  @NonNull
  public final TextView ivCurrentWallet;

  @NonNull
  public final ImageView ivLevel;

  /**
   * ShapeableImageView comes from the Material library; the view at iv_user_image must be one, or
   * bind fails on the assignment.
   */
  @NonNull
  public final ShapeableImageView ivUserImage;

  @NonNull
  public final LinearLayout lienarLevel;

  @NonNull
  public final LinearLayout lienarWallet;

  @NonNull
  public final LinearLayout linearAristucracy;

  @NonNull
  public final LinearLayout linearChargeAgent;

  @NonNull
  public final LinearLayout linearCheckName;

  @NonNull
  public final LinearLayout linearDecorations;

  @NonNull
  public final LinearLayout linearErrorReport;

  @NonNull
  public final LinearLayout linearFamily;

  @NonNull
  public final LinearLayout linearHostPerformance;

  @NonNull
  public final LinearLayout linearMyPerformance;

  @NonNull
  public final LinearLayout linearSettings;

  @NonNull
  public final LinearLayout linearStore;

  /**
   * tvFollowers through tvFriendsTxt are six separate TextViews. Each needs its own id in the
   * layout, or bind fails.
   */
  @NonNull
  public final TextView tvFollowers;

  @NonNull
  public final TextView tvFollowersTxt;

  @NonNull
  public final TextView tvFollowing;

  @NonNull
  public final TextView tvFollowingTxt;

  @NonNull
  public final TextView tvFriends;

  @NonNull
  public final TextView tvFriendsTxt;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvUid;

  @NonNull
  public final TextView tvUsername;

  /**
   * Private, with 27 parameters in the same order as bind's call. Many share a type, so a swapped
   * pair compiles yet points fields at the wrong views.
   */
  private FragmentProfileBinding(@NonNull NestedScrollView rootView, @NonNull TextView editProfile,
      @NonNull ImageView ivCurrentLevel, @NonNull TextView ivCurrentWallet,
      @NonNull ImageView ivLevel, @NonNull ShapeableImageView ivUserImage,
      @NonNull LinearLayout lienarLevel, @NonNull LinearLayout lienarWallet,
      @NonNull LinearLayout linearAristucracy, @NonNull LinearLayout linearChargeAgent,
      @NonNull LinearLayout linearCheckName, @NonNull LinearLayout linearDecorations,
      @NonNull LinearLayout linearErrorReport, @NonNull LinearLayout linearFamily,
      @NonNull LinearLayout linearHostPerformance, @NonNull LinearLayout linearMyPerformance,
      @NonNull LinearLayout linearSettings, @NonNull LinearLayout linearStore,
      @NonNull TextView tvFollowers, @NonNull TextView tvFollowersTxt,
      @NonNull TextView tvFollowing, @NonNull TextView tvFollowingTxt, @NonNull TextView tvFriends,
      @NonNull TextView tvFriendsTxt, @NonNull TextView tvGroupName, @NonNull TextView tvUid,
      @NonNull TextView tvUsername) {
    // Only assignments: the constructor runs no lookups, so it cannot fail once bind has reached
    // it.
    this.rootView = rootView;
    this.editProfile = editProfile;
    this.ivCurrentLevel = ivCurrentLevel;
    this.ivCurrentWallet = ivCurrentWallet;
    this.ivLevel = ivLevel;
    this.ivUserImage = ivUserImage;
    this.lienarLevel = lienarLevel;
    this.lienarWallet = lienarWallet;
    this.linearAristucracy = linearAristucracy;
    this.linearChargeAgent = linearChargeAgent;
    this.linearCheckName = linearCheckName;
    this.linearDecorations = linearDecorations;
    this.linearErrorReport = linearErrorReport;
    this.linearFamily = linearFamily;
    this.linearHostPerformance = linearHostPerformance;
    this.linearMyPerformance = linearMyPerformance;
    this.linearSettings = linearSettings;
    this.linearStore = linearStore;
    this.tvFollowers = tvFollowers;
    this.tvFollowersTxt = tvFollowersTxt;
    this.tvFollowing = tvFollowing;
    this.tvFollowingTxt = tvFollowingTxt;
    this.tvFriends = tvFriends;
    this.tvFriendsTxt = tvFriendsTxt;
    this.tvGroupName = tvGroupName;
    this.tvUid = tvUid;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returned as NestedScrollView rather than View, so callers can use its methods on the root
    // without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is this layout's root and not
    // parent. Attaching happens in the next step, which throws NullPointerException if
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the return to the error code, with id
    // already set to the id that failed.
    missingId: {
      // Lookup order decides the reported id: if editProfile and tv_uid are both missing, only
      // editProfile is named.
      id = R.id.editProfile;
      TextView editProfile = ViewBindings.findChildViewById(rootView, id);
      if (editProfile == null) {
        break missingId;
      }

      id = R.id.iv_current_level;
      ImageView ivCurrentLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentLevel == null) {
        break missingId;
      }

      id = R.id.iv_current_wallet;
      TextView ivCurrentWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentWallet == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_user_image;
      ShapeableImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.lienar_level;
      LinearLayout lienarLevel = ViewBindings.findChildViewById(rootView, id);
      if (lienarLevel == null) {
        break missingId;
      }

      id = R.id.lienar_wallet;
      LinearLayout lienarWallet = ViewBindings.findChildViewById(rootView, id);
      if (lienarWallet == null) {
        break missingId;
      }

      // The LinearLayout rows from lienar_level to linear_store are checked in sequence. A row set
      // to gone still counts as found; only its absence from the layout fails binding.
      id = R.id.linear_aristucracy;
      LinearLayout linearAristucracy = ViewBindings.findChildViewById(rootView, id);
      if (linearAristucracy == null) {
        break missingId;
      }

      id = R.id.linear_charge_agent;
      LinearLayout linearChargeAgent = ViewBindings.findChildViewById(rootView, id);
      if (linearChargeAgent == null) {
        break missingId;
      }

      id = R.id.linear_check_name;
      LinearLayout linearCheckName = ViewBindings.findChildViewById(rootView, id);
      if (linearCheckName == null) {
        break missingId;
      }

      id = R.id.linear_decorations;
      LinearLayout linearDecorations = ViewBindings.findChildViewById(rootView, id);
      if (linearDecorations == null) {
        break missingId;
      }

      id = R.id.linear_error_report;
      LinearLayout linearErrorReport = ViewBindings.findChildViewById(rootView, id);
      if (linearErrorReport == null) {
        break missingId;
      }

      id = R.id.linear_family;
      LinearLayout linearFamily = ViewBindings.findChildViewById(rootView, id);
      if (linearFamily == null) {
        break missingId;
      }

      id = R.id.linear_host_performance;
      LinearLayout linearHostPerformance = ViewBindings.findChildViewById(rootView, id);
      if (linearHostPerformance == null) {
        break missingId;
      }

      id = R.id.linear_my_performance;
      LinearLayout linearMyPerformance = ViewBindings.findChildViewById(rootView, id);
      if (linearMyPerformance == null) {
        break missingId;
      }

      id = R.id.linear_settings;
      LinearLayout linearSettings = ViewBindings.findChildViewById(rootView, id);
      if (linearSettings == null) {
        break missingId;
      }

      id = R.id.linear_store;
      LinearLayout linearStore = ViewBindings.findChildViewById(rootView, id);
      if (linearStore == null) {
        break missingId;
      }

      // The remaining nine lookups are TextViews. A view of another class at one of these ids
      // fails with ClassCastException, not with the NullPointerException below.
      id = R.id.tv_followers;
      TextView tvFollowers = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowers == null) {
        break missingId;
      }

      id = R.id.tv_followers_txt;
      TextView tvFollowersTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowersTxt == null) {
        break missingId;
      }

      id = R.id.tv_following;
      TextView tvFollowing = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowing == null) {
        break missingId;
      }

      id = R.id.tv_following_txt;
      TextView tvFollowingTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowingTxt == null) {
        break missingId;
      }

      id = R.id.tv_friends;
      TextView tvFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvFriends == null) {
        break missingId;
      }

      id = R.id.tv_friends_txt;
      TextView tvFriendsTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendsTxt == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_uid;
      TextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only when all 26 views were found. The arguments must follow the constructor's
      // parameter order exactly.
      return new FragmentProfileBinding((NestedScrollView) rootView, editProfile, ivCurrentLevel,
          ivCurrentWallet, ivLevel, ivUserImage, lienarLevel, lienarWallet, linearAristucracy,
          linearChargeAgent, linearCheckName, linearDecorations, linearErrorReport, linearFamily,
          linearHostPerformance, linearMyPerformance, linearSettings, linearStore, tvFollowers,
          tvFollowersTxt, tvFollowing, tvFollowingTxt, tvFriends, tvFriendsTxt, tvGroupName, tvUid,
          tvUsername);
    }
    // Reached only through a break. Example: if the first 21 lookups pass and tv_friends is
    // absent, id is R.id.tv_friends and getResourceName gives a name of the form
    // package:id/tv_friends for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
