/*
 * Lets the user add a new delivery address, or edit or delete an existing one. The "type" extra
 * picks the mode: CONTRACT_KEY (also the default) means add, and any other value means edit. In
 * edit mode an AddressInfo from the "address" extra fills the form, and a delete button is added
 * to the title bar. The province, city and region fields are shared state: setData or the area
 * picker callback fills them, and addAddress or updateAddress read them when confirm is pressed.
 * The contact icon asks for the contacts permission and opens the system picker, and
 * onActivityResult then fills in the name and a digits-only phone number.
 */
package com.sylelio.doukou.ui.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity;
import com.sylelio.doukou.common.BaseObserver;
import com.sylelio.doukou.mvp.model.AddressInfo;
import com.sylelio.doukou.network.RetrofitHelper;
import com.sylelio.doukou.util.StringUtil;
import com.sylelio.doukou.util.ToastUtil;
import com.sylelio.doukou.widget.areapickerview.AddressBean;
import com.sylelio.doukou.widget.areapickerview.AreaPickerView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.RequestBody;

/**
 * @Description: 编辑收货地址
 */
public class CompileAddressActivity extends BaseActivity {

    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.img_contact)
    ImageView imgContact;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.ed_detailsAddress)
    EditText edDetailsAddress;
    @BindView(R.id.img_isDefault)
    ImageView imgIsDefault;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Parsed region tree: the picker indexes address a province, then its children (cities), then
     * their children (regions).
     */
    private List<AddressBean> addressBeans;
    /**
     * Used both as the add-mode value of the "type" extra and as the request code of the contact
     * pick, which onActivityResult matches on.
     */
    public static final int CONTRACT_KEY = 0x001; //选择联系人
    /**
     * Read once in onCreate; CONTRACT_KEY means add, and any other value means edit.
     */
    private int type;
    private AreaPickerView areaPickerView;
    //号码中需要去除的非数字字符
    public static final Pattern PHONE_PATTERN = Pattern.compile("(\\D+)");
    /**
     * Last indexes chosen in the area picker, given back to setSelect so that reopening the picker
     * shows that choice; null until the first pick, including in edit mode.
     */
    private int[] selectedIndexes;
    /**
     * Record being edited; set only in edit mode, and updateAddress writes the form values into
     * this same object, so fields the form does not touch, such as its id, go out as received.
     */
    private AddressInfo info;

    //区域信息
    private String province;
    private String city;
    /**
     * May stay empty, because validation requires only province and city and the displayed text
     * leaves region out when it is empty.
     */
    private String region;

    @Override
    protected void onRefresh() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compile_address);
        ButterKnife.bind(this);

        // When the extra is missing the default is CONTRACT_KEY, so a plain launch opens in add
        // mode.
        type = getIntent().getIntExtra("type", CONTRACT_KEY);
        if (type == CONTRACT_KEY) {
            setTitle("添加收货地址");
        } else {
            setTitle("编辑收货地址");
            // Edit mode expects a Serializable AddressInfo under "address"; setData ignores null
            // and leaves the form empty.
            info = (AddressInfo) getIntent().getSerializableExtra("address");
            mBaseBinding.commonTitle.btnRight.setText("删除");
            mBaseBinding.commonTitle.btnRight.setTextColor(ContextCompat.getColor(mContext, R.color.golden));
            mBaseBinding.commonTitle.btnRight.setOnClickListener(v -> showDeleteDialog());
            // Prefills the form and the region fields so that saving works without picking the
            // area again.
            setData(info);
        }
        // Runs in both modes; it must finish before any tv_city click, because that click uses
        // areaPickerView.
        dialogInit();
    }

    /**
     * Copies the record into the views and into province/city/region; a default status of 1 shows
     * the default icon as selected.
     */
    private void setData(AddressInfo info) {
        if (info != null) {
            edName.setText(info.getName());
            edPhone.setText(info.getPhoneNumber());
            tvCity.setText(info.getProvinceCityRegion());
            edDetailsAddress.setText(info.getDetailAddress());
            imgIsDefault.setSelected(info.getDefaultStatus() == 1);
            province = info.getProvince();
            city = info.getCity();
            region = info.getRegion();
        }
    }

    /**
     * 显示确认删除弹窗
     */
    private void showDeleteDialog() {
        // The request is sent only from the positive button; the negative button just dismisses
        // the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认删除么？");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", (dialogInterface, i) -> {
            Map<String, String> map = new HashMap<>();
            // Only the record's id is sent to identify what to delete.
            map.put("id", info.getId());
            // Runs on an io thread and delivers on the main thread, so the toast and finish in
            // onSuccess touch the UI safely.
            RetrofitHelper.getApi().deleteAddress(StringUtil.getRequestBody(map))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<Object>(this) {
                        @Override
                        public void onSuccess(Object result) {
                            ToastUtil.showShortCenter(mContext, "删除成功");
                            finish();
                        }
                    });
        });
        builder.create().show();
    }

    @OnClick({R.id.btn_confirm, R.id.img_contact, R.id.img_isDefault, R.id.tv_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // The same confirm button creates a record or saves an edit, depending on the mode
                // chosen in onCreate.
                if (type == CONTRACT_KEY) {
                    //添加新的收货地址
                    addAddress();
                } else {
                    //修改收货地址
                    updateAddress();
                }
                break;
            case R.id.img_contact:
                //从通讯录选取收货人和电话
                RxPermissions rxPermissions = new RxPermissions(mContext);
                // Emits true when the permission is granted; the picker is started with
                // CONTRACT_KEY as the request code, and its answer arrives in onActivityResult.
                rxPermissions.request(Manifest.permission.READ_CONTACTS)
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                                startActivityForResult(intent, CONTRACT_KEY);
                                Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                        null,
                                        null,
                                        null,
                                        null);
                                if (cursor != null) {
                                    cursor.close();
                                }
                            } else {
                                ToastUtil.showShort(mContext, "缺少通讯录权限,请手动到设置去开启权限");
                            }
                        });
                break;
            case R.id.img_isDefault:
                //是否为默认地址
                imgIsDefault.setSelected(!imgIsDefault.isSelected());
                break;

            case R.id.tv_city:
                //选择城市
                areaPickerView.setSelect(selectedIndexes);
                areaPickerView.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled picks and results for other request codes.
        if (resultCode == RESULT_OK && requestCode == CONTRACT_KEY) {
            Uri uri = data.getData();
            if (uri == null) {
                return;
            }
            //游标，用于遍历查询返回的结果
            Cursor cursor;
            Cursor phoneCursor;
            String phoneNum = "";
            String contactName = "";
            //获取系统的ContentResolver对象
            ContentResolver resolver = getContentResolver();
            //查询联系人姓名
            cursor = getContentResolver().query(uri, null, null, null, null);
            // The picked contact's first row holds its _ID and DISPLAY_NAME, which are read below.
            cursor.moveToFirst();
            //获取contact_id
            String contactID = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            //查询contact_id对应的联系人的电话，有可能是0
            phoneCursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                    new String[]{contactID}, null);

            if (phoneCursor == null) {
                cursor.close();
                return;
            }
            // Each phone row overwrites the fields, so when a contact has several numbers the last
            // one that still has digits wins.
            while (phoneCursor.moveToNext()) {
                //查询联系人姓名
                int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
                // The name comes from the contact cursor, not the phone cursor, so it is the same
                // on every pass.
                contactName = cursor.getString(nameFieldColumnIndex);
                //查询联系人电话
                int phoneFieldColumnIndex = phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                phoneNum = phoneCursor.getString(phoneFieldColumnIndex);
                //因为获得的手机号码有杂乱数据，现只提取数字
                Matcher matcher = PHONE_PATTERN.matcher(phoneNum);
                // Removes every run of non-digits; for example "+1 (555) 010-9" becomes
                // "15550109".
                phoneNum = matcher.replaceAll("");
                // A number with no digits becomes empty and is skipped, which keeps any earlier
                // values.
                if (!TextUtils.isEmpty(phoneNum)) {
                    edPhone.setText(TextUtils.isEmpty(phoneNum) ? "" : phoneNum);
                    edName.setText(TextUtils.isEmpty(contactName) ? "" : contactName);
                }
            }
            phoneCursor.close();
            cursor.close();
        }
    }

    /**
     * Checks, in order, the name, a non-empty phone, the phone format, the detail address, and
     * then province and city; the first failure shows a toast and returns without sending,
     * otherwise a new AddressInfo is posted as JSON.
     */
    private void addAddress() {
        AddressInfo info = new AddressInfo();
        String edNameStr = edName.getText().toString();
        String phone = edPhone.getText().toString();
        String details = edDetailsAddress.getText().toString();
        int status = imgIsDefault.isSelected() ? 1 : 0;
        if (TextUtils.isEmpty(edNameStr)) {
            ToastUtil.showShortCenter(mContext, "请填写姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortCenter(mContext, "请填写手机号");
            return;
        }
        if (!StringUtil.isChinaPhoneLegal(phone)) {
            ToastUtil.showShortCenter(mContext, "请填写正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(details)) {
            ToastUtil.showShortCenter(mContext, "请填写详细地址");
            return;
        }
        // Region is not required, because the picker may return only two indexes.
        if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city)) {
            ToastUtil.showShortCenter(mContext, "请选择省市区");
            return;
        }

        info.setName(edNameStr);
        info.setPhoneNumber(phone);
        info.setDetailAddress(details);
        info.setProvince(province);
        info.setCity(city);
        info.setRegion(region);
        info.setDefaultStatus(status);


        Gson gson = new Gson();
        String json = gson.toJson(info);

        // With a null media type the body carries no Content-Type of its own; success shows a
        // toast and closes the screen.
        RetrofitHelper.getApi().addAddress(RequestBody.create(null, json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(this) {
                    @Override
                    public void onSuccess(Object result) {
                        ToastUtil.showShortCenter(mContext, "添加成功");
                        finish();
                    }
                });

    }


    /**
     * Runs the same checks as addAddress, but writes into the info loaded in onCreate and sends it
     * to the update endpoint.
     */
    private void updateAddress() {
        String name = edName.getText().toString();
        String phone = edPhone.getText().toString();
        String details = edDetailsAddress.getText().toString();
        int status = imgIsDefault.isSelected() ? 1 : 0;
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShortCenter(mContext, "请填写姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortCenter(mContext, "请填写手机号");
            return;
        }
        if (!StringUtil.isChinaPhoneLegal(phone)) {
            ToastUtil.showShortCenter(mContext, "请填写正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(details)) {
            ToastUtil.showShortCenter(mContext, "请填写详细地址");
            return;
        }
        if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city)) {
            ToastUtil.showShortCenter(mContext, "请选择省市区");
            return;
        }

        info.setName(name);
        info.setPhoneNumber(phone);
        info.setDetailAddress(details);
        info.setProvince(province);
        info.setCity(city);
        info.setRegion(region);
        info.setDefaultStatus(status);


        Gson gson = new Gson();
        String json = gson.toJson(info);

        RetrofitHelper.getApi().updateAddress(RequestBody.create(null, json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(this) {
                    @Override
                    public void onSuccess(Object result) {
                        ToastUtil.showShortCenter(mContext, "修改成功");
                        finish();
                    }
                });

    }


    /**
     * 初始化省市区选择dialog
     */
    private void dialogInit() {
        Gson gson = new Gson();
        // Parses the region.json text into the AddressBean list that backs the picker.
        addressBeans = gson.fromJson(getCityJson(), new TypeToken<List<AddressBean>>() {
        }.getType());

        areaPickerView = new AreaPickerView(this, R.style.Bottom_Translucent_NoTitle_NoDimEnabled, addressBeans);
        // indexes holds either [province, city] or [province, city, region]; each label is found
        // by walking the children lists.
        areaPickerView.setAreaPickerViewCallback(indexes -> {
            selectedIndexes = indexes;
            province = addressBeans.get(indexes[0]).getLabel();
            city = addressBeans.get(indexes[0]).getChildren().get(indexes[1]).getLabel();
            if (indexes.length == 3) {
                region = addressBeans.get(indexes[0]).getChildren().get(indexes[1]).getChildren()
                        .get(indexes[2]).getLabel();
            } else {
                region = null;
            }

            // Labels are joined with no separator; for example province "A", city "B" and region
            // "C" show as "ABC", and region is left out when it is empty.
            StringBuilder str = new StringBuilder();
            str.append(province)
                    .append(city);
            if (!TextUtils.isEmpty(region)) {
                str.append(region);
            }
            tvCity.setText(str.toString());
        });
    }

    /**
     * Reads the region.json asset line by line and joins the lines without newlines; on an
     * IOException it logs and returns whatever was read so far.
     */
    private String getCityJson() {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open("region.json")));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
            bf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
