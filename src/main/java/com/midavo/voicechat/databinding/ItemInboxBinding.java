/*
 * Inflates or wraps the item_inbox layout and keeps direct references to its LinearLayout root and
 * five child views, so callers can set one image and four texts without searching the view tree
 * again. Both inflate overloads end in bind, which resolves each child by id in a fixed order. It
 * then either builds the binding, whose fields are final, or throws an exception naming the first
 * id it could not find.
 */
package com.midavo.voicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.midavo.voicechat.R;

/**
 * Binds R.layout.item_inbox.
 */
public final class ItemInboxBinding implements ViewBinding {
  /**
   * Layout root, handed out only through getRoot; every child field below is resolved inside this
   * view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivUserImage;

  @NonNull
  public final TextView tvLastMessage;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvNumberUnread;

  @NonNull
  public final TextView tvUsername;

  private ItemInboxBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView ivUserImage,
      @NonNull TextView tvLastMessage, @NonNull TextView tvMessageTime,
      @NonNull TextView tvNumberUnread, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.ivUserImage = ivUserImage;
    this.tvLastMessage = tvLastMessage;
    this.tvMessageTime = tvMessageTime;
    this.tvNumberUnread = tvNumberUnread;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded, so bind receives the layout's own root rather
    // than the parent. When the flag is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInboxBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so when a break leaves this block it still holds the id
    // of the view that was not found.
    missingId: {
      id = R.id.iv_user_image;
      ShapeableImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.tv_last_message;
      TextView tvLastMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMessage == null) {
        break missingId;
      }

      id = R.id.tv_message_time;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      // Example: if the layout lacks tv_message_time, the image and last-message lookups succeed,
      // the break leaves id at R.id.tv_message_time, and the thrown message names that resource.
      if (tvMessageTime == null) {
        break missingId;
      }

      id = R.id.tv_number_unread;
      TextView tvNumberUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberUnread == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException, even after all five children were found.
      return new ItemInboxBinding((LinearLayout) rootView, ivUserImage, tvLastMessage,
          tvMessageTime, tvNumberUnread, tvUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
