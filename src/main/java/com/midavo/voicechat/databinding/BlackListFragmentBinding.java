/*
 * Gives typed references to the four required views of R.layout.black_list_fragment. inflate
 * builds the view tree and passes its root to bind. bind looks up iv_back, progressBar,
 * recyclerView_blackList and txt_empty in that order. It then builds the binding through the
 * private constructor, or it throws, naming the first id it could not find.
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
 * Binds R.layout.black_list_fragment.
 */
public final class BlackListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewBlackList;

  @NonNull
  public final TextView txtEmpty;

  /**
   * Private, so a binding only exists after bind found all four views; each field is non-null.
   */
  private BlackListFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView ivBack,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewBlackList,
      @NonNull TextView txtEmpty) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.recyclerViewBlackList = recyclerViewBlackList;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlackListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its LayoutParams without attaching; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.black_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackListFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id records each id before its lookup, so a break leaves the missing view's id in place for
      // the message.
      id = R.id.iv_back;
      TextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // A view found under this id is cast to RecyclerView at the assignment; any other view type
      // throws a ClassCastException.
      id = R.id.recyclerView_blackList;
      RecyclerView recyclerViewBlackList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBlackList == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. Casting the root to LinearLayout throws a
      // ClassCastException for any other root type.
      return new BlackListFragmentBinding((LinearLayout) rootView, ivBack, progressBar,
          recyclerViewBlackList, txtEmpty);
    }
    // For example, if recyclerView_blackList is absent, the message ends with
    // ":id/recyclerView_blackList" and txt_empty is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
