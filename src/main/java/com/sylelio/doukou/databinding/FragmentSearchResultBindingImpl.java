/*
 * Implements the search-result binding. The static tables describe the one included layout and the
 * five views found by id, mapBindings fills a seven-slot array from the root view, and the
 * constructor passes slots 1 to 6 up to the parent fields, with the root LinearLayout in slot 0. A
 * single dirty bit covers the whole binding. invalidateAll, hasPendingBindings and executeBindings
 * each also act on the nested empty-state binding, so the included layout refreshes together with
 * its parent.
 */
package com.sylelio.doukou.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sylelio.doukou.R;

public class FragmentSearchResultBindingImpl extends FragmentSearchResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Uses seven slots: 0 for the root, 1 to 5 for the id-mapped views and 6 for the include;
        // the size must match the count of 7 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Registers the include under parent slot 0, the root LinearLayout, and stores its binding
        // at index 6.
        sIncludes.setIncludes(0,
            new String[] {"include_no_search_data_view"},
            new int[] {6},
            new int[] {R.layout.include_no_search_data_view});
        // Maps each view id to a bindings index, and the private constructor casts from exactly
        // these indices, so a change here needs the matching change there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_union, 1);
        sViewsWithIds.put(R.id.tv_sales, 2);
        sViewsWithIds.put(R.id.tv_prices, 3);
        sViewsWithIds.put(R.id.srl_list, 4);
        sViewsWithIds.put(R.id.rcv_list, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with all bits set, so a new binding reports pending work until executeBindings clears
     * the flag.
     */
    private long mDirtyFlags = -1L;
    public FragmentSearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sylelio.doukou.databinding.IncludeNoSearchDataViewBinding) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Registers includeEmpty as a child of this binding.
        setContainedBinding(this.includeEmpty);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root view, so a later bind call on that view can
        // find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidates the include as well, so a full refresh reaches its views.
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
        // Counts pending work in the include as pending here too.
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
        // Reads and clears the flag under the lock, then binds the include at once; this layout
        // has no expressions of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeEmpty);
    }
}
