/*
 * Declares the recommend screen's view and presenter as two separate requests: getList fills
 * setList with RecommendListBean items, and getPaymentInfo answers showPaymentInfo with an isFull
 * flag and content text.
 */
package com.sylelio.doukou.mvp.contract;

import com.sylelio.doukou.common.BasePresenter;
import com.sylelio.doukou.common.IBaseView;
import com.sylelio.doukou.mvp.model.RecommendListBean;

import java.util.List;

public interface RecommendContract {

    interface View extends IBaseView {
        void setList(List<RecommendListBean> recommendListBeans);
        void showPaymentInfo(boolean isFull, String content);
    }

    abstract class Presenter extends BasePresenter<RecommendContract.View> {
        public abstract void getList();
        public abstract void getPaymentInfo();
    }
}
