/*
 * Connects the history layout to its view fields; there are no data variables. mapBindings walks
 * the inflated tree into a seven-slot array using the static id table. The private constructor
 * casts the slots into the parent's fields, tags the root and requests the first bind. A
 * dirty-flag word guarded by the instance lock is the only state that invalidateAll,
 * hasPendingBindings and executeBindings share.
 */
package com.sylelio.doukou.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sylelio.doukou.R;

public class ActivityHistoryBindingImpl extends ActivityHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 6 hold the named views and slot 0 holds the root LinearLayout. For example,
        // R.id.main_tab is 5, so the indicator is read from bindings[5].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_backs, 1);
        sViewsWithIds.put(R.id.tv_titles, 2);
        sViewsWithIds.put(R.id.btn_rights, 3);
        sViewsWithIds.put(R.id.tv_right, 4);
        sViewsWithIds.put(R.id.main_tab, 5);
        sViewsWithIds.put(R.id.viewpager, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // mDirtyFlags，用于告诉binding当前哪些变量发生了变化
    private long mDirtyFlags = -1L;
    public ActivityHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 must be one more than the highest slot, 6, so that every slot index fits in
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's parameters, not the slot numbers. For example, btnRights
        // comes second but is read from slot 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        // Clears the root's mapping tag, then stores this binding on the root so it can be found
        // from the view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After this, hasPendingBindings returns true until executeBindings runs and
                // zeroes the flags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the value is ignored and true is returned for any id.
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
        // Reads and resets the flags in one locked step, so a request made during the bind is kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
