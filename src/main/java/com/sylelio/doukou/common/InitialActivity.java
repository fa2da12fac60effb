/*
 * Base of the app's activities. onCreate stores the activity as mContext and registers it with
 * AppManager, and onDestroy dismisses any progress box and unregisters it, so AppManager's list
 * holds live screens. Helpers let a screen show a loading box, gate an action on a stored token,
 * and offer to dial the service number. getThirdInfo pays for an order: it fetches pay parameters,
 * runs Alipay's PayTask on a worker thread and returns to the main thread with the result. A
 * listener only gets that result after the screen has called setPay(true) and
 * setPayResultListener.
 */
package com.sylelio.doukou.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alipay.sdk.app.PayTask;
import com.sylelio.doukou.network.RetrofitHelper;
import com.sylelio.doukou.ui.activity.LoginActivity;
import com.sylelio.doukou.util.SharedPreUtil;
import com.sylelio.doukou.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Root of the app's activities: the progress box, the login gate, the customer-service call and payment.
 */
public class InitialActivity extends AppCompatActivity {

    /**
     * Set in onCreate, so it is null before that; subclasses use it wherever a Context or Activity
     * is needed.
     */
    protected AppCompatActivity mContext;
    protected LoadingDialog mProgressDialog;

    /**
     * Both this flag and the listener must be set for a payment outcome to be delivered; otherwise
     * onPayResult drops it silently.
     */
    private boolean pay;
    private OnPayResultListener payResultListener;

    public interface OnPayResultListener {
        void paySuccess();

        void payFail();
    }

    public void setPay(boolean pay) {
        this.pay = pay;
    }

    public void setPayResultListener(OnPayResultListener listener) {
        this.payResultListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AppManager.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps a showing dialog from outliving its window when the activity is
        // destroyed during a request.
        hideInfoProgressDialog();
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    public void showInfoProgressDialog(Activity activity, String msg) {
        // The dialog is built once with the first activity passed in and then reused, so later
        // calls that pass another activity still show it on the first one; the label is replaced
        // on each call.
        if (mProgressDialog == null) {
            mProgressDialog = new LoadingDialog(activity);
        }
        mProgressDialog.setLabel(msg);
        mProgressDialog.show();
    }

    public void hideInfoProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * True when a token is stored; otherwise opens the login page.
     */
    public boolean hasLogin() {
        // Only the "token" key is checked, and an empty value counts as logged out. The caller
        // gets false after the login page starts and should stop its action.
        if (SharedPreUtil.getString("token", "").isEmpty()) {
            startActivity(new Intent(this, LoginActivity.class));
            return false;
        }
        return true;
    }

    /**
     * Asks the backend for the service phone and offers to dial it.
     */
    public void linkCS() {
        RetrofitHelper.getApi().getServicePhone()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onSuccess(String phone) {
                        // A 200 reply without a number shows nothing.
                        if (phone == null) {
                            return;
                        }
                        new AlertDialog.Builder(InitialActivity.this)
                                .setMessage("是否立即拨打客服电话？\n" + phone)
                                .setPositiveButton("拨打", (d, w) -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone))))
                                .setNegativeButton("取消", null)
                                .show();
                    }
                });
    }

    /**
     * Gets the pay parameters of an order (payType 1 Alipay, 2 WeChat) and hands them to the payment step;
     * its answer reaches the listener set by a paying screen.
     */
    public void getThirdInfo(String orderSn, int payType) {
        Map<String, String> map = new HashMap<>();
        map.put("orderSn", orderSn);
        map.put("payType", String.valueOf(payType));
        RetrofitHelper.getApi().getThirdInfo(StringUtil.getRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(this) {
                    @Override
                    public void onSuccess(Object info) {
                        // The data is turned into a string whatever its type and passed to PayTask
                        // as the order info.
                        String orderInfo = String.valueOf(info);
                        // payV2 blocks until the payment flow ends, so it runs off the main thread
                        // and posts its outcome back with runOnUiThread.
                        new Thread(() -> {
                            Map<String, String> result = new PayTask(InitialActivity.this).payV2(orderInfo, true);
                            // Only the status string 9000 counts as success; any other status, or
                            // a missing one, leads to payFail.
                            runOnUiThread(() -> onPayResult("9000".equals(result.get("resultStatus"))));
                        }).start();
                    }
                });
    }

    private void onPayResult(boolean success) {
        if (!pay || payResultListener == null) {
            return;
        }
        if (success) {
            payResultListener.paySuccess();
        } else {
            payResultListener.payFail();
        }
    }
}
