/*
 * Gives typed, final access to eleven views of the fragment_home layout, found under a
 * LinearLayout root. The inflate overloads inflate the layout and pass the root to bind, which
 * looks up each id in a fixed order and stops at the first one it cannot find. Only when all
 * eleven are present does bind cast the root and call the private constructor. Fields are final
 * and set once, so the binding keeps pointing at the views of the layout it was built from.
 */
package com.midavo.voicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.midavo.voicechat.R;

/**
 * Binds R.layout.fragment_home.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout backRelativeAll;

  @NonNull
  public final ImageView bakAll;

  /**
   * ivSearch and ivTopMembers are TextViews, and the lookups in bind cast to that type, so the
   * layout must declare these ids on TextViews or subclasses of it.
   */
  @NonNull
  public final TextView ivSearch;

  @NonNull
  public final TextView ivTopMembers;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvDiscover;

  @NonNull
  public final TextView tvGames;

  /**
   * viewAll, viewDiscover and viewGames are typed as plain View, so any view class under these ids
   * passes the cast in bind.
   */
  @NonNull
  public final View viewAll;

  @NonNull
  public final View viewDiscover;

  @NonNull
  public final View viewGames;

  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout backRelativeAll, @NonNull ImageView bakAll,
      @NonNull TextView ivSearch, @NonNull TextView ivTopMembers, @NonNull ViewPager2 pager,
      @NonNull TextView tvAll, @NonNull TextView tvDiscover, @NonNull TextView tvGames,
      @NonNull View viewAll, @NonNull View viewDiscover, @NonNull View viewGames) {
    this.rootView = rootView;
    this.backRelativeAll = backRelativeAll;
    this.bakAll = bakAll;
    this.ivSearch = ivSearch;
    this.ivTopMembers = ivTopMembers;
    this.pager = pager;
    this.tvAll = tvAll;
    this.tvDiscover = tvDiscover;
    this.tvGames = tvGames;
    this.viewAll = viewAll;
    this.viewDiscover = viewDiscover;
    this.viewGames = viewGames;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the inflated root gets no layout params from a parent and its own
    // layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // The parent, if given, is used above only to build layout params; the view is added to it
    // only when attachToParent is true, and a null parent then throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that the code after the labelled block knows which view was
    // missing.
    int id;
    // The lookup order decides which id is reported. If both iv_search and pager are missing,
    // backRelativeAll and bakAll are found, the break at iv_search leaves id equal to
    // R.id.iv_search, and pager is never checked.
    missingId: {
      id = R.id.backRelativeAll;
      RelativeLayout backRelativeAll = ViewBindings.findChildViewById(rootView, id);
      if (backRelativeAll == null) {
        break missingId;
      }

      id = R.id.bakAll;
      ImageView bakAll = ViewBindings.findChildViewById(rootView, id);
      if (bakAll == null) {
        break missingId;
      }

      id = R.id.iv_search;
      TextView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_top_members;
      TextView ivTopMembers = ViewBindings.findChildViewById(rootView, id);
      if (ivTopMembers == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_discover;
      TextView tvDiscover = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscover == null) {
        break missingId;
      }

      id = R.id.tv_games;
      TextView tvGames = ViewBindings.findChildViewById(rootView, id);
      if (tvGames == null) {
        break missingId;
      }

      id = R.id.view_all;
      View viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      id = R.id.view_discover;
      View viewDiscover = ViewBindings.findChildViewById(rootView, id);
      if (viewDiscover == null) {
        break missingId;
      }

      id = R.id.view_games;
      View viewGames = ViewBindings.findChildViewById(rootView, id);
      if (viewGames == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout; it runs only
      // after all eleven lookups have succeeded.
      return new FragmentHomeBinding((LinearLayout) rootView, backRelativeAll, bakAll, ivSearch,
          ivTopMembers, pager, tvAll, tvDiscover, tvGames, viewAll, viewDiscover, viewGames);
    }
    // The block is left only by a break, so id is the id of the first missing view, and its
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
