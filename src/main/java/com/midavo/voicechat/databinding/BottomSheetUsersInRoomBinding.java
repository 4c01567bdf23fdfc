package com.midavo.voicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.midavo.voicechat.R;

/**
 * Binds R.layout.bottom_sheet_users_in_room. The root must be a LinearLayout with 5 views below it,
 * looked up by id in bind.
 */
public final class BottomSheetUsersInRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConnected;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final View viewConnected;

  @NonNull
  public final View viewInvite;

  @NonNull
  public final ViewPager2 viewPager2;

  private BottomSheetUsersInRoomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvConnected, @NonNull TextView tvInvite, @NonNull View viewConnected,
      @NonNull View viewInvite, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.tvConnected = tvConnected;
    this.tvInvite = tvInvite;
    this.viewConnected = viewConnected;
    this.viewInvite = viewInvite;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetUsersInRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetUsersInRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root; attaching is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_users_in_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetUsersInRoomBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.tv_connected;
      TextView tvConnected = ViewBindings.findChildViewById(rootView, id);
      if (tvConnected == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.view_connected;
      View viewConnected = ViewBindings.findChildViewById(rootView, id);
      if (viewConnected == null) {
        break missingId;
      }

      id = R.id.view_invite;
      View viewInvite = ViewBindings.findChildViewById(rootView, id);
      if (viewInvite == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new BottomSheetUsersInRoomBinding((LinearLayout) rootView, tvConnected, tvInvite,
          viewConnected, viewInvite, viewPager2);
    }
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
