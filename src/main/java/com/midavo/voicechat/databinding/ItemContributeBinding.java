/*
 * Wraps item_contribute, a LinearLayout holding one ShapeableImageView and three TextViews, in
 * typed non-null fields. Both inflate overloads end in bind, which looks up the four ids in order.
 * bind calls the private constructor only when all four are found, otherwise it throws a
 * NullPointerException naming the first one missing.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.midavo.voicechat.R;

/**
 * Binds R.layout.item_contribute.
 */
public final class ItemContributeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivContributeImg;

  @NonNull
  public final TextView txtContributeDiamonds;

  @NonNull
  public final TextView txtContributeName;

  @NonNull
  public final TextView txtContributeNum;

  /**
   * Private, so instances exist only after bind found all four views; the fields are final and set
   * once here.
   */
  private ItemContributeBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivContributeImg, @NonNull TextView txtContributeDiamonds,
      @NonNull TextView txtContributeName, @NonNull TextView txtContributeNum) {
    this.rootView = rootView;
    this.ivContributeImg = ivContributeImg;
    this.txtContributeDiamonds = txtContributeDiamonds;
    this.txtContributeName = txtContributeName;
    this.txtContributeNum = txtContributeNum;
  }

  /**
   * Returns the LinearLayout that bind cast the root to, narrower than the View declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContributeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even with a parent, so bind receives the layout's own root while the
    // root still gets layout params from parent; addView then attaches it.
    View root = inflater.inflate(R.layout.item_contribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContributeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before the lookup, so a break carries that id to the throw. With
    // txt_contribute_name absent, for example, two lookups succeed, the third breaks, and
    // txt_contribute_num is never checked.
    missingId: {
      id = R.id.iv_contribute_img;
      ShapeableImageView ivContributeImg = ViewBindings.findChildViewById(rootView, id);
      if (ivContributeImg == null) {
        break missingId;
      }

      id = R.id.txt_contribute_diamonds;
      TextView txtContributeDiamonds = ViewBindings.findChildViewById(rootView, id);
      if (txtContributeDiamonds == null) {
        break missingId;
      }

      id = R.id.txt_contribute_name;
      TextView txtContributeName = ViewBindings.findChildViewById(rootView, id);
      if (txtContributeName == null) {
        break missingId;
      }

      id = R.id.txt_contribute_num;
      TextView txtContributeNum = ViewBindings.findChildViewById(rootView, id);
      if (txtContributeNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemContributeBinding((LinearLayout) rootView, ivContributeImg,
          txtContributeDiamonds, txtContributeName, txtContributeNum);
    }
    // getResourceName turns the stored id into a name of the form package:id/entry for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
