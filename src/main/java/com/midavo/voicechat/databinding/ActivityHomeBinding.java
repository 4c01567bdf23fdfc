/*
 * Gives typed access to the views of the activity_home layout, so callers read fields instead of
 * repeating id lookups. Either inflate overload builds the view tree and passes its root to bind,
 * or a caller can call bind directly on a tree it already has. bind finds each required id under
 * the root, wraps the two included banner views in their own binding classes, and only then runs
 * the private constructor. The first id it cannot find stops binding with a NullPointerException
 * naming that id, so bind never returns a partly filled instance.
 */
package com.midavo.voicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.midavo.voicechat.R;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot. bind casts the view it receives to
   * RelativeLayout, so a layout whose root has another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout backOfHome;

  @NonNull
  public final LinearLayout backOfMessage;

  @NonNull
  public final LinearLayout backOfPost;

  @NonNull
  public final LinearLayout backOfProfile;

  /**
   * Holds the binding of the included banner_gift layout rather than the raw view, and that
   * layout's own views are reached through it.
   */
  @NonNull
  public final LayoutBannerGiftBinding bannerGift;

  @NonNull
  public final FrameLayout bottomAppBar;

  @NonNull
  public final ImageView closeRoom;

  @NonNull
  public final LayoutGameBannerBinding gameBanner;

  @NonNull
  public final RelativeLayout overlayFrame;

  @NonNull
  public final ShapeableImageView roomImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView tvHome;

  @NonNull
  public final ImageView tvInbox;

  @NonNull
  public final TextView tvMessagesCount;

  @NonNull
  public final ImageView tvMyRoom;

  @NonNull
  public final ImageView tvPosts;

  @NonNull
  public final ImageView tvProfile;

  /**
   * Private, so an instance can only come from bind, which has already found every argument
   * non-null. The parameter order must match the call at the end of bind.
   */
  private ActivityHomeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout backOfHome,
      @NonNull LinearLayout backOfMessage, @NonNull LinearLayout backOfPost,
      @NonNull LinearLayout backOfProfile, @NonNull LayoutBannerGiftBinding bannerGift,
      @NonNull FrameLayout bottomAppBar, @NonNull ImageView closeRoom,
      @NonNull LayoutGameBannerBinding gameBanner, @NonNull RelativeLayout overlayFrame,
      @NonNull ShapeableImageView roomImage, @NonNull TextView title, @NonNull ImageView tvHome,
      @NonNull ImageView tvInbox, @NonNull TextView tvMessagesCount, @NonNull ImageView tvMyRoom,
      @NonNull ImageView tvPosts, @NonNull ImageView tvProfile) {
    this.rootView = rootView;
    this.backOfHome = backOfHome;
    this.backOfMessage = backOfMessage;
    this.backOfPost = backOfPost;
    this.backOfProfile = backOfProfile;
    this.bannerGift = bannerGift;
    this.bottomAppBar = bottomAppBar;
    this.closeRoom = closeRoom;
    this.gameBanner = gameBanner;
    this.overlayFrame = overlayFrame;
    this.roomImage = roomImage;
    this.title = title;
    this.tvHome = tvHome;
    this.tvInbox = tvInbox;
    this.tvMessagesCount = tvMessagesCount;
    this.tvMyRoom = tvMyRoom;
    this.tvPosts = tvPosts;
    this.tvProfile = tvProfile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root, and the root stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attachToParent false and adds the view afterward. When
    // LayoutInflater.inflate attaches, it returns the parent rather than the new root, and bind
    // needs the layout's own root. The parent is still passed so that the root's layout params are
    // generated for it.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, leaves the block
    // with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.backOfHome;
      LinearLayout backOfHome = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in field order, so when several ids are missing the message names the earliest
      // one. For example, with tv_home and tv_profile both absent, it names tv_home.
      if (backOfHome == null) {
        break missingId;
      }

      id = R.id.backOfMessage;
      LinearLayout backOfMessage = ViewBindings.findChildViewById(rootView, id);
      if (backOfMessage == null) {
        break missingId;
      }

      id = R.id.backOfPost;
      LinearLayout backOfPost = ViewBindings.findChildViewById(rootView, id);
      if (backOfPost == null) {
        break missingId;
      }

      id = R.id.backOfProfile;
      LinearLayout backOfProfile = ViewBindings.findChildViewById(rootView, id);
      if (backOfProfile == null) {
        break missingId;
      }

      id = R.id.banner_gift;
      View bannerGift = ViewBindings.findChildViewById(rootView, id);
      if (bannerGift == null) {
        break missingId;
      }
      // The included view is wrapped at once, so the constructor receives LayoutBannerGiftBinding
      // rather than the bare view. gameBanner below is handled the same way.
      LayoutBannerGiftBinding bindingBannerGift = LayoutBannerGiftBinding.bind(bannerGift);

      id = R.id.bottom_app_bar;
      FrameLayout bottomAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.close_room;
      ImageView closeRoom = ViewBindings.findChildViewById(rootView, id);
      if (closeRoom == null) {
        break missingId;
      }

      id = R.id.gameBanner;
      View gameBanner = ViewBindings.findChildViewById(rootView, id);
      if (gameBanner == null) {
        break missingId;
      }
      LayoutGameBannerBinding bindingGameBanner = LayoutGameBannerBinding.bind(gameBanner);

      id = R.id.overlay_frame;
      RelativeLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
      if (overlayFrame == null) {
        break missingId;
      }

      id = R.id.roomImage;
      ShapeableImageView roomImage = ViewBindings.findChildViewById(rootView, id);
      if (roomImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_home;
      ImageView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_inbox;
      ImageView tvInbox = ViewBindings.findChildViewById(rootView, id);
      if (tvInbox == null) {
        break missingId;
      }

      id = R.id.tv_messages_count;
      TextView tvMessagesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMessagesCount == null) {
        break missingId;
      }

      id = R.id.tv_my_room;
      ImageView tvMyRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRoom == null) {
        break missingId;
      }

      id = R.id.tv_posts;
      ImageView tvPosts = ViewBindings.findChildViewById(rootView, id);
      if (tvPosts == null) {
        break missingId;
      }

      id = R.id.tv_profile;
      ImageView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded, so no argument here is null.
      return new ActivityHomeBinding((RelativeLayout) rootView, backOfHome, backOfMessage,
          backOfPost, backOfProfile, bindingBannerGift, bottomAppBar, closeRoom, bindingGameBanner,
          overlayFrame, roomImage, title, tvHome, tvInbox, tvMessagesCount, tvMyRoom, tvPosts,
          tvProfile);
    }
    // getResourceName returns the full name, for example "com.midavo.voicechat:id/tv_home", so the
    // message shows exactly which id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
