/*
 * Gives typed access to the seven text views of the in-room panel layout. Either inflate overload
 * builds the view tree and passes its root to bind. bind checks the seven ids one after another
 * and constructs the binding only after all are found, so every public field is non-null in any
 * instance. The first missing id ends binding with a NullPointerException; ids after it are not
 * checked.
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

import com.midavo.voicechat.R;

/**
 * Binds R.layout.fragment_more_in_room. The root must be a LinearLayout with 7 views below it,
 * looked up by id in bind.
 */
public final class FragmentMoreInRoomBinding implements ViewBinding {
  /**
   * Reached by callers only through getRoot, which returns it as a LinearLayout so no cast is
   * needed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView effectController;

  @NonNull
  public final TextView tvCloseMics;

  @NonNull
  public final TextView tvDiscoMode;

  @NonNull
  public final TextView tvKarizma;

  @NonNull
  public final TextView tvMessages;

  @NonNull
  public final TextView tvMusic;

  @NonNull
  public final TextView tvPk;

  /**
   * Only bind calls this, after its null checks; the constructor stores the references and checks
   * nothing itself.
   */
  private FragmentMoreInRoomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView effectController, @NonNull TextView tvCloseMics,
      @NonNull TextView tvDiscoMode, @NonNull TextView tvKarizma, @NonNull TextView tvMessages,
      @NonNull TextView tvMusic, @NonNull TextView tvPk) {
    this.rootView = rootView;
    this.effectController = effectController;
    this.tvCloseMics = tvCloseMics;
    this.tvDiscoMode = tvDiscoMode;
    this.tvKarizma = tvKarizma;
    this.tvMessages = tvMessages;
    this.tvMusic = tvMusic;
    this.tvPk = tvPk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreInRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller adds it wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreInRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root; attaching is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_more_in_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreInRoomBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id for the error.
    int id;
    missingId: {
      // Lookup order decides which id an error reports: if effectController and tv_music are both
      // absent, only effectController is named.
      id = R.id.effectController;
      TextView effectController = ViewBindings.findChildViewById(rootView, id);
      if (effectController == null) {
        break missingId;
      }

      id = R.id.tv_close_mics;
      TextView tvCloseMics = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseMics == null) {
        break missingId;
      }

      id = R.id.tv_disco_mode;
      TextView tvDiscoMode = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscoMode == null) {
        break missingId;
      }

      id = R.id.tv_karizma;
      TextView tvKarizma = ViewBindings.findChildViewById(rootView, id);
      if (tvKarizma == null) {
        break missingId;
      }

      // findChildViewById returns the view cast to the declared type. A view of another class at
      // tv_messages therefore fails here with ClassCastException, not with the
      // NullPointerException below.
      id = R.id.tv_messages;
      TextView tvMessages = ViewBindings.findChildViewById(rootView, id);
      if (tvMessages == null) {
        break missingId;
      }

      id = R.id.tv_music;
      TextView tvMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvMusic == null) {
        break missingId;
      }

      id = R.id.tv_pk;
      TextView tvPk = ViewBindings.findChildViewById(rootView, id);
      if (tvPk == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentMoreInRoomBinding((LinearLayout) rootView, effectController, tvCloseMics,
          tvDiscoMode, tvKarizma, tvMessages, tvMusic, tvPk);
    }
    // Reached only through a break. getResourceName turns the stored int into a readable name, for
    // example package:id/tv_pk when tv_pk is the first id missing.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
