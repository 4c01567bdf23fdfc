/*
 * Gives typed access to the three children of an item_decoration layout: an image plus name and
 * price text views under a LinearLayout root. Both inflate overloads funnel into bind, which also
 * serves views inflated elsewhere. The private constructor is reached only after bind has found
 * every child.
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
 * Binds R.layout.item_decoration.
 */
public final class ItemDecorationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDecoration;

  @NonNull
  public final TextView txtDecorationName;

  @NonNull
  public final TextView txtDecorationPrice;

  private ItemDecorationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDecoration,
      @NonNull TextView txtDecorationName, @NonNull TextView txtDecorationPrice) {
    this.rootView = rootView;
    this.ivDecoration = ivDecoration;
    this.txtDecorationName = txtDecorationName;
    this.txtDecorationPrice = txtDecorationPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDecorationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDecorationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent instead of the item. addView does
    // the attaching afterwards, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_decoration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDecorationBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block with id still set to that child, and that
    // id becomes the exception message below.
    missingId: {
      id = R.id.iv_decoration;
      ImageView ivDecoration = ViewBindings.findChildViewById(rootView, id);
      if (ivDecoration == null) {
        break missingId;
      }

      id = R.id.txt_decoration_name;
      TextView txtDecorationName = ViewBindings.findChildViewById(rootView, id);
      if (txtDecorationName == null) {
        break missingId;
      }

      id = R.id.txt_decoration_price;
      TextView txtDecorationPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtDecorationPrice == null) {
        break missingId;
      }

      // The cast requires item_decoration's root to be a LinearLayout. Any other root type fails
      // here with ClassCastException even after all children were found.
      return new ItemDecorationBinding((LinearLayout) rootView, ivDecoration, txtDecorationName,
          txtDecorationPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
