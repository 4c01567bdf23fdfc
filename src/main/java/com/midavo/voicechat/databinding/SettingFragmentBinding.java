/*
 * Binds the settings screen: a LinearLayout root and seven TextViews, for back, account link,
 * black list, language change, logout, privacy agreement and latest version. bind fetches each one
 * by id in that order and constructs the binding only once all seven are found, so every public
 * field is non-null for the life of the instance. getRoot returns the root that bind was given.
 */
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
 * Binds R.layout.setting_fragment.
 */
public final class SettingFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView txtAccountLink;

  @NonNull
  public final TextView txtBlackList;

  @NonNull
  public final TextView txtChangeLanguage;

  @NonNull
  public final TextView txtLogtout;

  @NonNull
  public final TextView txtPrivacyAgreement;

  @NonNull
  public final TextView txtVersionUpdateLast;

  /**
   * All seven parameters are TextViews, so their order must match the call in bind; a swap would
   * still compile and bind the wrong views.
   */
  private SettingFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView back,
      @NonNull TextView txtAccountLink, @NonNull TextView txtBlackList,
      @NonNull TextView txtChangeLanguage, @NonNull TextView txtLogtout,
      @NonNull TextView txtPrivacyAgreement, @NonNull TextView txtVersionUpdateLast) {
    this.rootView = rootView;
    this.back = back;
    this.txtAccountLink = txtAccountLink;
    this.txtBlackList = txtBlackList;
    this.txtChangeLanguage = txtChangeLanguage;
    this.txtLogtout = txtLogtout;
    this.txtPrivacyAgreement = txtPrivacyAgreement;
    this.txtVersionUpdateLast = txtVersionUpdateLast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. Attaching happens through addView, which throws
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.setting_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leaves id holding the last id tried, which is the one whose
    // lookup returned null.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.txt_account_link;
      TextView txtAccountLink = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountLink == null) {
        break missingId;
      }

      id = R.id.txt_black_list;
      TextView txtBlackList = ViewBindings.findChildViewById(rootView, id);
      if (txtBlackList == null) {
        break missingId;
      }

      id = R.id.txt_change_language;
      TextView txtChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (txtChangeLanguage == null) {
        break missingId;
      }

      id = R.id.txt_logtout;
      TextView txtLogtout = ViewBindings.findChildViewById(rootView, id);
      if (txtLogtout == null) {
        break missingId;
      }

      id = R.id.txt_privacy_agreement;
      TextView txtPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.txt_version_update_last;
      TextView txtVersionUpdateLast = ViewBindings.findChildViewById(rootView, id);
      if (txtVersionUpdateLast == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new SettingFragmentBinding((LinearLayout) rootView, back, txtAccountLink, txtBlackList,
          txtChangeLanguage, txtLogtout, txtPrivacyAgreement, txtVersionUpdateLast);
    }
    // getResourceName yields the full resource name, so a missing back view is reported by the
    // name of R.id.back rather than by a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
