/*
 * Gives typed, final references to the views of R.layout.activity_account_profile. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up each required child by id
 * in a fixed order. If every lookup succeeds, it builds the binding through the private
 * constructor; at the first id it cannot find, it throws a NullPointerException that names it. Two
 * of the children are included layouts, so bind wraps them in their own binding classes, and those
 * fields hold bindings rather than views. Nothing is cached: each bind call searches the tree
 * again and returns a new object.
 */
package com.midavo.voicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.midavo.voicechat.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Binds R.layout.activity_account_profile.
 */
public final class ActivityAccountProfileBinding implements ViewBinding {
  /**
   * The layout root that getRoot hands out. bind casts it to FrameLayout, so a layout whose root
   * is a different type fails with a ClassCastException there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 ViewPagerProfileImg;

  /**
   * Holds a LayoutBannerGiftBinding built from the included view, not the view itself, so the
   * children of that include are reached through this object.
   */
  @NonNull
  public final LayoutBannerGiftBinding bannerGift;

  @NonNull
  public final Button btnChat;

  @NonNull
  public final Button btnFollow;

  @NonNull
  public final LinearLayout contrainFollow;

  @NonNull
  public final DotsIndicator dotIndicatorProfile;

  @NonNull
  public final ImageView flag;

  /**
   * Like bannerGift, this holds the LayoutGameBannerBinding created in bind for the included view
   * found under R.id.gameBanner.
   */
  @NonNull
  public final LayoutGameBannerBinding gameBanner;

  @NonNull
  public final SVGAImageView hart;

  @NonNull
  public final ImageView ivLevel;

