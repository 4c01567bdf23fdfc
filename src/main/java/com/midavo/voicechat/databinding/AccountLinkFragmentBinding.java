/*
 * Gives typed access to the views of the account_link_fragment layout. The inflate methods build
 * the view tree and pass its root to bind. bind looks up each child by id in a fixed order and
 * passes them to the private constructor. The result holds every view as a non-null final field,
 * and getRoot returns the RelativeLayout itself. If any required child is missing, bind fails at
 * once with an exception that names the first missing id. No binding is ever built with a partial
 * set of views.
 */
package com.midavo.voicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midavo.voicechat.R;

public final class AccountLinkFragmentBinding implements ViewBinding {
    public final ImageView back;
    public final ImageView ivErrorIc;
    public final ImageView ivErrorIc2;
    public final ImageView ivErrorIc3;
    /**
     * Kept private and handed out only through getRoot; unlike the other fields it is not found by
     * id but is the view passed to bind.
     */
    private final RelativeLayout rootView;
    public final RelativeLayout relFacebook;
    public final RelativeLayout relGoogle;
    public final RelativeLayout relPhone;
    public final TextView tvTitle;
    public final TextView txtFacebook;
    public final TextView txtFacebookStatus;
    public final TextView txtGoogle;
    public final TextView txtGoogleStatus;
    public final TextView txtPassword;
    public final TextView txtPhone;
    public final TextView txtPhoneStatus;

    /**
     * Private, so bind is the only way to build an instance, and by then every argument has been
     * checked for null.
     */
    private AccountLinkFragmentBinding(RelativeLayout rootView, ImageView back, ImageView ivErrorIc, ImageView ivErrorIc2, ImageView ivErrorIc3, RelativeLayout relFacebook, RelativeLayout relGoogle, RelativeLayout relPhone, TextView tvTitle, TextView txtFacebook, TextView txtFacebookStatus, TextView txtGoogle, TextView txtGoogleStatus, TextView txtPassword, TextView txtPhone, TextView txtPhoneStatus) {
        this.rootView = rootView;
        this.back = back;
        this.ivErrorIc = ivErrorIc;
        this.ivErrorIc2 = ivErrorIc2;
        this.ivErrorIc3 = ivErrorIc3;
        this.relFacebook = relFacebook;
        this.relGoogle = relGoogle;
        this.relPhone = relPhone;
        this.tvTitle = tvTitle;
        this.txtFacebook = txtFacebook;
        this.txtFacebookStatus = txtFacebookStatus;
        this.txtGoogle = txtGoogle;
        this.txtGoogleStatus = txtGoogleStatus;
        this.txtPassword = txtPassword;
        this.txtPhone = txtPhone;
        this.txtPhoneStatus = txtPhoneStatus;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attaching. The root then gets no layout params from a parent.
     */
    public static AccountLinkFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AccountLinkFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes parent so the inflater can build layout params from it, but always with attach
        // false; attaching is done by hand below.
        View root = inflater.inflate(R.layout.account_link_fragment, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must not be null, or addView throws.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on a view that is already inflated, such as one from a fragment or an adapter. The
     * cast at the end requires rootView to be a RelativeLayout.
     */
    public static AccountLinkFragmentBinding bind(View rootView) {
        // id always holds the resource id of the view currently being looked up. When a lookup
        // fails, the message after the nested blocks names that view.
        int id = R.id.back;
        // Each cast fixes the expected widget type. A view with the right id but a different type
        // throws ClassCastException, not the missing-view error.
        ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, R.id.back);
        if (back != null) {
            // Lookups go in a fixed order and stop at the first miss. If back is found but
            // iv_error_ic is not, id is left at R.id.iv_error_ic and the message names it.
            id = R.id.iv_error_ic;
            ImageView ivErrorIc = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_error_ic);
            if (ivErrorIc != null) {
                id = R.id.iv_error_ic2;
                ImageView ivErrorIc2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_error_ic2);
                if (ivErrorIc2 != null) {
                    id = R.id.iv_error_ic3;
                    ImageView ivErrorIc3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_error_ic3);
                    if (ivErrorIc3 != null) {
                        id = R.id.rel_facebook;
                        RelativeLayout relFacebook = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rel_facebook);
                        if (relFacebook != null) {
                            id = R.id.rel_google;
                            RelativeLayout relGoogle = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rel_google);
                            if (relGoogle != null) {
                                id = R.id.rel_phone;
                                RelativeLayout relPhone = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rel_phone);
                                if (relPhone != null) {
                                    id = R.id.tv_title;
                                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                                    if (tvTitle != null) {
                                        id = R.id.txt_facebook;
                                        TextView txtFacebook = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_facebook);
                                        if (txtFacebook != null) {
                                            id = R.id.txt_facebook_status;
                                            TextView txtFacebookStatus = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_facebook_status);
                                            if (txtFacebookStatus != null) {
                                                id = R.id.txt_google;
                                                TextView txtGoogle = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_google);
                                                if (txtGoogle != null) {
                                                    id = R.id.txt_google_status;
                                                    TextView txtGoogleStatus = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_google_status);
                                                    if (txtGoogleStatus != null) {
                                                        id = R.id.txt_password;
                                                        TextView txtPassword = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_password);
                                                        if (txtPassword != null) {
                                                            id = R.id.txt_phone;
                                                            TextView txtPhone = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_phone);
                                                            if (txtPhone != null) {
                                                                id = R.id.txt_phone_status;
                                                                TextView txtPhoneStatus = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_phone_status);
                                                                if (txtPhoneStatus != null) {
                                                                    // Reached only when all fifteen lookups have
                                                                    // returned non-null views.
                                                                    return new AccountLinkFragmentBinding((RelativeLayout) rootView, back, ivErrorIc, ivErrorIc2, ivErrorIc3, relFacebook, relGoogle, relPhone, tvTitle, txtFacebook, txtFacebookStatus, txtGoogle, txtGoogleStatus, txtPassword, txtPhone, txtPhoneStatus);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed lookup falls through to here. getResourceName turns the stored id into its
        // resource name, for example "com.midavo.voicechat:id/txt_phone_status" when that view was
        // the one not found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
