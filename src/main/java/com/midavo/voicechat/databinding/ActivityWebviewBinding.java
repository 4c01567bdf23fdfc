/*
 * Binds the activity_webview layout to final fields: a RelativeLayout root holding an
 * AdvancedWebView and an included banner_gift layout. The banner is exposed as its own
 * LayoutBannerGiftBinding rather than a plain view; that class's bind builds it from the view
 * found under banner_gift. inflate delegates to bind, and an instance exists only if both lookups
 * succeed.
 */
package com.midavo.voicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midavo.voicechat.R;
import com.midavo.voicechat.views.AdvancedWebView;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutBannerGiftBinding bannerGift;

  @NonNull
  public final AdvancedWebView webView;

  private ActivityWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutBannerGiftBinding bannerGift, @NonNull AdvancedWebView webView) {
    this.rootView = rootView;
    this.bannerGift = bannerGift;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is left to the addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view is reported by name.
    int id;
    missingId: {
      id = R.id.banner_gift;
      View bannerGift = ViewBindings.findChildViewById(rootView, id);
      if (bannerGift == null) {
        break missingId;
      }
      // The included layout's root is bound right after it is found, so the nested binding is
      // built before webView is looked up.
      LayoutBannerGiftBinding binding_bannerGift = LayoutBannerGiftBinding.bind(bannerGift);

      id = R.id.webView;
      AdvancedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException if the root is another type.
      return new ActivityWebviewBinding((RelativeLayout) rootView, binding_bannerGift, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
