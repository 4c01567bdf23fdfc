/*
 * Binds a LinearLayout root with a back TextView, a save button and a bio EditText. inflate
 * creates the tree and calls bind, which looks the three children up in that order and constructs
 * the binding only when all are present, so no field is ever null.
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
 * Binds R.layout.fragment_update_bio.
 */
public final class FragmentUpdateBioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText edtBio;

  private FragmentUpdateBioBinding(@NonNull LinearLayout rootView, @NonNull TextView back,
      @NonNull Button btnSave, @NonNull EditText edtBio) {
    this.rootView = rootView;
    this.back = back;
    this.btnSave = btnSave;
    this.edtBio = edtBio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateBioBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root with no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateBioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added after inflation, so parent must be non-null; bind
    // then runs on the attached root.
    View root = inflater.inflate(R.layout.fragment_update_bio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateBioBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If btn_save and edt_bio are both gone, back passes and the
    // message names btn_save.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edt_bio;
      EditText edtBio = ViewBindings.findChildViewById(rootView, id);
      if (edtBio == null) {
        break missingId;
      }

      // The LinearLayout cast runs after the lookups, so missing views are reported before a wrong
      // root type.
      return new FragmentUpdateBioBinding((LinearLayout) rootView, back, btnSave, edtBio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
