/*
 * Turns the fragment_user_profile_in_room layout into one object whose final fields point straight
 * at its image, animation, group and text views, so callers can fill and wire them without their
 * own lookups. Creation runs from inflate to bind to the private constructor. bind stops at the
 * first absent id and throws, so an instance exists only with every field set. The same view
 * objects are returned for the binding's whole life, since nothing reassigns them.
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

/**
 * Binds R.layout.fragment_user_profile_in_room. The root must be a FrameLayout with 25 views below
 * it, looked up by id in bind.
 */
public final class FragmentUserProfileInRoomBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as FrameLayout so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like every public field below, assigned once in the constructor and never null once bind has
   * returned.
   */
  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView ivAristucracy;

  @NonNull
  public final ImageView ivKarizmaLevel;

  @NonNull
  public final ImageView ivLevel;

  /**
   * A Material ImageView subclass; the view with id iv_user_image must be of this type or a
   * subclass, or bind throws ClassCastException at the assignment.
   */
  @NonNull
  public final ShapeableImageView ivUserImage;

  /**
   * Bound as a LinearLayout, so changing the layout's linear_mic element to another view group
   * type breaks bind at runtime, not at compile time.
   */
  @NonNull
  public final LinearLayout linearMic;

  /**
   * A view class from the svgaplayer library; bind needs the svgaPlayer_fixed element to be that
   * class.
   */
  @NonNull
  public final SVGAImageView svgaPlayerFixed;

  /**
   * All remaining fields are TextViews, so the compiler cannot catch a mix-up between any two of
   * them.
   */
  @NonNull
  public final TextView tvBlock;

  @NonNull
  public final TextView tvChargeAgent;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvContributesNum;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvHost;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvKarismaNum;

  @NonNull
  public final TextView tvLeave;

  @NonNull
  public final TextView tvMention;

  @NonNull
  public final TextView tvMute;

  @NonNull
  public final TextView tvSetAdmin;

  @NonNull
  public final TextView tvUserUid;

  @NonNull
  public final TextView tvUsername;

  /**
   * Parameter order matches both the field order and the order in which bind finds the views.
   * Because most parameters share the TextView type, swapping two arguments still compiles and
   * silently crosses the fields.
   */
  private FragmentUserProfileInRoomBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView background, @NonNull ImageView ivAristucracy,
      @NonNull ImageView ivKarizmaLevel, @NonNull ImageView ivLevel,
      @NonNull ShapeableImageView ivUserImage, @NonNull LinearLayout linearMic,
      @NonNull SVGAImageView svgaPlayerFixed, @NonNull TextView tvBlock,
      @NonNull TextView tvChargeAgent, @NonNull TextView tvChat, @NonNull TextView tvContributesNum,
      @NonNull TextView tvCopy, @NonNull TextView tvFansNum, @NonNull TextView tvFollow,
      @NonNull TextView tvGift, @NonNull TextView tvGroupName, @NonNull TextView tvHost,
      @NonNull TextView tvInvite, @NonNull TextView tvKarismaNum, @NonNull TextView tvLeave,
      @NonNull TextView tvMention, @NonNull TextView tvMute, @NonNull TextView tvSetAdmin,
      @NonNull TextView tvUserUid, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.background = background;
    this.ivAristucracy = ivAristucracy;
    this.ivKarizmaLevel = ivKarizmaLevel;
    this.ivLevel = ivLevel;
    this.ivUserImage = ivUserImage;
    this.linearMic = linearMic;
    this.svgaPlayerFixed = svgaPlayerFixed;
    this.tvBlock = tvBlock;
    this.tvChargeAgent = tvChargeAgent;
    this.tvChat = tvChat;
    this.tvContributesNum = tvContributesNum;
    this.tvCopy = tvCopy;
    this.tvFansNum = tvFansNum;
    this.tvFollow = tvFollow;
    this.tvGift = tvGift;
    this.tvGroupName = tvGroupName;
    this.tvHost = tvHost;
    this.tvInvite = tvInvite;
    this.tvKarismaNum = tvKarismaNum;
    this.tvLeave = tvLeave;
    this.tvMention = tvMention;
    this.tvMute = tvMute;
    this.tvSetAdmin = tvSetAdmin;
    this.tvUserUid = tvUserUid;
    this.tvUsername = tvUsername;
  }

  /**
   * Narrows the View return type of ViewBinding to FrameLayout through a covariant override.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching. The inflater then has no container to build the root's
   * layout params from, and the caller must add the returned root somewhere itself.
   */
  @NonNull
  public static FragmentUserProfileInRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserProfileInRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root; attaching is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_user_profile_in_room, parent, false);
    // Attaching happens before bind, so if bind then throws, the new view stays added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as rootView is this layout's root. The
   * search covers only views beneath it, so passing a child would miss its siblings.
   */
  @NonNull
  public static FragmentUserProfileInRoomBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id for the error.
    int id;
    // The labeled block lets any failed lookup skip the return with one break; the code after the
    // block runs only on failure.
    missingId: {
      id = R.id.background;
      // findChildViewById returns whatever view carries the id, and the assignment to ImageView
      // casts it. A view of another type therefore throws ClassCastException here rather than
      // returning null.
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.iv_aristucracy;
      ImageView ivAristucracy = ViewBindings.findChildViewById(rootView, id);
      if (ivAristucracy == null) {
        break missingId;
      }

      id = R.id.iv_karizma_level;
      ImageView ivKarizmaLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivKarizmaLevel == null) {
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

      id = R.id.linear_mic;
      LinearLayout linearMic = ViewBindings.findChildViewById(rootView, id);
      if (linearMic == null) {
        break missingId;
      }

      // The mixed-case id svgaPlayer_fixed becomes the field svgaPlayerFixed by dropping
      // underscores and capitalising the next letter, the same rule that turns tv_user_uid into
      // tvUserUid.
      id = R.id.svgaPlayer_fixed;
      SVGAImageView svgaPlayerFixed = ViewBindings.findChildViewById(rootView, id);
      if (svgaPlayerFixed == null) {
        break missingId;
      }

      id = R.id.tv_block;
      TextView tvBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.id.tv_charge_agent;
      TextView tvChargeAgent = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeAgent == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_contributes_num;
      TextView tvContributesNum = ViewBindings.findChildViewById(rootView, id);
      if (tvContributesNum == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_fans_num;
      TextView tvFansNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFansNum == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_gift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_host;
      TextView tvHost = ViewBindings.findChildViewById(rootView, id);
      if (tvHost == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_karisma_num;
      TextView tvKarismaNum = ViewBindings.findChildViewById(rootView, id);
      if (tvKarismaNum == null) {
        break missingId;
      }

      id = R.id.tv_leave;
      TextView tvLeave = ViewBindings.findChildViewById(rootView, id);
      if (tvLeave == null) {
        break missingId;
      }

      id = R.id.tv_mention;
      TextView tvMention = ViewBindings.findChildViewById(rootView, id);
      if (tvMention == null) {
        break missingId;
      }

      id = R.id.tv_mute;
      TextView tvMute = ViewBindings.findChildViewById(rootView, id);
      if (tvMute == null) {
        break missingId;
      }

      id = R.id.tv_set_admin;
      TextView tvSetAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvSetAdmin == null) {
        break missingId;
      }

      id = R.id.tv_user_uid;
      TextView tvUserUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUserUid == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        // Falling through this last check means every lookup above found its view.
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentUserProfileInRoomBinding((FrameLayout) rootView, background, ivAristucracy,
          ivKarizmaLevel, ivLevel, ivUserImage, linearMic, svgaPlayerFixed, tvBlock, tvChargeAgent,
          tvChat, tvContributesNum, tvCopy, tvFansNum, tvFollow, tvGift, tvGroupName, tvHost,
          tvInvite, tvKarismaNum, tvLeave, tvMention, tvMute, tvSetAdmin, tvUserUid, tvUsername);
    }
    // Example: if only tv_mute is missing, the lookups before it succeed and id holds R.id.tv_mute
    // at the break. The message becomes the fixed prefix plus a name of the form
    // package:id/tv_mute. Later ids are never checked, so another missing view surfaces only once
    // this one is restored.
    String missingId2 = rootView.getResources().getResourceName(id);
    // Callers catching failures from bind must catch NullPointerException; a missing view never
    // yields a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
