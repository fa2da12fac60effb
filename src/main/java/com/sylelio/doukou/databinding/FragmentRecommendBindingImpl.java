/*
 * Concrete binding for fragment_recommend. mapBindings walks the inflated tree once and fills a
 * 25-slot array: slot 0 is the SwipeRefreshLayout root and slots 1 to 24 are the views listed in
 * sViewsWithIds. The private constructor casts each slot to its view type and passes it to the
 * base class. There is no separate root field, because the root is already exposed as srlMain.
 * With no variables or expressions, executeBindings only resets the dirty flag that invalidateAll
 * sets.
 */
package com.sylelio.doukou.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sylelio.doukou.R;

public class FragmentRecommendBindingImpl extends FragmentRecommendBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each rank entry takes five consecutive slots. For example, fl2, img_rank2,
        // tv_name_rank2, tv_count_rank2 and tv_price_rank2 take slots 11 to 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner1, 1);
        sViewsWithIds.put(R.id.fl_tips, 2);
        sViewsWithIds.put(R.id.tv_tips, 3);
        sViewsWithIds.put(R.id.tv_title1, 4);
        sViewsWithIds.put(R.id.tv_more_rank, 5);
        sViewsWithIds.put(R.id.fl1, 6);
        sViewsWithIds.put(R.id.img_rank1, 7);
        sViewsWithIds.put(R.id.tv_name_rank1, 8);
        sViewsWithIds.put(R.id.tv_count_rank1, 9);
        sViewsWithIds.put(R.id.tv_price_rank1, 10);
        sViewsWithIds.put(R.id.fl2, 11);
        sViewsWithIds.put(R.id.img_rank2, 12);
        sViewsWithIds.put(R.id.tv_name_rank2, 13);
        sViewsWithIds.put(R.id.tv_count_rank2, 14);
        sViewsWithIds.put(R.id.tv_price_rank2, 15);
        sViewsWithIds.put(R.id.fl3, 16);
        sViewsWithIds.put(R.id.img_rank3, 17);
        sViewsWithIds.put(R.id.tv_name_rank3, 18);
        sViewsWithIds.put(R.id.tv_count_rank3, 19);
        sViewsWithIds.put(R.id.tv_price_rank3, 20);
        sViewsWithIds.put(R.id.tv_title2, 21);
        sViewsWithIds.put(R.id.tv_more_new, 22);
        sViewsWithIds.put(R.id.rcv_new, 23);
        sViewsWithIds.put(R.id.banner2, 24);
    }

    /**
     * Initialized to -1 so the binding reports pending work before its first pass.
     */
    private long mDirtyFlags = -1L;
    public FragmentRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the array length: the root at slot 0 plus the 24 listed ids at slots 1 to 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are taken out of slot order to match the parent's alphabetical parameters. For
        // example, banner2 reads bindings[24], srlMain bindings[0] and tvTitle2 bindings[21].
        super(bindingComponent, root, 0
            , (com.bigkoo.convenientbanner.ConvenientBanner) bindings[1]
            , (com.bigkoo.convenientbanner.ConvenientBanner) bindings[24]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[12]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[21]
            );
        // srlMain is the root, so this clears the layout marker tag that mapBindings read, before
        // setRootTag stores this binding on it.
        this.srlMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks the single dirty bit under the lock and then schedules a pass with requestRebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true while the flags are nonzero, which is from construction until executeBindings
     * runs.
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
     * The flags are read and zeroed in one locked step. No view changes, because the layout binds
     * no data.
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
