/*
 * Binds item_comments, a LinearLayout holding a ShapeableImageView and three TextViews, so callers
 * reach them as fields. inflate produces the tree and hands it to bind. bind resolves the four ids
 * in sequence. Either every field is filled or a NullPointerException names the first id that was
 * not found.
 */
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

import com.google.android.material.imageview.ShapeableImageView;
import com.midavo.voicechat.R;

/**
 * Binds R.layout.item_comments.
 */
public final class ItemCommentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivUserImage;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvUsername;

  /**
   * Private, so bind is the only caller and every argument is already checked non-null.
   */
  private ItemCommentsBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivUserImage, @NonNull TextView tvComment,
      @NonNull TextView tvDate, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.ivUserImage = ivUserImage;
    this.tvComment = tvComment;
    this.tvDate = tvDate;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for building the root's layout params; addView attaches afterwards and
    // needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns each failed lookup into a jump to the throw. With tv_date missing,
    // for example, the ShapeableImageView and tv_comment lookups succeed, the break happens at
    // tv_date, and tv_username is never looked up.
    missingId: {
      id = R.id.iv_user_image;
      ShapeableImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemCommentsBinding((LinearLayout) rootView, ivUserImage, tvComment, tvDate,
          tvUsername);
    }
    // Builds the error from the id set just before the failed lookup, rendered as
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
