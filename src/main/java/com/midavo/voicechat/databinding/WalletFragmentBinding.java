/*
 * Inflates or wraps the wallet layout and keeps typed references to its LinearLayout root, back
 * text, diamond count and charge button. All lookups happen in the constructor through find, so
 * bind either returns a complete binding or throws for the first missing id.
 */
package com.midavo.voicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.midavo.voicechat.R;

/** Binds R.layout.wallet_fragment. */
public final class WalletFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView back;
    public final TextView txtMyDiamondsNum;
    public final Button tvCharge;

    private WalletFragmentBinding(View root) {
        // Throws ClassCastException if the root view is not a LinearLayout.
        rootView = (LinearLayout) root;
        // Views are searched in field order, so a layout missing both back and tv_charge reports
        // back.
        back = find(root, R.id.back);
        txtMyDiamondsNum = find(root, R.id.txt_my_diamonds_num);
        tvCharge = find(root, R.id.tv_charge);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static WalletFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WalletFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.wallet_fragment, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static WalletFragmentBinding bind(View root) {
        return new WalletFragmentBinding(root);
    }

    /**
     * The result type is inferred from the field being assigned, so a view of a different class
     * throws ClassCastException at that assignment.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
