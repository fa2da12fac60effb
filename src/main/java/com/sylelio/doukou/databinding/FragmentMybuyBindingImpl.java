/*
 * Concrete binding for fragment_mybuy, which contains a child binding for an included layout.
 * mapBindings fills a four-slot array, and slot 3 holds the child binding built from
 * include_no_search_data_view. The constructor registers that child with setContainedBinding.
 * invalidateAll, hasPendingBindings and executeBindings each forward to the child, so the parent
 * and the included layout are refreshed and queried together.
 */
package com.sylelio.doukou.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sylelio.doukou.R;

public class FragmentMybuyBindingImpl extends FragmentMybuyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The argument 4 is the bindings array length. setIncludes(0, ...) records that the
        // include sits under the view in slot 0, the root, and that its binding, of layout
        // include_no_search_data_view, goes into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"include_no_search_data_view"},
            new int[] {3},
            new int[] {R.layout.include_no_search_data_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srl_list, 1);
        sViewsWithIds.put(R.id.rcv_list, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    private long mDirtyFlags = -1L;
    public FragmentMybuyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root 0, srl_list 1, rcv_list 2 and the included binding 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMybuyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sylelio.doukou.databinding.IncludeNoSearchDataViewBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            );
        // Makes this binding the container of the child, so the child's rebind requests go through
        // this binding instead of scheduling passes of their own.
        setContainedBinding(this.includeEmpty);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidating the child as well keeps the included views in step when the parent is fully
        // reset.
        includeEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for the parent, even when the parent's own
        // flags are zero.
        if (includeEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the child's bindings now, inside the parent's pass, because the contained child
        // relies on its container for that.
        executeBindingsOn(includeEmpty);
    }
}
