/*
 * Gives typed references to the eight required views of R.layout.activity_chat. inflate builds the
 * tree and passes its root to bind. bind looks the views up by id in a fixed order. It then builds
 * the binding through the private constructor, or it throws a NullPointerException naming the
 * first id it could not find. Each call returns a new binding over the given tree.
 */
package com.midavo.voicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midavo.voicechat.R;

/**
 * Binds R.layout.activity_chat.
 */
public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtMessage;

  @NonNull
  public final TextView empty;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView ivMore;

  @NonNull
  public final TextView ivSend;

  @NonNull
  public final TextView ivSendImage;

  @NonNull
  public final RecyclerView recyclerViewMessages;

  @NonNull
  public final TextView tvName;

  /**
   * Private and reached only from bind once every lookup has succeeded. Six parameters share the
   * TextView type, so the argument order in bind must match this list exactly.
   */
  private ActivityChatBinding(@NonNull LinearLayout rootView, @NonNull EditText edtMessage,
      @NonNull TextView empty, @NonNull TextView ivBack, @NonNull TextView ivMore,
      @NonNull TextView ivSend, @NonNull TextView ivSendImage,
      @NonNull RecyclerView recyclerViewMessages, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.edtMessage = edtMessage;
    this.empty = empty;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.ivSend = ivSend;
    this.ivSendImage = ivSendImage;
    this.recyclerViewMessages = recyclerViewMessages;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater size the root for that parent
    // without adding it; attachment, if wanted, happens through addView below.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    int id;
    // A break anywhere in this block skips straight to the throw; the return below is the block's
    // only normal exit.
    missingId: {
      id = R.id.edt_message;
      // findChildViewById returns null when no view below rootView has the id. Its result is cast
      // to EditText at this assignment, so a view of another type under edt_message throws a
      // ClassCastException.
      EditText edtMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtMessage == null) {
        break missingId;
      }

      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      // iv_back, iv_more, iv_send and iv_send_image are all bound as TextView, so each view with
      // those ids must be a TextView.
      id = R.id.iv_back;
      TextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      TextView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_send;
      TextView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.iv_send_image;
      TextView ivSendImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSendImage == null) {
        break missingId;
      }

      id = R.id.recyclerView_messages;
      RecyclerView recyclerViewMessages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMessages == null) {
        break missingId;
      }

      // This is the last lookup; once it succeeds, every field the constructor needs has been
      // found.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws a ClassCastException here.
      return new ActivityChatBinding((LinearLayout) rootView, edtMessage, empty, ivBack, ivMore,
          ivSend, ivSendImage, recyclerViewMessages, tvName);
    }
    // For example, if empty is absent, id holds R.id.empty, the message ends with ":id/empty", and
    // iv_back and the lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
