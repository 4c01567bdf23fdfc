/*
 * Binds item_fixed_room, a LinearLayout row that carries its own RecyclerView together with two
 * Chip views, chip_trend and chip_following. Instances come from inflate, which delegates to bind,
 * or from bind directly. bind must find all three children before the private constructor stores
 * them.
 */
package com.midavo.voicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.chip.Chip;
import com.midavo.voicechat.R;

/**
 * Binds R.layout.item_fixed_room.
 */
public final class ItemFixedRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposed as a bare view; nothing in this class sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Chip chipTrend;

  @NonNull
  public final Chip chipFollowing;

  private ItemFixedRoomBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull Chip chipTrend, @NonNull Chip chipFollowing) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.chipTrend = chipTrend;
    this.chipFollowing = chipFollowing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFixedRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFixedRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item root is returned unattached so bind looks under it. When attachToParent is true,
    // addView attaches it to a parent that must then be non-null.
    View root = inflater.inflate(R.layout.item_fixed_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFixedRoomBinding bind(@NonNull View rootView) {
    int id;
    // recyclerView is looked up first, then the two chips. The first null result leaves id naming
    // that child for the error.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.chip_trend;
      Chip chipTrend = ViewBindings.findChildViewById(rootView, id);
      if (chipTrend == null) {
        break missingId;
      }

      id = R.id.chip_following;
      Chip chipFollowing = ViewBindings.findChildViewById(rootView, id);
      if (chipFollowing == null) {
        break missingId;
      }

      // The cast requires item_fixed_room's root element to be a LinearLayout.
      return new ItemFixedRoomBinding((LinearLayout) rootView, recyclerView, chipTrend, chipFollowing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

