package com.midavo.voicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.midavo.voicechat.R;

/**
 * Binds R.layout.bottom_sheet_emotions. The root must be a LinearLayout holding
 * recyclerView_emotions, tabs.
 */
public final class BottomSheetEmotionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewEmotions;

  @NonNull
  public final TabLayout tabs;

  private BottomSheetEmotionsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewEmotions, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.recyclerViewEmotions = recyclerViewEmotions;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetEmotionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetEmotionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root; attaching is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_emotions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetEmotionsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.recyclerView_emotions;
      RecyclerView recyclerViewEmotions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewEmotions == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new BottomSheetEmotionsBinding((LinearLayout) rootView, recyclerViewEmotions, tabs);
    }
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
