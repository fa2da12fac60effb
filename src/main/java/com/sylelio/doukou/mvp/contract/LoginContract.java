/*
 * Declares the login screen's view and presenter. They cover password login, code-only login,
 * sending verification codes, and binding a third-party account to a mobile number in one or two
 * steps. getThirdData takes a SHARE_MEDIA platform from the Umeng social SDK, and getUserInfo
 * takes an access token; their results reach the view through setData. A successful login hands a
 * TokenBean to loginSuccess, while mergeAccount and changeAccout present existing accounts.
 */
package com.sylelio.doukou.mvp.contract;

import com.sylelio.doukou.common.BasePresenter;
import com.sylelio.doukou.common.IBaseView;
import com.sylelio.doukou.mvp.model.AccountListInfo;
import com.sylelio.doukou.mvp.model.ThirdUserInfo;
import com.sylelio.doukou.mvp.model.TokenBean;
import com.sylelio.doukou.mvp.model.UserData;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

/**
 * @Description: 登录页面Contract
 */
public interface LoginContract {

    interface View extends IBaseView {
        void loginSuccess(TokenBean token);
        void setCode();
        void setCode2();
        void setData(ThirdUserInfo info, UserData user);
        void mergeAccount(AccountListInfo account);
        void changeAccout(List<AccountListInfo> data);
    }

    abstract class Presenter extends BasePresenter<LoginContract.View> {
        public abstract void login(String mobile, String password);
        public abstract void noSecretLogin(String mobile);
        public abstract void getCode(String mobile, boolean isForget);
        public abstract void bindLoginOne(String thirdUid, String mobile, String code);
        /**
         * Takes the same arguments as bindLoginOne plus an int index.
         */
        public abstract void bindLoginTwo(String thirdUid, String mobile, String code, int index);
        public abstract void getUserInfo(String accessToken);
        public abstract void getThirdData(SHARE_MEDIA platform);
    }
}
