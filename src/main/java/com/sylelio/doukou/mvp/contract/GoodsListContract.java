/*
 * Declares the product list screen's view and presenter: getDetail pages by page and limit within
 * a cid and two filter strings, answering with setData for a GoodsList or with loadError.
 */
package com.sylelio.doukou.mvp.contract;

import com.sylelio.doukou.common.BasePresenter;
import com.sylelio.doukou.common.IBaseView;
import com.sylelio.doukou.mvp.model.GoodsList;

/**
 * @Description: 商品列表页面Contract
 */
public interface GoodsListContract {

    interface View extends IBaseView {
        void setData(GoodsList goodsList);
        void loadError();
    }

    abstract class Presenter extends BasePresenter<GoodsListContract.View> {
        public abstract void getDetail(int page, int limit, String cid, String firstFilter, String secondFilter);
    }
}
