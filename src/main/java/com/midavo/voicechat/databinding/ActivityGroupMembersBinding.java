/*
 * Gives typed, non-null references to the five child views of the activity_group_members layout,
 * whose root is a RelativeLayout. inflate builds the tree and passes its root to bind. bind
 * resolves back, confirm_button, progressBar, rec_family and textView in that order. It then
 * either calls the private constructor or throws, naming the first id it could not find.
 */
package com.midavo.voicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.midavo.voicechat.R;

public final class ActivityGroupMembersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recFamily;

  @NonNull
  public final TextView textView;

  /**
   * Private, so only bind can create an instance, after every lookup has succeeded; each field is
   * assigned once and never changes.
   */
  private ActivityGroupMembersBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull MaterialButton confirmButton, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recFamily, @NonNull TextView textView) {
    this.rootView = rootView;
    this.back = back;
    this.confirmButton = confirmButton;
    this.progressBar = progressBar;
    this.recFamily = recFamily;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the new root instead of parent. parent still
    // supplies layout params, and addView attaches the root only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_group_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupMembersBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.back;
      // Lookup searches the root's descendants only. With both back and rec_family missing, the
      // message names back because it is checked first.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rec_family;
      RecyclerView recFamily = ViewBindings.findChildViewById(rootView, id);
      if (recFamily == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; otherwise it throws
      // ClassCastException.
      return new ActivityGroupMembersBinding((RelativeLayout) rootView, back, confirmButton,
          progressBar, recFamily, textView);
    }
    // Converts the missing id to a name such as "com.midavo.voicechat:id/confirm_button" for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
