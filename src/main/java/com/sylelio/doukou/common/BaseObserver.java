/*
 * RxJava observer for wrapped replies. onNext checks the reply code and either passes the data to
 * onSuccess or hands the code and message to onFailure, which by default toasts the message.
 * Transport errors arrive in onError, where an HTTP error whose body RetrofitHelper reports as an
 * expired token is handled like code 2. Subclasses supply onSuccess and may override onFailure.
 */
package com.sylelio.doukou.common;

import android.content.Context;
import android.content.Intent;

import com.sylelio.doukou.network.HttpResponse;
import com.sylelio.doukou.network.RetrofitHelper;
import com.sylelio.doukou.ui.activity.LoginActivity;
import com.sylelio.doukou.util.SharedPreUtil;
import com.sylelio.doukou.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Unwraps a reply: code 200 hands its data to onSuccess, any other code goes to onFailure,
 * and code 2 (token expired) also clears the stored token and opens the login page.
 */
public abstract class BaseObserver<T> implements Observer<HttpResponse<T>> {

    public static final int SUCCESS = 200;
    public static final int TOKEN_EXPIRED = 2;

    private final Context context;

    public BaseObserver(Context context) {
        this.context = context;
    }

    public abstract void onSuccess(T t);

    public void onFailure(int code, String message) {
        if (context != null && message != null) {
            ToastUtil.showShort(context, message);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(HttpResponse<T> response) {
        if (response.getCode() == SUCCESS) {
            onSuccess(response.getData());
            return;
        }
        // Code 2 does not return after toLogin, so onFailure still runs with the server's message.
        if (response.getCode() == TOKEN_EXPIRED) {
            toLogin();
        }
        onFailure(response.getCode(), response.getMessage());
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException && ((HttpException) e).response() != null
                && RetrofitHelper.isTokenExpired(((HttpException) e).response().errorBody())) {
            toLogin();
            onFailure(TOKEN_EXPIRED, "登录已过期，请重新登录");
            return;
        }
        // Every other error, including an HTTP error whose body is not a token expiry, maps to
        // code -1 with a generic message.
        onFailure(-1, "网络异常，请稍后重试");
    }

    private void toLogin() {
        // Both token keys are blanked, and InitialActivity.hasLogin reads an empty token as logged
        // out.
        SharedPreUtil.saveString("token", "");
        SharedPreUtil.saveString("tokenHead", "");
        if (context != null) {
            context.startActivity(new Intent(context, LoginActivity.class));
        }
    }

    @Override
    public void onComplete() {
    }
}
