/*
 * Gives typed, final access to the ten game chair bindings and the background ImageView of the
 * fragment_chairs_games layout. Both inflate overloads inflate that layout and pass the root to
 * bind, which looks up eleven ids in sequence and builds each chair binding with
 * LayoutChairGamesBinding.bind. The private constructor is called once every lookup has succeeded.
 * Chair fields, constructor parameters and lookups all use the order chair1, chair10, chair2
 * through chair9, not numeric order.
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
 * Binds R.layout.fragment_chairs_games. The root must be a FrameLayout with 11 views below it,
 * looked up by id in bind.
 */
public final class FragmentChairsGamesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * chair10 sits between chair1 and chair2 here and in the constructor; keep this ordering in mind
   * when reading or changing positional arguments.
   */
  @NonNull
  public final LayoutChairGamesBinding chair1;

  @NonNull
  public final LayoutChairGamesBinding chair10;

  @NonNull
  public final LayoutChairGamesBinding chair2;

  @NonNull
  public final LayoutChairGamesBinding chair3;

  @NonNull
  public final LayoutChairGamesBinding chair4;

  @NonNull
  public final LayoutChairGamesBinding chair5;

  @NonNull
  public final LayoutChairGamesBinding chair6;

  @NonNull
  public final LayoutChairGamesBinding chair7;

  @NonNull
  public final LayoutChairGamesBinding chair8;

  @NonNull
  public final LayoutChairGamesBinding chair9;

  @NonNull
  public final ImageView chairBk;

  /**
   * All ten chair parameters have the same type, so the compiler cannot detect if bindingChair10
   * and bindingChair2 are passed in the wrong positions; the call in bind must follow this
   * parameter list exactly.
   */
  private FragmentChairsGamesBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutChairGamesBinding chair1, @NonNull LayoutChairGamesBinding chair10,
      @NonNull LayoutChairGamesBinding chair2, @NonNull LayoutChairGamesBinding chair3,
      @NonNull LayoutChairGamesBinding chair4, @NonNull LayoutChairGamesBinding chair5,
      @NonNull LayoutChairGamesBinding chair6, @NonNull LayoutChairGamesBinding chair7,
      @NonNull LayoutChairGamesBinding chair8, @NonNull LayoutChairGamesBinding chair9,
      @NonNull ImageView chairBk) {
    this.rootView = rootView;
    this.chair1 = chair1;
    this.chair10 = chair10;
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
  public static FragmentChairsGamesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root's layout_ attributes have no parent to produce
    // params from and are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChairsGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root; attaching is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chairs_games, parent, false);
    // When attachToParent is false, the parent still supplies the root's layout params in the
    // inflate call above, but the caller must add the view itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChairsGamesBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id for the error.
    int id;
    // The ids are checked in the order chair1, chair10, chair2 to chair9, then chairBk, and the
    // first miss ends the search. If chair10 and chair2 are both absent, the error names chair10
    // because it is checked first.
    missingId: {
      id = R.id.chair1;
      View chair1 = ViewBindings.findChildViewById(rootView, id);
      if (chair1 == null) {
        break missingId;
      }
      // A binding made here is discarded if a later lookup fails; bind never returns a partly
      // filled instance.
      LayoutChairGamesBinding bindingChair1 = LayoutChairGamesBinding.bind(chair1);

      id = R.id.chair10;
      View chair10 = ViewBindings.findChildViewById(rootView, id);
      if (chair10 == null) {
        break missingId;
      }
      LayoutChairGamesBinding bindingChair10 = LayoutChairGamesBinding.bind(chair10);

      id = R.id.chair2;
      View chair2 = ViewBindings.findChildViewById(rootView, id);
      if (chair2 == null) {
        break missingId;
      }
      LayoutChairGamesBinding bindingChair2 = LayoutChairGamesBinding.bind(chair2);

      id = R.id.chair3;
      View chair3 = ViewBindings.findChildViewById(rootView, id);
      if (chair3 == null) {
        break missingId;
      }
      LayoutChairGamesBinding bindingChair3 = LayoutChairGamesBinding.bind(chair3);

      id = R.id.chair4;
      View chair4 = ViewBindings.findChildViewById(rootView, id);
      if (chair4 == null) {
        break missingId;
      }
      LayoutChairGamesBinding bindingChair4 = LayoutChairGamesBinding.bind(chair4);

      id = R.id.chair5;
      View chair5 = ViewBindings.findChildViewById(rootView, id);
      if (chair5 == null) {
        break missingId;
      }
      LayoutChairGamesBinding bindingChair5 = LayoutChairGamesBinding.bind(chair5);

      id = R.id.chair6;
      View chair6 = ViewBindings.findChildViewById(rootView, id);
      if (chair6 == null) {
        break missingId;
      }
      LayoutChairGamesBinding bindingChair6 = LayoutChairGamesBinding.bind(chair6);

      id = R.id.chair7;
      View chair7 = ViewBindings.findChildViewById(rootView, id);
      if (chair7 == null) {
        break missingId;
      }
      LayoutChairGamesBinding bindingChair7 = LayoutChairGamesBinding.bind(chair7);

      id = R.id.chair8;
      View chair8 = ViewBindings.findChildViewById(rootView, id);
      if (chair8 == null) {
        break missingId;
      }
      LayoutChairGamesBinding bindingChair8 = LayoutChairGamesBinding.bind(chair8);

      id = R.id.chair9;
      View chair9 = ViewBindings.findChildViewById(rootView, id);
      if (chair9 == null) {
        break missingId;
      }
      LayoutChairGamesBinding bindingChair9 = LayoutChairGamesBinding.bind(chair9);

      id = R.id.chairBk;
      // Assigning to an ImageView casts the lookup result, so a view of another type under chairBk
      // throws ClassCastException instead of breaking out.
      ImageView chairBk = ViewBindings.findChildViewById(rootView, id);
      if (chairBk == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentChairsGamesBinding((FrameLayout) rootView, bindingChair1, bindingChair10,
          bindingChair2, bindingChair3, bindingChair4, bindingChair5, bindingChair6, bindingChair7,
          bindingChair8, bindingChair9, chairBk);
    }
    // Only a break reaches this point, so id is always the id that was not found, and its resource
    // name is put into the NullPointerException message.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
