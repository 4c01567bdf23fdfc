/*
 * Exposes the eight child views of the dialog_music_player layout, six image views, a seek bar and
 * a text view, as final typed fields beside the LinearLayout root. Callers get an instance through
 * inflate or bind. inflate builds the layout and forwards it to bind, the only caller of the
 * private constructor, which it reaches after resolving every child. A failed lookup ends in a
 * NullPointerException naming the first absent id in lookup order, and a root of another class
 * ends in ClassCastException.
 */
package com.midavo.voicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midavo.voicechat.R;

/**
 * Binds R.layout.dialog_music_player. The root must be a LinearLayout with 8 views below it, looked
 * up by id in bind.
 */
public final class DialogMusicPlayerBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, typed as LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCloseMusic;

  @NonNull
  public final ImageView ivMinimize;

  @NonNull
  public final ImageView ivNextMusic;

  @NonNull
  public final ImageView ivPlayList;

  @NonNull
  public final ImageView ivPlayPauseMusic;

  @NonNull
  public final ImageView ivPrevMusic;

  @NonNull
  public final SeekBar seekbarVolume;

  @NonNull
  public final TextView tvMusicName;

  /**
   * Parameter order must match the order in which bind passes the resolved views. Swapping any two
   * of the six ImageView parameters would still compile but would bind the wrong fields.
   */
  private DialogMusicPlayerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCloseMusic,
      @NonNull ImageView ivMinimize, @NonNull ImageView ivNextMusic, @NonNull ImageView ivPlayList,
      @NonNull ImageView ivPlayPauseMusic, @NonNull ImageView ivPrevMusic,
      @NonNull SeekBar seekbarVolume, @NonNull TextView tvMusicName) {
    this.rootView = rootView;
    this.ivCloseMusic = ivCloseMusic;
    this.ivMinimize = ivMinimize;
    this.ivNextMusic = ivNextMusic;
    this.ivPlayList = ivPlayList;
    this.ivPlayPauseMusic = ivPlayPauseMusic;
    this.ivPrevMusic = ivPrevMusic;
    this.seekbarVolume = seekbarVolume;
    this.tvMusicName = tvMusicName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMusicPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's layout_ attributes into LayoutParams, so
    // those attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMusicPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root; attaching is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_music_player, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, before any
    // view is looked up.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMusicPlayerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id for the error.
    int id;
    // Lookups run in field order. When several children are absent, for example seekbar_volume and
    // tv_music_name, id holds seekbar_volume at the break, so only that id is reported.
    missingId: {
      id = R.id.iv_close_music;
      ImageView ivCloseMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseMusic == null) {
        break missingId;
      }

      id = R.id.iv_minimize;
      ImageView ivMinimize = ViewBindings.findChildViewById(rootView, id);
      if (ivMinimize == null) {
        break missingId;
      }

      id = R.id.iv_next_music;
      ImageView ivNextMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivNextMusic == null) {
        break missingId;
      }

      id = R.id.iv_play_list;
      ImageView ivPlayList = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayList == null) {
        break missingId;
      }

      id = R.id.iv_play_pause_music;
      ImageView ivPlayPauseMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPauseMusic == null) {
        break missingId;
      }

      id = R.id.iv_prev_music;
      ImageView ivPrevMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevMusic == null) {
        break missingId;
      }

      // The target is typed SeekBar, so a view of another class under this id fails with
      // ClassCastException at this assignment rather than at the null check.
      id = R.id.seekbar_volume;
      SeekBar seekbarVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekbarVolume == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogMusicPlayerBinding((LinearLayout) rootView, ivCloseMusic, ivMinimize,
          ivNextMusic, ivPlayList, ivPlayPauseMusic, ivPrevMusic, seekbarVolume, tvMusicName);
    }
    // getResourceName yields package:id/entry, so the message shows the readable name instead of
    // the integer id.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
