/*
 * Binds the two TextViews of the fragment_image_picker_dialog layout. The private constructor
 * casts the root to LinearLayout first, then resolves cameraTv and galleryTv in that order through
 * find. A missing view throws NullPointerException naming its resource, so when both are absent
 * the message names cameraTv.
 */
package com.midavo.voicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.midavo.voicechat.R;

/** Binds R.layout.fragment_image_picker_dialog. */
public final class FragmentImagePickerDialogBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView cameraTv;
    public final TextView galleryTv;

    private FragmentImagePickerDialogBinding(View root) {
        rootView = (LinearLayout) root;
        cameraTv = find(root, R.id.cameraTv);
        galleryTv = find(root, R.id.galleryTv);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentImagePickerDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentImagePickerDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_image_picker_dialog, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentImagePickerDialogBinding bind(View root) {
        return new FragmentImagePickerDialogBinding(root);
    }

    /**
     * The generic result is not checked here; the cast happens when it is assigned to a TextView
     * field, so a view of the wrong type throws ClassCastException in the constructor.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
