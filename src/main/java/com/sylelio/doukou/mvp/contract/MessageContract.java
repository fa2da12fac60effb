/*
 * Declares the message screen's view and presenter: getData takes no filter and delivers a list of
 * MsgBean to setData, or calls isEmpty when there are no messages.
 */
package com.sylelio.doukou.mvp.contract;

import com.sylelio.doukou.common.BasePresenter;
import com.sylelio.doukou.common.IBaseView;
import com.sylelio.doukou.mvp.model.MsgBean;

import java.util.List;

/**
 * @Description: 我的消息页面Contract
 */
public interface MessageContract {

    interface View extends IBaseView {
        void setData(List<MsgBean> listBeans);

        void isEmpty();
    }

    abstract class Presenter extends BasePresenter<MessageContract.View> {
        public abstract void getData();
    }
}
