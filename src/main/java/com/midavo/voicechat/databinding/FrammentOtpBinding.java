/*
 * Binds the framment_otp layout, rooted at a LinearLayout, to six typed, final view fields,
 * including a code entry view from the otptextview library. inflate creates the tree, and bind
 * walks the required ids in a fixed order. bind constructs the binding only when all are found,
 * otherwise throwing NullPointerException naming the first missing id.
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
import in.aabhasjindal.otptextview.OtpTextView;

/**
 * Binds R.layout.framment_otp.
 */
public final class FrammentOtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView; the btn_counter element must be a TextView or subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView btnCounter;

  @NonNull
  public final Button btnNext;

  /**
   * Must be an OtpTextView in the layout; an ordinary EditText with id edt_otp would fail the cast
   * in bind.
   */
  @NonNull
  public final OtpTextView edtOtp;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView tvConditions;

  @NonNull
  public final TextView tvPrivacy;

  private FrammentOtpBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCounter,
      @NonNull Button btnNext, @NonNull OtpTextView edtOtp, @NonNull TextView ivBack,
      @NonNull TextView tvConditions, @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.btnCounter = btnCounter;
    this.btnNext = btnNext;
    this.edtOtp = edtOtp;
    this.ivBack = ivBack;
    this.tvConditions = tvConditions;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrammentOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrammentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent makes addView throw NullPointerException before
    // bind runs.
    View root = inflater.inflate(R.layout.framment_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrammentOtpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // First in the sequence, so its absence is reported even when other ids are missing too.
      id = R.id.btn_counter;
      TextView btnCounter = ViewBindings.findChildViewById(rootView, id);
      if (btnCounter == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edt_otp;
      OtpTextView edtOtp = ViewBindings.findChildViewById(rootView, id);
      if (edtOtp == null) {
        break missingId;
      }

      id = R.id.iv_back;
      TextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_conditions;
      TextView tvConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvConditions == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      return new FrammentOtpBinding((LinearLayout) rootView, btnCounter, btnNext, edtOtp, ivBack,
          tvConditions, tvPrivacy);
    }
    // Example: with edt_otp absent, btn_counter and btn_next were found and id holds R.id.edt_otp.
    // The message ends with a name of the form package:id/edt_otp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
