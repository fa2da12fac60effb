/*
 * Couples the product detail view with its presenter. getData(productId) fills setData or calls
 * isEmpty. collectGoods passes its isAdd flag back through collectSuccess, so the view knows
 * whether the item was added or removed. callCS, joinCart with a chosen SKU, and share have no
 * matching view callback.
 */
package com.sylelio.doukou.mvp.contract;

import com.sylelio.doukou.common.BasePresenter;
import com.sylelio.doukou.common.IBaseView;
import com.sylelio.doukou.mvp.model.GoodsDetail;

public interface GoodsDetailContract {

    interface View extends IBaseView {
        void setData(GoodsDetail goods);

        void isEmpty();

        void collectSuccess(boolean isAdd);
    }

    abstract class Presenter extends BasePresenter<GoodsDetailContract.View> {
        public abstract void getData(String productId);
        public abstract void callCS();
        public abstract void collectGoods(boolean isAdd, String productId);
        public abstract void joinCart(GoodsDetail.PmsSkuStockVOListBean sku);
        public abstract void share(int type, String title, String content);
    }
}
