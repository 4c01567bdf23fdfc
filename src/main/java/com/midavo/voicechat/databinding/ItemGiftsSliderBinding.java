/*
 * Binds item_gifts_slider, whose LinearLayout root contains eight gift cells, each wrapped in its
 * own ItemGiftBinding. bind finds each cell's root by id gift1 to gift8 and hands it straight to
 * ItemGiftBinding.bind, which looks up that cell's coins, name, quantity and other children inside
 * it. Because every nested lookup stays within one cell's subtree, the same child ids repeat
 * across the eight cells without mixing. A missing cell fails here; a missing view inside a cell
 * fails in ItemGiftBinding.bind.
 */
package com.midavo.voicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midavo.voicechat.R;

/**
 * Binds R.layout.item_gifts_slider. The root must be a LinearLayout with 8 views below it, looked
 * up by id in bind.
 */
public final class ItemGiftsSliderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each giftN field is a full ItemGiftBinding whose getRoot() is the cell found under id giftN.
   */
  @NonNull
  public final ItemGiftBinding gift1;

  @NonNull
  public final ItemGiftBinding gift2;

  @NonNull
  public final ItemGiftBinding gift3;

  @NonNull
  public final ItemGiftBinding gift4;

  @NonNull
  public final ItemGiftBinding gift5;

  @NonNull
  public final ItemGiftBinding gift6;

  @NonNull
  public final ItemGiftBinding gift7;

  @NonNull
  public final ItemGiftBinding gift8;

  /**
   * Cells are passed by position, so this order must match gift1 through gift8 in bind.
   */
  private ItemGiftsSliderBinding(@NonNull LinearLayout rootView, @NonNull ItemGiftBinding gift1,
      @NonNull ItemGiftBinding gift2, @NonNull ItemGiftBinding gift3,
      @NonNull ItemGiftBinding gift4, @NonNull ItemGiftBinding gift5,
      @NonNull ItemGiftBinding gift6, @NonNull ItemGiftBinding gift7,
      @NonNull ItemGiftBinding gift8) {
    this.rootView = rootView;
    this.gift1 = gift1;
    this.gift2 = gift2;
    this.gift3 = gift3;
    this.gift4 = gift4;
    this.gift5 = gift5;
    this.gift6 = gift6;
    this.gift7 = gift7;
    this.gift8 = gift8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftsSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftsSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root; attaching is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_gifts_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftsSliderBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.gift1;
      // Typed as a plain View because only its subtree matters here. ItemGiftBinding.bind casts it
      // to FrameLayout and throws ClassCastException if the cell root differs.
      View gift1 = ViewBindings.findChildViewById(rootView, id);
      if (gift1 == null) {
        break missingId;
      }
      // Each cell is bound right after it is found. So a cell lacking an inner child, such as
      // coins, throws from ItemGiftBinding.bind with that inner id before later cells are looked
      // up, and never goes through the missingId break.
      ItemGiftBinding bindingGift1 = ItemGiftBinding.bind(gift1);

      id = R.id.gift2;
      View gift2 = ViewBindings.findChildViewById(rootView, id);
      if (gift2 == null) {
        break missingId;
      }
      ItemGiftBinding bindingGift2 = ItemGiftBinding.bind(gift2);

      id = R.id.gift3;
      View gift3 = ViewBindings.findChildViewById(rootView, id);
      if (gift3 == null) {
        break missingId;
      }
      ItemGiftBinding bindingGift3 = ItemGiftBinding.bind(gift3);

      id = R.id.gift4;
      View gift4 = ViewBindings.findChildViewById(rootView, id);
      if (gift4 == null) {
        break missingId;
      }
      ItemGiftBinding bindingGift4 = ItemGiftBinding.bind(gift4);

      id = R.id.gift5;
      View gift5 = ViewBindings.findChildViewById(rootView, id);
      if (gift5 == null) {
        break missingId;
      }
      ItemGiftBinding bindingGift5 = ItemGiftBinding.bind(gift5);

      id = R.id.gift6;
      View gift6 = ViewBindings.findChildViewById(rootView, id);
      if (gift6 == null) {
        break missingId;
      }
      ItemGiftBinding bindingGift6 = ItemGiftBinding.bind(gift6);

      id = R.id.gift7;
      View gift7 = ViewBindings.findChildViewById(rootView, id);
      if (gift7 == null) {
        break missingId;
      }
      ItemGiftBinding bindingGift7 = ItemGiftBinding.bind(gift7);

      id = R.id.gift8;
      View gift8 = ViewBindings.findChildViewById(rootView, id);
      if (gift8 == null) {
        break missingId;
      }
      // By here all eight cells are bound. If gift8 alone were missing, seven nested bindings
      // would already exist and be dropped when the exception is thrown.
      ItemGiftBinding bindingGift8 = ItemGiftBinding.bind(gift8);

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemGiftsSliderBinding((LinearLayout) rootView, bindingGift1, bindingGift2,
          bindingGift3, bindingGift4, bindingGift5, bindingGift6, bindingGift7, bindingGift8);
    }
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
