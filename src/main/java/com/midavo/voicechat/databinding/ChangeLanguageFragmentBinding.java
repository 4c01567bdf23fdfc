/*
 * Wraps the views of the change_language_fragment layout in typed fields. Both inflate overloads
 * end in bind, which runs the constructor. The constructor casts the root, then resolves the five
 * children one by one through find, which throws on the first id it cannot locate.
 */
package com.midavo.voicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.midavo.voicechat.R;

/** Binds R.layout.change_language_fragment. */
public final class ChangeLanguageFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView back;
    public final LinearLayout relEnglish;
    public final LinearLayout relArabic;
    public final TextView ivCheckEn;
    public final TextView ivCheckAr;

    /**
     * The root cast runs before any lookup, so a layout whose top view is not a LinearLayout fails
     * with ClassCastException even if children are also missing.
     */
    private ChangeLanguageFragmentBinding(View root) {
        rootView = (LinearLayout) root;
        back = find(root, R.id.back);
        relEnglish = find(root, R.id.rel_english);
        relArabic = find(root, R.id.rel_arabic);
        ivCheckEn = find(root, R.id.iv_check_en);
        ivCheckAr = find(root, R.id.iv_check_ar);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ChangeLanguageFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChangeLanguageFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.change_language_fragment, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ChangeLanguageFragmentBinding bind(View root) {
        return new ChangeLanguageFragmentBinding(root);
    }

    /**
     * T is inferred from the field being assigned, so a view of the wrong class under a correct id
     * fails with ClassCastException at that assignment rather than inside this method.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
