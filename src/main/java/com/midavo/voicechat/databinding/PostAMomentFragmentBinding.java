/*
 * Binds the post-a-moment screen: a LinearLayout root with a back label, a post button, a text
 * field and an image view, each of them required. The constructor casts the root and then fetches
 * each view through find, which throws on the first id it does not find.
 */
package com.midavo.voicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.midavo.voicechat.R;

/** Binds R.layout.post_a_moment_fragment. */
public final class PostAMomentFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView backOfPost;
    public final Button tvPost;
    public final EditText edtPost;
    public final ImageView ivPostImage;

    private PostAMomentFragmentBinding(View root) {
        // The cast runs before any lookup, so a wrong root type fails with ClassCastException
        // ahead of any missing-view error.
        rootView = (LinearLayout) root;
        backOfPost = find(root, R.id.backOfPost);
        tvPost = find(root, R.id.tv_post);
        edtPost = find(root, R.id.edt_post);
        ivPostImage = find(root, R.id.iv_post_image);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PostAMomentFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PostAMomentFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.post_a_moment_fragment, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static PostAMomentFragmentBinding bind(View root) {
        return new PostAMomentFragmentBinding(root);
    }

    private static <T extends View> T find(View root, int id) {
        // View.findViewById also checks root itself. T is taken from the field being assigned, so
        // a view of the wrong class fails with ClassCastException in the constructor.
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
