/*
 * Pairs the order detail view and presenter: getData(id) yields one OrderListBean.ListBean for
 * setData or calls isEmpty. cancelOrder, deleteOrder and confirmReceive each act on an order id,
 * and callCS takes no argument; none of these has its own view callback.
 */
package com.sylelio.doukou.mvp.contract;

import com.sylelio.doukou.common.BasePresenter;
import com.sylelio.doukou.common.IBaseView;
import com.sylelio.doukou.mvp.model.OrderListBean;

public interface OrderGoodsDetailContract {

    interface View extends IBaseView {
        void setData(OrderListBean.ListBean order);
        void isEmpty();
    }

    abstract class Presenter extends BasePresenter<OrderGoodsDetailContract.View> {
        public abstract void getData(String id);
        public abstract void cancelOrder(String orderId);
        public abstract void callCS();
        public abstract void deleteOrder(String orderId);
        public abstract void confirmReceive(String orderId);
    }
}
