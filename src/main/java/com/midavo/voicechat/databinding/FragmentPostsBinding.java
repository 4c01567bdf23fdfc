/*
 * Binds eight views of the posts layout to typed fields, including a RecyclerView and a
 * SwipeRefreshLayout. The inflate overloads build the layout and pass its root to bind. bind finds
 * the eight ids in a fixed order and calls the private constructor only when all eight are found.
 * The first missing id ends binding with a NullPointerException that carries its resource name.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midavo.voicechat.R;

/**
 * Binds R.layout.fragment_posts.
 */
public final class FragmentPostsBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, which fails with ClassCastException for any
   * other root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final TextView ivAddPost;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvFriends;

  @NonNull
  public final TextView tvSuggestion;

  /**
   * Typed as plain View, so a view of any class at view_friends is accepted, but callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View viewFriends;

  @NonNull
  public final View viewSuggestion;

  /**
   * Private: bind is the only caller and passes views it has already checked for null.
   */
  private FragmentPostsBinding(@NonNull LinearLayout rootView, @NonNull TextView empty,
      @NonNull TextView ivAddPost, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvFriends,
      @NonNull TextView tvSuggestion, @NonNull View viewFriends, @NonNull View viewSuggestion) {
    this.rootView = rootView;
    this.empty = empty;
    this.ivAddPost = ivAddPost;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvFriends = tvFriends;
    this.tvSuggestion = tvSuggestion;
    this.viewFriends = viewFriends;
    this.viewSuggestion = viewSuggestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is left to addView so that bind receives
    // this layout's root and not parent. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_posts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id holding that id, and on success the return
    // inside the block skips the error code.
    missingId: {
      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.iv_add_post;
      TextView ivAddPost = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPost == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      // The SwipeRefreshLayout must be a descendant of the root, because findChildViewById does
      // not match the root view itself.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_friends;
      TextView tvFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvFriends == null) {
        break missingId;
      }

      id = R.id.tv_suggestion;
      TextView tvSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestion == null) {
        break missingId;
      }

      id = R.id.view_friends;
      View viewFriends = ViewBindings.findChildViewById(rootView, id);
      if (viewFriends == null) {
        break missingId;
      }

      id = R.id.view_suggestion;
      View viewSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (viewSuggestion == null) {
        break missingId;
      }

      return new FragmentPostsBinding((LinearLayout) rootView, empty, ivAddPost, recyclerView,
          swipeRefreshLayout, tvFriends, tvSuggestion, viewFriends, viewSuggestion);
    }
    // Example: with empty, iv_add_post and recyclerView found but swipe_refresh_layout absent, id
    // is R.id.swipe_refresh_layout and the exception names it. tv_friends and the lookups after it
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
