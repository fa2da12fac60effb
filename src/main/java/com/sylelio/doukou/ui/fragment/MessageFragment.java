/*
 * Shows the user's message list and keeps the host activity's red dot in step with unread
 * messages. The list is requested from MessagePresenter every time the fragment resumes or is
 * shown again. The presenter answers with either setData or isEmpty. setData refills the list the
 * adapter was built on and tells MainActivity whether any message has flag 0, and tapping a row
 * opens NotificationActivity for that row's smsType.
 */
package com.sylelio.doukou.ui.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.barlibrary.ImmersionBar;
import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseMvpFragment;
import com.sylelio.doukou.databinding.FragmentMessageBinding;
import com.sylelio.doukou.mvp.contract.MessageContract;
import com.sylelio.doukou.mvp.model.MsgBean;
import com.sylelio.doukou.mvp.presenter.MessagePresenter;
import com.sylelio.doukou.ui.activity.MainActivity;
import com.sylelio.doukou.ui.activity.NotificationActivity;
import com.sylelio.doukou.util.FrescoUtil;
import com.sylelio.doukou.util.StringUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseMvpFragment<FragmentMessageBinding,MessagePresenter> implements MessageContract.View {
    private CommonAdapter commonAdapter;
    /**
     * This list is passed to the adapter at construction; it is refilled in place and never
     * reassigned.
     */
    private List<MsgBean> beanList = new ArrayList<>();
    private MainActivity mainActivity;


    @Override
    protected void initView() {
        // The cast requires the host to be MainActivity, and the reference is kept for the red-dot
        // call in setData.
        mainActivity = (MainActivity) getActivity();
        hideTitle();

        commonAdapter = new CommonAdapter<MsgBean>(mContext, R.layout.item_msg_list, beanList) {

            @Override
            protected void convert(ViewHolder holder, MsgBean bean, int position) {
                if (bean!=null){
                    FrescoUtil.loadHead(bean.getIcon(),holder.getView(R.id.img_cover));
                    //是否已读
                    holder.getView(R.id.item_un_read_iv).setVisibility(bean.getFlag()==1?View.GONE:View.VISIBLE);

                    // Types 1 and 2 get their own labels; every other smsType value falls through
                    // to the third label.
                    holder.setText(R.id.tv_name,bean.getSmsType()==1?"课程通知":bean.getSmsType()==2?"佣金发放通知":"商品通知");

                    holder.setText(R.id.tv_content,bean.getContent());

                    holder.setText(R.id.tv_time,StringUtil.getDate5(bean.getUpdateTime()));
                    // The row's smsType is passed on so the opened screen can show that kind of
                    // notification.
                    holder.itemView.setOnClickListener(view -> startActivity(new Intent(getActivity(),NotificationActivity.class).putExtra("smsType",bean.getSmsType())));
                }
            }
        };

        mBindingView.RecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBindingView.RecyclerView.setAdapter(commonAdapter);

    }

    @Override
    protected void initPresenter() {
        mPresenter.setView(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Switching fragments with show/hide does not trigger onResume, so the list is also
        // reloaded here when the fragment becomes visible again.
        if (!hidden){
            mPresenter.getData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getData();
    }

    @Override
    public void setData(List<MsgBean> list) {
        mBindingView.RecyclerView.setVisibility(View.VISIBLE);
        mBindingView.isEmpty.setVisibility(View.GONE);
        // The list is cleared and refilled rather than replaced, because the adapter was built on
        // this same list object.
        beanList.clear();
        beanList.addAll(list);
        commonAdapter.notifyDataSetChanged();

        // This becomes true as soon as one message has flag 0, and the loop stops there. An empty
        // list leaves it false, which hides the dot.
        boolean isRead = false;
        for (MsgBean bean:list){
            if (bean.getFlag()==0){
                isRead = true;
                break;
            }
        }
       mainActivity.setShowHideRedDot(isRead);
    }

    @Override
    public void isEmpty() {
        // Only visibility changes here; the old rows in beanList and the current red-dot state are
        // left as they were.
        mBindingView.RecyclerView.setVisibility(View.GONE);
        mBindingView.isEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onRefresh() {

    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimary)
                .init();
    }

    @Override
    public int setContent() {
        return R.layout.fragment_message;
    }
}
