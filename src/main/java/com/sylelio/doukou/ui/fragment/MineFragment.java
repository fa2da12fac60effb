/*
 * Renders the user's profile page and routes its entries to other screens. Each onResume asks
 * MinePresenter for user data. setData then fills in the name, avatar and counters, stores the
 * profile fields through SharedPreUtil under fixed keys, and makes the avatar open a preview.
 * Click handling is split across two annotated methods: OnClick for menu entries and the service
 * request, and onViewClicked for the order-status shortcuts. MineFragment_ViewBinding attaches
 * both to their views.
 */
package com.sylelio.doukou.ui.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseMvpFragment;
import com.sylelio.doukou.databinding.FragmentMineBinding;
import com.sylelio.doukou.mvp.contract.MineContract;
import com.sylelio.doukou.mvp.model.UserInfoBean;
import com.sylelio.doukou.mvp.presenter.MinePresenter;
import com.sylelio.doukou.ui.activity.AboutUsActivity;
import com.sylelio.doukou.ui.activity.CollectActivity;
import com.sylelio.doukou.ui.activity.CouponActivity;
import com.sylelio.doukou.ui.activity.HistoryActivity;
import com.sylelio.doukou.ui.activity.MyBenefitActivity;
import com.sylelio.doukou.ui.activity.MyBuyActivity;
import com.sylelio.doukou.ui.activity.MyOrderActivity;
import com.sylelio.doukou.ui.activity.PersonalInfoActivity;
import com.sylelio.doukou.ui.activity.RefundListActivity;
import com.sylelio.doukou.ui.activity.SelectAddressActivity;
import com.sylelio.doukou.ui.activity.SettingActivity;
import com.sylelio.doukou.ui.activity.ShoppingCartActivity;
import com.sylelio.doukou.ui.dialog.PreviewDialog;
import com.sylelio.doukou.util.FrescoUtil;
import com.sylelio.doukou.util.SharedPreUtil;

public class MineFragment extends BaseMvpFragment<FragmentMineBinding,MinePresenter> implements MineContract.View {
    @Override
    protected void initView() {
        hideTitle();
    }

    @Override
    protected void initPresenter() {
        mPresenter.setView(this);
    }

    @Override
    protected void onRefresh() {

    }

    @Override
    public int setContent() {
        return R.layout.fragment_mine;
    }

    @Override
    public void setData(UserInfoBean userInfo) {
        mBindingView.tvUserName.setText(userInfo.getNickName());
        // Each profile field is written under its own fixed string key. Gender is a number, so it
        // goes through String.valueOf because saveString takes strings.
        SharedPreUtil.saveString("beautyId",userInfo.getBeautyId());
        SharedPreUtil.saveString("userName",userInfo.getUsername());
        SharedPreUtil.saveString("userNickName",userInfo.getNickName());
        SharedPreUtil.saveString("userWXName",userInfo.getWxName());
        SharedPreUtil.saveString("userAlipayName",userInfo.getAlipayName());
        SharedPreUtil.saveString("userPhone",userInfo.getPhone());
        SharedPreUtil.saveString("userIcon",userInfo.getIcon());
        SharedPreUtil.saveString("userRealName",userInfo.getRealname());
        SharedPreUtil.saveString("userAddress",userInfo.getCity());
        SharedPreUtil.saveString("userSex",String.valueOf(userInfo.getGender()));
        SharedPreUtil.saveString("userBirthday",userInfo.getBirthday());
        // The avatar image is loaded from the same icon value that was just saved under userIcon.
        FrescoUtil.loadHead(userInfo.getIcon(),mBindingView.imgUserImg);

        mBindingView.cartNum.setText(userInfo.getCartNum());
        mBindingView.collectionNum.setText(userInfo.getCollectionNum());
        mBindingView.historyNum.setText(userInfo.getHistoryNum());

        // The listener captures this call's userInfo, so the preview shows the icon from the
        // latest setData; each refresh replaces the listener.
        mBindingView.imgUserImg.setOnClickListener(view -> PreviewDialog.showDialog(getFragmentManager(),userInfo.getIcon()));

    }


    /**
     * Masks a number by keeping only its first four and last four characters, so
     * "1234567890123456" becomes "1234***3456". Inputs shorter than 8 are returned unchanged, and
     * a null argument throws NullPointerException at length().
     */
    public static String hideBankNO(String bankNo) {
        int length = bankNo.length();
        if (length < 8) {
            return bankNo;
        } else {
            String left = bankNo.substring(0, 4);
            String right = bankNo.substring(bankNo.length() - 4, bankNo.length());
            return left + "***" + right;
        }
    }


    /**
     * Every id listed here is routed to this method, but the switch has no default, so an id
     * without a case does nothing.
     */
    @OnClick({R.id.lay_cart, R.id.lay_collect, R.id.lay_history,  R.id.tv_goService, R.id.tv_goSetting, R.id.tv_goCoupon, R.id.tv_goAddress,R.id.tv_goAboutUs, R.id.tv_goClass,R.id.tv_my_income, R.id.tv_see_all_order, R.id.img_userInfo})
    public void OnClick(View r) {
        switch (r.getId()){
            case R.id.lay_cart:
                startActivity(new Intent(mContext,ShoppingCartActivity.class));
                break;
            case R.id.lay_collect:
                startActivity(new Intent(mContext,CollectActivity.class));
                break;
            case R.id.lay_history:
                startActivity(new Intent(mContext, HistoryActivity.class));
                break;
            case R.id.img_userInfo:
                startActivity(new Intent(mContext,PersonalInfoActivity.class));
                break;
            case R.id.tv_goAboutUs:
                startActivity(new Intent(mContext,AboutUsActivity.class));
                break;
            case R.id.tv_my_income:
                startActivity(new Intent(mContext,MyBenefitActivity.class));
                break;
            case R.id.tv_goCoupon:
                startActivity(new Intent(mContext,CouponActivity.class));
                break;
            case R.id.tv_goAddress:
                startActivity(new Intent(mContext,SelectAddressActivity.class));
                break;
            case R.id.tv_goClass:
                startActivity(new Intent(mContext,MyBuyActivity.class));
                break;
            case R.id.tv_see_all_order:
                startActivity(new Intent(mContext,MyOrderActivity.class));
                break;
            case R.id.tv_goSetting:
                startActivity(new Intent(mContext, SettingActivity.class));
                break;
            // Unlike the other entries, this one starts no activity; it only asks the presenter
            // for the service number.
            case R.id.tv_goService:
                mPresenter.getServicePhone();
                break;



        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimary)
                .init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data is reloaded on every resume, so the counters and profile are refreshed after
        // returning from any screen opened here.
        mPresenter.getData();
    }

    /**
     * Order-status shortcuts: tv_1 to tv_4 open MyOrderActivity with index 1 to 4, while
     * tv_see_all_order in OnClick opens it with no index extra. tv_5 goes to RefundListActivity
     * instead.
     */
    @OnClick({R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_1:
                startActivity(new Intent(mContext,MyOrderActivity.class).putExtra("index",1));
                break;
            case R.id.tv_2:
                startActivity(new Intent(mContext,MyOrderActivity.class).putExtra("index",2));
                break;
            case R.id.tv_3:
                startActivity(new Intent(mContext,MyOrderActivity.class).putExtra("index",3));
                break;
            case R.id.tv_4:
                startActivity(new Intent(mContext,MyOrderActivity.class).putExtra("index",4));
                break;
            case R.id.tv_5:
                startActivity(new Intent(mContext,RefundListActivity.class));
                break;
        }
    }
}
