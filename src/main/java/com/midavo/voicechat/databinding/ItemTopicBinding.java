/*
 * Wraps the item_topic layout so callers reach its ConstraintLayout root and its one ImageView as
 * typed fields. Both inflate overloads end in bind, the only caller of the private constructor, so
 * every instance holds a view that bind already found.
 */
package com.midavo.voicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midavo.voicechat.R;

public final class ItemTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRoomTypeParty;

  private ItemTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRoomTypeParty) {
    this.rootView = rootView;
    this.ivRoomTypeParty = ivRoomTypeParty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the inflater apply the parent's layout params to
    // the root without adding it. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.iv_room_type_party;
      ImageView ivRoomTypeParty = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomTypeParty == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException, not the missing-view error.
      return new ItemTopicBinding((ConstraintLayout) rootView, ivRoomTypeParty);
    }
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
