/*
 * Pairs the history list view and presenter: getData, filtered by type and status, answers with
 * setData or isEmpty, and notifyData lets the view refresh the list it shows.
 */
package com.sylelio.doukou.mvp.contract;

import com.sylelio.doukou.common.BasePresenter;
import com.sylelio.doukou.common.IBaseView;
import com.sylelio.doukou.mvp.model.HistoryBean;

public interface HistoryContract {

    interface View extends IBaseView {
        void setData(HistoryBean historyListBean);
        void isEmpty();
        void notifyData();
    }

    abstract class Presenter extends BasePresenter<HistoryContract.View> {
        public abstract void getData(int type, int status);
    }
}
