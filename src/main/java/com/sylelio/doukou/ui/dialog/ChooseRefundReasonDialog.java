/*
 * Shows a bottom dialog where the user picks a refund reason from a list. showDialog packs the
 * title, reason list, current selection and cancelable flag into the arguments, and onCreate reads
 * them back, so they survive recreation. onCreateDialog inflates and sizes the window and then
 * calls initData to fill the RecyclerView through ChooseRefundReasonAdapter. Picking a reason is
 * reported through OnDialogCheckListener and closes the dialog; the close icon closes it without a
 * report.
 */
package com.sylelio.doukou.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylelio.doukou.R;
import com.sylelio.doukou.ui.adapter.ChooseRefundReasonAdapter;

import java.io.Serializable;
import java.util.List;

/**
 * 选择退款原因 弹窗
 */
public class ChooseRefundReasonDialog extends DialogFragment {

    private String reasonTitle;
    private List<String> reasonList;
    private String curSelStr;
    /**
     * This flag is passed only to the adapter. The dialog's own cancelability is set separately in
     * showDialog.
     */
    private boolean cancelable;

    @BindView(R.id.reason_title_tv)
    TextView titleTv;
    @BindView(R.id.data_rv)
    RecyclerView dataRv;

    private OnDialogCheckListener onDialogCheckListener;

    public void setOnDialogCheckListener(OnDialogCheckListener listener) {
        this.onDialogCheckListener = listener;
    }

    public interface OnDialogCheckListener {
        void onDialogChecked(String selStr);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments must be non-null, so instances have to come from showDialog. The cast is
        // unchecked and relies on showDialog storing a List<String>.
        reasonList = (List<String>) getArguments().getSerializable("list");
        reasonTitle = getArguments().getString("reasonTitle");
        curSelStr = getArguments().getString("curSelStr");
        cancelable = getArguments().getBoolean("cancelable");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Bottom_Translucent_NoTitle_NoDimEnabled);

        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_choose_refund_reason, null);
        ButterKnife.bind(this, view);
        dialog.setContentView(view);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wmlp = window.getAttributes();
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wmlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wmlp);

        // Runs after ButterKnife.bind, because initData uses dataRv and titleTv, and after
        // onCreate has read the arguments.
        initData();

        return dialog;
    }

    private void initData() {
        ChooseRefundReasonAdapter adapter = new ChooseRefundReasonAdapter(getActivity(), curSelStr, cancelable, reasonList);
        // The dialog closes only when a listener is set; without one, tapping a reason leaves it
        // open.
        adapter.setOnCheckListener(title -> {
            if (onDialogCheckListener != null) {
                onDialogCheckListener.onDialogChecked(title);
                dismissAllowingStateLoss();
            }
        });
        dataRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        dataRv.setAdapter(adapter);

        titleTv.setText(reasonTitle);
    }

    @OnClick(R.id.icon_close)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_close:
                dismissAllowingStateLoss();
                break;
        }
    }

    /**
     * enable becomes the "cancelable" argument that is passed to the adapter.
     */
    public static ChooseRefundReasonDialog showDialog(FragmentManager fm, String title, List<String> reasonList,
                                                      String curSelStr, boolean enable, OnDialogCheckListener listener) {
        String tag = "refund_reason";
        ChooseRefundReasonDialog dialog = (ChooseRefundReasonDialog) fm.findFragmentByTag(tag);
        // If a dialog with this tag exists, the new title, list and selection are ignored; only
        // the listener is replaced.
        if (dialog == null) {
            dialog = new ChooseRefundReasonDialog();
            Bundle bundle = new Bundle();
            bundle.putString("reasonTitle", title);
            // The cast requires a serializable list implementation such as ArrayList; anything
            // else throws ClassCastException here.
            bundle.putSerializable("list", (Serializable) reasonList);
            bundle.putString("curSelStr", curSelStr);
            bundle.putBoolean("cancelable", enable);
            dialog.setArguments(bundle);
            fm.beginTransaction().add(dialog, tag).commitAllowingStateLoss();
        }
        dialog.setOnDialogCheckListener(listener);
        // The dialog is always made cancelable, whatever enable is.
        dialog.setCancelable(true);
        return dialog;
    }

}
