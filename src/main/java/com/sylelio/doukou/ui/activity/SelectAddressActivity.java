/*
 * Lists the user's delivery addresses from the server and lets the user add, edit, delete or set a
 * default address. getData fetches the addresses and rebinds the list. The edit buttons open
 * CompileAddressActivity. The delete and set-default buttons go through showCommonDialog, whose
 * confirm button calls deleteAddress or setDefault, and both of those call getData again on
 * success. When the screen is started with the "choose" extra set, tapping a row hands that
 * address back to the caller as the activity result and closes the screen.
 */
package com.sylelio.doukou.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity;
import com.sylelio.doukou.common.BaseObserver;
import com.sylelio.doukou.mvp.model.AddressInfo;
import com.sylelio.doukou.network.RetrofitHelper;
import com.sylelio.doukou.util.StringUtil;
import com.sylelio.doukou.util.ToastUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class SelectAddressActivity extends BaseActivity {

    public static final int REQUEST_CODE = 10086;

    @BindView(R.id.list)
    RecyclerView mList;
    @BindView(R.id.empty_view)
    TextView mEmptyView;

    /**
     * Read once from the "choose" intent extra in onCreate; when true, every row becomes tappable
     * and returns its address, otherwise rows react only to their own buttons.
     */
    private boolean choose;

    @Override
    protected void onRefresh() {
        getData();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);
        ButterKnife.bind(this);
        setTitle("我的收货地址");
        choose = getIntent().getBooleanExtra("choose", false);
        // The title-bar button opens the editor with "type" 1 and no address, while a row's edit
        // button sends "type" 0 together with the address to change.
        setBtnRight(R.drawable.ic_add_address, view -> startActivity(new Intent(this, CompileAddressActivity.class).putExtra("type", 1)));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume is what makes additions and edits made in
        // CompileAddressActivity show up once the user returns here.
        getData();
    }

    private void getData() {
        // The request runs on the io scheduler and its result arrives on the main thread, so
        // onSuccess may touch views directly.
        RetrofitHelper.getApi().getAddressList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<AddressInfo>>(this) {
                    @Override
                    public void onSuccess(List<AddressInfo> addressInfos) {
                        if (addressInfos != null && !addressInfos.isEmpty()) {
                            mList.setVisibility(View.VISIBLE);
                            mEmptyView.setVisibility(View.GONE);
                            // A new layout manager and adapter are built on every load, so the
                            // adapter always holds exactly the latest server list.
                            mList.setLayoutManager(new LinearLayoutManager(mContext));
                            mList.setAdapter(new CommonAdapter<AddressInfo>(mContext, R.layout.item_address, addressInfos) {
                                @Override
                                protected void convert(ViewHolder holder, AddressInfo addressInfo, int position) {
                                    holder.setText(R.id.tv_name, addressInfo.getName());
                                    holder.setText(R.id.tv_phone, addressInfo.getPhoneNumber());
                                    holder.setText(R.id.tv_address, addressInfo.getCompleteAddress());
                                    // defaultStatus 1 shows the default label and 0 shows the
                                    // set-default button; any other value shows neither.
                                    holder.setVisible(R.id.tv_set_default, addressInfo.getDefaultStatus() == 0);
                                    holder.setVisible(R.id.tv_is_default, addressInfo.getDefaultStatus() == 1);

                                    // The flag is set on this row's object before the dialog opens
                                    // so the JSON that setDefault serializes from the same object
                                    // already carries status 1.
                                    holder.setOnClickListener(R.id.tv_set_default, view -> {
                                        addressInfo.setDefaultStatus(1);
                                        showCommonDialog(addressInfo, 0);
                                    });
                                    holder.setOnClickListener(R.id.tv_compile, view ->
                                            startActivity(new Intent(SelectAddressActivity.this, CompileAddressActivity.class)
                                                    .putExtra("type", 0).putExtra("address", addressInfo)));
                                    holder.setOnClickListener(R.id.tv_delete, view -> showCommonDialog(addressInfo, 1));
                                    // In choose mode the result intent carries the whole
                                    // AddressInfo, which must therefore be Serializable or
                                    // Parcelable for putExtra to accept it.
                                    if (choose) {
                                        holder.itemView.setOnClickListener(view -> {
                                            Intent intent = new Intent();
                                            intent.putExtra("address", addressInfo);
                                            SelectAddressActivity.this.setResult(Activity.RESULT_OK, intent);
                                            SelectAddressActivity.this.finish();
                                        });
                                    }
                                }
                            });
                        } else {
                            mList.setVisibility(View.GONE);
                            mEmptyView.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * 设置默认地址
     */
    private void setDefault(AddressInfo addressInfo) {
        // The full address object is sent as the update body; RequestBody.create with a null media
        // type attaches no content type.
        Gson gson = new Gson();
        String json = gson.toJson(addressInfo);
        RetrofitHelper.getApi().updateAddress(RequestBody.create(null, json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(this) {
                    @Override
                    public void onSuccess(Object o) {
                        // Reloading rather than patching the list lets the server decide which row
                        // is now the default.
                        getData();
                        ToastUtil.showShortCenter(mContext, "修改成功");
                    }
                });
    }

    /**
     * type 1 asks to delete and any other value asks to set the default; the same value picks what
     * the confirm button runs, and cancelling does nothing.
     */
    private void showCommonDialog(AddressInfo addressInfo, int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if (type == 1) {
            builder.setMessage("确认删除么？");
        } else {
            builder.setMessage("确认设置为默认地址么？");
        }
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", (dialogInterface, i) -> {
            if (type == 1) {
                deleteAddress(addressInfo.getId());
            } else {
                setDefault(addressInfo);
            }
        });
        builder.create().show();
    }

    private void deleteAddress(String id) {
        // Only the address id is sent, wrapped into a body by StringUtil.getRequestBody.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        RetrofitHelper.getApi().deleteAddress(StringUtil.getRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(this) {
                    @Override
                    public void onSuccess(Object o) {
                        getData();
                        ToastUtil.showShortCenter(mContext, "删除成功");
                    }
                });
    }
}
