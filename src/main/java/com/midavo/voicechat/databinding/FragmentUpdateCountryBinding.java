/*
 * Binds a LinearLayout root with a back TextView and a list, resolving both in the constructor
 * through find. find throws a NullPointerException naming any id it cannot locate. Both inflate
 * and bind lead to that constructor, so a binding exists only with both fields set.
 */
package com.midavo.voicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.midavo.voicechat.R;

/** Binds R.layout.fragment_update_country. */
public final class FragmentUpdateCountryBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView back;
    public final RecyclerView recyclerView;

    private FragmentUpdateCountryBinding(View root) {
        // The root is cast first, so a root that is not a LinearLayout throws ClassCastException
        // before any lookup.
        rootView = (LinearLayout) root;
        back = find(root, R.id.back);
        recyclerView = find(root, R.id.recyclerView);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentUpdateCountryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentUpdateCountryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_update_country, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentUpdateCountryBinding bind(View root) {
        return new FragmentUpdateCountryBinding(root);
    }

    private static <T extends View> T find(View root, int id) {
        // findViewById also checks the root itself, not only its descendants, and the result is
        // cast to whatever type the caller's field expects.
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
