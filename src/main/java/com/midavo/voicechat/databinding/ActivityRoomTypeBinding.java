/*
 * Binds the views of the activity_room_type layout to typed, final fields, so callers can reach
 * them without their own id lookups. Both inflate overloads load that layout and pass its root to
 * bind. bind fetches seventeen child views by id in a fixed order and then calls the private
 * constructor. bind is the only route to an instance, and it refuses to build one while any view
 * is missing, so every public field is non-null on any object a caller holds. getRoot hands back
 * the ConstraintLayout root that bind was given.
 */
package com.midavo.voicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midavo.voicechat.R;

public final class ActivityRoomTypeBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot. bind casts the incoming view to ConstraintLayout, so
   * the layout's top element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and is set once, from a lookup that bind has already checked for
   * null.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView bkRecycler;

  @NonNull
  public final TextView btnRoomType;

  @NonNull
  public final ImageView bumberlaster;

  @NonNull
  public final RecyclerView chairNumberRecycler;

  @NonNull
  public final ImageView dominoes;

  @NonNull
  public final TextView gameCenter;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final LinearLayout linearGame;

  @NonNull
  public final ImageView ludo;

  @NonNull
  public final TextView micDecorate;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView roomTypeSelected;

  @NonNull
  public final ImageView uno;

  @NonNull
  public final View viewfirst;

  @NonNull
  public final View viewsec;

  /**
   * Private, so only bind creates instances. It stores the references as given and checks none of
   * them itself.
   */
  private ActivityRoomTypeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull RecyclerView bkRecycler, @NonNull TextView btnRoomType,
      @NonNull ImageView bumberlaster, @NonNull RecyclerView chairNumberRecycler,
      @NonNull ImageView dominoes, @NonNull TextView gameCenter, @NonNull LinearLayout linear,
      @NonNull LinearLayout linear2, @NonNull LinearLayout linearGame, @NonNull ImageView ludo,
      @NonNull TextView micDecorate, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView roomTypeSelected, @NonNull ImageView uno, @NonNull View viewfirst,
      @NonNull View viewsec) {
    this.rootView = rootView;
    this.back = back;
    this.bkRecycler = bkRecycler;
    this.btnRoomType = btnRoomType;
    this.bumberlaster = bumberlaster;
    this.chairNumberRecycler = chairNumberRecycler;
    this.dominoes = dominoes;
    this.gameCenter = gameCenter;
    this.linear = linear;
    this.linear2 = linear2;
    this.linearGame = linearGame;
    this.ludo = ludo;
    this.micDecorate = micDecorate;
    this.relativeLayout = relativeLayout;
    this.roomTypeSelected = roomTypeSelected;
    this.uno = uno;
    this.viewfirst = viewfirst;
    this.viewsec = viewsec;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params from the XML are dropped and nothing is
   * attached. The caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static ActivityRoomTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false for attaching, so a non-null parent only supplies layout
   * params, and attaching happens afterwards through addView. Passing true with a null parent
   * therefore fails at parent.addView.
   */
  @NonNull
  public static ActivityRoomTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_room_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any root whose tree holds these ids, not just one inflated above. Each id is searched
   * below rootView with ViewBindings.findChildViewById.
   */
  @NonNull
  public static ActivityRoomTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view is reported by name.
    int id;
    // A break leaves this block, skips the return and reaches the throw, with id still holding the
    // failed lookup. The return is reached only when all seventeen lookups succeed. For example,
    // if R.id.dominoes is absent, the first five views are found, id stays at R.id.dominoes, and
    // the message names that id.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bkRecycler;
      RecyclerView bkRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bkRecycler == null) {
        break missingId;
      }

      id = R.id.btn_roomType;
      TextView btnRoomType = ViewBindings.findChildViewById(rootView, id);
      if (btnRoomType == null) {
        break missingId;
      }

      id = R.id.bumberlaster;
      ImageView bumberlaster = ViewBindings.findChildViewById(rootView, id);
      if (bumberlaster == null) {
        break missingId;
      }

      id = R.id.chairNumberRecycler;
      RecyclerView chairNumberRecycler = ViewBindings.findChildViewById(rootView, id);
      if (chairNumberRecycler == null) {
        break missingId;
      }

      id = R.id.dominoes;
      ImageView dominoes = ViewBindings.findChildViewById(rootView, id);
      if (dominoes == null) {
        break missingId;
      }

      id = R.id.game_center;
      TextView gameCenter = ViewBindings.findChildViewById(rootView, id);
      if (gameCenter == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.linear2;
      LinearLayout linear2 = ViewBindings.findChildViewById(rootView, id);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.linearGame;
      LinearLayout linearGame = ViewBindings.findChildViewById(rootView, id);
      if (linearGame == null) {
        break missingId;
      }

      id = R.id.ludo;
      ImageView ludo = ViewBindings.findChildViewById(rootView, id);
      if (ludo == null) {
        break missingId;
      }

      id = R.id.mic_decorate;
      TextView micDecorate = ViewBindings.findChildViewById(rootView, id);
      if (micDecorate == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.roomTypeSelected;
      TextView roomTypeSelected = ViewBindings.findChildViewById(rootView, id);
      if (roomTypeSelected == null) {
        break missingId;
      }

      id = R.id.uno;
      ImageView uno = ViewBindings.findChildViewById(rootView, id);
      if (uno == null) {
        break missingId;
      }

      id = R.id.viewfirst;
      View viewfirst = ViewBindings.findChildViewById(rootView, id);
      if (viewfirst == null) {
        break missingId;
      }

      id = R.id.viewsec;
      View viewsec = ViewBindings.findChildViewById(rootView, id);
      if (viewsec == null) {
        break missingId;
      }

      // This cast throws ClassCastException when rootView is not a ConstraintLayout, even after
      // every child was found.
      return new ActivityRoomTypeBinding((ConstraintLayout) rootView, back, bkRecycler, btnRoomType,
          bumberlaster, chairNumberRecycler, dominoes, gameCenter, linear, linear2, linearGame,
          ludo, micDecorate, relativeLayout, roomTypeSelected, uno, viewfirst, viewsec);
    }
    // getResourceName yields the full package:type/entry name of the failed id, which the message
    // appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
