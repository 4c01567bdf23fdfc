/*
 * Exposes a LinearLayout root with two matching sets of views, numbered 1 and 2, each an avatar
 * ShapeableImageView, a plain ImageView and a name TextView. Both inflate overloads end in bind,
 * which fetches the six children below the root in a fixed order and only then builds the binding.
 * So either every public field is set or no binding exists at all. A missing child stops the
 * search at once with a NullPointerException that names its resource id.
 */
package com.midavo.voicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.midavo.voicechat.R;

/**
 * Binds R.layout.fragment_sos_player. The root must be a LinearLayout with 6 views below it,
 * looked up by id in bind.
 */
public final class FragmentSosPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivUser1Img;

  @NonNull
  public final ImageView ivUser1Sign;

  @NonNull
  public final ShapeableImageView ivUser2Img;

  @NonNull
  public final ImageView ivUser2Sign;

  @NonNull
  public final TextView tvUser1Name;

  @NonNull
  public final TextView tvUser2Name;

  private FragmentSosPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivUser1Img, @NonNull ImageView ivUser1Sign,
      @NonNull ShapeableImageView ivUser2Img, @NonNull ImageView ivUser2Sign,
      @NonNull TextView tvUser1Name, @NonNull TextView tvUser2Name) {
    this.rootView = rootView;
    this.ivUser1Img = ivUser1Img;
    this.ivUser1Sign = ivUser1Sign;
    this.ivUser2Img = ivUser2Img;
    this.ivUser2Sign = ivUser2Sign;
    this.tvUser1Name = tvUser1Name;
    this.tvUser2Name = tvUser2Name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSosPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the view comes back detached, and the root's layout_ attributes have
    // no container to resolve LayoutParams against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSosPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root; attaching is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sos_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSosPlayerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id for the error.
    int id;
    // The order is user1 image, user1 sign, user2 image, user2 sign, user1 name, user2 name. If
    // only tv_user2_name is absent, five lookups succeed and the sixth sets id to
    // R.id.tv_user2_name before breaking out.
    missingId: {
      id = R.id.iv_user1_img;
      // findChildViewById searches below the root rather than the root itself, and its result is
      // cast to the declared type. A view of another class under this id therefore throws
      // ClassCastException.
      ShapeableImageView ivUser1Img = ViewBindings.findChildViewById(rootView, id);
      if (ivUser1Img == null) {
        break missingId;
      }

      id = R.id.iv_user1_sign;
      ImageView ivUser1Sign = ViewBindings.findChildViewById(rootView, id);
      if (ivUser1Sign == null) {
        break missingId;
      }

      id = R.id.iv_user2_img;
      ShapeableImageView ivUser2Img = ViewBindings.findChildViewById(rootView, id);
      if (ivUser2Img == null) {
        break missingId;
      }

      id = R.id.iv_user2_sign;
      ImageView ivUser2Sign = ViewBindings.findChildViewById(rootView, id);
      if (ivUser2Sign == null) {
        break missingId;
      }

      id = R.id.tv_user1_name;
      TextView tvUser1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvUser1Name == null) {
        break missingId;
      }

      id = R.id.tv_user2_name;
      TextView tvUser2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvUser2Name == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentSosPlayerBinding((LinearLayout) rootView, ivUser1Img, ivUser1Sign,
          ivUser2Img, ivUser2Sign, tvUser1Name, tvUser2Name);
    }
    // getResourceName gives the full package:type/entry name, and it throws
    // Resources.NotFoundException instead if the id has no resource name.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
