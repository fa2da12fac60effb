/*
 * Pairs a view and presenter for the saved-items list. getData, filtered by type and status, ends
 * in setData or isEmpty; deleteCollect takes a list of ids and ends in deleteSucceed.
 */
package com.sylelio.doukou.mvp.contract;

import com.sylelio.doukou.common.BasePresenter;
import com.sylelio.doukou.common.IBaseView;
import com.sylelio.doukou.mvp.model.CollectListBean;

import java.util.List;

public interface CollectContract {

    interface View extends IBaseView {
        void setData(CollectListBean collectListBean);

        void deleteSucceed();

        void isEmpty();
    }

    abstract class Presenter extends BasePresenter<CollectContract.View> {
        public abstract void getData(int type, int status);
        public abstract void deleteCollect(List<String> ids);
    }
}
