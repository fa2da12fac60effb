/*
 * Shows a read-only bottom sheet of name and value pairs for a product's properties. showDialog
 * puts the property list into the arguments, onCreate reads it back, and onCreateDialog binds the
 * views, sizes the window and attaches an adapter when the list has items. The close icon and the
 * complete button both just dismiss the sheet.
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

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylelio.doukou.R;
import com.sylelio.doukou.mvp.model.GoodsDetail;
import com.sylelio.doukou.util.DimensionUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsPropertyDialog extends DialogFragment {
    @BindView(R.id.icon_close)
    ImageView mIconClose;
    @BindView(R.id.list_service)
    RecyclerView mListService;
    @BindView(R.id.btn_complete)
    Button mBtnComplete;
    /**
     * The empty list set here is replaced in onCreate by the argument, which is null if the caller
     * passed null; onCreateDialog checks for both null and empty.
     */
    private List<GoodsDetail.PropertyListBean> list = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is an unchecked cast of whatever showDialog stored under "list".
        list = (List<GoodsDetail.PropertyListBean>) getArguments().getSerializable("list");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Bottom_Translucent_NoTitle_NoDimEnabled);
        // The view is bound before it becomes the dialog content, so mListService is set before
        // the adapter step below.
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_goods_property, null);
        ButterKnife.bind(this, dialogView);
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
            mListService.setAdapter(new CommonAdapter<GoodsDetail.PropertyListBean>(getContext(), R.layout.item_goods_property, list) {
                @Override
                protected void convert(ViewHolder holder, GoodsDetail.PropertyListBean item, int position) {
                    // Each row shows the property name in the key view and its value in the value
                    // view.
                    holder.setText(R.id.key, item.getName());
                    holder.setText(R.id.value, item.getValue());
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
     * An instance already under "goods_property" is returned unchanged with its old list. The
     * list's class must implement Serializable, or the cast throws.
     */
    public static GoodsPropertyDialog showDialog(FragmentManager fragment, List<GoodsDetail.PropertyListBean> list) {
        GoodsPropertyDialog dialogFragment = (GoodsPropertyDialog) fragment.findFragmentByTag("goods_property");
        if (dialogFragment == null) {
            dialogFragment = new GoodsPropertyDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable("list", (Serializable) list);
            dialogFragment.setArguments(bundle);
            fragment.beginTransaction().add(dialogFragment, "goods_property").commitAllowingStateLoss();
        }
        dialogFragment.setCancelable(true);
        return dialogFragment;
    }
}
