/*
 * Gives typed access to the fragment_chairs_12 layout: a FrameLayout root holding twelve chair
 * sub-layouts, each wrapped in a LayoutChairBinding, and the ImageView chairBk. Instances are
 * built only by the static methods: the one-argument inflate calls the three-argument one, which
 * inflates the layout and passes its root to bind. bind finds each view by id, wraps the chairs
 * and calls the private constructor, which stores everything in final fields; getRoot then returns
 * the root bind was given.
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
 * Binds R.layout.fragment_chairs_12. The root must be a FrameLayout with 13 views below it, looked
 * up by id in bind.
 */
public final class FragmentChairs12Binding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout; set once and returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Fields and parameters follow the string order of the ids, so chair10 through chair12 come
   * before chair2.
   */
  @NonNull
  public final LayoutChairBinding chair1;

  @NonNull
  public final LayoutChairBinding chair10;

  @NonNull
  public final LayoutChairBinding chair11;

  @NonNull
  public final LayoutChairBinding chair12;

  @NonNull
  public final LayoutChairBinding chair2;

  @NonNull
  public final LayoutChairBinding chair3;

  @NonNull
  public final LayoutChairBinding chair4;

  @NonNull
  public final LayoutChairBinding chair5;

  @NonNull
  public final LayoutChairBinding chair6;

  @NonNull
  public final LayoutChairBinding chair7;

  @NonNull
  public final LayoutChairBinding chair8;

  @NonNull
  public final LayoutChairBinding chair9;

  @NonNull
  public final ImageView chairBk;

  /**
   * Private, so bind is the only caller; twelve parameters share one type, so a swap between two
   * of them compiles and mislabels chairs without any error.
   */
  private FragmentChairs12Binding(@NonNull FrameLayout rootView, @NonNull LayoutChairBinding chair1,
      @NonNull LayoutChairBinding chair10, @NonNull LayoutChairBinding chair11,
      @NonNull LayoutChairBinding chair12, @NonNull LayoutChairBinding chair2,
      @NonNull LayoutChairBinding chair3, @NonNull LayoutChairBinding chair4,
      @NonNull LayoutChairBinding chair5, @NonNull LayoutChairBinding chair6,
      @NonNull LayoutChairBinding chair7, @NonNull LayoutChairBinding chair8,
      @NonNull LayoutChairBinding chair9, @NonNull ImageView chairBk) {
    this.rootView = rootView;
    this.chair1 = chair1;
    this.chair10 = chair10;
    this.chair11 = chair11;
    this.chair12 = chair12;
    this.chair2 = chair2;
    this.chair3 = chair3;
    this.chair4 = chair4;
    this.chair5 = chair5;
    this.chair6 = chair6;
    this.chair7 = chair7;
    this.chair8 = chair8;
    this.chair9 = chair9;
    this.chairBk = chairBk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChairs12Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so adding the returned root to a view tree is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChairs12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root; attaching is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chairs_12, parent, false);
    // The root is added before bind, so if bind throws, parent keeps the inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the inflated root rather than parent, so its lookups stay within this layout's own
    // views.
    return bind(root);
  }

  @NonNull
  public static FragmentChairs12Binding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id for the error.
    int id;
    // Each successful lookup falls through to the return inside this block; only a break leads to
    // the error code after it.
    missingId: {
      id = R.id.chair1;
      View chair1 = ViewBindings.findChildViewById(rootView, id);
      if (chair1 == null) {
        break missingId;
      }
      // Each chair is bound as soon as it is found, so a later missing view or an exception from
      // LayoutChairBinding.bind ends the call and drops the bindings already made.
      LayoutChairBinding bindingChair1 = LayoutChairBinding.bind(chair1);

      id = R.id.chair10;
      View chair10 = ViewBindings.findChildViewById(rootView, id);
      if (chair10 == null) {
        break missingId;
      }
      LayoutChairBinding bindingChair10 = LayoutChairBinding.bind(chair10);

      id = R.id.chair11;
      View chair11 = ViewBindings.findChildViewById(rootView, id);
      if (chair11 == null) {
        break missingId;
      }
      LayoutChairBinding bindingChair11 = LayoutChairBinding.bind(chair11);

      // Fourth lookup, after chair11, because the lookups keep the string order of the ids.
      id = R.id.chair12;
      View chair12 = ViewBindings.findChildViewById(rootView, id);
      if (chair12 == null) {
        break missingId;
      }
      LayoutChairBinding bindingChair12 = LayoutChairBinding.bind(chair12);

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

      id = R.id.chair5;
      View chair5 = ViewBindings.findChildViewById(rootView, id);
      if (chair5 == null) {
        break missingId;
      }
      LayoutChairBinding bindingChair5 = LayoutChairBinding.bind(chair5);

      id = R.id.chair6;
      View chair6 = ViewBindings.findChildViewById(rootView, id);
      if (chair6 == null) {
        break missingId;
      }
      LayoutChairBinding bindingChair6 = LayoutChairBinding.bind(chair6);

      id = R.id.chair7;
      View chair7 = ViewBindings.findChildViewById(rootView, id);
      if (chair7 == null) {
        break missingId;
      }
      LayoutChairBinding bindingChair7 = LayoutChairBinding.bind(chair7);

      id = R.id.chair8;
      View chair8 = ViewBindings.findChildViewById(rootView, id);
      if (chair8 == null) {
        break missingId;
      }
      LayoutChairBinding bindingChair8 = LayoutChairBinding.bind(chair8);

      id = R.id.chair9;
      View chair9 = ViewBindings.findChildViewById(rootView, id);
      if (chair9 == null) {
        break missingId;
      }
      LayoutChairBinding bindingChair9 = LayoutChairBinding.bind(chair9);

      // Looked up last: if both chair2 and chairBk are missing, the error names chair2.
      id = R.id.chairBk;
      // The generic result is cast to ImageView on assignment, so a view with this id of another
      // type throws ClassCastException instead of breaking out.
      ImageView chairBk = ViewBindings.findChildViewById(rootView, id);
      if (chairBk == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentChairs12Binding((FrameLayout) rootView, bindingChair1, bindingChair10,
          bindingChair11, bindingChair12, bindingChair2, bindingChair3, bindingChair4,
          bindingChair5, bindingChair6, bindingChair7, bindingChair8, bindingChair9, chairBk);
    }
    // Reached only by a break, with id holding the first missing view; the name is in
    // package:type/entry form, such as one ending in id/chair12.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
