/*
 * Shows the user's profile from shared preferences and lets them edit the avatar, names, address,
 * sex and birthday. onResume re-reads every stored value each time the activity comes to the
 * front, so the screen always reflects what is in preferences. The address, sex and birthday
 * pickers update their TextView at once and call toUpdateInfo, which sends one field to the server
 * and writes the preference only after the server accepts it. The avatar path is: image picker,
 * onActivityResult, getOssToken, uploadImage, then updateUserAvatar, and only then is userIcon
 * replaced.
 */
package com.sylelio.doukou.ui.activity;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity;
import com.sylelio.doukou.common.BaseObserver;
import com.sylelio.doukou.mvp.model.OssBean;
import com.sylelio.doukou.network.RetrofitHelper;
import com.sylelio.doukou.util.FrescoUtil;
import com.sylelio.doukou.util.PickCityUtil;
import com.sylelio.doukou.util.SharedPreUtil;
import com.sylelio.doukou.util.StringUtil;
import com.sylelio.doukou.util.ToastUtil;
import com.sylelio.doukou.util.UploadOssUtil;
import com.sylelio.doukou.widget.areapickerview.AddressBean;
import com.sylelio.doukou.widget.areapickerview.AreaPickerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @名称：PersonalInfoActivity
 * @描述：个人信息
 *
 */
public class PersonalInfoActivity extends BaseActivity {

    @BindView(R.id.img)
    SimpleDraweeView img;
    @BindView(R.id.tv_nickname)
    TextView nickNameTv;
    @BindView(R.id.tv_real_name)
    TextView realNameTv;
    @BindView(R.id.tv_telephone)
    TextView phoneTv;
    @BindView(R.id.tv_address)
    TextView addressTv;
    @BindView(R.id.tv_sex)
    TextView sexTv;
    @BindView(R.id.tv_birthday)
    TextView birthdayTv;

    /**
     * Order matters: chooseSex maps the integer from StringUtil.getSexInt to a position in this
     * array by subtracting one.
     */
    private String[] sexStrs = new String[]{"男", "女"};

    /**
     * Created on the first showAddressDialog call and reused after that.
     */
    private AreaPickerView areaPickerView;
    /**
     * Positions from the last address pick, passed back to the picker so it reopens there; null
     * until the first pick.
     */
    private int[] selectedIndexes;

    /**
     * Parsed once from the region.json asset; the picker callback indexes into it with the
     * positions it returns.
     */
    private List<AddressBean> addressBeans; //地址列表
    private String province, city, region;

