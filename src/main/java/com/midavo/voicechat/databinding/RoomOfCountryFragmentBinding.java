/*
 * Binds the rooms-of-a-country screen: a LinearLayout root holding TextViews at iv_back and
 * tv_title, a ProgressBar, a RecyclerView for the rooms and a txt_empty TextView. inflate builds
 * the tree detached, attaches it only on request, then hands it to bind. bind looks up the five
 * ids in order and builds the binding only when all of them are present.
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
 * Binds R.layout.room_of_country_fragment.
 */
public final class RoomOfCountryFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewRooms;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtEmpty;

  private RoomOfCountryFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView ivBack,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewRooms,
      @NonNull TextView tvTitle, @NonNull TextView txtEmpty) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.recyclerViewRooms = recyclerViewRooms;
    this.tvTitle = tvTitle;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomOfCountryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomOfCountryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView below, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.room_of_country_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomOfCountryFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a failed one breaks out with that id. With only txt_empty
    // absent, the first four lookups succeed and the error names txt_empty.
    missingId: {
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

      id = R.id.recyclerViewRooms;
      // The result type comes from the variable, so a view of another class at this id fails with
      // ClassCastException rather than with the missing-view error.
      RecyclerView recyclerViewRooms = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRooms == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new RoomOfCountryFragmentBinding((LinearLayout) rootView, ivBack, progressBar,
          recyclerViewRooms, tvTitle, txtEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
