/*
 * Gives typed, never-null access to the twenty-seven child views of the fragment_contributes_type
 * layout, whose root is a RelativeLayout. Callers either use one of the two inflate overloads,
 * which both end in bind, or pass a view they have already inflated straight to bind. bind looks
 * up every view by id in field order and stops at the first id it cannot find, throwing an
 * exception that names it. Otherwise it passes all the found views to the private constructor, so
 * a returned binding has no null fields. The object holds only these final references and keeps no
 * other state.
 */
package com.midavo.voicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.midavo.voicechat.R;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the root through
 * getRoot. The constructor is private, so instances come only from bind.
 */
public final class FragmentContributesTypeBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed only through getRoot, which
   * narrows the return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ImageUser2;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView imageUser1;

  @NonNull
  public final ImageView imageUser3;

  /**
   * The three ShapeableImageView fields use the Material Components class, not the plain
   * ImageView, so callers can reach its shape and stroke setters without casting.
   */
  @NonNull
  public final ShapeableImageView ivContribute1Img;

  @NonNull
  public final ShapeableImageView ivContribute2Img;

  @NonNull
  public final ShapeableImageView ivContribute3Img;

  @NonNull
  public final ImageView ivDiamond;

  @NonNull
  public final ImageView ivDiamond2;

  @NonNull
  public final ImageView ivDiamond3;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The binding only holds this RecyclerView; the caller must set a layout manager and an adapter
   * before it shows any items.
   */
  @NonNull
  public final RecyclerView recyclerViewContributes;

  @NonNull
  public final RelativeLayout relContributes1;

  @NonNull
  public final RelativeLayout relContributes2;

  @NonNull
  public final RelativeLayout relContributes3;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView txtContribute1Diamonds;

  @NonNull
  public final TextView txtContribute1Name;

  @NonNull
  public final TextView txtContribute2Diamonds;

  @NonNull
  public final TextView txtContribute2Name;

  @NonNull
  public final TextView txtContribute3Diamonds;

  @NonNull
  public final TextView txtContribute3Name;

  @NonNull
  public final TextView txtEmpty;

  @NonNull
  public final ImageView userAvaterThree;

  @NonNull
  public final ImageView userAvaterfirst;

  @NonNull
  public final ImageView userAvatertow;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so each argument
   * is non-null. Many parameters share a type, such as nine of type ImageView and seven of type
   * TextView. A swapped argument in bind would still compile but would bind the wrong view, so the
   * order must match the call in bind exactly.
   */
  private FragmentContributesTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ImageUser2, @NonNull FrameLayout frame, @NonNull ImageView imageUser1,
      @NonNull ImageView imageUser3, @NonNull ShapeableImageView ivContribute1Img,
      @NonNull ShapeableImageView ivContribute2Img, @NonNull ShapeableImageView ivContribute3Img,
      @NonNull ImageView ivDiamond, @NonNull ImageView ivDiamond2, @NonNull ImageView ivDiamond3,
      @NonNull ImageView ivImage, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerViewContributes, @NonNull RelativeLayout relContributes1,
      @NonNull RelativeLayout relContributes2, @NonNull RelativeLayout relContributes3,
      @NonNull TabLayout tabLayout, @NonNull TextView txtContribute1Diamonds,
      @NonNull TextView txtContribute1Name, @NonNull TextView txtContribute2Diamonds,
      @NonNull TextView txtContribute2Name, @NonNull TextView txtContribute3Diamonds,
      @NonNull TextView txtContribute3Name, @NonNull TextView txtEmpty,
      @NonNull ImageView userAvaterThree, @NonNull ImageView userAvaterfirst,
      @NonNull ImageView userAvatertow) {
    this.rootView = rootView;
    this.ImageUser2 = ImageUser2;
    this.frame = frame;
    this.imageUser1 = imageUser1;
    this.imageUser3 = imageUser3;
    this.ivContribute1Img = ivContribute1Img;
    this.ivContribute2Img = ivContribute2Img;
    this.ivContribute3Img = ivContribute3Img;
    this.ivDiamond = ivDiamond;
    this.ivDiamond2 = ivDiamond2;
    this.ivDiamond3 = ivDiamond3;
    this.ivImage = ivImage;
    this.progressBar = progressBar;
    this.recyclerViewContributes = recyclerViewContributes;
    this.relContributes1 = relContributes1;
    this.relContributes2 = relContributes2;
    this.relContributes3 = relContributes3;
    this.tabLayout = tabLayout;
    this.txtContribute1Diamonds = txtContribute1Diamonds;
    this.txtContribute1Name = txtContribute1Name;
    this.txtContribute2Diamonds = txtContribute2Diamonds;
    this.txtContribute2Name = txtContribute2Name;
    this.txtContribute3Diamonds = txtContribute3Diamonds;
    this.txtContribute3Name = txtContribute3Name;
    this.txtEmpty = txtEmpty;
    this.userAvaterThree = userAvaterThree;
    this.userAvaterfirst = userAvaterfirst;
    this.userAvatertow = userAvatertow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received, which is the view a fragment hands back
    // from onCreateView.
    return rootView;
  }

  /**
   * Inflates with no container: no LayoutParams are taken from a parent, and the view stays
   * detached.
   */
  @NonNull
  public static FragmentContributesTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must not be null, or the addView call throws
   * a NullPointerException.
   */
  @NonNull
  public static FragmentContributesTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams. Passing false
    // keeps the inflater returning the layout's own root rather than the parent, and bind needs
    // that root.
    View root = inflater.inflate(R.layout.fragment_contributes_type, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, gives the root the parent's LayoutParams while bind still
      // receives the inflated root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout. rootView must be a RelativeLayout, or the
   * cast in the final return throws ClassCastException.
   */
  @NonNull
  public static FragmentContributesTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. id is set before
    // each lookup, so after a break it still holds the id of the view that was missing.
    missingId: {
      id = R.id.ImageUser2;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself, and
      // returns null when no view has the id.
      ImageView ImageUser2 = ViewBindings.findChildViewById(rootView, id);
      if (ImageUser2 == null) {
        // For example, if the layout has no ImageUser2 view, the block ends here with id equal to
        // R.id.ImageUser2, and none of the other twenty-six lookups run.
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.imageUser1;
      ImageView imageUser1 = ViewBindings.findChildViewById(rootView, id);
      if (imageUser1 == null) {
        break missingId;
      }

      id = R.id.imageUser3;
      ImageView imageUser3 = ViewBindings.findChildViewById(rootView, id);
      if (imageUser3 == null) {
        break missingId;
      }

      // The resource ids use a different spelling from the field names, for example
      // iv_contribute_1_img for ivContribute1Img. Renaming an id in the layout breaks this R.id
      // reference at compile time.
      id = R.id.iv_contribute_1_img;
      ShapeableImageView ivContribute1Img = ViewBindings.findChildViewById(rootView, id);
      if (ivContribute1Img == null) {
        break missingId;
      }

      id = R.id.iv_contribute2_img;
      ShapeableImageView ivContribute2Img = ViewBindings.findChildViewById(rootView, id);
      if (ivContribute2Img == null) {
        break missingId;
      }

      id = R.id.iv_contribute3_img;
      ShapeableImageView ivContribute3Img = ViewBindings.findChildViewById(rootView, id);
      if (ivContribute3Img == null) {
        break missingId;
      }

      id = R.id.iv_diamond;
      ImageView ivDiamond = ViewBindings.findChildViewById(rootView, id);
      if (ivDiamond == null) {
        break missingId;
      }

      id = R.id.iv_diamond2;
      ImageView ivDiamond2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDiamond2 == null) {
        break missingId;
      }

      id = R.id.iv_diamond3;
      ImageView ivDiamond3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDiamond3 == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewContributes;
      RecyclerView recyclerViewContributes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewContributes == null) {
        break missingId;
      }

      id = R.id.rel_contributes1;
      RelativeLayout relContributes1 = ViewBindings.findChildViewById(rootView, id);
      if (relContributes1 == null) {
        break missingId;
      }

      id = R.id.rel_contributes2;
      RelativeLayout relContributes2 = ViewBindings.findChildViewById(rootView, id);
      if (relContributes2 == null) {
        break missingId;
      }

      id = R.id.rel_contributes3;
      RelativeLayout relContributes3 = ViewBindings.findChildViewById(rootView, id);
      if (relContributes3 == null) {
        break missingId;
      }

      // Finding the TabLayout here only confirms that it exists; tabs and listeners are left to
      // the caller.
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.txt_contribute1_diamonds;
      TextView txtContribute1Diamonds = ViewBindings.findChildViewById(rootView, id);
      if (txtContribute1Diamonds == null) {
        break missingId;
      }

      id = R.id.txt_contribute1_name;
      TextView txtContribute1Name = ViewBindings.findChildViewById(rootView, id);
      if (txtContribute1Name == null) {
        break missingId;
      }

      id = R.id.txt_contribute2_diamonds;
      TextView txtContribute2Diamonds = ViewBindings.findChildViewById(rootView, id);
      if (txtContribute2Diamonds == null) {
        break missingId;
      }

      id = R.id.txt_contribute2_name;
      TextView txtContribute2Name = ViewBindings.findChildViewById(rootView, id);
      if (txtContribute2Name == null) {
        break missingId;
      }

      id = R.id.txt_contribute3_diamonds;
      TextView txtContribute3Diamonds = ViewBindings.findChildViewById(rootView, id);
      if (txtContribute3Diamonds == null) {
        break missingId;
      }

      id = R.id.txt_contribute3_name;
      TextView txtContribute3Name = ViewBindings.findChildViewById(rootView, id);
      if (txtContribute3Name == null) {
        break missingId;
      }

      // txtEmpty is checked like every other view, so the layout must contain it even if a screen
      // never shows it.
      id = R.id.txt_empty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      id = R.id.userAvaterThree;
      ImageView userAvaterThree = ViewBindings.findChildViewById(rootView, id);
      if (userAvaterThree == null) {
        break missingId;
      }

      id = R.id.userAvaterfirst;
      ImageView userAvaterfirst = ViewBindings.findChildViewById(rootView, id);
      if (userAvaterfirst == null) {
        break missingId;
      }

      id = R.id.userAvatertow;
      ImageView userAvatertow = ViewBindings.findChildViewById(rootView, id);
      if (userAvatertow == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups have returned a view, which is what lets the
      // constructor treat every argument as non-null.
      return new FragmentContributesTypeBinding((RelativeLayout) rootView, ImageUser2, frame,
          imageUser1, imageUser3, ivContribute1Img, ivContribute2Img, ivContribute3Img, ivDiamond,
          ivDiamond2, ivDiamond3, ivImage, progressBar, recyclerViewContributes, relContributes1,
          relContributes2, relContributes3, tabLayout, txtContribute1Diamonds, txtContribute1Name,
          txtContribute2Diamonds, txtContribute2Name, txtContribute3Diamonds, txtContribute3Name,
          txtEmpty, userAvaterThree, userAvaterfirst, userAvatertow);
    }
    // getResourceName turns the numeric id into its full resource name. For example, if only
    // txtEmpty is absent, the message ends in id/txt_empty.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException is thrown, so callers need no try block. Only the first
    // missing id is reported, even if several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
