/*
 * Gives typed access to the views of one item_search_members row: a LinearLayout root holding a
 * follow icon, a shaped user image and two text views for followers and username. Callers either
 * inflate the layout, which builds the view tree and hands its root to bind, or pass an already
 * inflated view straight to bind. bind finds every child by id and fails fast with a
 * NullPointerException naming the first missing id, so a built binding always has all four fields
 * set.
 */
package com.midavo.voicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.midavo.voicechat.R;

/**
 * Binds R.layout.item_search_members.
 */
public final class ItemSearchMembersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView follow;

  @NonNull
  public final ShapeableImageView ivUserImage;

  @NonNull
  public final TextView tvFollowers;

  @NonNull
  public final TextView tvUsername;

  private ItemSearchMembersBinding(@NonNull LinearLayout rootView, @NonNull ImageView follow,
      @NonNull ShapeableImageView ivUserImage, @NonNull TextView tvFollowers,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.follow = follow;
    this.ivUserImage = ivUserImage;
    this.tvFollowers = tvFollowers;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still passed so the inflater can turn the root's layout attributes into
    // LayoutParams for that container, but attaching is left to addView below, which needs parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchMembersBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: id is set before each search, so a break leaves it on the view that failed.
    // The lookups run in the order below, so if tv_followers and tv_username are both absent only
    // tv_followers is reported.
    missingId: {
      id = R.id.follow;
      ImageView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.iv_user_image;
      ShapeableImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.tv_followers;
      TextView tvFollowers = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowers == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      return new ItemSearchMembersBinding((LinearLayout) rootView, follow, ivUserImage, tvFollowers,
          tvUsername);
    }
    // getResourceName gives the package:type/entry form, so a missing tv_followers yields a
    // message ending in id/tv_followers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
