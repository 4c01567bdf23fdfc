/*
 * Binds the two TextViews of the fragment_check_name layout. The constructor casts the root to
 * LinearLayout before any lookup, so a root of another type fails with ClassCastException before a
 * missing view is reported. It then resolves back and then txtName through find, so if both are
 * missing the error names back.
 */
package com.midavo.voicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.midavo.voicechat.R;

/** Binds R.layout.fragment_check_name. */
public final class FragmentCheckNameBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView back;
    public final TextView txtName;

    private FragmentCheckNameBinding(View root) {
        rootView = (LinearLayout) root;
        back = find(root, R.id.back);
        txtName = find(root, R.id.txt_name);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentCheckNameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCheckNameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_check_name, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentCheckNameBinding bind(View root) {
        return new FragmentCheckNameBinding(root);
    }

    /**
     * The unchecked generic return is cast when assigned to a TextView field, so a view of another
     * type under the id throws ClassCastException there.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
