/*
 * Shows a bottom sheet listing the campuses for a course and lets the user pick one before going
 * on to order confirmation. showDialog stores the course detail, course id and location string as
 * fragment arguments, and onCreate reads them back. onCreateDialog builds the window and calls
 * initData, which loads the campus list from the server and fills the RecyclerView. The adapter's
 * callback keeps the chosen index in position; the confirm button sends that index, with the whole
 * list, to ConfirmOrderActivity. When no location was passed, a link asks for location permission,
 * reads the current location and reloads the list with it.
 */
package com.sylelio.doukou.ui.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.sylelio.doukou.common.BaseObserver;
import com.sylelio.doukou.mvp.model.CampusBean;
import com.sylelio.doukou.mvp.model.CourseDetail;
import com.sylelio.doukou.network.RetrofitHelper;
import com.sylelio.doukou.ui.activity.ConfirmOrderActivity;
import com.sylelio.doukou.ui.adapter.ChooseCampusAdapter;
import com.sylelio.doukou.util.DimensionUtil;
import com.sylelio.doukou.util.LocationUtil;
import com.sylelio.doukou.util.StringUtil;
import com.sylelio.doukou.util.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.List;

/**
 * 选择老师
 */
public class ChooseTeacherDialog extends DialogFragment {

    @BindView(R.id.icon_close)
    ImageView mIconClose;
    @BindView(R.id.list_teacher)
    RecyclerView mListTeacher;
    @BindView(R.id.btn_comfirm)
    Button mBtnComfirm;
    @BindView(R.id.tv_get_location)
    TextView mTvGetLocation;
    /**
     * Index of the chosen campus in list. It is reset to 0 on each successful load, updated by the
     * adapter callback and sent as the "position" extra.
     */
    private int position;
    /**
     * Both are read from the arguments. lonLat is replaced by the device location after a
     * permission grant, so the next initData sends the new value.
     */
    private String courseId,lonLat;
    /**
     * Last list returned by getCampusList. It stays null until the first success, and the confirm
     * button does nothing while StringUtil.isEmpty reports it empty.
     */
    private List<CampusBean> list;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Instances made by showDialog always carry a bundle, which getArguments returns here.
        courseId = getArguments().getString("courseId");
        lonLat = getArguments().getString("lonLat");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The layout is inflated with no parent and bound before it becomes the dialog content, so
        // the fields are set before initData uses them.
        Dialog dialog = new Dialog(getActivity(), R.style.Bottom_Translucent_NoTitle_NoDimEnabled);
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_choose_teacher, null);
        ButterKnife.bind(this, dialogView);
        dialog.setContentView(dialogView);
        //获取对话框当前的参数值
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The sheet is full width, 460dp tall and pinned to the bottom of the screen.
        layoutParams.height = DimensionUtil.dp2pxInt (460);
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        // initData must come after ButterKnife.bind because it reads mTvGetLocation and
        // mListTeacher.
        initData();
        return dialog;
    }

    private void initData() {
        //控制展现
        mTvGetLocation.setVisibility(TextUtils.isEmpty(lonLat) ? View.VISIBLE : View.GONE);
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where the views can be changed. Only the success path is handled here.
        RetrofitHelper.getApi().getCampusList(courseId,lonLat)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<CampusBean>>(getActivity())  {
                    public void onSuccess(List<CampusBean> list) {
                        ChooseTeacherDialog.this.list = list;
                        // Restarting at 0 matches the initial selection of 0 given to the new
                        // adapter, so the stored index and the highlighted row agree after every
                        // reload.
                        position = 0;
                        // On an empty result no new adapter is set, so the RecyclerView keeps what
                        // it showed before.
                        if (!StringUtil.isEmpty(list)) {
                            mListTeacher.setLayoutManager(new LinearLayoutManager(getContext()));
                            // The callback gets an index from the adapter, which becomes the
                            // current choice.
                            mListTeacher.setAdapter(new ChooseCampusAdapter(list, 0, index -> {
                                position = index;
                            }));
                        }
                    }
                });
    }

    @OnClick({R.id.icon_close, R.id.btn_comfirm, R.id.tv_get_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_close:
                dismissAllowingStateLoss();
                break;
            case R.id.btn_comfirm:
                // Confirm forwards the course detail from the arguments, the full campus list and
                // the chosen index, then closes the sheet.
                if (!StringUtil.isEmpty(list)) {
                    startActivity(new Intent(getContext(), ConfirmOrderActivity.class)
                            .putExtra("info", getArguments().getSerializable("info"))
                            .putExtra("list", (Serializable) list)
                            .putExtra("position", position));
                    dismissAllowingStateLoss();
                }
                break;
            case R.id.tv_get_location: //获取距离
                //授权申请操作
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                        .subscribe(permission -> {
                            if (permission.granted){
                                //用户已经同意该权限
                                lonLat = LocationUtil.getInstance(getActivity()).getCurrentLocation();
                                //控制展现
                                initData();
                            } else if (permission.shouldShowRequestPermissionRationale){
                                //用户拒绝了该权限，没有选中『不再询问』
                            } else {
                                //用户拒绝了该权限，并且选中『不再询问』
                                ToastUtil.showShortCenter(getContext(),"获取定位权限失败，请去设置中开启");
                            }
                        });
                break;
        }
    }

    /**
     * An instance already registered under "choose_teacher" is returned as it is. Only a new
     * instance gets arguments and is added, with commitAllowingStateLoss so the add also goes
     * through after the host has saved its state.
     */
    public static ChooseTeacherDialog showDialog(FragmentManager fragment, CourseDetail data, String courseId,String lonLat) {
        ChooseTeacherDialog dialogFragment = (ChooseTeacherDialog) fragment.findFragmentByTag("choose_teacher");
        if (dialogFragment == null) {
            dialogFragment = new ChooseTeacherDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable("info", data);
            bundle.putString("courseId", courseId);
            bundle.putString("lonLat", lonLat);
            dialogFragment.setArguments(bundle);
            fragment.beginTransaction().add(dialogFragment, "choose_teacher").commitAllowingStateLoss();
        }
        dialogFragment.setCancelable(true);
        return dialogFragment;
    }
}
