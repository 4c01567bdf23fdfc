/*
 * Exposes the views of item_chat_room, a row with five badge images, three number images, level
 * images, a profile image, chat images and text views, as typed non-null fields. The only route to
 * an instance runs through bind: both inflate overloads create the tree and pass it in. bind
 * resolves all eighteen ids in a fixed order before calling the private constructor. The first id
 * that cannot be found stops the process with an exception naming it, so a binding that exists
 * always has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.midavo.voicechat.R;

/**
 * Binds R.layout.item_chat_room. The root must be a LinearLayout with 18 views below it, looked up
 * by id in bind.
 */
public final class ItemChatRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView badge1;

  @NonNull
  public final ImageView badge2;

  @NonNull
  public final ImageView badge3;

  @NonNull
  public final ImageView badge4;

  @NonNull
  public final ImageView badge5;

  /**
   * Typed as TextView, matching the type bind requests for btn_start_game; a Button in the layout
   * would also fit, since Button extends TextView.
   */
  @NonNull
  public final TextView btnStartGame;

  /**
   * Requested as ShapeableImageView, so a plain ImageView with this id would fail the cast when
   * bind assigns the lookup result.
   */
  @NonNull
  public final ShapeableImageView civProfile;

  @NonNull
  public final ImageView imageChatImageEnd;

  @NonNull
  public final ImageView imageChatImageStart;

  @NonNull
  public final ImageView imageViewChatCenter;

  @NonNull
  public final ImageView ivKarizmaLevel;

  @NonNull
  public final ImageView ivLevel;

  /**
   * number1 to number3 are looked up after iv_level and before tv_message, which fixes their place
   * in the error order.
   */
  @NonNull
  public final ImageView number1;

  @NonNull
  public final ImageView number2;

  @NonNull
  public final ImageView number3;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView username;

  /**
   * Last id checked in bind; it is reached only when all seventeen earlier lookups succeeded.
   */
  @NonNull
  public final ImageView vipBadge;

  /**
   * The nineteen arguments are positional and many share the ImageView type, so swapping two in
   * the call at the end of bind would still compile but bind views to the wrong fields.
   */
  private ItemChatRoomBinding(@NonNull LinearLayout rootView, @NonNull ImageView badge1,
      @NonNull ImageView badge2, @NonNull ImageView badge3, @NonNull ImageView badge4,
      @NonNull ImageView badge5, @NonNull TextView btnStartGame,
      @NonNull ShapeableImageView civProfile, @NonNull ImageView imageChatImageEnd,
      @NonNull ImageView imageChatImageStart, @NonNull ImageView imageViewChatCenter,
      @NonNull ImageView ivKarizmaLevel, @NonNull ImageView ivLevel, @NonNull ImageView number1,
      @NonNull ImageView number2, @NonNull ImageView number3, @NonNull TextView tvMessage,
      @NonNull TextView username, @NonNull ImageView vipBadge) {
    this.rootView = rootView;
    this.badge1 = badge1;
    this.badge2 = badge2;
    this.badge3 = badge3;
    this.badge4 = badge4;
    this.badge5 = badge5;
    this.btnStartGame = btnStartGame;
    this.civProfile = civProfile;
    this.imageChatImageEnd = imageChatImageEnd;
    this.imageChatImageStart = imageChatImageStart;
    this.imageViewChatCenter = imageViewChatCenter;
    this.ivKarizmaLevel = ivKarizmaLevel;
    this.ivLevel = ivLevel;
    this.number1 = number1;
    this.number2 = number2;
    this.number3 = number3;
    this.tvMessage = tvMessage;
    this.username = username;
    this.vipBadge = vipBadge;
  }

  /**
   * Returns the LinearLayout that bind cast the root to, narrower than the View the ViewBinding
   * interface declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root; attaching is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRoomBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id for the error.
    int id;
    // Any null lookup leaves the labeled block through break and skips both the remaining lookups
    // and the return. For example, with badge3 and vip_badge both absent, the break at badge3
    // reports badge3, and vip_badge is never checked.
    missingId: {
      id = R.id.badge1;
      ImageView badge1 = ViewBindings.findChildViewById(rootView, id);
      if (badge1 == null) {
        break missingId;
      }

      id = R.id.badge2;
      ImageView badge2 = ViewBindings.findChildViewById(rootView, id);
      if (badge2 == null) {
        break missingId;
      }

      id = R.id.badge3;
      ImageView badge3 = ViewBindings.findChildViewById(rootView, id);
      if (badge3 == null) {
        break missingId;
      }

      id = R.id.badge4;
      ImageView badge4 = ViewBindings.findChildViewById(rootView, id);
      if (badge4 == null) {
        break missingId;
      }

      id = R.id.badge5;
      ImageView badge5 = ViewBindings.findChildViewById(rootView, id);
      if (badge5 == null) {
        break missingId;
      }

      id = R.id.btn_start_game;
      // findChildViewById is generic, so the cast to TextView happens at this assignment; a view
      // of another type with this id throws ClassCastException here instead of breaking out.
      TextView btnStartGame = ViewBindings.findChildViewById(rootView, id);
      if (btnStartGame == null) {
        break missingId;
      }

      id = R.id.civ_profile;
      ShapeableImageView civProfile = ViewBindings.findChildViewById(rootView, id);
      if (civProfile == null) {
        break missingId;
      }

      id = R.id.image_chat_image_end;
      ImageView imageChatImageEnd = ViewBindings.findChildViewById(rootView, id);
      if (imageChatImageEnd == null) {
        break missingId;
      }

      id = R.id.image_chat_image_start;
      ImageView imageChatImageStart = ViewBindings.findChildViewById(rootView, id);
      if (imageChatImageStart == null) {
        break missingId;
      }

      id = R.id.imageView_chat_center;
      ImageView imageViewChatCenter = ViewBindings.findChildViewById(rootView, id);
      if (imageViewChatCenter == null) {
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

      id = R.id.number1;
      ImageView number1 = ViewBindings.findChildViewById(rootView, id);
      if (number1 == null) {
        break missingId;
      }

      id = R.id.number2;
      ImageView number2 = ViewBindings.findChildViewById(rootView, id);
      if (number2 == null) {
        break missingId;
      }

      id = R.id.number3;
      ImageView number3 = ViewBindings.findChildViewById(rootView, id);
      if (number3 == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.vip_badge;
      ImageView vipBadge = ViewBindings.findChildViewById(rootView, id);
      if (vipBadge == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemChatRoomBinding((LinearLayout) rootView, badge1, badge2, badge3, badge4,
          badge5, btnStartGame, civProfile, imageChatImageEnd, imageChatImageStart,
          imageViewChatCenter, ivKarizmaLevel, ivLevel, number1, number2, number3, tvMessage,
          username, vipBadge);
    }
    // Converts the id held from the failed step into its resource name for the
    // NullPointerException message.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
