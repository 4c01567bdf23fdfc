/*
 * Gives typed access to the views of the activity_room_settings layout. Either inflate overload
 * builds the tree and passes its root to bind. bind resolves ten required views under that root,
 * wraps the included banner_gift view in LayoutBannerGiftBinding, and only then calls the private
 * constructor. The first id it cannot find stops binding with a NullPointerException naming that
 * id, so bind never returns a partly filled instance.
 */
package com.midavo.voicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.midavo.voicechat.R;

public final class ActivityRoomSettingsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the view it is given to ConstraintLayout, so a root
   * of another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of the included banner_gift layout, not its raw view.
   */
  @NonNull
  public final LayoutBannerGiftBinding bannerGift;

  @NonNull
  public final ShapeableImageView ivRoomImage;

  @NonNull
  public final SwitchCompat swCloseChat;

  @NonNull
  public final SwitchCompat swCloseRoom;

  @NonNull
  public final TextView tvAdmins;

  @NonNull
  public final TextView tvBlackList;

  @NonNull
  public final TextView tvRoomBk;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvRoomUid;

  @NonNull
  public final TextView tvTopic;

  /**
   * Private, so instances come only from bind after every view was found. The argument order here
   * must match the call at the end of bind, since several parameters share the TextView type.
   */
  private ActivityRoomSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutBannerGiftBinding bannerGift, @NonNull ShapeableImageView ivRoomImage,
      @NonNull SwitchCompat swCloseChat, @NonNull SwitchCompat swCloseRoom,
      @NonNull TextView tvAdmins, @NonNull TextView tvBlackList, @NonNull TextView tvRoomBk,
      @NonNull TextView tvRoomName, @NonNull TextView tvRoomUid, @NonNull TextView tvTopic) {
    this.rootView = rootView;
    this.bannerGift = bannerGift;
    this.ivRoomImage = ivRoomImage;
    this.swCloseChat = swCloseChat;
    this.swCloseRoom = swCloseRoom;
    this.tvAdmins = tvAdmins;
    this.tvBlackList = tvBlackList;
    this.tvRoomBk = tvRoomBk;
    this.tvRoomName = tvRoomName;
    this.tvRoomUid = tvRoomUid;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root, and the root stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached and added afterward, because inflate returns the parent rather than
    // the layout root when it attaches, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_room_settings, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, leaves the block
    // with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.banner_gift;
      View bannerGift = ViewBindings.findChildViewById(rootView, id);
      if (bannerGift == null) {
        break missingId;
      }
      // Wrapped as soon as it is found, so the constructor receives the include's binding rather
      // than the bare view.
      LayoutBannerGiftBinding bindingBannerGift = LayoutBannerGiftBinding.bind(bannerGift);

      id = R.id.iv_room_image;
      ShapeableImageView ivRoomImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomImage == null) {
        break missingId;
      }

      // The two switches are checked in field order, so if both were absent the message would name
      // sw_close_chat.
      id = R.id.sw_close_chat;
      SwitchCompat swCloseChat = ViewBindings.findChildViewById(rootView, id);
      if (swCloseChat == null) {
        break missingId;
      }

      id = R.id.sw_close_room;
      SwitchCompat swCloseRoom = ViewBindings.findChildViewById(rootView, id);
      if (swCloseRoom == null) {
        break missingId;
      }

      id = R.id.tv_admins;
      TextView tvAdmins = ViewBindings.findChildViewById(rootView, id);
      if (tvAdmins == null) {
        break missingId;
      }

      id = R.id.tv_black_list;
      TextView tvBlackList = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackList == null) {
        break missingId;
      }

      id = R.id.tv_room_bk;
      TextView tvRoomBk = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomBk == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tv_room_uid;
      TextView tvRoomUid = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomUid == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded, so none of these arguments is null.
      return new ActivityRoomSettingsBinding((ConstraintLayout) rootView, bindingBannerGift,
          ivRoomImage, swCloseChat, swCloseRoom, tvAdmins, tvBlackList, tvRoomBk, tvRoomName,
          tvRoomUid, tvTopic);
    }
    // The id holds whichever lookup failed first, so the message names it by full resource name,
    // for example "com.midavo.voicechat:id/tv_topic".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
