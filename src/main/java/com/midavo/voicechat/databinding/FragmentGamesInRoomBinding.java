/*
 * Binds the fragment_games_in_room layout, whose root is a TableLayout, to three TextView fields.
 * Callers get an instance from inflate or from bind. bind finds each TextView by id below the root
 * and turns the first id it cannot find into a resource name, which it throws in a
 * NullPointerException.
 */
package com.midavo.voicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midavo.voicechat.R;

public final class FragmentGamesInRoomBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final TextView luckyNumber;

  @NonNull
  public final TextView tvGuessGame;

  @NonNull
  public final TextView tvPk;

  /**
   * The constructor is private, so every instance has passed the checks in bind. All three
   * parameters are TextViews, so swapped arguments would still compile, and the order must match
   * the call in bind.
   */
  private FragmentGamesInRoomBinding(@NonNull TableLayout rootView,
      @NonNull TextView luckyNumber, @NonNull TextView tvGuessGame, @NonNull TextView tvPk) {
    this.rootView = rootView;
    this.luckyNumber = luckyNumber;
    this.tvGuessGame = tvGuessGame;
    this.tvPk = tvPk;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGamesInRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGamesInRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams here. Attachment is done separately, so bind
    // receives the inflated TableLayout rather than the parent.
    View root = inflater.inflate(R.layout.fragment_games_in_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGamesInRoomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if lucky_number is found but tv_guess_game is not, id holds R.id.tv_guess_game
    // at the break, and the message names that view.
    missingId: {
      id = R.id.lucky_number;
      TextView luckyNumber = ViewBindings.findChildViewById(rootView, id);
      if (luckyNumber == null) {
        break missingId;
      }

      id = R.id.tv_guess_game;
      TextView tvGuessGame = ViewBindings.findChildViewById(rootView, id);
      if (tvGuessGame == null) {
        break missingId;
      }

      id = R.id.tv_pk;
      TextView tvPk = ViewBindings.findChildViewById(rootView, id);
      if (tvPk == null) {
        break missingId;
      }

      // The cast assumes the root is a TableLayout; any other root type throws ClassCastException.
      return new FragmentGamesInRoomBinding((TableLayout) rootView, luckyNumber, tvGuessGame,
          tvPk);
    }
    // The message uses the resource name instead of the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
