/*
 * Gives typed access to the views of item_chat_received: two ImageViews, one of them a
 * ShapeableImageView, and two TextViews under a LinearLayout root. inflate builds the tree and
 * bind resolves all four ids before constructing the binding. A missing id ends in a
 * NullPointerException that names it.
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
 * Binds R.layout.item_chat_received.
 */
public final class ItemChatReceivedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ShapeableImageView ivUserImage;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvUsername;

  /**
   * Private, so only bind creates instances, and only once every argument was found non-null.
   */
  private ItemChatReceivedBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMessage,
      @NonNull ShapeableImageView ivUserImage, @NonNull TextView tvMessage,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.ivMessage = ivMessage;
    this.ivUserImage = ivUserImage;
    this.tvMessage = tvMessage;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout params for the root from it;
    // addView below does the attaching and needs parent non-null.
    View root = inflater.inflate(R.layout.item_chat_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatReceivedBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in field order: iv_message, iv_user_image, tv_message, tv_username. If
    // both tv_message and tv_username are missing, the break after tv_message means only it is
    // reported.
    missingId: {
      id = R.id.iv_message;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_user_image;
      ShapeableImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemChatReceivedBinding((LinearLayout) rootView, ivMessage, ivUserImage, tvMessage,
          tvUsername);
    }
    // Turns the numeric id left by the failed step into a readable resource name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
