/*
 * Concrete binding for activity_login: it finds 35 id-tagged views plus the root FrameLayout and
 * passes the 35 to the parent as typed fields. A static table maps each view id to a slot in the
 * array that mapBindings fills, with slot 0 being the root. The constructor then casts each slot
 * in the order the parent constructor's parameters require. Binding work comes down to one
 * dirty-flag word that invalidateAll sets, executeBindings clears and hasPendingBindings tests.
 */
package com.sylelio.doukou.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sylelio.doukou.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings walks only this layout's own views.
        sIncludes = null;
        // Each put pairs a view id with its slot. Slots run from 1 to 35 without gaps in the order
        // listed, and each must be unique and below the array size given to mapBindings. For
        // example, et_phone goes to slot 4, which the constructor casts to EditText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player, 1);
        sViewsWithIds.put(R.id.page_login, 2);
        sViewsWithIds.put(R.id.iv_logo, 3);
        sViewsWithIds.put(R.id.et_phone, 4);
        sViewsWithIds.put(R.id.et_password, 5);
        sViewsWithIds.put(R.id.tv_send, 6);
        sViewsWithIds.put(R.id.btn_login, 7);
        sViewsWithIds.put(R.id.tv_protocol, 8);
        sViewsWithIds.put(R.id.iv_wechat, 9);
        sViewsWithIds.put(R.id.iv_qq, 10);
        sViewsWithIds.put(R.id.page_phone, 11);
        sViewsWithIds.put(R.id.close1, 12);
        sViewsWithIds.put(R.id.et_phone_welcome, 13);
        sViewsWithIds.put(R.id.tv_wrong_tips, 14);
        sViewsWithIds.put(R.id.btn_next, 15);
        sViewsWithIds.put(R.id.tv_protocol2, 16);
        sViewsWithIds.put(R.id.page_code, 17);
        sViewsWithIds.put(R.id.close2, 18);
        sViewsWithIds.put(R.id.tv_phone, 19);
        sViewsWithIds.put(R.id.msg_input, 20);
        sViewsWithIds.put(R.id.tv_wrong_tips2, 21);
        sViewsWithIds.put(R.id.tv_resend, 22);
        sViewsWithIds.put(R.id.page_account, 23);
        sViewsWithIds.put(R.id.close3, 24);
        sViewsWithIds.put(R.id.tv_phone2, 25);
        sViewsWithIds.put(R.id.avatar1, 26);
        sViewsWithIds.put(R.id.tv_name1, 27);
        sViewsWithIds.put(R.id.tv_time, 28);
        sViewsWithIds.put(R.id.tv_change_account_tips, 29);
        sViewsWithIds.put(R.id.fl_card, 30);
        sViewsWithIds.put(R.id.avatar2, 31);
        sViewsWithIds.put(R.id.tv_name2, 32);
        sViewsWithIds.put(R.id.btn_change_account, 33);
        sViewsWithIds.put(R.id.btn_change_phone, 34);
        sViewsWithIds.put(R.id.login_close, 35);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Starts as all ones; the constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;
    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 36 covers slot 0 for the root plus slots 1 to 35 from the table. Adding an id means
        // giving it slot 36 and raising this size to 37, because a slot at or beyond the size
        // falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. The first two are slots
        // 26 and 31 (avatar1 and avatar2) as SimpleDraweeViews, and the CustomVideoView from slot
        // 1 comes far down the list. A cast whose type does not match the view in that slot throws
        // ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[26]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[31]
            , (android.widget.Button) bindings[33]
            , (android.widget.Button) bindings[34]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[13]
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[35]
            , (com.sylelio.doukou.widget.VerificationCodeInput) bindings[20]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[11]
            , (com.sylelio.doukou.widget.CustomVideoView) bindings[1]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[21]
            );
        // Slot 0 is the root FrameLayout; it has no entry in the id table and is kept only in this
        // private field.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag that let mapBindings put the root in slot 0.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets the dirty bit and requests a rebind, so hasPendingBindings stays true until the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the binding has no variables or observed fields. It is
                // set under the same lock that executeBindings takes.
                mDirtyFlags = 0x1L;
        }
        // requestRebind is called outside the lock, so scheduling does not hold this binding's
        // monitor.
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
        // Accepts any variable id and value, stores nothing and reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered with the base class (count 0), so there is no change
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The read and the clear happen together under the lock, so a concurrent
            // invalidateAll's bit is either consumed here or left for the next pass.
            mDirtyFlags = 0;
        }
    }
}
