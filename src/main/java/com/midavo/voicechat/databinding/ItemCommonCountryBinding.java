/*
 * Binds item_common_country, a LinearLayout with one ImageView and one TextView, so callers get
 * typed fields. inflate creates the tree and passes it to bind. bind resolves both ids and
 * constructs the binding only if both are present.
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

/**
 * Binds R.layout.item_common_country.
 */
public final class ItemCommonCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final TextView txtCountryName;

  /**
   * Private; reached only from bind once both views were found.
   */
  private ItemCommonCountryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCountry,
      @NonNull TextView txtCountryName) {
    this.rootView = rootView;
    this.ivCountry = ivCountry;
    this.txtCountryName = txtCountryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout params from it; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_common_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonCountryBinding bind(@NonNull View rootView) {
    int id;
    // iv_country is checked first, so if both ids are missing the error names iv_country and the
    // txt_country_name lookup is skipped.
    missingId: {
      id = R.id.iv_country;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.txt_country_name;
      TextView txtCountryName = ViewBindings.findChildViewById(rootView, id);
      if (txtCountryName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a LinearLayout.
      return new ItemCommonCountryBinding((LinearLayout) rootView, ivCountry, txtCountryName);
    }
    // Converts the failed step's id to a resource name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
