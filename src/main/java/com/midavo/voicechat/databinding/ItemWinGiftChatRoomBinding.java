/*
 * Gives typed access to the item_win_gift_chat_room layout: its RelativeLayout root, a
 * ShapeableImageView and a TextView. Each inflate call passes the new root to bind. bind looks up
 * both children and returns a binding through the private constructor, or throws if either id is
 * absent.
 */
package com.midavo.voicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.midavo.voicechat.R;

public final class ItemWinGiftChatRoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView civProfile;

  @NonNull
  public final TextView tvMessage;

  private ItemWinGiftChatRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView civProfile, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.civProfile = civProfile;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWinGiftChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWinGiftChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends its layout params, but the inflater does not attach the root. With
    // attachToParent true and no parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_win_gift_chat_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWinGiftChatRoomBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id for the error.
    int id;
    missingId: {
      // civ_profile is checked before tv_message, so when both are absent only civ_profile is
      // reported.
      id = R.id.civ_profile;
      ShapeableImageView civProfile = ViewBindings.findChildViewById(rootView, id);
      if (civProfile == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException at this cast, after both
      // children have been found.
      return new ItemWinGiftChatRoomBinding((RelativeLayout) rootView, civProfile, tvMessage);
    }
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
