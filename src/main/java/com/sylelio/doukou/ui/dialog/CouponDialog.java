/*
 * Shows a read-only bottom sheet that lists the requirement text of each coupon it is given, under
 * a title chosen by the caller. showDialog puts the list and the title into the arguments, and
 * onCreate reads them back. onCreateDialog binds the views, sets the title, sizes the window and
 * attaches an adapter when the list has items. The close icon and the complete button both just
 * dismiss the sheet.
 */
package com.sylelio.doukou.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylelio.doukou.R;
import com.sylelio.doukou.mvp.model.CouponListBean;
import com.sylelio.doukou.util.DimensionUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 服务优惠列表弹窗
 */
public class CouponDialog extends DialogFragment {
    @BindView(R.id.icon_close)
    ImageView mIconClose;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.list_service)
    RecyclerView mListService;
    @BindView(R.id.btn_complete)
    Button mBtnComplete;
    /**
     * Title from the arguments. Besides the header, it decides whether every row shows its tip
     * view, which is visible only when the title equals "优惠".
     */
    private String curTitle;
    /**
     * The empty list set here is replaced in onCreate by the argument, which is null if the caller
     * passed null; onCreateDialog checks for both null and empty.
     */
    private List<CouponListBean> list = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is an unchecked cast of whatever showDialog stored under "list".
        list = (List<CouponListBean>) getArguments().getSerializable("list");
        curTitle = getArguments().getString("title");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Bottom_Translucent_NoTitle_NoDimEnabled);
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_coupon, null);
        ButterKnife.bind(this, dialogView);
        // The title is set right after binding, before the view becomes the dialog content.
        mTvTitle.setText(curTitle);
        dialog.setContentView(dialogView);
        //获取对话框当前的参数值
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The sheet is full width, 450dp tall and pinned to the bottom of the screen.
        layoutParams.height = DimensionUtil.dp2pxInt (450);
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        //对数据加入适配器
        if (list != null && !list.isEmpty()) {
            mListService.setLayoutManager(new LinearLayoutManager(getContext()));
            mListService.setAdapter(new CommonAdapter<CouponListBean>(getContext(), R.layout.item_coupon_show, list) {
                @Override
                protected void convert(ViewHolder holder, CouponListBean item, int position) {
                    holder.setText(R.id.tv_name, item.getRequirement());
                    // Every row gets the same visibility because it depends only on the title, so
                    // all rows show the tip or none do.
                    holder.setVisible(R.id.tv_coupon_tips, "优惠".equals(curTitle));
                }
            });
        }
        return dialog;
    }

    @OnClick({R.id.icon_close, R.id.btn_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_close:
            // The two cases fall through to one dismiss.
            case R.id.btn_complete:
                dismissAllowingStateLoss();
                break;
        }
    }

    /**
     * An instance already under "coupon_list_dialog" is returned unchanged, keeping its old title
     * and list. The list's class must implement Serializable, or the cast throws.
     */
    public static CouponDialog showDialog(FragmentManager fragment, String title, List<CouponListBean> list) {
        CouponDialog dialogFragment = (CouponDialog) fragment.findFragmentByTag("coupon_list_dialog");
        if (dialogFragment == null) {
            dialogFragment = new CouponDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable("list", (Serializable) list);
            bundle.putString("title", title);
            dialogFragment.setArguments(bundle);
            fragment.beginTransaction().add(dialogFragment, "coupon_list_dialog").commitAllowingStateLoss();
        }
        dialogFragment.setCancelable(true);
        return dialogFragment;
    }
}
