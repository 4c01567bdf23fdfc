/*
 * Wraps the inbox layout's views in one object with a typed field for each, so callers need no id
 * lookups of their own. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up seven ids in a fixed order and calls the private constructor only when all seven are
 * found. A missing id stops binding with a NullPointerException that names it, so an instance
 * never holds a null field.
 */
package com.midavo.voicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.midavo.voicechat.R;

/**
 * Binds R.layout.fragment_inbox.
 */
public final class FragmentInboxBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a layout with a different root type fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final TextView ivMore;

  @NonNull
  public final ShapeableImageView ivUser1;

  @NonNull
  public final ShapeableImageView ivUser2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout viewRequest;

  @NonNull
  public final LinearLayout viewSystemMessages;

  /**
   * Only bind calls this, and it has already checked each argument for null; the constructor just
   * stores the references.
   */
  private FragmentInboxBinding(@NonNull LinearLayout rootView, @NonNull TextView empty,
      @NonNull TextView ivMore, @NonNull ShapeableImageView ivUser1,
      @NonNull ShapeableImageView ivUser2, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout viewRequest, @NonNull LinearLayout viewSystemMessages) {
    this.rootView = rootView;
    this.empty = empty;
    this.ivMore = ivMore;
    this.ivUser1 = ivUser1;
    this.ivUser2 = ivUser2;
    this.recyclerView = recyclerView;
    this.viewRequest = viewRequest;
    this.viewSystemMessages = viewSystemMessages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies the root's layout params here, and adding the root to it is left to the
    // next step. If attachToParent is true but parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInboxBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the id that was not found.
    // Success returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.empty;
      // findChildViewById searches only below the root, so none of these ids can be the root view
      // itself.
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.iv_more;
      TextView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_user1;
      ShapeableImageView ivUser1 = ViewBindings.findChildViewById(rootView, id);
      if (ivUser1 == null) {
        break missingId;
      }

      id = R.id.iv_user2;
      ShapeableImageView ivUser2 = ViewBindings.findChildViewById(rootView, id);
      if (ivUser2 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_request;
      LinearLayout viewRequest = ViewBindings.findChildViewById(rootView, id);
      if (viewRequest == null) {
        break missingId;
      }

      id = R.id.view_system_messages;
      LinearLayout viewSystemMessages = ViewBindings.findChildViewById(rootView, id);
      if (viewSystemMessages == null) {
        break missingId;
      }

      return new FragmentInboxBinding((LinearLayout) rootView, empty, ivMore, ivUser1, ivUser2,
          recyclerView, viewRequest, viewSystemMessages);
    }
    // Example: if empty and iv_more are found but iv_user1 is absent, id is R.id.iv_user1. The
    // message then ends with a resource name of the form package:id/iv_user1, and iv_user2 onward
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
