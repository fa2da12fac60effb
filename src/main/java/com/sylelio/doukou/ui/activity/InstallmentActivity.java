/*
 * Shows the payment details for an installment course passed as "data" in the intent and lets the
 * user pay the second installment. It fills the cover, name, course type, campus and price from
 * that object. When there are at least two installments it shows the first as the deposit and the
 * second as the tail, and the pay button opens ChoosePaymentDialog. A successful payment opens
 * PaymentResultActivity with the same data and closes this screen.
 */
package com.sylelio.doukou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity;
import com.sylelio.doukou.common.InitialActivity;
import com.sylelio.doukou.mvp.model.ClassListBean;
import com.sylelio.doukou.ui.dialog.ChoosePaymentDialog;
import com.sylelio.doukou.util.FrescoUtil;
import com.sylelio.doukou.util.StringUtil;

public class InstallmentActivity extends BaseActivity {
    @BindView(R.id.img_cover)
    SimpleDraweeView mImgCover;
    @BindView(R.id.tv_course_name)
    TextView mTvCourseName;
    @BindView(R.id.tv_course_campus)
    TextView mTvCourseCampus;
    @BindView(R.id.tv_course_type)
    TextView mTvCourseType;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.lay_info)
    FrameLayout mLayInfo;
    @BindView(R.id.tv_pay_deposit)
    TextView mTvPayDeposit;
    @BindView(R.id.tv_pay_tail)
    TextView mTvPayTail;
    @BindView(R.id.btn_pay)
    Button mBtnPay;
    private ClassListBean.ListBean data;

    @Override
    protected void onRefresh() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The pay flag is set before super.onCreate runs, so it is already in place while the base
        // class creates itself.
        setPay(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_installment);
        ButterKnife.bind(this);
        setTitle("支付详情");
        initView();
    }

    private void initView() {
        data = (ClassListBean.ListBean) getIntent().getSerializableExtra("data");
        // Registered before the views are filled, so a result reported by the base class's payment
        // flow always finds a listener; a failed payment does nothing here.
        setPayResultListener(new InitialActivity.OnPayResultListener() {
            @Override
            public void paySuccess() {
                startActivity(new Intent(InstallmentActivity.this, PaymentResultActivity.class)
                        .putExtra("data", data));
                finish();
            }

            @Override
            public void payFail() {

            }
        });
        FrescoUtil.loadHead(data.getProductPic(), mImgCover);
        mTvCourseName.setText(data.getProductName());
        mTvCourseType.setText(data.getCourseStyle());
        mTvCourseCampus.setText(data.getCampusName());
        // The campus line is hidden when the name is null or empty, instead of showing a blank
        // row.
        mTvCourseCampus.setVisibility(TextUtils.isEmpty(data.getCampusName()) ? View.GONE : View.VISIBLE);
        mTvPrice.setText("￥" + data.getProductPrice());
        // Needs more than one installment entry. With 0 or 1 entries the deposit and tail fields
        // stay unchanged and the pay button gets no click listener, so tapping it does nothing.
        if (!StringUtil.isEmpty(data.getAmorizes()) && data.getAmorizes().size() > 1) {
            ClassListBean.ListBean.AmorizesBean amorizesBean = data.getAmorizes().get(0);
            mTvPayDeposit.setText("¥" + amorizesBean.getPayAmount());
            ClassListBean.ListBean.AmorizesBean amorizesBean2 = data.getAmorizes().get(1);
            mTvPayTail.setText("¥" + amorizesBean2.getPayAmount());
            // Payment always uses amorizesBean2, the entry at index 1 shown as the tail amount.
            // WeChat passes channel 2 and Alipay passes 1 to getThirdInfo.
            mBtnPay.setOnClickListener(v -> {
                ChoosePaymentDialog.showDialog(getSupportFragmentManager())
                        .setListener(new ChoosePaymentDialog.OnPaymentListener() {
                            @Override
                            public void onWechatPay() {
                                getThirdInfo(amorizesBean2.getAmorizeSn(), 2);
                            }

                            @Override
                            public void onAlipay() {
                                getThirdInfo(amorizesBean2.getAmorizeSn(), 1);
                            }
                        });
            });
        }
    }
}
