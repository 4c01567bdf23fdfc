/*
 * Declares the data-binding type for the report layout, holding its block and reportRoom
 * TextViews. Every inflate overload goes through ViewDataBinding.inflateInternal with
 * R.layout.report_layout, and both bind overloads go through ViewDataBinding.bind with that layout
 * id. The overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.midavo.voicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midavo.voicechat.R;

/**
 * Data binding of R.layout.report_layout; ReportLayoutBindingImpl, made by the app's mapper, is the
 * instance that inflate and bind return.
 */
public abstract class ReportLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView block;

  @NonNull
  public final TextView reportRoom;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * ReportLayoutBindingImpl passes 0.
   */
  protected ReportLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView block, TextView reportRoom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.block = block;
    this.reportRoom = reportRoom;
  }

  @NonNull
  public static ReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the component overload as the single path and fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReportLayoutBinding>inflateInternal(inflater, R.layout.report_layout,
        root, attachToRoot, component);
  }

  @NonNull
  public static ReportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the root comes back detached.
    return ViewDataBinding.<ReportLayoutBinding>inflateInternal(inflater, R.layout.report_layout,
        null, false, component);
  }

  public static ReportLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding made for report_layout being a ReportLayoutBinding, as
    // ReportLayoutBindingImpl is.
    return (ReportLayoutBinding) bind(component, view, R.layout.report_layout);
  }
}
