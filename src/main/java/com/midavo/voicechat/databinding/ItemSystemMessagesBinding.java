/*
 * Gives typed access to one item_system_messages entry: a notification image, text views for
 * content, message, date and a view-more label, and a plain View named view, all under a
 * LinearLayout root. inflate builds the tree from the layout resource and passes its root to bind,
 * and callers that already hold the inflated view can call bind directly. bind checks all six ids
 * and constructs the binding only when every one is found.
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

import com.midavo.voicechat.R;

/**
 * Binds R.layout.item_system_messages.
 */
public final class ItemSystemMessagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNotificationImage;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtMessageDate;

  @NonNull
  public final TextView txtViewMore;

  /**
   * Typed only as View, so bind accepts any widget with this id, and callers need a cast to reach
   * widget-specific methods.
   */
  @NonNull
  public final View view;

  private ItemSystemMessagesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNotificationImage, @NonNull TextView txtContent,
      @NonNull TextView txtMessage, @NonNull TextView txtMessageDate, @NonNull TextView txtViewMore,
      @NonNull View view) {
    this.rootView = rootView;
    this.ivNotificationImage = ivNotificationImage;
    this.txtContent = txtContent;
    this.txtMessage = txtMessage;
    this.txtMessageDate = txtMessageDate;
    this.txtViewMore = txtViewMore;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching; parent only supplies LayoutParams, and
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_system_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemMessagesBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups in order, iv_notification_image first and view last; id is set before each
    // search, so breaking out leaves it naming the first view not found.
    missingId: {
      id = R.id.iv_notification_image;
      ImageView ivNotificationImage = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationImage == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_message_date;
      TextView txtMessageDate = ViewBindings.findChildViewById(rootView, id);
      if (txtMessageDate == null) {
        break missingId;
      }

      id = R.id.txt_view_more;
      TextView txtViewMore = ViewBindings.findChildViewById(rootView, id);
      if (txtViewMore == null) {
        break missingId;
      }

      // The lookup infers View here, so this step can fail only when the id is absent, never on
      // type.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // All six children were found; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ItemSystemMessagesBinding((LinearLayout) rootView, ivNotificationImage, txtContent,
          txtMessage, txtMessageDate, txtViewMore, view);
    }
    // Only a break reaches here; the message carries the full resource name of the missing id, for
    // example one ending in id/txt_message_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
