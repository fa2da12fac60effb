/*
 * Shows the screen after a receipt is confirmed, with two exits: one opens MainActivity with the
 * "mall" extra set to true, and the other simply closes this screen. Views are bound in onCreate,
 * and both buttons share one click handler.
 */
package com.sylelio.doukou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity;

public class ConfirmReceiveActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.btn_back_mall)
    Button mBtnBackMall;
    @BindView(R.id.btn_evaluate)
    Button mBtnEvaluate;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_receive);
        ButterKnife.bind(this);
        setTitle("确认收货");
    }

    @OnClick({R.id.btn_back_mall, R.id.btn_evaluate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back_mall:
                // The mall button starts MainActivity without finishing this screen, so it stays
                // in the back stack.
                Intent mall=new Intent(mContext,MainActivity.class);
                mall.putExtra("mall",true);
                startActivity(mall);
                break;
            case R.id.btn_evaluate:
                // The evaluate button only closes this screen.
                finish();
                break;
        }
    }

    /**
     * Nothing is reloaded on refresh.
     */
    @Override
    protected void onRefresh() {
    }
}
