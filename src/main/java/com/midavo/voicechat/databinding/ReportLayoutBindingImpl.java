/*
 * Maps the report layout's views into fixed slots and keeps a dirty flag that drives rebinds. The
 * constructor calls mapBindings to fill three slots and hands slots 2 and 1 to the superclass as
 * block and reportRoom. It then marks itself dirty, and a later executeBindings clears the flag.
 */
package com.midavo.voicechat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.midavo.voicechat.R;

/**
 * The layout declares no variables, so there is nothing to bind: the views are mapped once and
 * every rebind is empty.
 */
public class ReportLayoutBindingImpl extends ReportLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The values are slot indexes in the bindings array; slot 0 is left for the root LinearLayout.
    sViewsWithIds.put(R.id.reportRoom, 1);
    sViewsWithIds.put(R.id.block, 2);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts with every bit set, and invalidateAll in the constructor resets it to 1. Either way,
   * hasPendingBindings stays true until executeBindings runs.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ReportLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ReportLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 is block and slot 1 is reportRoom, which follows the superclass parameter order
    // rather than the array order.
    super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
