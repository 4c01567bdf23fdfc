/*
 * Binds the item_game layout: a LinearLayout root holding a game image, a participant-count text
 * and a game-name text, published as final fields. Callers get an instance from an inflate
 * overload, which inflates and then calls bind, or from bind on an existing view. Since bind
 * resolves all children first, a built binding never carries a null field.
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

import com.midavo.voicechat.R;

/**
 * Binds R.layout.item_game.
 */
public final class ItemGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGameImage;

  @NonNull
  public final TextView numberParticipant;

  @NonNull
  public final TextView tvGameName;

  private ItemGameBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGameImage,
      @NonNull TextView numberParticipant, @NonNull TextView tvGameName) {
    this.rootView = rootView;
    this.ivGameImage = ivGameImage;
    this.numberParticipant = numberParticipant;
    this.tvGameName = tvGameName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameBinding bind(@NonNull View rootView) {
    int id;
    // Children resolve in the order iv_game_image, number_participant, tv_game_name. With the
    // first two present and tv_game_name missing, the block exits with id equal to
    // R.id.tv_game_name.
    missingId: {
      id = R.id.iv_game_image;
      ImageView ivGameImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGameImage == null) {
        break missingId;
      }

      id = R.id.number_participant;
      TextView numberParticipant = ViewBindings.findChildViewById(rootView, id);
      if (numberParticipant == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      return new ItemGameBinding((LinearLayout) rootView, ivGameImage, numberParticipant,
          tvGameName);
    }
    // Reached only when a lookup returned null; the thrown NullPointerException carries that
    // child's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
