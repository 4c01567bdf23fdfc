/*
 * Wraps one item_post row: a LinearLayout root with three image views and six text views, bound
 * once so later updates touch fields instead of searching the tree. The one-argument inflate
 * passes a null parent and no attaching to the three-argument overload, which hands the new view
 * to bind. bind checks the nine required ids in alphabetical order and throws on the first one
 * that is absent. The binding holds no other state, and its fields cannot change after
 * construction.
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
 * Binds R.layout.item_post.
 */
public final class ItemPostBinding implements ViewBinding {
  /**
   * Root of the inflated or supplied layout, returned by getRoot; callers add this view to a
   * container, not the child fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIsFollowing;

  @NonNull
  public final ImageView ivPostImage;

  /**
   * Declared as ShapeableImageView, so the iv_user_image view in the layout must be that class or
   * a subclass; a plain ImageView there fails with ClassCastException at its lookup in bind.
   */
  @NonNull
  public final ShapeableImageView ivUserImage;

  @NonNull
  public final TextView reportPost;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNumberComments;

  @NonNull
  public final TextView tvNumberFavourites;

  @NonNull
  public final TextView tvPost;

  @NonNull
  public final TextView tvUsername;

  private ItemPostBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIsFollowing,
      @NonNull ImageView ivPostImage, @NonNull ShapeableImageView ivUserImage,
      @NonNull TextView reportPost, @NonNull TextView tvDate, @NonNull TextView tvNumberComments,
      @NonNull TextView tvNumberFavourites, @NonNull TextView tvPost,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.ivIsFollowing = ivIsFollowing;
    this.ivPostImage = ivPostImage;
    this.ivUserImage = ivUserImage;
    this.reportPost = reportPost;
    this.tvDate = tvDate;
    this.tvNumberComments = tvNumberComments;
    this.tvNumberFavourites = tvNumberFavourites;
    this.tvPost = tvPost;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout_ attributes are not applied until a parent adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root pointing at the item layout itself, which bind needs; a true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before looking it up, so a break exits with the failing id ready for
    // the error message.
    missingId: {
      id = R.id.iv_is_following;
      ImageView ivIsFollowing = ViewBindings.findChildViewById(rootView, id);
      if (ivIsFollowing == null) {
        break missingId;
      }

      id = R.id.iv_post_image;
      ImageView ivPostImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPostImage == null) {
        break missingId;
      }

      id = R.id.iv_user_image;
      ShapeableImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.report_post;
      TextView reportPost = ViewBindings.findChildViewById(rootView, id);
      if (reportPost == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Example: with tv_number_comments absent, the first five lookups pass and the break leaves
      // id at R.id.tv_number_comments. The error reports that name even if tv_post or a later id
      // is missing too.
      id = R.id.tv_number_comments;
      TextView tvNumberComments = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberComments == null) {
        break missingId;
      }

      id = R.id.tv_number_favourites;
      TextView tvNumberFavourites = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberFavourites == null) {
        break missingId;
      }

      id = R.id.tv_post;
      TextView tvPost = ViewBindings.findChildViewById(rootView, id);
      if (tvPost == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemPostBinding((LinearLayout) rootView, ivIsFollowing, ivPostImage, ivUserImage,
          reportPost, tvDate, tvNumberComments, tvNumberFavourites, tvPost, tvUsername);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; this
    // line runs only after a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
