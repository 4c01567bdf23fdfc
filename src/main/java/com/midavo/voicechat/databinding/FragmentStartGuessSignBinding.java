/*
 * Binds a LinearLayout root holding one start button and seven TextViews: three named after stone,
 * paper and secateurs, and four named first through fourth price. inflate builds the view tree and
 * passes its root to bind, which finds the eight children by id and constructs the binding once.
 * Each field is fixed for the binding's lifetime, and getRoot returns the same root every time.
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

import com.midavo.voicechat.R;

/**
 * Binds R.layout.fragment_start_guess_sign. The root must be a LinearLayout with 8 views below it,
 * looked up by id in bind.
 */
public final class FragmentStartGuessSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnStartGame;

  @NonNull
  public final TextView cardFirstPrice;

  @NonNull
  public final TextView cardFourthPrice;

  @NonNull
  public final TextView cardPaper;

  @NonNull
  public final TextView cardSecPrice;

  @NonNull
  public final TextView cardSecateurs;

  @NonNull
  public final TextView cardStone;

  @NonNull
  public final TextView cardThirdPrice;

  private FragmentStartGuessSignBinding(@NonNull LinearLayout rootView, @NonNull Button btnStartGame,
      @NonNull TextView cardFirstPrice, @NonNull TextView cardFourthPrice,
      @NonNull TextView cardPaper, @NonNull TextView cardSecPrice, @NonNull TextView cardSecateurs,
      @NonNull TextView cardStone, @NonNull TextView cardThirdPrice) {
    this.rootView = rootView;
    this.btnStartGame = btnStartGame;
    this.cardFirstPrice = cardFirstPrice;
    this.cardFourthPrice = cardFourthPrice;
    this.cardPaper = cardPaper;
    this.cardSecPrice = cardSecPrice;
    this.cardSecateurs = cardSecateurs;
    this.cardStone = cardStone;
    this.cardThirdPrice = cardThirdPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartGuessSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached and carries no
    // container-derived LayoutParams; the caller adds it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartGuessSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root; attaching is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_start_guess_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attaching, bind runs after addView, so if a child is missing the exception is thrown
    // while the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentStartGuessSignBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id for the error.
    int id;
    // Lookups go btn_start_game, card_first_price, card_fourth_price, card_paper and so on. With
    // card_paper and card_stone both missing, the first three lookups pass and the error names
    // card_paper, the fourth.
    missingId: {
      id = R.id.btn_start_game;
      // findChildViewById only searches the root's descendants, and its generic result is cast to
      // Button here. A different widget class under btn_start_game therefore throws
      // ClassCastException rather than the missing-view error.
      Button btnStartGame = ViewBindings.findChildViewById(rootView, id);
      if (btnStartGame == null) {
        break missingId;
      }

      id = R.id.card_first_price;
      TextView cardFirstPrice = ViewBindings.findChildViewById(rootView, id);
      if (cardFirstPrice == null) {
        break missingId;
      }

      id = R.id.card_fourth_price;
      TextView cardFourthPrice = ViewBindings.findChildViewById(rootView, id);
      if (cardFourthPrice == null) {
        break missingId;
      }

      id = R.id.card_paper;
      TextView cardPaper = ViewBindings.findChildViewById(rootView, id);
      if (cardPaper == null) {
        break missingId;
      }

      id = R.id.card_sec_price;
      TextView cardSecPrice = ViewBindings.findChildViewById(rootView, id);
      if (cardSecPrice == null) {
        break missingId;
      }

      id = R.id.card_secateurs;
      TextView cardSecateurs = ViewBindings.findChildViewById(rootView, id);
      if (cardSecateurs == null) {
        break missingId;
      }

      id = R.id.card_stone;
      TextView cardStone = ViewBindings.findChildViewById(rootView, id);
      if (cardStone == null) {
        break missingId;
      }

      id = R.id.card_third_price;
      TextView cardThirdPrice = ViewBindings.findChildViewById(rootView, id);
      if (cardThirdPrice == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentStartGuessSignBinding((LinearLayout) rootView, btnStartGame, cardFirstPrice,
          cardFourthPrice, cardPaper, cardSecPrice, cardSecateurs, cardStone, cardThirdPrice);
    }
    // Reached only through a break, when id holds the missing view's id; the message appends its
    // full package:type/entry resource name.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
