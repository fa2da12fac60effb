/*
 * Concrete binding for fragment_recommend_mall. mapBindings fills a 12-slot array whose slot 0 is
 * the SwipeRefreshLayout root, and the private constructor casts each slot into the matching
 * base-class field. No variables or expressions exist, so the dirty flag set by invalidateAll is
 * the only state, and executeBindings just clears it.
 */
package com.sylelio.doukou.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sylelio.doukou.R;

public class FragmentRecommendMallBindingImpl extends FragmentRecommendMallBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // After banner (slot 1) and rcv_menu (slot 2), each section takes three slots in a row:
        // title, more and list. For example, tv_module_classic is 6, tv_more_classic 7 and
        // rcv_classic 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.rcv_menu, 2);
        sViewsWithIds.put(R.id.tv_module_new, 3);
        sViewsWithIds.put(R.id.tv_more_new, 4);
        sViewsWithIds.put(R.id.rcv_new, 5);
        sViewsWithIds.put(R.id.tv_module_classic, 6);
        sViewsWithIds.put(R.id.tv_more_classic, 7);
        sViewsWithIds.put(R.id.rcv_classic, 8);
        sViewsWithIds.put(R.id.tv_module_more, 9);
        sViewsWithIds.put(R.id.tv_more_more, 10);
        sViewsWithIds.put(R.id.rcv_more_goods, 11);
    }

    private long mDirtyFlags = -1L;
    public FragmentRecommendMallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array length: the root plus the 11 listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentRecommendMallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // rcvClassic reads bindings[8] while rcvMenu reads bindings[2], because the arguments
        // follow the parent's alphabetical parameter order, not slot order.
        super(bindingComponent, root, 0
            , (com.bigkoo.convenientbanner.ConvenientBanner) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            );
        // srlMain is the root, so its layout marker tag is cleared before setRootTag stores this
        // binding on it.
        this.srlMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true while a pass is owed, which is from construction until executeBindings zeroes
     * the flags.
     */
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reading and zeroing the flags under the same lock keeps a concurrent invalidateAll from
     * being lost between the two steps.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
