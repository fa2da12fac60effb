/*
 * Shows the order confirmation screen for one course, fills it from the CourseDetail, campus list
 * and position passed in the Intent, and lets the user pick full payment or the two-part deposit
 * plan before paying. The period field carries that choice into getOrderInfo, which posts the
 * order and hands the returned order number to getThirdInfo along with the chosen pay type.
 * Picking a campus goes through ChooseTeacherActivity and comes back in onActivityResult, which
 * re-renders the campus block. When payment succeeds, the real name is saved to the profile first
 * if it changed, and then PaymentResultActivity opens and this screen closes.
 */
package com.sylelio.doukou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity;
import com.sylelio.doukou.common.BaseObserver;
import com.sylelio.doukou.common.InitialActivity;
import com.sylelio.doukou.mvp.model.CampusBean;
import com.sylelio.doukou.mvp.model.CourseDetail;
import com.sylelio.doukou.mvp.model.OrderInfoBean;
import com.sylelio.doukou.network.RetrofitHelper;
import com.sylelio.doukou.ui.dialog.ChoosePaymentDialog;
import com.sylelio.doukou.util.FrescoUtil;
import com.sylelio.doukou.util.SharedPreUtil;
import com.sylelio.doukou.util.StringUtil;
import com.sylelio.doukou.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 确认订单
 */
public class ConfirmOrderActivity extends BaseActivity {

