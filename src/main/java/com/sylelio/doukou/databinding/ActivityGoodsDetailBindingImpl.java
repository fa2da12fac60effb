/*
 * Connects the goods detail screen's layout to named view fields; the layout has no data
 * variables. A static table gives each view id a slot in the array that mapBindings fills while it
 * walks the inflated tree. The private constructor casts those slots and passes them to the parent
 * constructor, then tags the root and marks the binding dirty. One dirty-flag word, guarded by the
 * instance lock, is shared by invalidateAll, hasPendingBindings and executeBindings. invalidateAll
 * sets it and executeBindings clears it, and with no expressions to evaluate, clearing it is all a
 * bind does.
 */
package com.sylelio.doukou.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sylelio.doukou.R;

public class ActivityGoodsDetailBindingImpl extends ActivityGoodsDetailBinding  {

    /**
     * No included layouts carry bindings of their own, so this stays null, and mapBindings handles
     * every view that has an id as a plain view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 41 with no gaps, and slot 0 is left for the root. For example,
        // R.id.cover_banner maps to 2, so the banner ends up in bindings[2]. Adding a view needs a
        // new slot here, a larger array size in the public constructor and a matching cast in the
        // private one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.cover_banner, 2);
        sViewsWithIds.put(R.id.tv_banner_indicator, 3);
        sViewsWithIds.put(R.id.tv_price, 4);
        sViewsWithIds.put(R.id.ll_dis_price, 5);
        sViewsWithIds.put(R.id.tv_disprice, 6);
        sViewsWithIds.put(R.id.tv_goods_name, 7);
        sViewsWithIds.put(R.id.tv_send_address, 8);
        sViewsWithIds.put(R.id.tv_score, 9);
        sViewsWithIds.put(R.id.tv_sales, 10);
        sViewsWithIds.put(R.id.tv_postage, 11);
        sViewsWithIds.put(R.id.ll_choose_specs, 12);
        sViewsWithIds.put(R.id.ll_choose_params, 13);
        sViewsWithIds.put(R.id.ll_choose_services, 14);
        sViewsWithIds.put(R.id.ll_choose_coupons, 15);
        sViewsWithIds.put(R.id.tv_coupon_num, 16);
        sViewsWithIds.put(R.id.tv_comments_count, 17);
        sViewsWithIds.put(R.id.tv_comment_rate, 18);
        sViewsWithIds.put(R.id.tv_see_all_comment, 19);
        sViewsWithIds.put(R.id.root, 20);
        sViewsWithIds.put(R.id.img_cover, 21);
        sViewsWithIds.put(R.id.tv_name, 22);
        sViewsWithIds.put(R.id.lay_star, 23);
        sViewsWithIds.put(R.id.tv_info, 24);
        sViewsWithIds.put(R.id.tv_content, 25);
        sViewsWithIds.put(R.id.banner_recommend, 26);
        sViewsWithIds.put(R.id.ll_content_detail, 27);
        sViewsWithIds.put(R.id.toolbar, 28);
        sViewsWithIds.put(R.id.btn_return, 29);
        sViewsWithIds.put(R.id.ll_titlebar, 30);
        sViewsWithIds.put(R.id.bar_goods, 31);
        sViewsWithIds.put(R.id.bar_comment, 32);
        sViewsWithIds.put(R.id.bar_recommend, 33);
        sViewsWithIds.put(R.id.bar_detail, 34);
        sViewsWithIds.put(R.id.btn_share, 35);
        sViewsWithIds.put(R.id.btn_cs_phone, 36);
        sViewsWithIds.put(R.id.btn_shopping_cart, 37);
        sViewsWithIds.put(R.id.btn_collect, 38);
        sViewsWithIds.put(R.id.iv_collect, 39);
        sViewsWithIds.put(R.id.join_cart, 40);
        sViewsWithIds.put(R.id.buy_now, 41);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // mDirtyFlags，用于告诉binding当前哪些变量发生了变化
    private long mDirtyFlags = -1L;
    /**
     * The array size 42 must be one more than the highest slot in sViewsWithIds (41), so that
     * every slot index fits in the array that mapBindings fills.
     */
    public ActivityGoodsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    /**
     * The arguments are positional, so each bindings index must line up with the parameter for
     * that same view. Swapping two views of the same type still compiles but wires the wrong view.
     * The 0 means no observable fields are tracked.
     */
    private ActivityGoodsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.bigkoo.convenientbanner.ConvenientBanner) bindings[26]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.TextView) bindings[41]
            , (com.bigkoo.convenientbanner.ConvenientBanner) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[21]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[28]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            );
        // Index 0 is the root LinearLayout. Its tag is only used to find it during mapping, so it
        // is cleared. setRootTag then stores this binding on the root so the binding can be looked
        // up from the view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first bind. The -1 start value already makes hasPendingBindings report
        // true, but only this call schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes the single bit 1 under the lock, so a concurrent executeBindings sees either the
        // old or the new value. It then asks the base class to schedule executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means a bind is pending. The value is 1 after invalidateAll and 0 once
        // executeBindings has run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored, and true is returned for every
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to mark dirty, so a change is never reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and then zeroes the flags inside the lock, so a request made during the bind
        // still sets a fresh bit. No view takes its value from bound data, so clearing the flags
        // is the whole bind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
