/*
 * Inflates or wraps the delete-chat popup layout and exposes its FrameLayout root plus the one
 * TextView found under it by id. Both inflate overloads end in bind, so every instance has passed
 * the same lookup and root cast.
 */
package com.midavo.voicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midavo.voicechat.R;

/**
 * Binds R.layout.popup_delete_messages.
 */
public final class PopupDeleteMessagesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvDeleteChat;

  private PopupDeleteMessagesBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvDeleteChat) {
    this.rootView = rootView;
    this.tvDeleteChat = tvDeleteChat;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDeleteMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDeleteMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params and is never attached here; only addView below
    // attaches, and it needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_delete_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDeleteMessagesBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out while id still names the missing view, for
    // the error below.
    missingId: {
      id = R.id.tv_delete_chat;
      TextView tvDeleteChat = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteChat == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout, else it throws ClassCastException.
      return new PopupDeleteMessagesBinding((FrameLayout) rootView, tvDeleteChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
