/*
 * Lets the user file or resubmit a refund request for one order. The order, the refund type and an
 * optional refundId come in through the launching Intent, and setData fills the item list and pay
 * amount from them. The type also picks which reason list the reason dialog offers. On submit, any
 * picked photos are uploaded one at a time through uploadImage, which collects their URLs in mUrl.
 * submitData then posts the form either as a new request or as an update, depending on refundId.
 * Success shows a dialog that returns RESULT_OK and closes the screen.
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
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity;
import com.sylelio.doukou.common.BaseObserver;
import com.sylelio.doukou.mvp.model.OrderListBean;
import com.sylelio.doukou.mvp.model.OssBean;
import com.sylelio.doukou.network.RetrofitHelper;
import com.sylelio.doukou.ui.adapter.GridSpacingItemDecoration;
import com.sylelio.doukou.ui.adapter.PhotoAdapter;
import com.sylelio.doukou.ui.dialog.ChooseRefundReasonDialog;
import com.sylelio.doukou.util.DimensionUtil;
import com.sylelio.doukou.util.FrescoUtil;
import com.sylelio.doukou.util.StringUtil;
import com.sylelio.doukou.util.ToastUtil;
import com.sylelio.doukou.util.UploadOssUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description 申请退款
 */
public class ApplyRefundActivity extends BaseActivity {
    @BindView(R.id.data_rv)
    RecyclerView dataRv;
    @BindView(R.id.refund_type_tv)
    TextView typeTv;
    @BindView(R.id.refund_reason_title_tv)
    TextView reasonTitleTv;
    @BindView(R.id.refund_reason_tv)
    TextView reasonTv;
    @BindView(R.id.refund_amount_tv)
    TextView amountTv;
    @BindView(R.id.refund_explain_et)
    EditText explainEt;
    @BindView(R.id.certificate_rv)
    RecyclerView certificateRv;
    @BindView(R.id.submit_btn)
    Button submitBtn;

    /**
     * Order passed in by the caller as a Serializable extra; its items, pay amount and order id
     * feed the list, the amount label and the request.
     */
    private OrderListBean.ListBean detail;
    /**
     * Holds only the most recent batch of compressed paths returned by the picker; the adapter
     * keeps the full set that gets uploaded.
     */
    private List<String> list;
    private PhotoAdapter mAdapter;
    private String refundId;
    private int curType; //0仅退款  1退货退款
    private String reasonTitle; //原因title
    /**
     * Backed by either reasonStrs or refGoodsStrs, so it has a fixed size and is only read by the
     * reason dialog.
     */
    private List<String> reasonList;
    private String[] reasonStrs = {"快递一直未送到", "未按规定时间发货", "快递无记录", "其他"};
    private String[] refGoodsStrs = {"我不想要了/多买/错买", "实物与图文不符", "质量问题", "少发漏发", "商品/包装破损", "假货", "其他"};
    /**
     * Stays null until the dialog returns a choice, which is why the submit handler rejects null
     * or empty.
     */
    private String curSelReason;
    /**
     * Accumulates uploaded photo URLs and is sent as proofPics; stays empty when no photos were
     * added.
     */
    private StringBuffer mUrl = new StringBuffer();