    @BindView(R.id.tv_school)
    TextView mTvSchool;
    @BindView(R.id.tv_distance)
    TextView mTvDistance;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.img_select)
    ImageView mImgSelect;
    @BindView(R.id.fl_teacher)
    FrameLayout mFlTeacher;
    @BindView(R.id.img_cover)
    SimpleDraweeView mImgCover;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_course_type)
    TextView mTvCourseType;
    @BindView(R.id.tv_course_count)
    TextView mTvCourseCount;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.et_real_name)
    EditText mEtRealName;
    @BindView(R.id.et_message)
    EditText mEtMessage;
    @BindView(R.id.tv_pay_total)
    TextView mTvPayTotal;
    @BindView(R.id.tv_pay_deposit)
    TextView mTvPayDeposit;
    @BindView(R.id.ll_switch)
    LinearLayout mLlSwitch;
    @BindView(R.id.tv_pay_amount1)
    TextView mTvPayAmount1;
    @BindView(R.id.tv_pay_amount2)
    TextView mTvPayAmount2;
    @BindView(R.id.ll_staging_detail)
    LinearLayout mLlStagingDetail;
    @BindView(R.id.tv_actual_amount)
    TextView mTvActualAmount;
    @BindView(R.id.ll_allow_staging)
    LinearLayout mLlAllowStaging;
    @BindView(R.id.tv_actual_amount2)
    TextView mTvActualAmount2;
    @BindView(R.id.pay_entry)
    TextView mPayEntry;
    @BindView(R.id.fl_payment)
    FrameLayout mFlPayment;

    /**
     * Read once from the "info" extra in initData; most rendering is skipped when it is null.
     */
    private CourseDetail courseDetail;

    /**
     * 1 means full payment and 2 means the deposit plan; it is sent as "period" and also decides
     * whether "_1" is appended to the order number.
     */
    private int period = 1;
    /**
     * Stays empty unless a non-empty campus list was passed, and in that case the order is posted
     * with an empty campusId.
     */
    private String campusId = "";
    /**
     * Index into list of the selected campus, taken from the Intent at first and later from the
     * ChooseTeacherActivity result.
     */
    private int position;
    private String courseId;
    private List<CampusBean> list;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, so the flag is already set while the base class's onCreate
        // runs.
        setPay(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        ButterKnife.bind(this);
        initData();
    }


    protected void initData() {
        setTitle("确认订单");
        // Sends the title-bar back button through the same exit confirmation as the system back
        // key.
        mBaseBinding.commonTitle.btnBack.setOnClickListener(v -> back());
        courseDetail = (CourseDetail) getIntent().getSerializableExtra("info");
        list = (List<CampusBean>) getIntent().getSerializableExtra("list");
        position = getIntent().getIntExtra("position", 0);
        // Starts in full-payment mode, which matches period = 1.
        mLlStagingDetail.setVisibility(View.GONE);
        String realName = SharedPreUtil.getString("userRealName", "");
        // A saved real name is pre-filled with the cursor hidden, so the field reads as already
        // filled in.
        if (!TextUtils.isEmpty(realName)) {
            mEtRealName.setText(realName);
            mEtRealName.setCursorVisible(false);
            // Returning false lets the EditText handle the touch as usual (focus, keyboard), and
            // the listener only shows the cursor again.
            mEtRealName.setOnTouchListener((v, event) -> {
                mEtRealName.setCursorVisible(true);
                return false;
            });
        }
        if (courseDetail != null) {
            this.courseId = courseDetail.getId();
        }
        setCourseData();
        // Only success is handled; payFail does nothing, so the user stays on this screen.
        setPayResultListener(new InitialActivity.OnPayResultListener() {

            @Override
            public void paySuccess() {
                String realName = mEtRealName.getText().toString();
                // The profile update is sent only when the name differs from the stored one, so an
                // unchanged name goes straight to the result screen.
                if (!realName.equals(SharedPreUtil.getString("userRealName", ""))) {
                    Map<String, String> map = new HashMap<>();
                    map.put("realname", realName);
                    RetrofitHelper.getApi().updateUserInfo(StringUtil.getRequestBody(map))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseObserver<Object>(mContext) {
                                @Override
                                public void onSuccess(Object data) {
                                    SharedPreUtil.saveData("userRealName", realName);
                                    startActivity(new Intent(ConfirmOrderActivity.this, PaymentResultActivity.class));
                                    finish();
                                }

                                // A failed name update still opens the result screen, because the
                                // payment itself has already succeeded.
                                @Override
                                public void onFailure(int code, String msg) {
                                    super.onFailure(code, msg);
                                    startActivity(new Intent(ConfirmOrderActivity.this, PaymentResultActivity.class));
                                    finish();
                                }
                            });
                } else {
                    startActivity(new Intent(ConfirmOrderActivity.this, PaymentResultActivity.class));
                    finish();
                }
            }

            @Override
            public void payFail() {

            }
        });
    }

    /**
     * Confirmation dialog shared by the back key and the title back button; only the positive
     * button closes the screen.
     */
    private void back() {
        new AlertDialog.Builder(this)
                .setMessage("确认退出订单么?")
                .setPositiveButton("确认", (dialog, which) -> {
                    finish();
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Re-renders from the courseDetail already in memory, with no new request.
     */
    @Override
    protected void onRefresh() {
        setCourseData();
    }

    @OnClick({R.id.tv_pay_total, R.id.tv_pay_deposit, R.id.pay_entry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Switches to full payment: hides the plan rows, sets period to 1, gives this tab the
            // filled red background and shows the full course price as the amount due.
            case R.id.tv_pay_total:
                mLlStagingDetail.setVisibility(View.GONE);
                period = 1;
                mTvPayTotal.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                mTvPayDeposit.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                mTvPayTotal.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_red_radius15));
                mTvPayDeposit.setBackground(null);
                if (courseDetail != null) {
                    mTvActualAmount.setText("实际付款: ￥" + courseDetail.getCoursePrice());
                }
                mTvActualAmount2.setText(mTvActualAmount.getText().toString());
                break;
            // Switches to the deposit plan with period 2 and fills the plan rows from the first
            // entry of getParamList.
            case R.id.tv_pay_deposit:
                mLlStagingDetail.setVisibility(View.VISIBLE);
                period = 2;
                mTvPayTotal.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                mTvPayDeposit.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                mTvPayTotal.setBackground(null);
                mTvPayDeposit.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_red_radius15));
                if (courseDetail != null) {
                    setInstallmentInfo(courseDetail.getParamList().get(0));
                }
                break;
            case R.id.pay_entry:
                // A real name is required before the payment dialog opens; the empty check is on
                // the raw text, so spaces alone pass.
                if (TextUtils.isEmpty(mEtRealName.getText().toString())) {
                    ToastUtil.showShortCenter(mContext, "请输入真实姓名");
                } else {
                    ChoosePaymentDialog.showDialog(getSupportFragmentManager())
                            .setListener(new ChoosePaymentDialog.OnPaymentListener() {
                        @Override
                        public void onWechatPay() {
                            // The two dialog callbacks differ only in pay type: 2 for WeChat and 1
                            // for Alipay, both with the current period.
                            getOrderInfo(courseId, 2, period);
                        }
                        @Override
                        public void onAlipay() {
                            getOrderInfo(courseId, 1, period);
                        }
                    });
                }
                break;
        }
    }

    /**
     * Fills the two installment amounts only when the plan has exactly two items. For example,
     * items of 300 and 700 show "￥300" and "￥700", and the amount due becomes "本次实付: ￥300". Any
     * other count leaves the views unchanged, and any exception here, such as a null list, is
     * caught and ignored, which also leaves them as they were.
     */
    private void setInstallmentInfo(CourseDetail.ParamListBean paramListBean) {
        try {
            List<CourseDetail.ParamListBean.ItemsBean> items = paramListBean.getItems();
            int size = items.size();
            CourseDetail.ParamListBean.ItemsBean item1 = null;
            CourseDetail.ParamListBean.ItemsBean item2 = null;
            if (size == 2) {
                item1 = items.get(0);
                item2 = items.get(1);
            }
            if (item1 != null) {
                mTvPayAmount1.setText("￥" + item1.getNowAmout());
                mTvActualAmount.setText("本次实付: ￥" + item1.getNowAmout());
                mTvActualAmount2.setText(mTvActualAmount.getText().toString());
            }
            if (item2 != null) {
                mTvPayAmount2.setText("￥" + item2.getNowAmout());
            }
        } catch (Exception e) {

        }
    }

    /**
     * Renders the campus block and the course summary from courseDetail and list[position]. It
     * also rewrites both amount lines with the full price, or with the first installment when the
     * deposit plan is selected.
     */
    private void setCourseData() {
        if (courseDetail != null) {
            if (!StringUtil.isEmpty(list)) {
                mFlTeacher.setVisibility(View.VISIBLE);
                // position must be a valid index into list; campusId is refreshed from the
                // selected campus here.
                CampusBean bean = list.get(position);
                campusId = String.valueOf(bean.getId());
                mTvSchool.setText(bean.getName());
                mTvDistance.setText(bean.getDistance());
                mTvLocation.setText(bean.getArea() + bean.getAddress());
                // Request code 10000 is the one onActivityResult checks, and the current position
                // and the whole list are passed so the chooser can show the current selection.
                mFlTeacher.setOnClickListener(v -> {
                    startActivityForResult(new Intent(mContext, ChooseTeacherActivity.class)
                                    .putExtra("type", ChooseTeacherActivity.TYPE_CHOOSE)
                                    .putExtra("position", position)
                                    .putExtra("campus", (Serializable) list)
                            , 10000);
                });
            } else {
                mFlTeacher.setVisibility(View.GONE);
            }
            int allowStaging = courseDetail.getAllowStaging();
            // An allowStaging value of 0 hides the payment-mode switch, so only full payment can
            // be chosen.
            mLlAllowStaging.setVisibility(allowStaging == 0 ? View.GONE : View.VISIBLE);
            FrescoUtil.loadHead(courseDetail.getCourseCover(), mImgCover);
            mTvDesc.setText(courseDetail.getCourseName());
            mTvCourseType.setText(courseDetail.getCourseStyle());
            mTvPrice.setText("￥" + courseDetail.getCoursePrice());
            mTvActualAmount.setText("实际付款: ￥" + courseDetail.getCoursePrice());
            // The lower amount line always copies the upper one.
            mTvActualAmount2.setText(mTvActualAmount.getText().toString());
            if (period == 2) {
                setInstallmentInfo(courseDetail.getParamList().get(0));
            }
        }
    }

    /**
     * Builds the form for payOrder from the order fields, the inputs and campusId, then posts it
     * off the main thread and handles the result on the main thread.
     */
    protected void getOrderInfo(String id, int payType, int period) {
        Map<String, String> map = new HashMap<>();
        map.put("courseId", id);
        map.put("note", mEtMessage.getText().toString());
        map.put("realname", mEtRealName.getText().toString());
        map.put("payType", String.valueOf(payType));
        map.put("period", String.valueOf(period));
        map.put("campusId", campusId);
        RetrofitHelper.getApi().payOrder(StringUtil.getRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderInfoBean>(this) {
                    @Override
                    public void onSuccess(OrderInfoBean data) {
                        // For a plan payment, "_1" is appended to the order number before it goes
                        // to getThirdInfo. For example, an order number of "A100" with period 2
                        // becomes "A100_1".
                        String orderSn = data.getOrder().getOrderSn();
                        if (period != 1) {
                            orderSn = orderSn + "_1";
                        }
                        getThirdInfo(orderSn, payType);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the campus chooser is used; the new position then drives a
        // full re-render.
        if (requestCode == 10000 && resultCode == RESULT_OK) {
            position = data.getIntExtra("position", 0);
            setCourseData();
        }
    }

}
