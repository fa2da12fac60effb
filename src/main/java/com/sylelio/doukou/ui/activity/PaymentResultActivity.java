/*
 * Shows the screen displayed after a successful payment, in either a goods variant or a course
 * variant. onCreate sets the layout, binds the views, and reads a goods flag and a serialized
 * AddressInfo from the launching intent. initView then uses those values. For goods it shows the
 * goods section and fills in the recipient's name, phone and full address; otherwise it shows the
 * course section. It then attaches the four navigation click listeners.
 */
package com.sylelio.doukou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity;
import com.sylelio.doukou.mvp.model.AddressInfo;

public class PaymentResultActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.ll_course)
    LinearLayout mLlCourse;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_detail_address)
    TextView mTvDetailAddress;
    @BindView(R.id.btn_my_order)
    Button mBtnMyOrder;
    @BindView(R.id.btn_back_mall)
    Button mBtnBackMall;
    @BindView(R.id.btn_see_detail)
    Button mBtnSeeDetail;
    /**
     * Comes from the "goods" intent extra and defaults to false, so an intent without that extra
     * shows the course section.
     */
    private boolean goods;
    @BindView(R.id.ll_goods)
    LinearLayout mLlGoods;
    /**
     * Read only in the goods branch of initView. It is null when the launching intent has no
     * "address" extra.
     */
    private AddressInfo info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        // Must follow setContentView so that the bound views exist when initView runs.
        ButterKnife.bind(this);
        setTitle("付款成功");
        // The extras are read before initView because the visibility choice and the address text
        // depend on them.
        goods = getIntent().getBooleanExtra("goods", false);
        info = (AddressInfo) getIntent().getSerializableExtra("address");
        initView();
    }

    @Override
    protected void onRefresh() {
    }

    private void initView() {
        // Any exception in this block ends setup at that point and is not reported. Because the
        // address text is filled before the listeners, a failure there leaves all four buttons
        // without listeners.
        try {
            if (goods) {
                mLlGoods.setVisibility(View.VISIBLE);
                mLlCourse.setVisibility(View.GONE);
                mTvName.setText(info.getName());
                mTvPhone.setText(info.getPhoneNumber());
                mTvDetailAddress.setText(info.getCompleteAddress());
            } else {
                mLlGoods.setVisibility(View.GONE);
                mLlCourse.setVisibility(View.VISIBLE);
            }
            // finish() only marks this screen for closing, so the purchase screen still starts.
            // Pressing back from it will not return here.
            mBtnSeeDetail.setOnClickListener(v -> {
                finish();
                startActivity(new Intent(mContext, MyBuyActivity.class));
            });
            // Unlike the buttons that call finish(), this one leaves this screen on the back stack
            // beneath MainActivity. The "main" extra is the flag that MainActivity reads.
            mTvBack.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("main", true);
                startActivity(intent);
            });
            mBtnMyOrder.setOnClickListener(v -> {
                finish();
                startActivity(new Intent(mContext, MyOrderActivity.class));
            });
            // Also keeps this screen open, and passes "mall" instead of "main" so MainActivity can
            // tell the two requests apart.
            mBtnBackMall.setOnClickListener(v ->
            {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("mall", true);
                startActivity(intent);
            });
        } catch (Exception ignored) {

        }
    }
}
