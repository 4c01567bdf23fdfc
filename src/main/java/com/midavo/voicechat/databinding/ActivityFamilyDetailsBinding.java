/*
 * Gives typed, non-null references to the twenty-four child views of the activity_family_details
 * layout, whose root is a FrameLayout. inflate builds the tree and passes its root to bind. bind
 * resolves every child by id in a fixed order and stops at the first absent one; only when all are
 * found does it call the private constructor. The binding holds nothing beyond these final
 * references, so one instance always corresponds to one inflated tree.
 */
package com.midavo.voicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.midavo.voicechat.R;

public final class ActivityFamilyDetailsBinding implements ViewBinding {
  /**
   * Private and returned by getRoot with the narrower FrameLayout type, which still satisfies the
   * View-returning getRoot of ViewBinding.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnJoinFamily;

  @NonNull
  public final ConstraintLayout constrainBg;

  /**
   * A FrameLayout found by id among the root's descendants, so it is a different object from
   * rootView even though both are FrameLayouts.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivFamilyGroup;

  @NonNull
  public final ShapeableImageView ivFamilyImg;

  @NonNull
  public final LinearLayout ivMore;

  @NonNull
  public final CardView linearMore;

  @NonNull
  public final LinearLayout linearMoreMember;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recFamily;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tvAdvertisement;

  @NonNull
  public final TextView tvEditCover;

  @NonNull
  public final TextView tvEditGroup;

  @NonNull
  public final TextView tvExitGroup;

  @NonNull
  public final TextView tvFamilyId;

  @NonNull
  public final TextView tvFamilyMembersCount;

  @NonNull
  public final TextView tvFamilyName;

  @NonNull
  public final TextView tvInviteJoinGroup;

  @NonNull
  public final TextView tvLeaveGroup;

  @NonNull
  public final TextView tvMovingAdmin;

  @NonNull
  public final TextView tvWithdrawalOfEarnings;

  /**
   * Private, so the only caller is bind, after each argument has been found. Argument order must
   * match the call in bind: many parameters share the TextView type, and a swap would still
   * compile.
   */
  private ActivityFamilyDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnJoinFamily, @NonNull ConstraintLayout constrainBg,
      @NonNull FrameLayout frame, @NonNull ImageView ivBack, @NonNull ImageView ivCover,
      @NonNull ImageView ivFamilyGroup, @NonNull ShapeableImageView ivFamilyImg,
      @NonNull LinearLayout ivMore, @NonNull CardView linearMore,
      @NonNull LinearLayout linearMoreMember, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recFamily, @NonNull TabLayout tabs,
      @NonNull TextView tvAdvertisement, @NonNull TextView tvEditCover,
      @NonNull TextView tvEditGroup, @NonNull TextView tvExitGroup, @NonNull TextView tvFamilyId,
      @NonNull TextView tvFamilyMembersCount, @NonNull TextView tvFamilyName,
      @NonNull TextView tvInviteJoinGroup, @NonNull TextView tvLeaveGroup,
      @NonNull TextView tvMovingAdmin, @NonNull TextView tvWithdrawalOfEarnings) {
    this.rootView = rootView;
    this.btnJoinFamily = btnJoinFamily;
    this.constrainBg = constrainBg;
    this.frame = frame;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivFamilyGroup = ivFamilyGroup;
    this.ivFamilyImg = ivFamilyImg;
    this.ivMore = ivMore;
    this.linearMore = linearMore;
    this.linearMoreMember = linearMoreMember;
    this.progressBar = progressBar;
    this.recFamily = recFamily;
    this.tabs = tabs;
    this.tvAdvertisement = tvAdvertisement;
    this.tvEditCover = tvEditCover;
    this.tvEditGroup = tvEditGroup;
    this.tvExitGroup = tvExitGroup;
    this.tvFamilyId = tvFamilyId;
    this.tvFamilyMembersCount = tvFamilyMembersCount;
    this.tvFamilyName = tvFamilyName;
    this.tvInviteJoinGroup = tvInviteJoinGroup;
    this.tvLeaveGroup = tvLeaveGroup;
    this.tvMovingAdmin = tvMovingAdmin;
    this.tvWithdrawalOfEarnings = tvWithdrawalOfEarnings;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params; the
    // caller adds getRoot() to a window or view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. attachToRoot is false, so the inflater returns the
    // new root, which addView attaches when asked, and bind runs on that root rather than on
    // parent.
    View root = inflater.inflate(R.layout.activity_family_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_join_family;
      // Lookups search the root's descendants, not the root. The order sets which id is reported:
      // with both tv_advertisement and tv_movingAdmin missing, the message names tv_advertisement
      // because it is checked first.
      MaterialButton btnJoinFamily = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinFamily == null) {
        break missingId;
      }

      id = R.id.constrain_bg;
      ConstraintLayout constrainBg = ViewBindings.findChildViewById(rootView, id);
      if (constrainBg == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_family_group;
      ImageView ivFamilyGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyGroup == null) {
        break missingId;
      }

      id = R.id.iv_family_img;
      ShapeableImageView ivFamilyImg = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyImg == null) {
        break missingId;
      }

      id = R.id.iv_more;
      // findChildViewById is generic, so the result is cast to the assigned type here. If the
      // element with this id were not a LinearLayout, the cast would throw ClassCastException
      // rather than take the missing-view path.
      LinearLayout ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.linear_more;
      CardView linearMore = ViewBindings.findChildViewById(rootView, id);
      if (linearMore == null) {
        break missingId;
      }

      id = R.id.linear_more_member;
      LinearLayout linearMoreMember = ViewBindings.findChildViewById(rootView, id);
      if (linearMoreMember == null) {
        break missingId;
      }

      // The progressBar id is resolved only inside this root, so other layouts using the same id
      // name do not affect this lookup.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rec_family;
      RecyclerView recFamily = ViewBindings.findChildViewById(rootView, id);
      if (recFamily == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tv_advertisement;
      TextView tvAdvertisement = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvertisement == null) {
        break missingId;
      }

      id = R.id.tv_edit_cover;
      TextView tvEditCover = ViewBindings.findChildViewById(rootView, id);
      if (tvEditCover == null) {
        break missingId;
      }

      id = R.id.tv_editGroup;
      TextView tvEditGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvEditGroup == null) {
        break missingId;
      }

      id = R.id.tv_exit_group;
      TextView tvExitGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvExitGroup == null) {
        break missingId;
      }

      id = R.id.tv_familyId;
      TextView tvFamilyId = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyId == null) {
        break missingId;
      }

      id = R.id.tv_family_members_count;
      TextView tvFamilyMembersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyMembersCount == null) {
        break missingId;
      }

      id = R.id.tv_familyName;
      TextView tvFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyName == null) {
        break missingId;
      }

      id = R.id.tv_inviteJoinGroup;
      TextView tvInviteJoinGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteJoinGroup == null) {
        break missingId;
      }

      id = R.id.tv_leaveGroup;
      TextView tvLeaveGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveGroup == null) {
        break missingId;
      }

      id = R.id.tv_movingAdmin;
      TextView tvMovingAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvMovingAdmin == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal_of_earnings;
      TextView tvWithdrawalOfEarnings = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalOfEarnings == null) {
        break missingId;
      }

      // The cast requires the root element to be a FrameLayout; any other type throws
      // ClassCastException. Reaching here means all twenty-four lookups succeeded, so every
      // argument is non-null.
      return new ActivityFamilyDetailsBinding((FrameLayout) rootView, btnJoinFamily, constrainBg,
          frame, ivBack, ivCover, ivFamilyGroup, ivFamilyImg, ivMore, linearMore,
          linearMoreMember, progressBar, recFamily, tabs, tvAdvertisement, tvEditCover,
          tvEditGroup, tvExitGroup, tvFamilyId, tvFamilyMembersCount, tvFamilyName,
          tvInviteJoinGroup, tvLeaveGroup, tvMovingAdmin, tvWithdrawalOfEarnings);
    }
    // id names the first missing view, for example "com.midavo.voicechat:id/tv_familyName" when
    // that TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException carrying the resource name, so it identifies the view
    // but shares its exception type with an ordinary null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
