/*
 * Gives typed access to R.layout.fragment_accept_guess_sign: a start button, three LinearLayout
 * cards, two ShapeableImageViews and two TextViews, all found below a LinearLayout root. Both
 * inflate overloads end in bind. bind walks the eight ids in declaration order and either builds
 * the binding through the private constructor or throws, naming the first missing id. Callers then
 * read the public final fields; nothing in the binding changes after construction.
 */
package com.midavo.voicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.midavo.voicechat.R;

/**
 * Binds R.layout.fragment_accept_guess_sign. The root must be a LinearLayout with 8 views below it,
 * looked up by id in bind.
 */
public final class FragmentAcceptGuessSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnStartGame;

  /**
   * The three card fields are typed as LinearLayout rather than a specific widget, so the lookup's
   * implicit cast accepts any LinearLayout subclass found under these ids.
   */
  @NonNull
  public final LinearLayout cardPaper;

  @NonNull
  public final LinearLayout cardSecateurs;

  @NonNull
  public final LinearLayout cardStone;

  /**
   * The user 1 and user 2 fields are separate lookups. Swapping their ids in the layout would swap
   * them here without any error.
   */
  @NonNull
  public final ShapeableImageView ivUser1Img;

  @NonNull
  public final ShapeableImageView ivUser2Img;

  @NonNull
  public final TextView tvUser1Name;

  @NonNull
  public final TextView tvUser2Name;

  private FragmentAcceptGuessSignBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnStartGame, @NonNull LinearLayout cardPaper,
      @NonNull LinearLayout cardSecateurs, @NonNull LinearLayout cardStone,
      @NonNull ShapeableImageView ivUser1Img, @NonNull ShapeableImageView ivUser2Img,
      @NonNull TextView tvUser1Name, @NonNull TextView tvUser2Name) {
    this.rootView = rootView;
    this.btnStartGame = btnStartGame;
    this.cardPaper = cardPaper;
    this.cardSecateurs = cardSecateurs;
    this.cardStone = cardStone;
    this.ivUser1Img = ivUser1Img;
    this.ivUser2Img = ivUser2Img;
    this.tvUser1Name = tvUser1Name;
    this.tvUser2Name = tvUser2Name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build the root's layout params from. The root's
   * own layout attributes are then not applied until something adds it to a container.
   */
  @NonNull
  public static FragmentAcceptGuessSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAcceptGuessSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root; attaching is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_accept_guess_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAcceptGuessSignBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id for the error.
    int id;
    // The labeled block lets every failed lookup jump to the single error path below with id still
    // set. The block can only be left by a break or by its final return, so the error path never
    // runs after success.
    missingId: {
      id = R.id.btn_start_game;
      Button btnStartGame = ViewBindings.findChildViewById(rootView, id);
      if (btnStartGame == null) {
        break missingId;
      }

      id = R.id.card_paper;
      LinearLayout cardPaper = ViewBindings.findChildViewById(rootView, id);
      if (cardPaper == null) {
        break missingId;
      }

      id = R.id.card_secateurs;
      LinearLayout cardSecateurs = ViewBindings.findChildViewById(rootView, id);
      if (cardSecateurs == null) {
        break missingId;
      }

      id = R.id.card_stone;
      LinearLayout cardStone = ViewBindings.findChildViewById(rootView, id);
      if (cardStone == null) {
        break missingId;
      }

      id = R.id.iv_user1_img;
      ShapeableImageView ivUser1Img = ViewBindings.findChildViewById(rootView, id);
      if (ivUser1Img == null) {
        break missingId;
      }

      id = R.id.iv_user2_img;
      ShapeableImageView ivUser2Img = ViewBindings.findChildViewById(rootView, id);
      if (ivUser2Img == null) {
        break missingId;
      }

      id = R.id.tv_user1_name;
      TextView tvUser1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvUser1Name == null) {
        break missingId;
      }

      id = R.id.tv_user2_name;
      TextView tvUser2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvUser2Name == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentAcceptGuessSignBinding((LinearLayout) rootView, btnStartGame, cardPaper,
          cardSecateurs, cardStone, ivUser1Img, ivUser2Img, tvUser1Name, tvUser2Name);
    }
    // Example: if card_stone is absent but the first three views exist, id equals R.id.card_stone
    // here, and the message ends with that view's resource name.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
