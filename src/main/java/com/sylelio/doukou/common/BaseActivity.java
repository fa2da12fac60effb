/*
 * Base for screens that use the shared title bar. setContentView wraps the screen's own layout
 * inside activity_base, wires the back button to finish and binds ButterKnife views; only after
 * that do the title helpers work. The order actions first ask for confirmation in a dialog. They
 * then send the request on an IO thread, and on a 200 reply they show a toast and run the caller's
 * callback on the main thread. Failures go through BaseObserver's handling, and getOssToken
 * fetches upload credentials the same way.
 */
package com.sylelio.doukou.common;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.sylelio.doukou.R;
import com.sylelio.doukou.databinding.ActivityBaseBinding;
import com.sylelio.doukou.mvp.model.OssBean;
import com.sylelio.doukou.network.HttpResponse;
import com.sylelio.doukou.network.RetrofitHelper;
import com.sylelio.doukou.util.StringUtil;
import com.sylelio.doukou.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import butterknife.ButterKnife;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Screens with the common title bar: the screen's layout goes inside activity_base, under the title.
 * Also the order operations the order lists share and the upload credentials.
 */
public abstract class BaseActivity extends InitialActivity {

    /**
     * Null until setContentView has run, so calling the title helpers earlier throws
     * NullPointerException.
     */
    protected ActivityBaseBinding mBaseBinding;
    private boolean update;

    public interface OssCallback {
        void onToken(OssBean bean);
    }

    /**
     * Hook each subclass implements to reload its content.
     */
    protected abstract void onRefresh();

    /**
     * Marks the screen that checks for updates (MainActivity, which runs the check itself).
     */
    public void setUpdate(boolean update) {
        this.update = update;
    }

    @Override
    public void setContentView(int layoutResID) {
        // The base layout is inflated unattached and the screen layout is attached into its
        // rlRootRoot frame. Only then is the whole tree set as the window content.
        mBaseBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_base, null, false);
        getLayoutInflater().inflate(layoutResID, (ViewGroup) mBaseBinding.rlRootRoot, true);
        super.setContentView(mBaseBinding.getRoot());
        mBaseBinding.commonTitle.btnBack.setOnClickListener(v -> finish());
        // ButterKnife binds after the content is set, because it looks views up in the window;
        // binding before super.setContentView would not find the screen's views.
        ButterKnife.bind(this);
    }

    public void setTitle(String title) {
        mBaseBinding.commonTitle.tvTitle.setText(title);
    }

    public void hideTitle() {
        mBaseBinding.commonTitle.flTitlebar.setVisibility(View.GONE);
    }

    public void setBtnRight(String text, View.OnClickListener listener) {
        mBaseBinding.commonTitle.btnRight.setVisibility(View.VISIBLE);
        mBaseBinding.commonTitle.btnRight.setText(text);
        mBaseBinding.commonTitle.btnRight.setOnClickListener(listener);
    }

    /**
     * The colour is applied after the shared overload has set text, visibility and listener;
     * textColor is a colour resource id resolved through ContextCompat.
     */
    public void setBtnRight(String text, @ColorRes int textColor, View.OnClickListener listener) {
        setBtnRight(text, listener);
        mBaseBinding.commonTitle.btnRight.setTextColor(ContextCompat.getColor(this, textColor));
    }

    /**
     * The icon variant uses a separate image view from the text button, so both can be shown at
     * once.
     */
    public void setBtnRight(@DrawableRes int icon, View.OnClickListener listener) {
        mBaseBinding.commonTitle.imgRight.setVisibility(View.VISIBLE);
        mBaseBinding.commonTitle.imgRight.setImageResource(icon);
        mBaseBinding.commonTitle.imgRight.setOnClickListener(listener);
    }

    /**
     * Fetches the object-store credentials for an upload.
     */
    public void getOssToken(OssCallback callback) {
        // The request runs on the IO scheduler and the callback on the main thread; the callback
        // is only invoked on a 200 reply.
        RetrofitHelper.getApi().getOssToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OssBean>(this) {
                    @Override
                    public void onSuccess(OssBean bean) {
                        callback.onToken(bean);
                    }
                });
    }

    public void cancelOrder(String orderId, Runnable done) {
        // Cancel sends operate "1" and delete sends "2" to the same operateOrder endpoint, while
        // receipt confirmation uses its own call.
        confirm("是否要取消订单？", () -> operateOrder("1", orderId, "取消成功", done));
    }

    public void deleteOrder(String orderId, Runnable done) {
        confirm("删除之后将无法恢复，确认删除订单？", () -> operateOrder("2", orderId, "删除成功", done));
    }

    public void confirmReceive(String orderId, Runnable done) {
        confirm("是否确认收货？", () -> run(RetrofitHelper.getApi().confirmReceive(orderId), "收货成功", done));
    }

    private void operateOrder(String operate, String orderId, String success, Runnable done) {
        Map<String, String> map = new HashMap<>();
        map.put("operate", operate);
        map.put("orderId", orderId);
        // Both fields travel in one request body built from the map by StringUtil.
        run(RetrofitHelper.getApi().operateOrder(StringUtil.getRequestBody(map)), success, done);
    }

    private void run(Observable<HttpResponse<Object>> call, String success, Runnable done) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(this) {
                    @Override
                    public void onSuccess(Object o) {
                        // The toast comes first and done runs after it, only on a 200 reply; on
                        // failure done is not run.
                        ToastUtil.showShortCenter(mContext, success);
                        done.run();
                    }
                });
    }

    private void confirm(String message, Runnable yes) {
        // The negative button has no listener, so cancelling only dismisses the dialog and the
        // action never runs.
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("确定", (d, w) -> yes.run())
                .setNegativeButton("取消", null)
                .show();
    }
}
