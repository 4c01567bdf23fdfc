/*
 * Gives typed access to a fragment_chairs_4 view tree: four chairs, each wrapped in a
 * LayoutChairBinding, plus the chairBk image. The inflate overloads build the tree and pass its
 * root to bind. bind checks each id in turn, wraps each chair view as it is found, and builds the
 * object only once every lookup has succeeded. All fields are final and set once in the private
 * constructor.
 */
package com.midavo.voicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midavo.voicechat.R;

/**
 * Binds R.layout.fragment_chairs_4. The root must be a FrameLayout with 5 views below it, looked up
 * by id in bind.
 */
public final class FragmentChairs4Binding implements ViewBinding {
  /**
   * Holds the view that bind received, typed as FrameLayout after the cast at the end of bind.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Made by LayoutChairBinding.bind from the child with id chair1; chair2 to chair4 follow the
   * same pattern.
   */
  @NonNull
  public final LayoutChairBinding chair1;

  @NonNull
  public final LayoutChairBinding chair2;

  @NonNull
  public final LayoutChairBinding chair3;

  @NonNull
  public final LayoutChairBinding chair4;

  @NonNull
  public final ImageView chairBk;

  /**
   * Only bind calls this. The four chair parameters share a type, so the compiler will not catch a
   * swapped argument.
   */
  private FragmentChairs4Binding(@NonNull FrameLayout rootView, @NonNull LayoutChairBinding chair1,
      @NonNull LayoutChairBinding chair2, @NonNull LayoutChairBinding chair3,
      @NonNull LayoutChairBinding chair4, @NonNull ImageView chairBk) {
    this.rootView = rootView;
    this.chair1 = chair1;
    this.chair2 = chair2;
    this.chair3 = chair3;
    this.chair4 = chair4;
    this.chairBk = chairBk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChairs4Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no LayoutParams from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChairs4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root; attaching is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chairs_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws while the root already sits in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentChairs4Binding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id for the error.
    int id;
    missingId: {
      // Lookups run in this order and the first miss ends bind. With chair2 and chairBk both
      // absent, the error names chair2.
      id = R.id.chair1;
      View chair1 = ViewBindings.findChildViewById(rootView, id);
      if (chair1 == null) {
        break missingId;
      }
      LayoutChairBinding bindingChair1 = LayoutChairBinding.bind(chair1);

      id = R.id.chair2;
      View chair2 = ViewBindings.findChildViewById(rootView, id);
      if (chair2 == null) {
        break missingId;
      }
      LayoutChairBinding bindingChair2 = LayoutChairBinding.bind(chair2);

      id = R.id.chair3;
      View chair3 = ViewBindings.findChildViewById(rootView, id);
      if (chair3 == null) {
        break missingId;
      }
      LayoutChairBinding bindingChair3 = LayoutChairBinding.bind(chair3);

      id = R.id.chair4;
      View chair4 = ViewBindings.findChildViewById(rootView, id);
      if (chair4 == null) {
        break missingId;
      }
      LayoutChairBinding bindingChair4 = LayoutChairBinding.bind(chair4);

      id = R.id.chairBk;
      // The assignment casts the found view to ImageView, so a non-image view under this id raises
      // ClassCastException instead of breaking out.
      ImageView chairBk = ViewBindings.findChildViewById(rootView, id);
      if (chairBk == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentChairs4Binding((FrameLayout) rootView, bindingChair1, bindingChair2,
          bindingChair3, bindingChair4, chairBk);
    }
    // id still holds the value set just before the failed lookup. getResourceName throws
    // Resources.NotFoundException if that id is not in these resources.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
