/*
 * Binds the item_rooms layout: a LinearLayout root with a room image, an owner image and four text
 * views, one of them iv_pk. The inflate overloads produce the view, and bind checks the six ids in
 * a fixed order, building the binding only when all of them are present. A missing id throws with
 * its resource name, and a view of the wrong class throws ClassCastException at its lookup.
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
 * Binds R.layout.item_rooms.
 */
public final class ItemRoomsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so iv_pk must be a TextView or a subclass such as Button in the layout;
   * otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TextView ivPk;

  @NonNull
  public final ImageView ivRoomImage;

  @NonNull
  public final ShapeableImageView ivRoomOwner;

  @NonNull
  public final TextView numberParticipant;

  @NonNull
  public final TextView tvOwnerRoom;

  @NonNull
  public final TextView tvRoomName;

  private ItemRoomsBinding(@NonNull LinearLayout rootView, @NonNull TextView ivPk,
      @NonNull ImageView ivRoomImage, @NonNull ShapeableImageView ivRoomOwner,
      @NonNull TextView numberParticipant, @NonNull TextView tvOwnerRoom,
      @NonNull TextView tvRoomName) {
    this.rootView = rootView;
    this.ivPk = ivPk;
    this.ivRoomImage = ivRoomImage;
    this.ivRoomOwner = ivRoomOwner;
    this.numberParticipant = numberParticipant;
    this.tvOwnerRoom = tvOwnerRoom;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching yield a free-standing root whose layout_ attributes take
    // effect only once some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rooms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomsBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means the break carries the exact id that failed out of the
    // labelled block.
    missingId: {
      id = R.id.iv_pk;
      TextView ivPk = ViewBindings.findChildViewById(rootView, id);
      if (ivPk == null) {
        break missingId;
      }

      id = R.id.iv_room_image;
      ImageView ivRoomImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomImage == null) {
        break missingId;
      }

      id = R.id.iv_room_owner;
      ShapeableImageView ivRoomOwner = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomOwner == null) {
        break missingId;
      }

      // Example: if number_participant is missing, id still equals R.id.number_participant after
      // the break, so the message names it rather than iv_room_owner, which was found just before.
      id = R.id.number_participant;
      TextView numberParticipant = ViewBindings.findChildViewById(rootView, id);
      if (numberParticipant == null) {
        break missingId;
      }

      id = R.id.tv_owner_room;
      TextView tvOwnerRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerRoom == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      // All six children were found; the remaining requirement is a LinearLayout root, or this
      // cast throws ClassCastException.
      return new ItemRoomsBinding((LinearLayout) rootView, ivPk, ivRoomImage, ivRoomOwner,
          numberParticipant, tvOwnerRoom, tvRoomName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
