/*
 * Binds R.layout.discover_rooms_item, a LinearLayout root holding a RecyclerView, a TabLayout and
 * a TextView. inflate builds the tree and passes its root to bind. bind looks up the three views
 * by id in a fixed order and either returns a binding holding all of them or throws, naming the
 * first id it could not find.
 */
package com.midavo.voicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.midavo.voicechat.R;

/**
 * Binds R.layout.discover_rooms_item.
 */
public final class DiscoverRoomsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recCommonCountries;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView txtMore;

  private DiscoverRoomsItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recCommonCountries, @NonNull TabLayout tabLayout,
      @NonNull TextView txtMore) {
    this.rootView = rootView;
    this.recCommonCountries = recCommonCountries;
    this.tabLayout = tabLayout;
    this.txtMore = txtMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverRoomsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Pass a parent with attachToParent false when something else will add the root later, such as a
   * RecyclerView adapter, which adds item views itself. The parent still supplies the root's
   * layout params.
   */
  @NonNull
  public static DiscoverRoomsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.discover_rooms_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverRoomsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rec_commonCountries;
      RecyclerView recCommonCountries = ViewBindings.findChildViewById(rootView, id);
      if (recCommonCountries == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.txt_more;
      TextView txtMore = ViewBindings.findChildViewById(rootView, id);
      if (txtMore == null) {
        break missingId;
      }

      return new DiscoverRoomsItemBinding((LinearLayout) rootView, recCommonCountries, tabLayout,
          txtMore);
    }
    // getResourceName turns the numeric id into its resource name so the message is readable. This
    // line is reached only through a break, never after the return inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
