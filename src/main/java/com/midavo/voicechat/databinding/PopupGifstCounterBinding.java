/*
 * Turns the gift-counter popup layout into a binding that holds its LinearLayout root and seven
 * TextViews, each fetched by its own id. inflate builds the view tree without attaching and hands
 * it to bind. bind checks the views in a fixed order and builds the instance only once all seven
 * are found, so a binding never holds a null field. getRoot returns the same root that bind was
 * given.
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
 * Binds R.layout.popup_gifst_counter. The root must be a LinearLayout with 7 views below it, looked
 * up by id in bind.
 */
public final class PopupGifstCounterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv100;

  @NonNull
  public final TextView tv20;

  @NonNull
  public final TextView tv200;

  @NonNull
  public final TextView tv300;

  @NonNull
  public final TextView tv80;

  /**
   * The parameter order here must match the argument order in bind. All seven are TextViews, so
   * swapping two would still compile and silently bind the wrong labels.
   */
  private PopupGifstCounterBinding(@NonNull LinearLayout rootView, @NonNull TextView tv1,
      @NonNull TextView tv10, @NonNull TextView tv100, @NonNull TextView tv20,
      @NonNull TextView tv200, @NonNull TextView tv300, @NonNull TextView tv80) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tv10 = tv10;
    this.tv100 = tv100;
    this.tv20 = tv20;
    this.tv200 = tv200;
    this.tv300 = tv300;
    this.tv80 = tv80;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupGifstCounterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupGifstCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root; attaching is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_gifst_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupGifstCounterBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id for the error.
    int id;
    missingId: {
      // Lookups run in the order tv_1, tv_10, tv_100, tv_20, tv_200, tv_300, tv_80. If tv_100 and
      // tv_80 were both absent, only tv_100 would be reported, because the block exits at the
      // first miss.
      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_10;
      TextView tv10 = ViewBindings.findChildViewById(rootView, id);
      if (tv10 == null) {
        break missingId;
      }

      id = R.id.tv_100;
      TextView tv100 = ViewBindings.findChildViewById(rootView, id);
      if (tv100 == null) {
        break missingId;
      }

      id = R.id.tv_20;
      TextView tv20 = ViewBindings.findChildViewById(rootView, id);
      if (tv20 == null) {
        break missingId;
      }

      id = R.id.tv_200;
      TextView tv200 = ViewBindings.findChildViewById(rootView, id);
      if (tv200 == null) {
        break missingId;
      }

      id = R.id.tv_300;
      TextView tv300 = ViewBindings.findChildViewById(rootView, id);
      if (tv300 == null) {
        break missingId;
      }

      id = R.id.tv_80;
      TextView tv80 = ViewBindings.findChildViewById(rootView, id);
      if (tv80 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new PopupGifstCounterBinding((LinearLayout) rootView, tv1, tv10, tv100, tv20, tv200,
          tv300, tv80);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message names the view.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
