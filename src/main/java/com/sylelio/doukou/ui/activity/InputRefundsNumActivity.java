/*
 * Collects the return-shipment details for a refund (tracking number, logistics company, contact
 * phone, explanation and optional proof photos) and submits them. On start it requests the list of
 * company names for the picker dialog and reads the return and refund ids from the intent. The
 * submit button checks the fields in order. With photos it gets an OSS token and uploads them one
 * after another through uploadImage, collecting their URLs in mUrl, and submitData sends the form
 * at the end. Photos come back through onActivityResult and are appended to the adapter.
 */
package com.sylelio.doukou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity;
import com.sylelio.doukou.common.BaseObserver;
import com.sylelio.doukou.mvp.model.LogisticsCompanyBean;
import com.sylelio.doukou.mvp.model.OssBean;
import com.sylelio.doukou.network.RetrofitHelper;
import com.sylelio.doukou.ui.adapter.GridSpacingItemDecoration;
import com.sylelio.doukou.ui.adapter.PhotoAdapter;
import com.sylelio.doukou.ui.dialog.ChooseRefundReasonDialog;
import com.sylelio.doukou.util.DimensionUtil;
import com.sylelio.doukou.util.StringUtil;
import com.sylelio.doukou.util.ToastUtil;
import com.sylelio.doukou.util.UploadOssUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InputRefundsNumActivity extends BaseActivity {

    @BindView(R.id.logistics_num_et)
    EditText numEt;
    @BindView(R.id.logistics_company_tv)
    TextView companyTv;
    @BindView(R.id.contact_phone_et)
    EditText phoneEt;
    @BindView(R.id.refund_goods_explain_et)
    EditText explainEt;
    @BindView(R.id.certificate_rv)
    RecyclerView certificateRv;
    @BindView(R.id.submit_btn)
    Button submitBtn;

    /**
     * Filled asynchronously by loadCompanyListData, so it stays empty until the response arrives
     * and also if the request fails.
     */
    private List<String> companyList = new ArrayList<>();
    private String curSelCompany;       //选择的物流公司参数
    /**
     * Read from the "returnSn" intent extra and sent unchanged as "returnSn" in submitData.
     */
    private String curReturnSn;
    /**
     * Read from the "refundId" intent extra and sent as "id" in submitData.
     */
    private String curRefundId;

    private PhotoAdapter mAdapter;
    private List<String> list;

    /**
     * Uploaded photo URLs, each joined on through StringUtil.getAppendStringByDot as its upload
     * succeeds; sent as "proofPics", and left empty when there are no photos.
     */
    private StringBuffer mUrl = new StringBuffer();

    @Override
    protected void onRefresh() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_refunds_num);
        ButterKnife.bind(this);
        setTitle("填写退货单号");
        initData();
    }

    private void initData() {
        loadCompanyListData();
        curReturnSn = getIntent().getStringExtra("returnSn");
        curRefundId = getIntent().getStringExtra("refundId");

        mAdapter = new PhotoAdapter(this, 6);
        mAdapter.setList(list);
        // The grid has 3 columns, the same span count given to GridSpacingItemDecoration on the
        // next line, with 10dp spacing.
        final GridLayoutManager layoutManager1 = new GridLayoutManager(mContext, 3);
        certificateRv.setLayoutManager(layoutManager1);
        certificateRv.addItemDecoration(new GridSpacingItemDecoration(3, DimensionUtil.dp2pxInt(10.0f), true));
        certificateRv.setAdapter(mAdapter);

        companyTv.setOnClickListener(v -> {
            // Ignores taps until the company names have loaded, so the dialog never opens with an
            // empty list.
            if (companyList.isEmpty()) return;
            // The current selection is passed in. The callback stores the chosen name in
            // curSelCompany, which the submit check and submitData read.
            ChooseRefundReasonDialog.showDialog(getSupportFragmentManager(), "物流公司", companyList, curSelCompany, false, reason -> {
                curSelCompany = reason;
                companyTv.setText(curSelCompany);
                companyTv.setTextColor(getResources().getColor(R.color.c66));
            });
        });



        // The checks run in a fixed order and stop at the first empty field with a toast, so only
        // one message shows per tap.
        submitBtn.setOnClickListener(v -> {
            if (TextUtils.isEmpty(numEt.getText().toString())) {
                ToastUtil.showShort(this, "请填写物流单号");
                return;
            }
            if (curSelCompany == null || TextUtils.isEmpty(curSelCompany)) {
                ToastUtil.showShort(this, "请选择物流公司");
                return;
            }
            if (TextUtils.isEmpty(phoneEt.getText().toString())) {
                ToastUtil.showShort(this, "请填写联系电话");
                return;
            }
            if (TextUtils.isEmpty(explainEt.getText().toString())) {
                ToastUtil.showShort(this, "请填写退货说明");
                return;
            }
            // With photos, the progress dialog opens and the upload chain starts at index 0 once
            // the OSS token arrives; submitData runs after the last upload. Without photos the
            // form is sent at once.
            mUrl = new StringBuffer();
            if (mAdapter.getList().size() > 0) {
                showInfoProgressDialog(this, "上传中");
                getOssToken(bean -> uploadImage(bean, mAdapter.getList(), 0));
            } else {
                submitData();
            }

        });
    }

    /**
     * Uploads one photo per call and starts the next only after the previous one succeeds. index
     * is zero-based, so with 3 photos the label reads 上传中1/3, then 2/3, then 3/3. A failure at any
     * index hides the dialog and ends the chain without calling submitData.
     */
    private void uploadImage(OssBean bean, List<String> list, int index) {
        mProgressDialog.setLabel(String.format("上传中%d/%d", index + 1, list.size()));
        String uploadUrl = list.get(index);
        UploadOssUtil.uploadFile(mContext, bean, uploadUrl, new UploadOssUtil.OnCallBackListener() {
            @Override
            public void onSuccessListener(String l) {
                // Moves onto the UI thread before changing mUrl, starting the next upload or
                // submitting, so every step of the chain runs on the main thread.
                runOnUiThread(() -> {
                    mUrl = StringUtil.getAppendStringByDot(mUrl, l);
                    // Index list.size() - 1 is the last photo; any lower index goes on to the next
                    // one.
                    if (index < list.size() - 1) {
                        uploadImage(bean, list, index + 1);
                    } else {
                        submitData();
                    }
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
     * Requests the logistics companies and keeps only their names, in response order, as the
     * options for the picker dialog.
     */
    private void loadCompanyListData() {
        RetrofitHelper.getApi()
                .loadLogisticsCompanyList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<LogisticsCompanyBean>>(this) {
                    @Override
                    public void onSuccess(List<LogisticsCompanyBean> bean) {
                        for (LogisticsCompanyBean b : bean) {
                            companyList.add(b.getName());
                        }
                    }
                });
    }

    /**
     * Closes the upload progress dialog before the request is sent.
     */
    private void submitData() {
        hideInfoProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("deliveryCompany", curSelCompany);
        map.put("deliverySn", numEt.getText().toString());
        map.put("phone", phoneEt.getText().toString());
        map.put("description", explainEt.getText().toString());
        map.put("proofPics", mUrl.toString());
        map.put("returnSn", curReturnSn);
        map.put("id", curRefundId);
        RetrofitHelper.getApi()
                .inputRefundFormNum(StringUtil.getRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(this) {
                    @Override
                    public void onSuccess(Object object) {
                        ToastUtil.showShort(InputRefundsNumActivity.this, "填写成功");
                        // RESULT_OK tells the calling screen that the return details were saved
                        // before this screen closes.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only handles results for request code 188 when resultCode is -1, which is
        // Activity.RESULT_OK.
        if (resultCode == -1 && requestCode == 188) {
            //图片、视频、音频选择结果回调
            List<LocalMedia> selectList1 = PictureSelector.obtainMultipleResult(data);
            // Each selection builds a new list of compressed file paths, and addList appends them
            // to the photos the adapter already holds.
            list = new ArrayList<>();
            for (LocalMedia l : selectList1) {
                list.add(l.getCompressPath());
            }
            Log.e("photo", "---size" + list.size() + "---url" + list.get(0));
            mAdapter.addList(list);
        }
    }
}
