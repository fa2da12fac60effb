/*
 * Base for MVP fragments. onCreateView inflates fragment_base, puts the subclass's setContent
 * layout into its content frame as a data binding, and binds ButterKnife to the root. It then
 * creates the presenter and calls initPresenter and initView, in that order.
 */
package com.sylelio.doukou.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelio.doukou.R;
import com.sylelio.doukou.databinding.FragmentBaseBinding;


import butterknife.ButterKnife;

/**
 * A fragment with a data-bound layout under the common title and a presenter of the type its class names.
 */
public abstract class BaseMvpFragment<B extends ViewDataBinding, P extends BasePresenter> extends BaseFragment {

    protected B mBindingView;
    protected P mPresenter;
    protected FragmentBaseBinding mBaseBinding;

    public abstract int setContent();

    protected abstract void initView();

    protected abstract void initPresenter();

    protected abstract void onRefresh();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBaseBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_base, container, false);
        mBindingView = DataBindingUtil.inflate(inflater, setContent(), (ViewGroup) mBaseBinding.flContent, true);
        View view = mBaseBinding.getRoot();
        ButterKnife.bind(this, view);
        // Index 1 picks P because this class declares <B, P>, the reverse of BaseMvpActivity.
        mPresenter = Presenters.create(getClass(), 1);
        initPresenter();
        // initView runs after the presenter exists, so view setup can use it.
        initView();
        return view;
    }

    public void hideTitle() {
        mBaseBinding.commonTitle.flTitlebar.setVisibility(View.GONE);
    }
}
