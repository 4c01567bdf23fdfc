/*
 * Binds the system-messages screen: a LinearLayout root with a back TextView, a ProgressBar, a
 * RecyclerView for the messages and a txt_empty TextView. inflate builds the view tree without
 * attaching, attaches it only if asked, and passes it to bind. bind fetches the four views by id
 * in that order and constructs the binding only when none is missing.
 */
package com.midavo.voicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midavo.voicechat.R;

/**
 * Binds R.layout.system_messages_fragment.
 */
public final class SystemMessagesFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewSystemMessages;

  @NonNull
  public final TextView txtEmpty;

  private SystemMessagesFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView back,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewSystemMessages,
      @NonNull TextView txtEmpty) {
    this.rootView = rootView;
    this.back = back;
    this.progressBar = progressBar;
    this.recyclerViewSystemMessages = recyclerViewSystemMessages;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemMessagesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemMessagesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.system_messages_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemMessagesFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, and the first null result breaks out with that id. If both
    // progressBar and txt_empty are missing, the error names progressBar.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView_system_messages;
      RecyclerView recyclerViewSystemMessages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSystemMessages == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, else it throws ClassCastException.
      return new SystemMessagesFragmentBinding((LinearLayout) rootView, back, progressBar,
          recyclerViewSystemMessages, txtEmpty);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
