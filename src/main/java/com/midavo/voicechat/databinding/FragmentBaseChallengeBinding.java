/*
 * Binds R.layout.fragment_base_challenge, whose LinearLayout root holds a ProgressBar, two
 * RecyclerViews and two TextViews split into blue and red pairs. inflate creates the view tree,
 * and bind resolves the five ids in order, calling the private constructor only when all are
 * present. The binding holds nothing but these final view references. Each bind call builds a new
 * instance, and two bindings made from the same root refer to the same views.
 */
package com.midavo.voicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midavo.voicechat.R;

/**
 * Binds R.layout.fragment_base_challenge: the PK scores bar and the two fans lists (the team
 * frames are reached by id).
 */
public final class FragmentBaseChallengeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progress;

  /**
   * The blue and red lists are distinct ids, and bind checks blue before red. If both lists are
   * missing, the error names recyclerView_blue_fan.
   */
  @NonNull
  public final RecyclerView recyclerViewBlueFan;

  @NonNull
  public final RecyclerView recyclerViewRedFan;

  @NonNull
  public final TextView tvScoreBlue;

  @NonNull
  public final TextView tvScoreRed;

  private FragmentBaseChallengeBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progress, @NonNull RecyclerView recyclerViewBlueFan,
      @NonNull RecyclerView recyclerViewRedFan, @NonNull TextView tvScoreBlue,
      @NonNull TextView tvScoreRed) {
    this.rootView = rootView;
    this.progress = progress;
    this.recyclerViewBlueFan = recyclerViewBlueFan;
    this.recyclerViewRedFan = recyclerViewRedFan;
    this.tvScoreBlue = tvScoreBlue;
    this.tvScoreRed = tvScoreRed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the root is added with parent.addView
   * after inflating. The one-argument overload passes null with false, so it never reaches
   * addView.
   */
  @NonNull
  public static FragmentBaseChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_base_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseChallengeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // dialog_room_topics also uses the id progress. The lookup searches only below this root, so
      // the two layouts do not interfere.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView_blue_fan;
      RecyclerView recyclerViewBlueFan = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBlueFan == null) {
        break missingId;
      }

      id = R.id.recyclerView_red_fan;
      RecyclerView recyclerViewRedFan = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRedFan == null) {
        break missingId;
      }

      id = R.id.tv_score_blue;
      TextView tvScoreBlue = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreBlue == null) {
        break missingId;
      }

      id = R.id.tv_score_red;
      TextView tvScoreRed = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreRed == null) {
        break missingId;
      }

      return new FragmentBaseChallengeBinding((LinearLayout) rootView, progress,
          recyclerViewBlueFan, recyclerViewRedFan, tvScoreBlue, tvScoreRed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
