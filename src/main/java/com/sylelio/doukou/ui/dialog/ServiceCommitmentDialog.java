/*
 * Bottom sheet that lists a goods item's service commitments, each row showing a name and a
 * description, and closes from its close icon or its complete button. showDialog puts the list
 * into the arguments as a Serializable, and onCreate reads it back into the list field.
 * onCreateDialog, which runs after onCreate, sizes the window to full width and 450dp high at the
 * bottom, then attaches a RecyclerView adapter over that list.
 */
package com.sylelio.doukou.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;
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

public class ServiceCommitmentDialog extends DialogFragment {
    @BindView(R.id.icon_close)
    ImageView mIconClose;
    @BindView(R.id.list_service)
    RecyclerView mListService;
    @BindView(R.id.btn_complete)
    Button mBtnComplete;
    /**
     * Replaced in onCreate by whatever the arguments hold, which may be null; onCreateDialog
     * checks for that case.
     */
    private List<GoodsDetail.ServiceListBean> list = new ArrayList<>();

    public static ServiceCommitmentDialog showDialog(FragmentManager manager, List<GoodsDetail.ServiceListBean> list) {
        // An existing fragment under this tag is returned without updating its arguments, so a
        // newer list is ignored while one is present.
        ServiceCommitmentDialog dialog = (ServiceCommitmentDialog) manager.findFragmentByTag("service_commitment");
        if (dialog == null) {
            dialog = new ServiceCommitmentDialog();
            Bundle bundle = new Bundle();
            // The cast requires the caller's list to implement Serializable, as ArrayList does;
            // any other list type throws ClassCastException here.
            bundle.putSerializable("list", (Serializable) list);
            dialog.setArguments(bundle);
            manager.beginTransaction().add(dialog, "service_commitment").commitAllowingStateLoss();
        }
        // Applied to a new and an existing dialog alike, so the dialog stays cancellable either
        // way.
        dialog.setCancelable(true);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unchecked cast back to the element type. Fragment arguments are restored when the
        // fragment is rebuilt, so the list is still available then.
        list = (List<GoodsDetail.ServiceListBean>) getArguments().getSerializable("list");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Bottom_Translucent_NoTitle_NoDimEnabled);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View contentView = inflater.inflate(R.layout.dialog_service_commitment, null);
        ButterKnife.bind(this, contentView);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = DimensionUtil.dp2pxInt(450);
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
        // With a null or empty list, no layout manager or adapter is set, and the sheet opens with
        // an empty list area.
        if (list != null && !list.isEmpty()) {
            mListService.setLayoutManager(new LinearLayoutManager(getContext()));
            mListService.setAdapter(new CommonAdapter<GoodsDetail.ServiceListBean>(getContext(), R.layout.item_service_commitment, list) {
                @Override
                protected void convert(ViewHolder holder, GoodsDetail.ServiceListBean bean, int position) {
                    holder.setText(R.id.tv_content, bean.getName());
                    holder.setText(R.id.tv_desc, bean.getDescrition());
                }
            });
        }
        return dialog;
    }

    @OnClick({R.id.icon_close, R.id.btn_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_close:
            case R.id.btn_complete:
                // dismissAllowingStateLoss avoids the IllegalStateException a plain dismiss can
                // throw once the activity has saved its state.
                dismissAllowingStateLoss();
                break;
        }
    }
}
