/*
 * Binds the item_view_pager2 layout and keeps each of its views as a public final field. The root
 * is a FrameLayout holding a nested ConstraintLayout, a RecyclerView, a ViewPager2 with a
 * DotsIndicator, an SVGAImageView, two LinearLayouts, a TextView and six ImageViews. inflate hands
 * the root to bind, which resolves all fourteen children by id in a fixed order and only then
 * calls the private constructor. If any id is missing, bind stops at that one and throws, so a
 * caller never receives a partly filled binding.
 */
package com.midavo.voicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.midavo.voicechat.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class ItemViewPager2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView RvArrangers;

  @NonNull
  public final TextView arrang;

  @NonNull
  public final ImageView backNew;

  @NonNull
  public final ImageView bumperblaster;

  @NonNull
  public final ImageView dominoes;

  /**
   * This is the only field whose name differs from its id: bind looks it up as dot_indicator.
   */
  @NonNull
  public final DotsIndicator dotIndicator;

  @NonNull
  public final LinearLayout gamesLayout;

  @NonNull
  public final LinearLayout layoutRv;

  @NonNull
  public final ImageView ludo;

  @NonNull
  public final SVGAImageView svgaEntringParty;

  /**
   * A ConstraintLayout inside the FrameLayout root. getRoot returns the outer FrameLayout, not
   * this view.
   */
  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final ImageView uno;

  @NonNull
  public final ImageView viewAllArrang;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Six parameters are ImageViews and bind passes them by position. Reordering the parameters here
   * or the arguments in bind still compiles, but it wires the wrong views to the fields.
   */
  private ItemViewPager2Binding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView RvArrangers, @NonNull TextView arrang, @NonNull ImageView backNew,
      @NonNull ImageView bumperblaster, @NonNull ImageView dominoes,
      @NonNull DotsIndicator dotIndicator, @NonNull LinearLayout gamesLayout,
      @NonNull LinearLayout layoutRv, @NonNull ImageView ludo,
      @NonNull SVGAImageView svgaEntringParty, @NonNull ConstraintLayout top,
      @NonNull ImageView uno, @NonNull ImageView viewAllArrang, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.RvArrangers = RvArrangers;
    this.arrang = arrang;
    this.backNew = backNew;
    this.bumperblaster = bumperblaster;
    this.dominoes = dominoes;
    this.dotIndicator = dotIndicator;
    this.gamesLayout = gamesLayout;
    this.layoutRv = layoutRv;
    this.ludo = ludo;
    this.svgaEntringParty = svgaEntringParty;
    this.top = top;
    this.uno = uno;
    this.viewAllArrang = viewAllArrang;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPager2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPager2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. attachToParent true
    // requires a non-null parent for addView below.
    View root = inflater.inflate(R.layout.item_view_pager2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPager2Binding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id for the error.
    int id;
    // Leaving the labeled block by break skips the return, so control reaches the throw only after
    // a failed lookup.
    missingId: {
      id = R.id.RvArrangers;
      // findChildViewById infers its type from the variable. A view with this id but another class
      // therefore throws ClassCastException here instead of the missing-view error.
      RecyclerView RvArrangers = ViewBindings.findChildViewById(rootView, id);
      if (RvArrangers == null) {
        break missingId;
      }

      id = R.id.arrang;
      TextView arrang = ViewBindings.findChildViewById(rootView, id);
      if (arrang == null) {
        break missingId;
      }

      id = R.id.backNew;
      ImageView backNew = ViewBindings.findChildViewById(rootView, id);
      if (backNew == null) {
        break missingId;
      }

      id = R.id.bumperblaster;
      ImageView bumperblaster = ViewBindings.findChildViewById(rootView, id);
      if (bumperblaster == null) {
        break missingId;
      }

      id = R.id.dominoes;
      ImageView dominoes = ViewBindings.findChildViewById(rootView, id);
      if (dominoes == null) {
        break missingId;
      }

      // If dot_indicator is missing, the five lookups above succeed and id stays dot_indicator
      // when the block exits. The eight lookups below are never run.
      id = R.id.dot_indicator;
      DotsIndicator dotIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotIndicator == null) {
        break missingId;
      }

      id = R.id.gamesLayout;
      LinearLayout gamesLayout = ViewBindings.findChildViewById(rootView, id);
      if (gamesLayout == null) {
        break missingId;
      }

      id = R.id.layoutRv;
      LinearLayout layoutRv = ViewBindings.findChildViewById(rootView, id);
      if (layoutRv == null) {
        break missingId;
      }

      id = R.id.ludo;
      ImageView ludo = ViewBindings.findChildViewById(rootView, id);
      if (ludo == null) {
        break missingId;
      }

      id = R.id.svgaEntringParty;
      SVGAImageView svgaEntringParty = ViewBindings.findChildViewById(rootView, id);
      if (svgaEntringParty == null) {
        break missingId;
      }

      id = R.id.top;
      ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.uno;
      ImageView uno = ViewBindings.findChildViewById(rootView, id);
      if (uno == null) {
        break missingId;
      }

      id = R.id.viewAllArrang;
      ImageView viewAllArrang = ViewBindings.findChildViewById(rootView, id);
      if (viewAllArrang == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The cast also requires the root to be a
      // FrameLayout.
      return new ItemViewPager2Binding((FrameLayout) rootView, RvArrangers, arrang, backNew,
          bumperblaster, dominoes, dotIndicator, gamesLayout, layoutRv, ludo, svgaEntringParty,
          top, uno, viewAllArrang, viewPager2);
    }
    String missingId2 = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the first missing id, for example one ending
    // in id/dot_indicator.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