  /**
   * Typed as TextView, so the view carrying R.id.iv_report in the layout must be a TextView.
   * Otherwise the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final TextView ivReport;

  @NonNull
  public final ShapeableImageView ivUserImage;

  @NonNull
  public final SVGAImageView ivUserImageSvga;

  @NonNull
  public final ImageView ivUsercpImage;

  @NonNull
  public final SVGAImageView ivUsercpImagesvga;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewUser;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tvChargeAgent;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvCurrentRoom;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFollowers;

  @NonNull
  public final TextView tvFollowing;

  @NonNull
  public final TextView tvFriends;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvHost;

  @NonNull
  public final TextView tvUid;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView txtEmpty;

  /**
   * Private, so a binding can only come from bind, which calls this after every lookup succeeded;
   * every field is therefore non-null. The argument order must match the call in bind, because
   * many parameters share the TextView type and a swapped pair would still compile.
   */
  private ActivityAccountProfileBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager2 ViewPagerProfileImg, @NonNull LayoutBannerGiftBinding bannerGift,
      @NonNull Button btnChat, @NonNull Button btnFollow, @NonNull LinearLayout contrainFollow,
      @NonNull DotsIndicator dotIndicatorProfile, @NonNull ImageView flag,
      @NonNull LayoutGameBannerBinding gameBanner, @NonNull SVGAImageView hart,
      @NonNull ImageView ivLevel, @NonNull TextView ivReport,
      @NonNull ShapeableImageView ivUserImage, @NonNull SVGAImageView ivUserImageSvga,
      @NonNull ImageView ivUsercpImage, @NonNull SVGAImageView ivUsercpImagesvga,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewUser,
      @NonNull TabLayout tabs, @NonNull TextView tvChargeAgent, @NonNull TextView tvCountry,
      @NonNull TextView tvCurrentRoom, @NonNull TextView tvDesc, @NonNull TextView tvFollowers,
      @NonNull TextView tvFollowing, @NonNull TextView tvFriends, @NonNull TextView tvGroupName,
      @NonNull TextView tvHost, @NonNull TextView tvUid, @NonNull TextView tvUsername,
      @NonNull TextView txtEmpty) {
    this.rootView = rootView;
    this.ViewPagerProfileImg = ViewPagerProfileImg;
    this.bannerGift = bannerGift;
    this.btnChat = btnChat;
    this.btnFollow = btnFollow;
    this.contrainFollow = contrainFollow;
    this.dotIndicatorProfile = dotIndicatorProfile;
    this.flag = flag;
    this.gameBanner = gameBanner;
    this.hart = hart;
    this.ivLevel = ivLevel;
    this.ivReport = ivReport;
    this.ivUserImage = ivUserImage;
    this.ivUserImageSvga = ivUserImageSvga;
    this.ivUsercpImage = ivUsercpImage;
    this.ivUsercpImagesvga = ivUsercpImagesvga;
    this.progressBar = progressBar;
    this.recyclerViewUser = recyclerViewUser;
    this.tabs = tabs;
    this.tvChargeAgent = tvChargeAgent;
    this.tvCountry = tvCountry;
    this.tvCurrentRoom = tvCurrentRoom;
    this.tvDesc = tvDesc;
    this.tvFollowers = tvFollowers;
    this.tvFollowing = tvFollowing;
    this.tvFriends = tvFriends;
    this.tvGroupName = tvGroupName;
    this.tvHost = tvHost;
    this.tvUid = tvUid;
    this.tvUsername = tvUsername;
    this.txtEmpty = txtEmpty;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower FrameLayout return type, so callers get the
   * root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed with attachToRoot false, so LayoutInflater can build LayoutParams
    // for the root that suit that parent, while the call returns the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_account_profile, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: it returns either a binding with every view present or throws. It never returns a
   * partial binding or null.
   */
  @NonNull
  public static ActivityAccountProfileBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names exactly the view that was not
    // found.
    int id;
    // The return at the end of this labeled block is its only normal exit; every break lands on
    // the code that builds the error message.
    missingId: {
      id = R.id.ViewPagerProfileImg;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none carries the id. Its generic result is cast to the declared type at this
      // assignment.
      ViewPager2 ViewPagerProfileImg = ViewBindings.findChildViewById(rootView, id);
      if (ViewPagerProfileImg == null) {
        break missingId;
      }

      id = R.id.banner_gift;
      View bannerGift = ViewBindings.findChildViewById(rootView, id);
      if (bannerGift == null) {
        break missingId;
      }
      // The nested bind runs only after the included view was found, and its result replaces the
      // raw view as the value stored in the field.
      LayoutBannerGiftBinding bindingBannerGift = LayoutBannerGiftBinding.bind(bannerGift);

      id = R.id.btn_chat;
      Button btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btn_follow;
      Button btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.contrain_follow;
      LinearLayout contrainFollow = ViewBindings.findChildViewById(rootView, id);
      if (contrainFollow == null) {
        break missingId;
      }

      id = R.id.dotIndicatorProfile;
      DotsIndicator dotIndicatorProfile = ViewBindings.findChildViewById(rootView, id);
      if (dotIndicatorProfile == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.gameBanner;
      View gameBanner = ViewBindings.findChildViewById(rootView, id);
      if (gameBanner == null) {
        break missingId;
      }
      // gameBanner is converted the same way as bannerGift: the found View is passed to
      // LayoutGameBannerBinding.bind.
      LayoutGameBannerBinding bindingGameBanner = LayoutGameBannerBinding.bind(gameBanner);

      id = R.id.hart;
      SVGAImageView hart = ViewBindings.findChildViewById(rootView, id);
      if (hart == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_report;
      TextView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.iv_user_image;
      ShapeableImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.iv_user_imageSvga;
      SVGAImageView ivUserImageSvga = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImageSvga == null) {
        break missingId;
      }

      id = R.id.iv_usercp_image;
      ImageView ivUsercpImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUsercpImage == null) {
        break missingId;
      }

      id = R.id.iv_usercp_imagesvga;
      SVGAImageView ivUsercpImagesvga = ViewBindings.findChildViewById(rootView, id);
      if (ivUsercpImagesvga == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewUser;
      RecyclerView recyclerViewUser = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewUser == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tv_charge_agent;
      TextView tvChargeAgent = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeAgent == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_current_room;
      TextView tvCurrentRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentRoom == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_followers;
      TextView tvFollowers = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowers == null) {
        break missingId;
      }

      id = R.id.tv_following;
      TextView tvFollowing = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowing == null) {
        break missingId;
      }

      id = R.id.tv_friends;
      TextView tvFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvFriends == null) {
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

      // This is the last lookup; reaching the constructor call below means all earlier lookups
      // found their views.
      id = R.id.txt_empty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      return new ActivityAccountProfileBinding((FrameLayout) rootView, ViewPagerProfileImg,
          bindingBannerGift, btnChat, btnFollow, contrainFollow, dotIndicatorProfile, flag,
          bindingGameBanner, hart, ivLevel, ivReport, ivUserImage, ivUserImageSvga, ivUsercpImage,
          ivUsercpImagesvga, progressBar, recyclerViewUser, tabs, tvChargeAgent, tvCountry,
          tvCurrentRoom, tvDesc, tvFollowers, tvFollowing, tvFriends, tvGroupName, tvHost, tvUid,
          tvUsername, txtEmpty);
    }
    // getResourceName turns the numeric id into its full name. For example, if tabs is the first
    // view missing, id still holds R.id.tabs and the message ends with ":id/tabs". No later ids
    // are checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so a layout that lacks a required view fails at bind
    // time instead of later at a field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
