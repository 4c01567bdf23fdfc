/*
 * Binds the activity_withdrawal_of_earnings layout to final fields: a RelativeLayout root with
 * seven children looked up by id. One field is the nested LayoutBannerGiftBinding for the included
 * banner_gift layout. inflate loads the layout and passes its root to bind. bind finds each child
 * in field order, wraps the banner view in its own binding as soon as it is found, and builds the
 * object only when all lookups succeed. Callers then read the fields directly, and getRoot returns
 * the RelativeLayout.
 */
package com.midavo.voicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.midavo.voicechat.R;

public final class ActivityWithdrawalOfEarningsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Holds the binding built from the included view, not the view itself.
   */
  @NonNull
  public final LayoutBannerGiftBinding bannerGift;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final ImageView ivDiamond;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView txtMyDiamonds;

  @NonNull
  public final TextView txtMyDiamondsNum;

  private ActivityWithdrawalOfEarningsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back, @NonNull LayoutBannerGiftBinding bannerGift,
      @NonNull MaterialButton confirmButton, @NonNull ImageView ivDiamond,
      @NonNull TextView textView, @NonNull TextView txtMyDiamonds,
      @NonNull TextView txtMyDiamondsNum) {
    this.rootView = rootView;
    this.back = back;
    this.bannerGift = bannerGift;
    this.confirmButton = confirmButton;
    this.ivDiamond = ivDiamond;
    this.textView = textView;
    this.txtMyDiamonds = txtMyDiamonds;
    this.txtMyDiamondsNum = txtMyDiamondsNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawalOfEarningsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawalOfEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params during inflation. Attaching is done by the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_withdrawal_of_earnings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawalOfEarningsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view is reported by name.
    int id;
    // A break jumps past the return to the throw, with id at the failed lookup. For instance, if
    // R.id.confirm_button is missing, back and banner_gift are found and bound first, and the
    // message names confirm_button.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.banner_gift;
      View bannerGift = ViewBindings.findChildViewById(rootView, id);
      if (bannerGift == null) {
        break missingId;
      }
      // Bound immediately after its null check, so the nested binding exists before the remaining
      // five lookups run.
      LayoutBannerGiftBinding binding_bannerGift = LayoutBannerGiftBinding.bind(bannerGift);

      id = R.id.confirm_button;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.iv_diamond;
      ImageView ivDiamond = ViewBindings.findChildViewById(rootView, id);
      if (ivDiamond == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.txt_my_diamonds;
      TextView txtMyDiamonds = ViewBindings.findChildViewById(rootView, id);
      if (txtMyDiamonds == null) {
        break missingId;
      }

      id = R.id.txt_my_diamonds_num;
      TextView txtMyDiamondsNum = ViewBindings.findChildViewById(rootView, id);
      if (txtMyDiamondsNum == null) {
        break missingId;
      }

      return new ActivityWithdrawalOfEarningsBinding((RelativeLayout) rootView, back,
          binding_bannerGift, confirmButton, ivDiamond, textView, txtMyDiamonds, txtMyDiamondsNum);
    }
    // The full package:type/entry name of the failed id, so the message identifies which of the
    // seven lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
