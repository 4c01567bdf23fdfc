/*
 * Binds the post-comments layout to three typed fields: a comment list, a text input and a send
 * image. The constructor casts the root and looks up each view through find, which throws on the
 * first missing id. A binding that is returned therefore has all fields set.
 */
package com.midavo.voicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.midavo.voicechat.R;

/** Binds R.layout.fragment_post_comments. */
public final class FragmentPostCommentsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView recyclerViewComments;
    public final EditText edtComment;
    public final ImageView ivSendComment;

    private FragmentPostCommentsBinding(View root) {
        // The cast comes first, so a root of another type fails with ClassCastException before any
        // lookup.
        rootView = (LinearLayout) root;
        recyclerViewComments = find(root, R.id.recyclerView_comments);
        edtComment = find(root, R.id.edt_comment);
        ivSendComment = find(root, R.id.iv_send_comment);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentPostCommentsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPostCommentsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_post_comments, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentPostCommentsBinding bind(View root) {
        return new FragmentPostCommentsBinding(root);
    }

    /**
     * Unlike ViewBindings.findChildViewById, root.findViewById can also match the root itself. T
     * is inferred from the field being assigned, so a view of the wrong class fails at that
     * assignment with ClassCastException.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
