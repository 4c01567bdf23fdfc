/*
 * Gives typed references to the required views of R.layout.bottom_sheet_send_gift. inflate builds
 * the tree and passes its root to bind. bind looks each child up by id in a fixed order and builds
 * the binding only when all of them are present; otherwise it throws a NullPointerException that
 * carries the first missing id's resource name. Several fields are typed as plain View, so any
 * kind of view under those ids passes, while the typed ones must match their declared class. Each
 * bind call searches the tree anew and returns a separate binding.
 */
package com.midavo.voicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.midavo.voicechat.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Binds R.layout.bottom_sheet_send_gift. The root must be a LinearLayout with 24 views below it,
 * looked up by id in bind.
 */
public final class BottomSheetSendGiftBinding implements ViewBinding {
  /**
   * The layout root given to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * CP, arosto, country and famous are bound as TextView, so their views in the layout must be
   * TextViews, or the assignments in bind throw a ClassCastException.
   */
  @NonNull
  public final TextView CP;

  @NonNull
  public final TextView arosto;

  @NonNull
  public final TextView country;

  /**
   * Typed as the DotsIndicator class, so the view with R.id.dot_indicator must be that class or a
   * subclass.
   */
  @NonNull
  public final DotsIndicator dotIndicator;

  @NonNull
  public final TextView famous;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerViewMembers;

  @NonNull
  public final TextView tvBag;

  @NonNull
  public final TextView tvCharge;

  @NonNull
  public final TextView tvGifts;

  @NonNull
  public final TextView tvGiftsCount;

  @NonNull
  public final TextView tvMyCoins;

  @NonNull
  public final TextView tvReturnable;

  @NonNull
  public final TextView tvSend;

  /**
   * Declared as View: bind accepts any view type for this id, and the same holds for the other
   * View-typed fields below.
   */
  @NonNull
  public final View viewArosto;

  @NonNull
  public final View viewBag;

  @NonNull
  public final View viewCenter;

  @NonNull
  public final View viewCountry;

  @NonNull
  public final View viewGifts;

  /**
   * Must be a ViewPager2. The lookup's generic result is cast to this type in bind.
   */
  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final View viewReturnable;

  @NonNull
  public final View viewcp;

  @NonNull
  public final View viewfam;

  /**
   * Private and called only by bind after all 24 lookups succeeded, so no field is null. Many
   * adjacent parameters share TextView or View, so a reordered argument in bind would still
   * compile; the two lists must be kept in step.
   */
  private BottomSheetSendGiftBinding(@NonNull LinearLayout rootView, @NonNull TextView CP,
      @NonNull TextView arosto, @NonNull TextView country, @NonNull DotsIndicator dotIndicator,
      @NonNull TextView famous, @NonNull ImageView ivSelectAll, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerViewMembers, @NonNull TextView tvBag,
      @NonNull TextView tvCharge, @NonNull TextView tvGifts, @NonNull TextView tvGiftsCount,
      @NonNull TextView tvMyCoins, @NonNull TextView tvReturnable, @NonNull TextView tvSend,
      @NonNull View viewArosto, @NonNull View viewBag, @NonNull View viewCenter,
      @NonNull View viewCountry, @NonNull View viewGifts, @NonNull ViewPager2 viewPager2,
      @NonNull View viewReturnable, @NonNull View viewcp, @NonNull View viewfam) {
    this.rootView = rootView;
    this.CP = CP;
    this.arosto = arosto;
    this.country = country;
    this.dotIndicator = dotIndicator;
    this.famous = famous;
    this.ivSelectAll = ivSelectAll;
    this.progress = progress;
    this.recyclerViewMembers = recyclerViewMembers;
    this.tvBag = tvBag;
    this.tvCharge = tvCharge;
    this.tvGifts = tvGifts;
    this.tvGiftsCount = tvGiftsCount;
    this.tvMyCoins = tvMyCoins;
    this.tvReturnable = tvReturnable;
    this.tvSend = tvSend;
    this.viewArosto = viewArosto;
    this.viewBag = viewBag;
    this.viewCenter = viewCenter;
    this.viewCountry = viewCountry;
    this.viewGifts = viewGifts;
    this.viewPager2 = viewPager2;
    this.viewReturnable = viewReturnable;
    this.viewcp = viewcp;
    this.viewfam = viewfam;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSendGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root stays detached and has no
    // container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root; attaching is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_send_gift, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind sees the freshly inflated root, so a layout change that drops a required id fails here,
    // at inflation time.
    return bind(root);
  }

