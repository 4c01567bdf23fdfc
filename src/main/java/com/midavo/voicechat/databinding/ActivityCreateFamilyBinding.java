/*
 * Gives typed, non-null references to the views of the activity_create_family layout. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up eight child views in a
 * fixed order and wraps the included banner layout in its own binding. It then either calls the
 * private constructor or throws, naming the first absent view. Fields are final and set once, so a
 * binding always describes one inflated tree.
 */
package com.midavo.voicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.midavo.voicechat.R;

public final class ActivityCreateFamilyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * A binding for an included layout, not a plain view; the banner's own children are reached
   * through this object rather than through fields here.
   */
  @NonNull
  public final LayoutBannerGiftBinding bannerGift;

  @NonNull
  public final MaterialButton btnCreateGroup;

  @NonNull
  public final EditText edtGroupAdvertisement;

  @NonNull
  public final EditText edtGroupName;

  @NonNull
  public final EditText edtGroupSymbole;

  @NonNull
  public final ShapeableImageView groupImageview;

  @NonNull
  public final TextView textView;

  private ActivityCreateFamilyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull LayoutBannerGiftBinding bannerGift, @NonNull MaterialButton btnCreateGroup,
      @NonNull EditText edtGroupAdvertisement, @NonNull EditText edtGroupName,
      @NonNull EditText edtGroupSymbole, @NonNull ShapeableImageView groupImageview,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.back = back;
    this.bannerGift = bannerGift;
    this.btnCreateGroup = btnCreateGroup;
    this.edtGroupAdvertisement = edtGroupAdvertisement;
    this.edtGroupName = edtGroupName;
    this.edtGroupSymbole = edtGroupSymbole;
    this.groupImageview = groupImageview;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. The inflater still uses parent to
    // give the root layout params, and the addView below attaches it, so bind always receives the
    // new root rather than parent.
    View root = inflater.inflate(R.layout.activity_create_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateFamilyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.back;
      // findChildViewById searches the root's descendants, not the root itself. Lookup order
      // decides which id is reported: if both back and textView are missing, the message names
      // back.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.banner_gift;
      View bannerGift = ViewBindings.findChildViewById(rootView, id);
      if (bannerGift == null) {
        break missingId;
      }
      LayoutBannerGiftBinding bindingBannerGift = LayoutBannerGiftBinding.bind(bannerGift);

      id = R.id.btn_create_group;
      MaterialButton btnCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateGroup == null) {
        break missingId;
      }

      id = R.id.edt_group_advertisement;
      EditText edtGroupAdvertisement = ViewBindings.findChildViewById(rootView, id);
      if (edtGroupAdvertisement == null) {
        break missingId;
      }

      id = R.id.edt_group_name;
      EditText edtGroupName = ViewBindings.findChildViewById(rootView, id);
      if (edtGroupName == null) {
        break missingId;
      }

      id = R.id.edt_group_symbole;
      EditText edtGroupSymbole = ViewBindings.findChildViewById(rootView, id);
      if (edtGroupSymbole == null) {
        break missingId;
      }

      id = R.id.group_imageview;
      ShapeableImageView groupImageview = ViewBindings.findChildViewById(rootView, id);
      if (groupImageview == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root fails
      // here with ClassCastException.
      return new ActivityCreateFamilyBinding((ConstraintLayout) rootView, back, bindingBannerGift,
          btnCreateGroup, edtGroupAdvertisement, edtGroupName, edtGroupSymbole, groupImageview,
          textView);
    }
    // id still holds the missing resource. For example, R.id.edt_group_name yields a name like
    // "com.midavo.voicechat:id/edt_group_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
