/*
 * Binds layout_game_lot, a LinearLayout holding an SVGA player, text views for coins and user
 * name, and a user image. Both inflate overloads build the view tree and hand its root to bind.
 * bind looks up the four children in order svgPlayer, tvCoins, tvUserName, userImage and returns a
 * binding only when all are present; otherwise it throws a NullPointerException with the resource
 * name of the first missing id.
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
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Binds R.layout.layout_game_lot.
 */
public final class LayoutGameLotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be an SVGAImageView in the layout; a view with this id of another type makes bind fail
   * with ClassCastException.
   */
  @NonNull
  public final SVGAImageView svgPlayer;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ImageView userImage;

  private LayoutGameLotBinding(@NonNull LinearLayout rootView, @NonNull SVGAImageView svgPlayer,
      @NonNull TextView tvCoins, @NonNull TextView tvUserName, @NonNull ImageView userImage) {
    this.rootView = rootView;
    this.svgPlayer = svgPlayer;
    this.tvCoins = tvCoins;
    this.tvUserName = tvUserName;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameLotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameLotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root is inflated unattached; attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_game_lot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameLotBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so breaking out leaves it on the first missing view; if
    // tvCoins and userImage are both absent, only tvCoins is reported.
    missingId: {
      id = R.id.svgPlayer;
      SVGAImageView svgPlayer = ViewBindings.findChildViewById(rootView, id);
      if (svgPlayer == null) {
        break missingId;
      }

      id = R.id.tvCoins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.userImage;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // All four children were found; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new LayoutGameLotBinding((LinearLayout) rootView, svgPlayer, tvCoins, tvUserName,
          userImage);
    }
    // Reached only through a break; the message ends in the entry name of the missing id, such as
    // id/tvUserName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
