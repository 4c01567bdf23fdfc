/*
 * Binds the profile-edit screen: a LinearLayout root with a back TextView, a LinearLayout at
 * rel_name, and name and about-me TextViews. The constructor casts the root, then fetches each
 * view through find in field order, throwing on the first id it does not find.
 */
package com.midavo.voicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.midavo.voicechat.R;

/** Binds R.layout.update_profile_fragment. */
public final class UpdateProfileFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView back;
    public final LinearLayout relName;
    public final TextView txtName;
    public final TextView txtAboutMe;

    private UpdateProfileFragmentBinding(View root) {
        rootView = (LinearLayout) root;
        back = find(root, R.id.back);
        // A view of another class at rel_name fails here with ClassCastException, because the
        // generic find takes its type from the field.
        relName = find(root, R.id.rel_name);
        txtName = find(root, R.id.txt_name);
        txtAboutMe = find(root, R.id.txt_about_me);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static UpdateProfileFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static UpdateProfileFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.update_profile_fragment, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static UpdateProfileFragmentBinding bind(View root) {
        return new UpdateProfileFragmentBinding(root);
    }

    private static <T extends View> T find(View root, int id) {
        // findViewById also matches root itself, so an id set on the root counts as found.
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
