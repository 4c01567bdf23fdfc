/*
 * Turns the two-chair layout into a typed holder: inflate builds the view tree and passes its root
 * to bind, which finds each child by id and stores it in a final field. The two chair children are
 * not kept as raw views; each is wrapped in its own LayoutChairBinding, so callers reach the inner
 * views through chair1 and chair2. Lookups run in a fixed order and stop at the first missing id,
 * which is reported by resource name.
 */
package com.midavo.voicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midavo.voicechat.R;

/**
 * Binds R.layout.fragment_chairs_2. The root must be a FrameLayout with 4 views below it, looked up
 * by id in bind.
 */
public final class FragmentChairs2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds a nested binding made by LayoutChairBinding.bind on the included view, not the view
   * itself; chair2 is built the same way.
   */
  @NonNull
  public final LayoutChairBinding chair1;

  @NonNull
  public final LayoutChairBinding chair2;

  @NonNull
  public final ImageView chairThemes2;

  @NonNull
  public final LinearLayout linear1;

  private FragmentChairs2Binding(@NonNull FrameLayout rootView, @NonNull LayoutChairBinding chair1,
      @NonNull LayoutChairBinding chair2, @NonNull ImageView chairThemes2,
      @NonNull LinearLayout linear1) {
    this.rootView = rootView;
    this.chair1 = chair1;
    this.chair2 = chair2;
    this.chairThemes2 = chairThemes2;
    this.linear1 = linear1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChairs2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into layout params, so
    // callers that need them should pass the container to the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChairs2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root; attaching is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chairs_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChairs2Binding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.chair1;
      View chair1 = ViewBindings.findChildViewById(rootView, id);
      if (chair1 == null) {
        break missingId;
      }
      // The nested bind runs before chair2 is looked up, so a failure inside chair1's own layout
      // surfaces first.
      LayoutChairBinding bindingChair1 = LayoutChairBinding.bind(chair1);

      id = R.id.chair2;
      View chair2 = ViewBindings.findChildViewById(rootView, id);
      if (chair2 == null) {
        break missingId;
      }
      LayoutChairBinding bindingChair2 = LayoutChairBinding.bind(chair2);

      id = R.id.chair_themes2;
      ImageView chairThemes2 = ViewBindings.findChildViewById(rootView, id);
      if (chairThemes2 == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all four lookups succeed, and throws
      // ClassCastException if the layout root is another type.
      return new FragmentChairs2Binding((FrameLayout) rootView, bindingChair1, bindingChair2,
          chairThemes2, linear1);
    }
    // Only the first missing view is named: if chair2 is absent, chair_themes2 and linear1 are
    // never checked.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