    /**
     * Both hold display text: birthdayStr is the formatted date and is also what gets stored
     * locally for the birthday, while the server gets the raw timestamp.
     */
    private String birthdayStr, sexStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        setTitle("个人信息");
    }

    @Override
    protected void onRefresh() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // An empty or missing icon key falls back to the placeholder drawable instead of loading
        // an empty URL.
        if(TextUtils.isEmpty(SharedPreUtil.getString("userIcon", ""))){
            FrescoUtil.loadResPic(img,
                    R.drawable.placeholder);
        }else{
            FrescoUtil.loadHead(SharedPreUtil.getString("userIcon", ""), img);
        }

        nickNameTv.setText(SharedPreUtil.getString("userNickName", ""));
        realNameTv.setText(SharedPreUtil.getString("userRealName", ""));
        phoneTv.setText(SharedPreUtil.getString("userPhone", ""));
        addressTv.setText(SharedPreUtil.getString("userAddress", ""));

        // The sex is stored as integer text, with "0" when the key is absent, and turned into a
        // label for display; chooseSex later reads that label back.
        sexStr = StringUtil.getSexStr(Integer.parseInt(SharedPreUtil.getString("userSex", "0")));
        sexTv.setText(sexStr);
        birthdayStr = SharedPreUtil.getString("userBirthday", "");
        birthdayTv.setText(birthdayStr);
    }

    @OnClick({R.id.info_avatar_ll, R.id.info_nickname_ll, R.id.info_real_name_ll, R.id.info_address_ll, R.id.info_sex_ll, R.id.info_birthday_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // One image from the gallery or camera, cropped to a 1:1 circle and left uncompressed;
            // the result comes back through onActivityResult under CHOOSE_REQUEST.
            case R.id.info_avatar_ll: //头像
                //打开图片选择器
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .selectionMode(PictureConfig.SINGLE)
                        .previewImage(true)
                        .isCamera(true)
                        .sizeMultiplier(0.5f)
                        .isGif(false)
                        .circleDimmedLayer(true)
                        .enableCrop(true)
                        .withAspectRatio(1, 1)
                        .compress(false)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.info_nickname_ll: //昵称
                // Both name rows open the same activity; only the changeType extra differs (0
                // here, 1 for the real name).
                startActivity(new Intent(PersonalInfoActivity.this, ChangeNameActivity.class)
                .putExtra("changeType", 0));
                break;
            case R.id.info_real_name_ll: //真实姓名
                startActivity(new Intent(PersonalInfoActivity.this, ChangeNameActivity.class)
                        .putExtra("changeType", 1));
                break;
            case R.id.info_address_ll: //选择地址
                showAddressDialog();
                break;
            case R.id.info_sex_ll: //性别
                chooseSex();
                break;
            case R.id.info_birthday_ll: //生日
                //时间选择器
                PickCityUtil.showBirthdayTimePickView(this, birthdayStr, date -> {
                    long timeStamp = date.getTime();
                    birthdayStr = StringUtil.getDate6(timeStamp);
                    birthdayTv.setText(birthdayStr);

                    // The server receives the millisecond timestamp, while the view and, via the
                    // birthday branch in toUpdateInfo, the preference get the formatted string.
                    toUpdateInfo("birthday", String.valueOf(timeStamp), "userBirthday");
                });
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, so nothing is uploaded.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST: //图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (!StringUtil.isEmpty(selectList)) {
                        // 取裁剪后的图片路径
                        String path = selectList.get(0).getCutPath();
                        // The upload can only start once a token has been fetched, so it runs
                        // inside the token callback.
                        getOssToken(bean -> uploadImage(bean, path));
                    }
                    break;
            }
        }
    }

    /**
     * The progress dialog opened here is closed in the success or failure branch; both branches
     * use runOnUiThread before touching views or starting the request.
     */
    private void uploadImage(OssBean ossBean, String path) {
        showInfoProgressDialog(PersonalInfoActivity.this, "上传中");
        UploadOssUtil.uploadFile(mContext, ossBean, path,
                new UploadOssUtil.OnCallBackListener() {
                    @Override
                    public void onSuccessListener(String key) {
                        runOnUiThread(() -> {
                            Map<String, String> param = new HashMap<>();
                            param.put("icon", key);
                            RetrofitHelper.getApi().updateUserAvatar(StringUtil.getRequestBody(param))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new BaseObserver<Object>(PersonalInfoActivity.this) {
                                        @Override
                                        public void onSuccess(Object o) {
                                            // The new key is stored only after the server has
                                            // accepted it, so the local icon never points to an
                                            // unsaved avatar.
                                            SharedPreUtil.saveData("userIcon", key);
                                            FrescoUtil.loadHead(SharedPreUtil.getString("userIcon", ""), img);
                                            ToastUtil.showShortCenter(mContext, "上传成功");
                                            hideInfoProgressDialog();
                                        }
                                    });

                        });
                    }

                    @Override
                    public void onFailListener() {
                        runOnUiThread(() -> {
                            ToastUtil.showShortCenter(mContext, "上传失败");
                            hideInfoProgressDialog();
                        });
                    }
                });
    }

    /**
     * 显示地址选择弹窗
     */
    private void showAddressDialog() {
        // The JSON is parsed and the dialog built only once; later calls only reset the selection
        // and show it.
        if (null == areaPickerView) {
            addressBeans = new Gson().fromJson(getCityJson(), new TypeToken<List<AddressBean>>() {
            }.getType());
            areaPickerView = new AreaPickerView(this, R.style.Bottom_Translucent_NoTitle_NoDimEnabled, addressBeans);
            // indexes has two entries for a province and city, or three when a district is also
            // chosen.
            areaPickerView.setAreaPickerViewCallback(indexes -> {
                selectedIndexes = indexes;
                province = addressBeans.get(indexes[0]).getLabel();
                city = addressBeans.get(indexes[0]).getChildren().get(indexes[1]).getLabel();
                // For example, indexes {3, 1} gives the labels of province 3 and its city 1, and
                // region is set to null.
                if (indexes.length == 3) {
                    region = addressBeans.get(indexes[0]).getChildren().get(indexes[1]).getChildren().get(indexes[2]).getLabel();
                } else {
                    region = null;
                }

                // The parts are joined with no separator, e.g. "A", "B", "C" becomes "ABC", and
                // that whole string is sent as the city field.
                StringBuilder address = new StringBuilder();
                address.append(province);
                address.append(city);
                if (!TextUtils.isEmpty(region)) {
                    address.append(region);
                }
                toUpdateInfo("city", address.toString(), "userAddress");
                addressTv.setText(address.toString());
            });
        }
        // On the first opening selectedIndexes is still null.
        areaPickerView.setSelect(selectedIndexes);
        areaPickerView.show();
    }

    /**
     * 读取城市列表
     */
    private String getCityJson() {
        // Lines are appended with no newline between them; for JSON this has no effect on parsing.
        // On IOException, whatever text was read up to that point is returned.
        StringBuilder builder = new StringBuilder();
        AssetManager assetManager = getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open("region.json")))) {
            String line;
            while ((line = bf.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

    private void chooseSex() {
        // Turns the current label back into its integer and then into a picker position: 1 selects
        // sexStrs[0], 2 selects sexStrs[1], and 0 stays at position 0.
        int defaultIndex = StringUtil.getSexInt(sexStr);
        if (defaultIndex != 0) {
            defaultIndex = defaultIndex - 1;
        }
        PickCityUtil.showSinglePickView(this, Arrays.asList(sexStrs), defaultIndex, (options1, selected) -> {
            sexStr = selected;
            // The server and the userSex preference both get the integer as text, the form
            // onResume parses.
            toUpdateInfo("gender", String.valueOf(StringUtil.getSexInt(sexStr)), "userSex");
            sexTv.setText(sexStr);
        });
    }

    /**
     * 修改资料
     *
     * @param key  上传参数
     * @param value  上传值
     * @param sharedKey    本地存储key
     */
    private void toUpdateInfo(String key, String value, String sharedKey) {
        // Sends one field per request. The caller has usually already updated the view, so the
        // screen can show a value the server has not yet confirmed.
        Map<String, String> param = new HashMap<>();
        param.put(key, value);
        RetrofitHelper.getApi().updateUserInfo(StringUtil.getRequestBody(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(this) {
                    @Override
                    public void onSuccess(Object o) {
                        // The birthday value sent to the server is a timestamp, so the formatted
                        // birthdayStr is stored instead, to match what onResume shows.
                        if(key.equals("birthday")){
                            SharedPreUtil.saveString(sharedKey, birthdayStr);
                        }else{
                            SharedPreUtil.saveData(sharedKey, value);
                        }
                        ToastUtil.showShort(PersonalInfoActivity.this,  "修改成功");
                    }
                });
    }
}
