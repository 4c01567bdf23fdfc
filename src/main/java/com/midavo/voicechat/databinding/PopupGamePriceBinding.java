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
 * Binds R.layout.popup_game_price. The root must be a LinearLayout with 4 views below it, looked up
 * by id in bind.
 */
public final class PopupGamePriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView priceFour;

  @NonNull
  public final TextView priceOne;

  @NonNull
  public final TextView priceThree;

  @NonNull
  public final TextView priceTwo;

  private PopupGamePriceBinding(@NonNull LinearLayout rootView, @NonNull TextView priceFour,
      @NonNull TextView priceOne, @NonNull TextView priceThree, @NonNull TextView priceTwo) {
    this.rootView = rootView;
    this.priceFour = priceFour;
    this.priceOne = priceOne;
    this.priceThree = priceThree;
    this.priceTwo = priceTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupGamePriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupGamePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root; attaching is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_game_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupGamePriceBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.priceFour;
      TextView priceFour = ViewBindings.findChildViewById(rootView, id);
      if (priceFour == null) {
        break missingId;
      }

      id = R.id.priceOne;
      TextView priceOne = ViewBindings.findChildViewById(rootView, id);
      if (priceOne == null) {
        break missingId;
      }

      id = R.id.priceThree;
      TextView priceThree = ViewBindings.findChildViewById(rootView, id);
      if (priceThree == null) {
        break missingId;
      }

      id = R.id.priceTwo;
      TextView priceTwo = ViewBindings.findChildViewById(rootView, id);
      if (priceTwo == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new PopupGamePriceBinding((LinearLayout) rootView, priceFour, priceOne, priceThree,
          priceTwo);
    }
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
