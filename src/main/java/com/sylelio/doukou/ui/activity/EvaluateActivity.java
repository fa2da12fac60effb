/*
 * Lets the user review one product from an order. onCreate reads the order and item index from the
 * intent, shows the product, and wires the star rating, anonymity toggle, photo grid and publish
 * button. Picked photos arrive in onActivityResult and are added to the grid through setData.
 * Publishing with photos fetches OSS credentials, and uploadImage then sends the photos one by
 * one, appending each URL to mUrl. The last upload calls sendEvaluate. Publishing without photos
 * calls sendEvaluate directly.
 */
package com.sylelio.doukou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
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
import com.sylelio.doukou.util.DimensionUtil;
import com.sylelio.doukou.util.FrescoUtil;
import com.sylelio.doukou.util.StringUtil;
import com.sylelio.doukou.util.ToastUtil;
import com.sylelio.doukou.util.UploadOssUtil;
import com.sylelio.doukou.widget.RatingBarView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EvaluateActivity extends BaseActivity {

    @BindView(R.id.img_cover)
    SimpleDraweeView mImgCover;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.sp1)
    TextView mSp1;
    @BindView(R.id.sp2)
    TextView mSp2;
    @BindView(R.id.sp3)
    TextView mSp3;
    @BindView(R.id.start_view)
    RatingBarView startView;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.RecyclerView)
    RecyclerView RecyclerView;
    @BindView(R.id.select_anonymity)
    ImageView selectAnonymity;

    private PhotoAdapter mAdapter;
    /**
     * Holds only the latest batch of picked paths, and is null before the first pick; setData
     * forwards it to the adapter.
     */
    private List<String> list;

    private OrderListBean.ListBean detail;
    private OrderListBean.ListBean.ItemsBean item;
    /**
     * Collects uploaded URLs joined by StringUtil.getAppendStringByDot. It starts empty, and an
     * empty value is sent as an empty "pics" field.
     */
    private StringBuffer mUrl = new StringBuffer();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        ButterKnife.bind(this);
        setTitle("发表评价");
        // Anonymity starts selected; the selected state is later sent as showStatus 1.
        selectAnonymity.setSelected(true);

        detail = (OrderListBean.ListBean) getIntent().getSerializableExtra("detail");
        // Everything below, including the publish button, photo grid and rating listener, is set
        // up only when the order has items. With no items the screen shows no product and cannot
        // publish.
        if (detail != null && detail.getItems() != null && !detail.getItems().isEmpty()) {
            // The index defaults to 0 and must be within the item list, or get throws.
            item = detail.getItems().get(getIntent().getIntExtra("index", 0));
            FrescoUtil.loadHead(item.getProductPic(), mImgCover);
            mTvName.setText(item.getProductName());
            mSp1.setText(item.getSp1());
            mSp2.setText(item.getSp2());
            mSp3.setText(item.getSp3());
            mSp1.setVisibility(TextUtils.isEmpty(item.getSp1()) ? View.GONE : View.VISIBLE);
            mSp2.setVisibility(TextUtils.isEmpty(item.getSp2()) ? View.GONE : View.VISIBLE);
            mSp3.setVisibility(TextUtils.isEmpty(item.getSp3()) ? View.GONE : View.VISIBLE);
            setBtnRight("发布", v -> {
                // mAdapter exists by the time the button can be clicked, because setData below
                // creates it.
                if (mAdapter.getList().size() > 0) {
                    showInfoProgressDialog(this, "上传中");
                    mUrl.setLength(0);
                    // The OSS credentials are fetched before any upload; the upload chain always
                    // starts at index 0 of the adapter's current list.
                    getOssToken(ossInfo -> {
                        uploadImage(ossInfo, mAdapter.getList(), 0);
                    });
                } else {
                    sendEvaluate();
                }
            });

            // On this first call list is still null, so this only creates the grid and adapter,
            // with 9 as the photo limit passed to PhotoAdapter.
            setData();



            selectAnonymity.setOnClickListener(v -> {
                selectAnonymity.setSelected(!selectAnonymity.isSelected());
            });
            // The rating starts at five stars; tvEvaluate keeps its layout text until the listener
            // fires.
            startView.setStar(5, false);
            startView.setOnRatingListener((ratingView, rating) -> {
                // Ratings outside 1 to 5 leave the label unchanged.
                switch (rating) {
                    case 1:
                        // 1星
                        tvEvaluate.setText("非常差");
                        break;
                    case 2:
                        // 2星
                        tvEvaluate.setText("差");
                        break;
                    case 3:
                        tvEvaluate.setText("一般");
                        break;
                    case 4:
                        tvEvaluate.setText("好");
                        break;
                    case 5:
                        tvEvaluate.setText("非常好");
                        break;
                }
            });
        }
    }

    private void setData() {
        // The first call builds a three-column grid with 10dp spacing; later calls append the
        // newest batch to the existing adapter.
        if (mAdapter == null) {
            mAdapter = new PhotoAdapter(this, 9);
            mAdapter.setList(list);
            RecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            RecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DimensionUtil.dp2pxInt(10), true));
            RecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.addList(list);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 188: 图片选择结果
            if (requestCode == 188) {
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                this.list = new ArrayList<>();
                for (LocalMedia localMedia : list) {
                    // The compressed path of each picked file is stored, so the compressed files
                    // are what get uploaded.
                    this.list.add(localMedia.getCompressPath());
                }
                setData();;
            }
        }
    }

    /**
     * 依次上传图片，全部完成后提交评价
     */

    private void uploadImage(OssBean ossInfo, List<String> list, int i) {
        // The label shows 1-based progress. For example, i = 0 with 3 photos reads "上传中1/3".
        mProgressDialog.setLabel(String.format("上传中%d/%d", i + 1, list.size()));

        String path = list.get(i);
        UploadOssUtil.uploadFile(mContext, ossInfo, path, new UploadOssUtil.OnCallBackListener() {
            @Override
            public void onSuccessListener(String urlPath) {
                // The upload callback's work is moved onto the UI thread, so appending to mUrl and
                // starting the next upload both happen there.
                runOnUiThread(() -> {
                    mUrl = StringUtil.getAppendStringByDot(mUrl, urlPath);
                    // Uploads are chained, not parallel. With 3 photos, i = 0 and i = 1 start the
                    // next upload, and i = 2 submits the review.
                    if (i < list.size() - 1) {
                        uploadImage(ossInfo, list, i + 1);
                    } else {
                        sendEvaluate();
                    }
                });

            }

            @Override
            public void onFailListener() {
                // A failure stops the chain and closes the dialog; URLs already appended to mUrl
                // stay there.
                runOnUiThread(() -> {
                    ToastUtil.showShortCenter(mContext, "上传失败");
                    hideInfoProgressDialog();
                });
            }
        });
    }

    private void sendEvaluate() {
        // The progress dialog is hidden on both paths into this method, with or without photos.
        hideInfoProgressDialog();
        if (item != null) {
            Map<String, String> param = new HashMap<>();
            param.put("content", edContent.getText().toString());
            param.put("orderSn", detail.getOrderSn());
            param.put("pics", mUrl.length() > 0 ? mUrl.toString() : "");
            param.put("productAttribute", item.getSps());
            param.put("productId", item.getProductId());
            param.put("productName", item.getProductName());
            // showStatus is 1 when the anonymity icon is selected and 0 otherwise.
            param.put("showStatus", String.valueOf(selectAnonymity.isSelected() ? 1 : 0));
            // The current star count is sent as is, including the default of 5 if the user never
            // touched the bar.
            param.put("star", String.valueOf(startView.getStarCount()));
            param.put("orderItemId", item.getId());
            RetrofitHelper.getApi().sendEvaluate(StringUtil.getRequestBody(param)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<Object>(this) {
                @Override
                public void onSuccess(Object commResponse) {
                    ToastUtil.showShort(mContext, "保存成功");
                    // The screen closes only after the server accepts the review.
                    finish();

                }
            });
        }
    }

    @Override
    protected void onRefresh() {

    }
}
