/*
 * Lets the user write a review of a purchased course item, with free text, an anonymity toggle, a
 * 1–5 star rating and optional photos, and then submits it. The item arrives as a Serializable
 * intent extra and fills in the header. Chosen photos come back through onActivityResult into the
 * grid adapter. Publishing checks the text length. With photos, it first uploads them one at a
 * time to OSS, chaining each upload from the previous success and collecting their URLs in mUrl.
 * After the last upload, or immediately when there are no photos, it posts the review and closes
 * on success.
 */
package com.sylelio.doukou.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity;
import com.sylelio.doukou.common.BaseObserver;
import com.sylelio.doukou.mvp.model.ClassListBean;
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
import com.sylelio.doukou.widget.TextWatcherImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseEvaluateActivity extends BaseActivity {
    @BindView(R.id.cover_sdv)
    SimpleDraweeView photoSdv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.describe_tv)
    TextView describeTv;
    @BindView(R.id.evaluate_content_et)
    EditText contentEt;
    @BindView(R.id.input_num_tv)
    TextView inputNumTv;
    @BindView(R.id.select_anonymity_iv)
    ImageView anonymityIv;
    @BindView(R.id.start_view)
    RatingBarView starView;
    @BindView(R.id.evaluate_tv)
    TextView evaluateTv;
    @BindView(R.id.evaluate_photo_rv)
    RecyclerView photoRv;

    /**
     * Holds the local paths of the picked photos; its list decides whether publishing uploads
     * first.
     */
    private PhotoAdapter mAdapter;
    /**
     * Set from the intent in initView and read again in sendEvaluate for the order item id.
     */
    private ClassListBean.ListBean detail;
    /**
     * Accumulates the uploaded photo URLs through StringUtil.getAppendStringByDot, whose return
     * value replaces the buffer. It is sent as the pics parameter.
     */
    private StringBuffer mUrl = new StringBuffer();

    /**
     * Character limit for the review text. Typing past it is allowed and only turns the counter
     * red; the publish button enforces it.
     */
    private static final int MAX_NUM = 200;

    /**
     * Left empty; this screen has no reload behavior.
     */
    @Override
    protected void onRefresh() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_evaluate);
        initView();
    }

    private void initView() {
        setTitle("发表评价");

        // Anonymity starts selected, which sends showStatus 1 unless the user toggles it.
        anonymityIv.setSelected(true);

        // Run once before any typing so the counter shows 0/200 from the start.
        setInputNum();

        detail = (ClassListBean.ListBean) getIntent().getSerializableExtra("detail");
        // The header loads the product picture through Fresco. The description line joins campus
        // and course style with a full-width space, omitting either one when it is empty.
        FrescoUtil.loadHead(detail.getProductPic(), photoSdv);
        nameTv.setText(detail.getProductName());
        String describe = "";
        if (!TextUtils.isEmpty(detail.getCampusName())) {
            describe += detail.getCampusName() + "　";
        }
        if (!TextUtils.isEmpty(detail.getCourseStyle())) {
            describe += detail.getCourseStyle();
        }
        describeTv.setText(describe);

        mAdapter = new PhotoAdapter(this, 9);
        // Photo grid with 3 columns and 10dp spacing. The true flag passed to
        // GridSpacingItemDecoration is the edge option of that decoration.
        photoRv.setLayoutManager(new GridLayoutManager(mContext, 3));
        photoRv.addItemDecoration(new GridSpacingItemDecoration(3, DimensionUtil.dp2pxInt(10.0F), true));
        photoRv.setAdapter(mAdapter);

        // Publish handler. Text over 200 characters shows a toast and stops. Otherwise, with any
        // photos it opens the progress dialog, fetches an OSS token and starts uploading at index
        // 0; with none it sends directly.
        setBtnRight("发布", view -> {
            if (contentEt.getText().toString().length() > MAX_NUM) {
                ToastUtil.showShort(mContext, String.format("评价内容字数不能超过%d哦~", MAX_NUM));
                return;
            }
            if (mAdapter.getList().size() > 0) {
                mUrl.setLength(0);
                showInfoProgressDialog(this, "上传中");
                getOssToken(ossBean -> uploadImage(ossBean, mAdapter.getList(), 0));
            } else {
                sendEvaluate();
            }
        });

        contentEt.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                setInputNum();
            }
        });

        anonymityIv.setOnClickListener(view -> {
            anonymityIv.setSelected(!anonymityIv.isSelected());
        });

        // The rating view is given 5 as its starting value; the label only changes once the
        // listener below fires.
        starView.setStar(5, false);
        starView.setOnRatingListener((ratingView, score) -> {
            // Scores 1 and 2 get grey text, 3 and up get pink. A score outside 1–5 still sets the
            // color but leaves the label text unchanged.
            evaluateTv.setTextColor(Color.parseColor(score < 3 ? "#999999" : "#FF92BC"));
            switch (score) {
                case 1:
                    evaluateTv.setText("非常差");
                    break;
                case 2:
                    evaluateTv.setText("差");
                    break;
                case 3:
                    evaluateTv.setText("一般");
                    break;
                case 4:
                    evaluateTv.setText("好");
                    break;
                case 5:
                    evaluateTv.setText("非常好");
                    break;
            }
        });
    }

    /**
     * Builds "count/200" and colors only the count. The span ends at text length minus 3 digits
     * minus the slash. For example, 45 characters gives "45/200", 6 − 3 − 1 = 2, so "45" is
     * colored: red when over 200, orange otherwise.
     */
    private void setInputNum() {
        String text = contentEt.getText().toString().length() + "/" + MAX_NUM;
        SpannableString spannable = new SpannableString(text);
        if (contentEt.getText().toString().length() > MAX_NUM) {
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), 0, text.length() - String.valueOf(MAX_NUM).length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FFA455")), 0, text.length() - String.valueOf(MAX_NUM).length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        inputNumTv.setText(spannable);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picture-selector result is handled. Each item contributes its
        // compressed path, and the batch is appended to the adapter.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    List<String> result = new ArrayList<>();
                    for (LocalMedia media : selectList) {
                        result.add(media.getCompressPath());
                    }
                    mAdapter.addList(result);
                    break;
            }
        }
    }

    /**
     * Uploads list[i], then recurses with i + 1 from the success callback, so uploads run strictly
     * in order and the last one triggers sendEvaluate. The label shows a 1-based position; for
     * example, i = 0 of 3 shows 1/3.
     */
    private void uploadImage(OssBean bean, List<String> list, int i) {
        mProgressDialog.setLabel(String.format("上传中%d/%d", i + 1, list.size()));
        String image = list.get(i);
        UploadOssUtil.uploadFile(mContext, bean, image, new UploadOssUtil.OnCallBackListener() {
            @Override
            public void onSuccessListener(String url) {
                // The callback work is posted to the UI thread, so the buffer update, the next
                // upload and the dialog changes all happen there.
                runOnUiThread(() -> {
                    mUrl = StringUtil.getAppendStringByDot(mUrl, url);
                    if (i < list.size() - 1) {
                        uploadImage(bean, list, i + 1);
                    } else {
                        sendEvaluate();
                    }
                });
            }

            @Override
            public void onFailListener() {
                // A failure ends the chain: no further uploads and no review post, just a toast
                // and a closed dialog. URLs from earlier successes remain in mUrl.
                runOnUiThread(() -> {
                    ToastUtil.showShortCenter(mContext, "上传失败");
                    hideInfoProgressDialog();
                });
            }
        });
    }

    /**
     * Hides the dialog first, since this is reached both after uploads, with the dialog open, and
     * directly, without it. A null detail sends nothing.
     */
    private void sendEvaluate() {
        hideInfoProgressDialog();
        if (detail != null) {
            Map<String, String> params = new HashMap<>();
            params.put("content", contentEt.getText().toString());
            params.put("pics", mUrl.length() > 0 ? mUrl.toString() : "");
            params.put("orderItemId", detail.getItemId());
            // showStatus is 1 when the anonymity icon is selected, 0 otherwise. star is the rating
            // view's current count.
            params.put("showStatus", String.valueOf(anonymityIv.isSelected() ? 1 : 0));
            params.put("star", String.valueOf(starView.getStarCount()));
            // The request runs on the io scheduler with the result delivered on the main thread.
            // Only success is handled here: it toasts and finishes the activity.
            RetrofitHelper.getApi().addCourseEvaluate(StringUtil.getRequestBody(params))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<Object>(this) {
                        @Override
                        public void onSuccess(Object o) {
                            ToastUtil.showShort(mContext, "保存成功");
                            finish();
                        }
                    });
        }
    }
}
