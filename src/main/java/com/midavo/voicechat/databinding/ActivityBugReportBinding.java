/*
 * Gives typed references to the three required views of R.layout.activity_bug_report. inflate
 * builds the tree and passes the root to bind. bind finds iv_back, edt_message and btn_send in
 * that order and then constructs the binding; if one is absent, it throws, naming the first
 * missing id.
 */
package com.midavo.voicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midavo.voicechat.R;

/**
 * Binds R.layout.activity_bug_report.
 */
public final class ActivityBugReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final EditText edtMessage;

  @NonNull
  public final Button btnSend;

  /**
   * Called only from bind after all three lookups succeeded, so no field is null.
   */
  private ActivityBugReportBinding(@NonNull LinearLayout rootView, @NonNull TextView ivBack, @NonNull EditText edtMessage, @NonNull Button btnSend) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.edtMessage = edtMessage;
    this.btnSend = btnSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBugReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBugReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams but the root is not attached here; attaching with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_bug_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBugReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_back is bound as a TextView, so the layout's view with that id must be one, or the
      // assignment throws a ClassCastException.
      id = R.id.iv_back;
      TextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.edt_message;
      EditText edtMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtMessage == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; another root type throws a ClassCastException.
      return new ActivityBugReportBinding((LinearLayout) rootView, ivBack, edtMessage, btnSend);
    }
    // For example, with edt_message absent, id still holds R.id.edt_message and btn_send is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