  @NonNull
  public static BottomSheetSendGiftBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id for the error.
    int id;
    // The return at the end of this labeled block is its only normal exit; every break falls
    // through to the throw after it.
    missingId: {
      id = R.id.CP;
      // findChildViewById searches only below rootView and returns null when nothing has the id.
      // Its generic result is cast to TextView at this assignment.
      TextView CP = ViewBindings.findChildViewById(rootView, id);
      if (CP == null) {
        break missingId;
      }

      id = R.id.arosto;
      TextView arosto = ViewBindings.findChildViewById(rootView, id);
      if (arosto == null) {
        break missingId;
      }

      id = R.id.country;
      TextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.dot_indicator;
      DotsIndicator dotIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotIndicator == null) {
        break missingId;
      }

      id = R.id.famous;
      TextView famous = ViewBindings.findChildViewById(rootView, id);
      if (famous == null) {
        break missingId;
      }

      id = R.id.iv_select_all;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      // The id progress is bound as a ProgressBar; another view type under it fails the cast at
      // this assignment.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView_members;
      RecyclerView recyclerViewMembers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMembers == null) {
        break missingId;
      }

      id = R.id.tv_bag;
      TextView tvBag = ViewBindings.findChildViewById(rootView, id);
      if (tvBag == null) {
        break missingId;
      }

      id = R.id.tv_charge;
      TextView tvCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvCharge == null) {
        break missingId;
      }

      id = R.id.tv_gifts;
      TextView tvGifts = ViewBindings.findChildViewById(rootView, id);
      if (tvGifts == null) {
        break missingId;
      }

      id = R.id.tv_gifts_count;
      TextView tvGiftsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftsCount == null) {
        break missingId;
      }

      id = R.id.tv_my_coins;
      TextView tvMyCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCoins == null) {
        break missingId;
      }

      id = R.id.tv_returnable;
      TextView tvReturnable = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnable == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // Because the declared type is View, this lookup can fail only when the id is absent, never
      // because of the view's class.
      id = R.id.view_arosto;
      View viewArosto = ViewBindings.findChildViewById(rootView, id);
      if (viewArosto == null) {
        break missingId;
      }

      id = R.id.view_bag;
      View viewBag = ViewBindings.findChildViewById(rootView, id);
      if (viewBag == null) {
        break missingId;
      }

      id = R.id.view_center;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      id = R.id.view_country;
      View viewCountry = ViewBindings.findChildViewById(rootView, id);
      if (viewCountry == null) {
        break missingId;
      }

      id = R.id.view_gifts;
      View viewGifts = ViewBindings.findChildViewById(rootView, id);
      if (viewGifts == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.viewReturnable;
      View viewReturnable = ViewBindings.findChildViewById(rootView, id);
      if (viewReturnable == null) {
        break missingId;
      }

      id = R.id.viewcp;
      View viewcp = ViewBindings.findChildViewById(rootView, id);
      if (viewcp == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all 24 views were found and the constructor call
      // below can run.
      id = R.id.viewfam;
      View viewfam = ViewBindings.findChildViewById(rootView, id);
      if (viewfam == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new BottomSheetSendGiftBinding((LinearLayout) rootView, CP, arosto, country,
          dotIndicator, famous, ivSelectAll, progress, recyclerViewMembers, tvBag, tvCharge,
          tvGifts, tvGiftsCount, tvMyCoins, tvReturnable, tvSend, viewArosto, viewBag, viewCenter,
          viewCountry, viewGifts, viewPager2, viewReturnable, viewcp, viewfam);
    }
    // getResourceName turns the numeric id into its full resource name. For example, if tv_send is
    // the first absent view, the message ends with ":id/tv_send", and the nine lookups after it
    // never run.
    String missingId2 = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException instead of returning null, so a caller never receives a
    // binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
