/*
 * Holds typed references to the six views of the PK bottom-sheet layout: one Button and five
 * TextViews. Inflation in either overload ends in bind. bind finds the views by id in a fixed
 * order and builds the binding only when all six exist, so no public field is ever null. A missing
 * view makes bind throw NullPointerException naming the first missing id.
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
 * Binds R.layout.fragment_pk_bottom_sheet. The root must be a LinearLayout with 6 views below it,
 * looked up by id in bind.
 */
public final class FragmentPkBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is declared as Button while the duration choices are TextView. The view at
   * btn_confirm must therefore be a Button or a subclass, or the lookup in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView btn10Minutes;

  @NonNull
  public final TextView btn15Minutes;

  @NonNull
  public final TextView btn1Minutes;

  @NonNull
  public final TextView btn5Minutes;

  @NonNull
  public final TextView tvDuration;

  /**
   * Only bind calls this. Five parameters share the TextView type, so the argument order in bind's
   * call must match exactly; a swap would still compile but would point fields at the wrong views.
   */
  private FragmentPkBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm,
      @NonNull TextView btn10Minutes,
      @NonNull TextView btn15Minutes,
      @NonNull TextView btn1Minutes,
      @NonNull TextView btn5Minutes,
      @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btn10Minutes = btn10Minutes;
    this.btn15Minutes = btn15Minutes;
    this.btn1Minutes = btn1Minutes;
    this.btn5Minutes = btn5Minutes;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPkBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the root has no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPkBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root; attaching is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pk_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPkBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The four duration views are checked in the order 10, 15, 1, 5. That sequence decides which
      // id an error names when several are missing.
      id = R.id.btn_10_minutes;
      TextView btn10Minutes = ViewBindings.findChildViewById(rootView, id);
      if (btn10Minutes == null) {
        break missingId;
      }

      id = R.id.btn_15_minutes;
      TextView btn15Minutes = ViewBindings.findChildViewById(rootView, id);
      if (btn15Minutes == null) {
        break missingId;
      }

      id = R.id.btn_1_minutes;
      TextView btn1Minutes = ViewBindings.findChildViewById(rootView, id);
      if (btn1Minutes == null) {
        break missingId;
      }

      id = R.id.btn_5_minutes;
      TextView btn5Minutes = ViewBindings.findChildViewById(rootView, id);
      if (btn5Minutes == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentPkBottomSheetBinding((LinearLayout) rootView, btnConfirm, btn10Minutes, btn15Minutes, btn1Minutes, btn5Minutes, tvDuration);
    }
    // Runs only after a break. Example: with btn_confirm present but btn_10_minutes missing, id is
    // R.id.btn_10_minutes and the message ends with its resource name.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
