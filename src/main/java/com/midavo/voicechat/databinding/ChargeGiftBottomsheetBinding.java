/*
 * Holds typed references to the six views of the charge_gift_bottomsheet layout, a progress bar,
 * two recycler lists and three text views, plus the root that getRoot returns. Callers either call
 * inflate, which builds the layout and may add it to a parent, or pass an already inflated view to
 * bind. Both paths end in bind, the only caller of the private constructor. bind resolves the
 * children in a fixed order and stops at the first absent one, reporting its resource name.
 */
package com.midavo.voicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midavo.voicechat.R;

/**
 * Binds R.layout.charge_gift_bottomsheet. The root must be a LinearLayout with 6 views below it,
 * looked up by id in bind.
 */
public final class ChargeGiftBottomsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewDiamonds;

  @NonNull
  public final RecyclerView recyclerVisaDiamonds;

  @NonNull
  public final TextView txtGooglePlay;

  @NonNull
  public final TextView txtMyDiamondsNum;

  @NonNull
  public final TextView txtVisa;

  /**
   * Only bind calls this, and only after every argument has been checked non-null, which is what
   * backs the NonNull marks on the fields.
   */
  private ChargeGiftBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewDiamonds,
      @NonNull RecyclerView recyclerVisaDiamonds, @NonNull TextView txtGooglePlay,
      @NonNull TextView txtMyDiamondsNum, @NonNull TextView txtVisa) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerViewDiamonds = recyclerViewDiamonds;
    this.recyclerVisaDiamonds = recyclerVisaDiamonds;
    this.txtGooglePlay = txtGooglePlay;
    this.txtMyDiamondsNum = txtMyDiamondsNum;
    this.txtVisa = txtVisa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargeGiftBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build LayoutParams for the root, so the root's
    // layout_ attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargeGiftBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root; attaching is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.charge_gift_bottomsheet, parent, false);
    // Passing true with a null parent throws NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargeGiftBottomsheetBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id for the error.
    int id;
    // Lookup order decides the report: if both txt_google_play and txt_visa are absent, id still
    // holds txt_google_play when the break fires, so only that name appears in the message.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewDiamonds;
      RecyclerView recyclerViewDiamonds = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDiamonds == null) {
        break missingId;
      }

      id = R.id.recyclerVisaDiamonds;
      RecyclerView recyclerVisaDiamonds = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVisaDiamonds == null) {
        break missingId;
      }

      id = R.id.txt_google_play;
      TextView txtGooglePlay = ViewBindings.findChildViewById(rootView, id);
      if (txtGooglePlay == null) {
        break missingId;
      }

      id = R.id.txt_my_diamonds_num;
      TextView txtMyDiamondsNum = ViewBindings.findChildViewById(rootView, id);
      if (txtMyDiamondsNum == null) {
        break missingId;
      }

      id = R.id.txt_visa;
      TextView txtVisa = ViewBindings.findChildViewById(rootView, id);
      if (txtVisa == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ChargeGiftBottomsheetBinding((LinearLayout) rootView, progressBar,
          recyclerViewDiamonds, recyclerVisaDiamonds, txtGooglePlay, txtMyDiamondsNum, txtVisa);
    }
    // getResourceName returns the package:type/entry form, so the message names the id as
    // package:id/entry rather than as its raw integer.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
