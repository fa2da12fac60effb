/*
 * Base for MVP screens. onCreate builds the presenter from the subclass's type argument P before
 * initPresenter runs. setContentView inflates the screen layout as a data binding inside
 * activity_base's frame and wires back to finish. Unlike BaseActivity, it binds no ButterKnife
 * views.
 */
package com.sylelio.doukou.common;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelio.doukou.R;
import com.sylelio.doukou.databinding.ActivityBaseBinding;

/**
 * A screen with a data-bound layout under the common title and a presenter of the type its class names.
 */
public abstract class BaseMvpActivity<P extends BasePresenter, B extends ViewDataBinding> extends InitialActivity {

    protected P mPresenter;
    protected B mBindingView;
    protected ActivityBaseBinding mBaseBinding;

    protected abstract void initPresenter();

    protected abstract void onRefresh();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Index 0 picks P because this class declares its type parameters as <P, B>.
        mPresenter = Presenters.create(getClass(), 0);
        initPresenter();
    }

    @Override
    public void setContentView(int layoutResID) {
        mBaseBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_base, null, false);
        mBindingView = DataBindingUtil.inflate(getLayoutInflater(), layoutResID, (ViewGroup) mBaseBinding.rlRootRoot, true);
        super.setContentView(mBaseBinding.getRoot());
        mBaseBinding.commonTitle.btnBack.setOnClickListener(v -> finish());
    }

    public void setTitle(String title) {
        mBaseBinding.commonTitle.tvTitle.setText(title);
    }

    public void hideTitle() {
        mBaseBinding.commonTitle.flTitlebar.setVisibility(View.GONE);
    }
}
