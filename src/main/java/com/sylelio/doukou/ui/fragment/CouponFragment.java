/*
 * Shows the coupon list for one status filter: newInstance stores an int in the arguments,
 * onCreate reads it back and initView hands it to the presenter's getData. The presenter answers
 * through the contract view, with setData building an adapter over the returned list or isEmpty
 * swapping the list for an empty-state text. Each row's background, colours, label and click
 * behaviour depend on the coupon's use status.
 */
package com.sylelio.doukou.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseMvpFragment;
import com.sylelio.doukou.databinding.FragmentCouponBinding;
import com.sylelio.doukou.mvp.contract.CouponContract;
import com.sylelio.doukou.mvp.model.CouponListBean;
import com.sylelio.doukou.mvp.presenter.CouponPresenter;
import com.sylelio.doukou.ui.activity.MainActivity;
import com.sylelio.doukou.util.StringUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class CouponFragment extends BaseMvpFragment<FragmentCouponBinding,CouponPresenter>
        implements CouponContract.View {

    /**
     * Only ever set from the "type" argument, so the fragment must be created through newInstance
     * or getArguments has nothing to read.
     */
    private int type;
    @BindView(R.id.RecyclerView)
    RecyclerView RecyclerView;
    @BindView(R.id.isEmpty)
    TextView isEmpty;

    @Override
    public int setContent() {
        return R.layout.fragment_coupon;
    }

    public static CouponFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        CouponFragment fragment = new CouponFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate so the field already holds its value while the base class's
        // creation logic runs.
        type = getArguments().getInt("type");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initPresenter() {
        mPresenter.setView(this);
    }

    @Override
    protected void onRefresh() {

    }

    @Override
    protected void initView() {
        hideTitle();
        // One request per view creation; onRefresh is empty, so nothing in this class asks for the
        // list again.
        mPresenter.getData(type);
    }

    @Override
    public void setData(List<CouponListBean> data) {
        // A new layout manager and adapter are set on every call, so each response replaces the
        // whole list instead of appending.
        RecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        RecyclerView.setAdapter(new CommonAdapter<CouponListBean>(mContext, R.layout.item_coupon, data) {
            @Override
            protected void convert(ViewHolder holder, CouponListBean bean, int position) {
                // Status 0 is the usable case: normal background, and a tap opens MainActivity
                // with the "mall" extra set to true. Any other status gets the greyed background
                // and muted text colours, and no click handler is set here.
                if (bean.getUseStatus() == 0) {
                    holder.getView(R.id.lay).setBackgroundResource(R.drawable.ic_coupon);
                    holder.itemView.setOnClickListener(v -> {
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("mall", true);
                        startActivity(intent);
                    });
                } else {
                    holder.getView(R.id.lay).setBackgroundResource(R.drawable.ic_coupon_n);
                    holder.setTextColor(R.id.tv1, ContextCompat.getColor(mContext, R.color.c99));
                    holder.setTextColor(R.id.tv_amount, ContextCompat.getColor(mContext, R.color.c99));
                    holder.setTextColor(R.id.tv2, Color.parseColor("#ffb1b1b1"));
                    holder.setTextColor(R.id.tv_name, Color.parseColor("#ffb1b1b1"));
                    holder.setTextColor(R.id.tv_endTime, Color.parseColor("#ffb1b1b1"));
                }
                // Status 0 gives the first label and 1 the second, and every other value falls
                // through to the third, so an unknown status reads the same as expired.
                holder.setText(R.id.tv_type, bean.getUseStatus() == 0 ? "立即使用" : (bean.getUseStatus() == 1 ? "已使用" : "已过期"));
                holder.setText(R.id.tv_amount, StringUtil.subZeroAndDot(bean.getAmount()));
                holder.setText(R.id.tv_name, bean.getRequirement());
                holder.setText(R.id.tv_endTime, String.format("%s至%s", StringUtil.getDate(bean.getBeginUseTime()),
                        StringUtil.getDate(bean.getEndTime())));
            }
        });
    }

    @Override
    public void isEmpty() {
        RecyclerView.setVisibility(View.GONE);
        isEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
    }
}
