/*
 * Gives typed, non-null references to the views of the activity_create_room layout, whose root is
 * a MotionLayout. inflate builds the tree and hands the root to bind. bind resolves seven child
 * views by id in order and wraps the included error-message layout in its own binding. It then
 * either constructs the binding or throws, naming the first absent id. motionContainer is the root
 * itself, so it and getRoot return the same object.
 */
package com.midavo.voicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midavo.voicechat.R;

public final class ActivityCreateRoomBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final EditText edtRoomName;

  @NonNull
  public final LayoutErrorMessageBinding include3;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final ImageView ivRoomTypeConversation;

  @NonNull
  public final ImageView ivRoomTypeParty;

  @NonNull
  public final MotionLayout motionContainer;

  @NonNull
  public final RelativeLayout relTopics;

  @NonNull
  public final TextView tvGo;

  private ActivityCreateRoomBinding(@NonNull MotionLayout rootView,
      @NonNull EditText edtRoomName, @NonNull LayoutErrorMessageBinding include3,
      @NonNull ImageView ivGo, @NonNull ImageView ivRoomTypeConversation,
      @NonNull ImageView ivRoomTypeParty, @NonNull MotionLayout motionContainer,
      @NonNull RelativeLayout relTopics, @NonNull TextView tvGo) {
    this.rootView = rootView;
    this.edtRoomName = edtRoomName;
    this.include3 = include3;
    this.ivGo = ivGo;
    this.ivRoomTypeConversation = ivRoomTypeConversation;
    this.ivRoomTypeParty = ivRoomTypeParty;
    this.motionContainer = motionContainer;
    this.relTopics = relTopics;
    this.tvGo = tvGo;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout params; the caller
    // adds getRoot() to a window or view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a real parent but attachToRoot false lets the root take layout params from
    // parent. Attaching is done separately below, so the method always binds the new root, never
    // parent.
    View root = inflater.inflate(R.layout.activity_create_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateRoomBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.edt_room_name;
      EditText edtRoomName = ViewBindings.findChildViewById(rootView, id);
      if (edtRoomName == null) {
        break missingId;
      }

      // include3 is fetched as a plain View and only then wrapped, because the included layout's
      // views belong to LayoutErrorMessageBinding, not to fields here.
      id = R.id.include3;
      View include3 = ViewBindings.findChildViewById(rootView, id);
      if (include3 == null) {
        break missingId;
      }
      LayoutErrorMessageBinding bindingInclude3 = LayoutErrorMessageBinding.bind(include3);

      id = R.id.iv_go;
      ImageView ivGo = ViewBindings.findChildViewById(rootView, id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.iv_room_type_conversation;
      ImageView ivRoomTypeConversation = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomTypeConversation == null) {
        break missingId;
      }

      id = R.id.iv_room_type_party;
      ImageView ivRoomTypeParty = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomTypeParty == null) {
        break missingId;
      }

      // No lookup here: the field is the root cast to MotionLayout, since findChildViewById
      // searches only descendants and would not find the root. This step cannot take the
      // missing-view path; a root of another type fails with ClassCastException instead.
      MotionLayout motionContainer = (MotionLayout) rootView;

      id = R.id.rel_topics;
      RelativeLayout relTopics = ViewBindings.findChildViewById(rootView, id);
      if (relTopics == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      return new ActivityCreateRoomBinding((MotionLayout) rootView, edtRoomName, bindingInclude3,
          ivGo, ivRoomTypeConversation, ivRoomTypeParty, motionContainer, relTopics, tvGo);
    }
    // Builds a readable name from the last id assigned, for example
    // "com.midavo.voicechat:id/tv_go".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
