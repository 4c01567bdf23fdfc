/*
 * Binds the framgent_complete_profile layout, whose root must be a ScrollView, to four typed
 * fields. inflate creates the tree and bind finds the four views in a fixed order, failing fast
 * with a NullPointerException that names the first id not found. Only then does the private
 * constructor store them.
 */
package com.midavo.voicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midavo.voicechat.R;

/**
 * Binds R.layout.framgent_complete_profile.
 */
public final class FramgentCompleteProfileBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final EditText edtInfoAboutMe;

  @NonNull
  public final Button btnRegister;

  /**
   * Argument order here must match bind's call. edtName and edtInfoAboutMe are both EditText, so
   * swapping them compiles but crosses the fields.
   */
  private FramgentCompleteProfileBinding(@NonNull ScrollView rootView, @NonNull EditText edtName, @NonNull DatePicker datePicker, @NonNull EditText edtInfoAboutMe, @NonNull Button btnRegister) {
    this.rootView = rootView;
    this.edtName = edtName;
    this.datePicker = datePicker;
    this.edtInfoAboutMe = edtInfoAboutMe;
    this.btnRegister = btnRegister;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FramgentCompleteProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FramgentCompleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException
    // after inflation.
    View root = inflater.inflate(R.layout.framgent_complete_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FramgentCompleteProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edt_name;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.date_picker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.edt_info_about_me;
      EditText edtInfoAboutMe = ViewBindings.findChildViewById(rootView, id);
      if (edtInfoAboutMe == null) {
        break missingId;
      }

      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      // Even with all four views found, a root that is not a ScrollView makes this cast throw
      // ClassCastException.
      return new FramgentCompleteProfileBinding((ScrollView) rootView, edtName, datePicker, edtInfoAboutMe, btnRegister);
    }
    // Example: if date_picker is absent, edt_name was found, id holds R.id.date_picker, and the
    // message names package:id/date_picker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