    @Override
    protected void onRefresh() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_refund);
        ButterKnife.bind(this);
        setTitle("申请退款");
        setData();
    }

    private void setData() {
        // A missing "type" extra defaults to 0, so the screen falls back to the refund-only
        // reasons and label.
        curType = getIntent().getIntExtra("type", 0);
        detail = (OrderListBean.ListBean) getIntent().getSerializableExtra("detail");
        refundId = getIntent().getStringExtra("refundId");
        // Both checks are needed: without an order or its items the list and the amount stay
        // empty.
        if (detail != null && detail.getItems() != null) {
            //订单内容
            dataRv.setLayoutManager(new LinearLayoutManager(mContext));
            dataRv.setAdapter(new CommonAdapter<OrderListBean.ListBean.ItemsBean>(mContext, R.layout.item_order_goods_list, detail.getItems()) {
                @Override
                protected void convert(ViewHolder holder, OrderListBean.ListBean.ItemsBean item, int position) {
                    FrescoUtil.loadHead(item.getProductPic(), holder.getView(R.id.img_cover));
                    holder.setText(R.id.tv_name, item.getProductName());
                    holder.setText(R.id.tv_price, String.format("￥%s", item.getProductPrice()));
                    // Quantity renders with an x prefix, e.g. 2 becomes "x2"; %d needs an integer
                    // value here.
                    holder.setText(R.id.tv_num, String.format("x%d", item.getProductQuantity()));
                    // Each spec line is hidden when its text is empty, so an item with only sp1
                    // shows one line.
                    holder.setVisible(R.id.sp1, !TextUtils.isEmpty(item.getSp1()));
                    holder.setText(R.id.sp1, item.getSp1());
                    holder.setVisible(R.id.sp2, !TextUtils.isEmpty(item.getSp2()));
                    holder.setText(R.id.sp2, item.getSp2());
                    holder.setVisible(R.id.sp3, !TextUtils.isEmpty(item.getSp3()));
                    holder.setText(R.id.sp3, item.getSp3());
                }
            });
            amountTv.setText("¥" + detail.getPayAmount());
        }
        // Type 1 means return-and-refund; any other value, including the default 0, is treated as
        // refund only.
        if (curType == 1) {
            reasonTitle = "退货原因";
            typeTv.setText("退货退款");
            reasonList = Arrays.asList(refGoodsStrs);
        } else {
            reasonTitle = "退款原因";
            typeTv.setText("仅退款");
            reasonList = Arrays.asList(reasonStrs);
        }
        reasonTitleTv.setText(reasonTitle);
        mAdapter = new PhotoAdapter(this, 6);
        mAdapter.setList(list);
        certificateRv.setLayoutManager(new GridLayoutManager(mContext, 3));
        certificateRv.addItemDecoration(new GridSpacingItemDecoration(3, DimensionUtil.dp2pxInt(10.0F), true));
        certificateRv.setAdapter(mAdapter);

        //选择退款原因
        reasonTv.setOnClickListener(view -> ChooseRefundReasonDialog.showDialog(getSupportFragmentManager(), reasonTitle, reasonList, curSelReason, false, reason -> {
            curSelReason = reason;
            reasonTv.setText(curSelReason);
            reasonTv.setTextColor(getResources().getColor(R.color.c66));
        }));

        submitBtn.setOnClickListener(view -> {
            if (curSelReason == null || curSelReason.isEmpty()) {
                ToastUtil.showShort(ApplyRefundActivity.this, "请选择原因");
                return;
            }
            // With photos, submission waits for an OSS token and the chained uploads, and
            // uploadImage calls submitData after the last one; without photos it submits at once.
            if (mAdapter.getList().size() > 0) {
                mUrl.setLength(0);
                showInfoProgressDialog(ApplyRefundActivity.this, "上传中");
                getOssToken(ossBean -> uploadImage(ossBean, mAdapter.getList(), 0));
            } else {
                submitData();
            }
        });
    }

    //提交数据
    private void submitData() {
        // Reached both directly and after uploads, so it closes the upload progress dialog either
        // way.
        hideInfoProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(curType));
        map.put("reason", curSelReason);
        map.put("description", explainEt.getText().toString());
        map.put("proofPics", mUrl.toString());
        map.put("orderId", detail.getOrderId());
        // An empty or missing refundId means a new request; otherwise the same form is sent as an
        // update, carrying the id.
        if(refundId == null || refundId.isEmpty()){ //提交申请
            RetrofitHelper.getApi().addApplyRefund(StringUtil.getRequestBody(map)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<Object>(this) {
                @Override
                public void onSuccess(Object object) {
                    showConfirmDialog();
                }
            });
        } else { //重新提交申请
            map.put("id", refundId);
            RetrofitHelper.getApi().updateApplyRefund(StringUtil.getRequestBody(map)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<Object>(this) {
                @Override
                public void onSuccess(Object object) {
                    showConfirmDialog();
                }
            });
        }
    }

    private void showConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("您的申请已提交，商家会在3个工作日内为您处理。");
        builder.setPositiveButton("确定", (dialog, which) -> {
            setResult(RESULT_OK);
            finish();
        });
        AlertDialog alertDialog = builder.create();
        // Touching outside does not dismiss the dialog, so the user normally leaves through the
        // button that sets RESULT_OK and finishes.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    //逐张上传图片，全部完成后提交
    private void uploadImage(OssBean ossBean, List<String> list, int i) {
        mProgressDialog.setLabel(String.format("上传中%d/%d", i + 1, list.size()));
        UploadOssUtil.uploadFile(mContext, ossBean, list.get(i), new UploadOssUtil.OnCallBackListener() {
            @Override
            public void onSuccessListener(String url) {
                // Upload callbacks are switched back to the UI thread before touching mUrl, the
                // dialog or the next step.
                runOnUiThread(() -> {
                    mUrl = StringUtil.getAppendStringByDot(mUrl, url);
                    if (i < list.size() - 1) {
                        uploadImage(ossBean, list, i + 1);
                    } else {
                        submitData();
                    }
                });
            }

            @Override
            public void onFailListener() {
                // A failed upload stops the chain without submitting; the user can press submit
                // again.
                runOnUiThread(() -> {
                    ToastUtil.showShortCenter(mContext, "上传失败");
                    hideInfoProgressDialog();
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only a successful result with request code 188 is read as picker output; anything
            // else is ignored.
            if (requestCode == 188) {
                // 图片选择结果回调
                List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                list = new ArrayList<>();
                for (LocalMedia media : localMedias) {
                    // The compressed file paths are what later get uploaded, not the originals.
                    list.add(media.getCompressPath());
                }
                Log.e("photo", "---size" + list.size() + "---url" + list.get(0));
                mAdapter.addList(list);
            }
        }
    }
}
