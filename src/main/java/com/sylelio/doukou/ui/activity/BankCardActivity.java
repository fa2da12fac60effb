/*
 * Shows the user's bank card form and either creates or updates the card on the server. On open,
 * getBankInfo asks for the saved card: a returned card fills the three fields and switches the
 * screen to update mode, and no card leaves it in add mode. A shared TextWatcher rereads all three
 * fields after each change. It caches their text for the requests and enables the commit button
 * only when none is empty. Commit then calls add or update according to the mode, and success of
 * either request closes the screen.
 */
package com.sylelio.doukou.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity;
import com.sylelio.doukou.common.BaseObserver;
import com.sylelio.doukou.mvp.model.BankCardBean;
import com.sylelio.doukou.network.RetrofitHelper;
import com.sylelio.doukou.util.StringUtil;
import com.sylelio.doukou.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

//银行卡
public class BankCardActivity extends BaseActivity {
    @BindView(R.id.tv_cardNum)
    TextView tvCardNum;
    @BindView(R.id.tv_bankType)
    TextView tvBankType;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.btn_commit)
    TextView btn_commit;

    /**
     * Starts at 0 and only changes when getBankInfo's response arrives, so a commit before then
     * takes the add path.
     */
    private int TYPE = 0;// 0 添加   1 修改
    /**
     * These three are only filled by isEmpty, so the requests send whatever the fields held after
     * their last change.
     */
    private String cardNum;
    private String userName;
    private String bankType;

    @Override
    protected void onRefresh() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card);
        ButterKnife.bind(this);

        tvCardNum.addTextChangedListener(editClick);
        tvBankType.addTextChangedListener(editClick);
        tvUserName.addTextChangedListener(editClick);
        getBankInfo();

        btn_commit.setOnClickListener(v -> {
            if (TYPE == 0) {// 添加
                addBankCard();
            } else {//修改
                if (TextUtils.isEmpty(cardNum)) {
                    ToastUtil.showShort(BankCardActivity.this, "请修改卡信息");
                } else {
                    updateBankInfo();
                }
            }
        });
        // Resizes the window for the soft keyboard and keeps the keyboard closed when the screen
        // opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * Runs after every edit of any of the three fields. For example, clearing the holder name
     * disables commit until it is typed again.
     */
    private void isEmpty(){
        cardNum = tvCardNum.getText().toString();
        userName = tvUserName.getText().toString();
        bankType = tvBankType.getText().toString();

        if(TextUtils.isEmpty(cardNum) || TextUtils.isEmpty(userName) || TextUtils.isEmpty(bankType)){
            btn_commit.setEnabled(false);
        }else{
            btn_commit.setEnabled(true);
        }
    }
    /**
     * 编辑框输入监听
     */
    private TextWatcher editClick = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            isEmpty();
        }
    };

    private void getBankInfo() {
        RetrofitHelper.getApi().getBankCardInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BankCardBean>(this) {
                    @Override
                    public void onSuccess(BankCardBean bankCardBean) {
                        // The setText calls below fire the watcher, so the cached values and the
                        // button state match the loaded card.
                        if (bankCardBean != null) {
                            setTitle("修改银行卡");
                            tvCardNum.setText(bankCardBean.getBankCardNo());
                            tvBankType.setText(bankCardBean.getBankName());
                            tvUserName.setText(bankCardBean.getName());
                            TYPE = 1;
                        } else {
                            setTitle("设置银行卡");
                            TYPE = 0;
                        }
                    }
                });
    }

    private void addBankCard() {
        Map<String, String> map = new HashMap<>();
        map.put("bankCardNo",cardNum);
        map.put("bankName",bankType);
        map.put("name",userName);
        RetrofitHelper.getApi().addBankCard(StringUtil.getRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(this) {
                    @Override
                    public void onSuccess(Object o) {
                        ToastUtil.showShort(mContext,"设置成功");
                        finish();
                    }
                });
    }

    private void updateBankInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("bankCardNo",cardNum);
        map.put("bankName",bankType);
        map.put("name",userName);
        RetrofitHelper.getApi().updateBankCard(StringUtil.getRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(this) {
                    @Override
                    public void onSuccess(Object o) {
                        ToastUtil.showShort(mContext,"修改成功");
                        finish();
                    }
                });
    }


}
