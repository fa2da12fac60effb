/*
 * Loads an order's after-class record by the order id passed in the intent and shows the course
 * header, the uploaded lessons in a recycler list, and either a two-tab pager of uploaded and
 * pending lessons or the saved sample picture. The title bar's right button switches the list
 * between normal and selection mode through setCreateState. In selection mode the adapter reports
 * chosen lessons into chooseList, and the create button turns the selected pictures into a reel
 * request, then opens a WeChat share board. Picked images are uploaded to OSS one after another
 * into mUrl and posted with afterClassId. initData reruns after each add, delete or refresh,
 * rebuilding all views.
 */
package com.sylelio.doukou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity;
import com.sylelio.doukou.common.BaseObserver;
import com.sylelio.doukou.mvp.model.AfterClassBean;
import com.sylelio.doukou.mvp.model.ClassListBean;
import com.sylelio.doukou.mvp.model.CreateReelsCallback;
import com.sylelio.doukou.mvp.model.CreateReelsJson;
import com.sylelio.doukou.mvp.model.OssBean;
import com.sylelio.doukou.network.RetrofitHelper;
import com.sylelio.doukou.ui.adapter.AlreadyUploadAdapter;
import com.sylelio.doukou.ui.dialog.ImageDetailDialog;
import com.sylelio.doukou.ui.fragment.CourseContentFragment;
import com.sylelio.doukou.util.BitmapUtil;
import com.sylelio.doukou.util.DimensionUtil;
import com.sylelio.doukou.util.EnvironmentUtil;
import com.sylelio.doukou.util.FrescoUtil;
import com.sylelio.doukou.util.StringUtil;
import com.sylelio.doukou.util.ToastUtil;
import com.sylelio.doukou.util.UploadOssUtil;
import com.sylelio.doukou.widget.ScaleTransitionPagerTitleView;
import com.sylelio.doukou.widget.UMShareListenerImpl;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import okhttp3.RequestBody;

public class ClassListActivity extends BaseActivity {
    @BindView(R.id.img_cover)
    SimpleDraweeView mImgCover;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.main_tab)
    MagicIndicator mMainTab;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.rcv_content)
    RecyclerView mRcvContent;
    @BindView(R.id.ll_certification)
    LinearLayout mLlCertification;
    @BindView(R.id.tv_course_detail)
    TextView mTvCourseDetail;
    @BindView(R.id.img_certification)
    SimpleDraweeView mImgCertification;
    @BindView(R.id.ll_create_root)
    LinearLayout mLlCreateRoot;
    @BindView(R.id.btn_create)
    Button mBtnCreate;
    @BindView(R.id.tv_course_type)
    TextView mTvCourseType;
    @BindView(R.id.select_all)
    ImageView mSelectAll;
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.select_all2)
    ImageView mSelectAll2;
    @BindView(R.id.ll_choose_all)
    LinearLayout mLlChooseAll;
    @BindView(R.id.ll_choose_all2)
    LinearLayout mLlChooseAll2;
    @BindView(R.id.ll_list_root)
    LinearLayout mLlListRoot;
    @BindView(R.id.fl_create_gallery)
    FrameLayout mFlCreateGallery;
    @BindView(R.id.tv_campus)
    TextView mTvCampus;
    @BindView(R.id.tv_count_tips)
    TextView mTvCountTips;
    @BindView(R.id.lay_info)
    FrameLayout mLayInfo;
    /**
     * Created anew on every initData run, so selection state held by the adapter is lost on
     * reload.
     */
    private AlreadyUploadAdapter mAdapter;
    public String courseId;
    /**
     * Reset to null by every initData call, and addPictures only posts when it is non-empty, so it
     * must be assigned after loading and before an upload finishes.
     */
    public String afterClassId;
    public String courseName;
    /**
     * Collects the URLs returned by each OSS upload in one chain; it is recreated before each
     * chain starts, so URLs from a failed chain are discarded.
     */
    private StringBuffer mUrl;
    /**
     * Starts as a link built with an empty second argument and is replaced once createShare's
     * request returns its string.
     */
    public String shareUrl;
    /**
     * Stays null until the adapter's change listener fires; the create button treats that the same
     * as an empty list.
     */
    private List<AfterClassBean.ClassListBean> chooseList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_list);
        ButterKnife.bind(this);
        setTitle("课程内容");
        initData();
    }

    private void initData() {
        afterClassId = null;
        // Keeps the create area hidden while the request is in flight; the success path decides
        // its final visibility.
        mLlCreateRoot.setVisibility(View.INVISIBLE);
        RetrofitHelper.getApi().getAfterClass(getIntent().getStringExtra("orderId"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AfterClassBean>(this) {
                    @Override
                    public void onSuccess(AfterClassBean bean) {
                        // A null result leaves the screen as it was, with no message.
                        if (bean != null) {
                            // Any exception thrown while binding the result, such as a null list
                            // from the response, is caught here and shown as a load-failure toast.
                            try {
                                courseId = bean.getCourseId();
                                // Gives shareUrl a value at once so it is usable before
                                // createShare's request returns.
                                shareUrl = StringUtil.getShareUrl(courseId,"");
                                createShare();
                                // The evaluate action appears only when a sample picture exists
                                // and isComment is true; otherwise the same view opens the course
                                // detail.
                                boolean showEvaluate = !TextUtils.isEmpty(bean.getSamplePicture()) && bean.isComment();
                                mTvCourseDetail.setText(showEvaluate ? "评价课程" : "查看详情");
                                mTvCourseDetail.setOnClickListener(v -> {
                                    if (showEvaluate) {
                                        // Builds a list item from the after-class fields so
                                        // CourseEvaluateActivity receives the same shape of data
                                        // used for course lists.
                                        ClassListBean.ListBean listBean = new ClassListBean.ListBean();
                                        listBean.setProductId(courseId);
                                        listBean.setProductPic(bean.getPicture());
                                        listBean.setProductName(bean.getCourseName());
                                        listBean.setCourseStyle(bean.getType());
                                        listBean.setCampusName(bean.getCampusName());
                                        listBean.setItemId(bean.getItemId());
                                        startActivity(new Intent(mContext, CourseEvaluateActivity.class)
                                                .putExtra("detail", listBean));
                                    } else {
                                        EnvironmentUtil.gotoDetail(mContext, courseId);
                                    }
                                });
                                mLayInfo.setOnClickListener(v -> EnvironmentUtil.gotoDetail(mContext, courseId));
                                FrescoUtil.loadHead(bean.getPicture(), mImgCover);
                                mTvDesc.setText(bean.getCourseName());
                                courseName = bean.getCourseName();
                                mTvCampus.setText(bean.getCampusName());
                                mTvCampus.setVisibility(TextUtils.isEmpty(bean.getCampusName()) ? View.GONE : View.VISIBLE);
                                mTvCourseType.setText(bean.getType());
                                // The total counts both lists and the completed count is the
                                // uploaded list only; with 3 pending and 2 uploaded lessons this
                                // reads "共5项内容，已完成2项".
                                mTvCountTips.setText(String.format("共%d项内容，已完成%d项", bean.getClassList().size() + bean.getLoadClassList().size(), bean.getLoadClassList().size()));
                                mRcvContent.setLayoutManager(new LinearLayoutManager(mContext));
                                // Turns each uploaded lesson's plain URL list into PictureListBean
                                // objects, all unselected, which the adapter and the create button
                                // read; because it runs on each load, every reload clears picture
                                // selections.
                                for (AfterClassBean.ClassListBean bean1 : bean.getLoadClassList()) {
                                    List<AfterClassBean.PictureListBean> pictureListBeans = new ArrayList<>();
                                    for (String string : bean1.getPictureList()) {
                                        AfterClassBean.PictureListBean pictureListBean = new AfterClassBean.PictureListBean();
                                        pictureListBean.setPic(string);
                                        pictureListBean.setSelect(false);
                                        pictureListBeans.add(pictureListBean);
                                    }
                                    bean1.setPictureSelectList(pictureListBeans);
                                }
                                mAdapter = new AlreadyUploadAdapter(ClassListActivity.this, bean.getLoadClassList());
                                // The adapter hands back its current list of chosen lessons
                                // whenever the selection changes, and the create button reads it
                                // later.
                                mAdapter.setOnChangeListener(t -> {
                                    chooseList = t;
                                });
                                mRcvContent.setAdapter(mAdapter);
                                // With a sample picture already saved, the tab list is hidden and
                                // the certification card shown in its place, and no pager or tabs
                                // are built.
                                if (!TextUtils.isEmpty(bean.getSamplePicture())) {//已经有样片了
                                    mLlListRoot.setVisibility(View.GONE);
                                    mLlCreateRoot.setVisibility(View.VISIBLE);
                                    mFlCreateGallery.setVisibility(View.GONE);
                                    mLlCertification.setVisibility(View.VISIBLE);
                                    // Tapping the card opens the sample in a dialog whose delete
                                    // listener fetches the Fresco-cached bitmap and passes it to
                                    // BitmapUtil.saveImage.
                                    mLlCertification.setOnClickListener(v ->
                                            ImageDetailDialog.showCertificationDialog(getSupportFragmentManager(), bean.getSamplePicture())
                                                    .setDeleteListener(() -> FrescoUtil.getFrescoCacheBitmap(o -> BitmapUtil.saveImage(mContext, o, false), bean.getSamplePicture(), mContext)));
                                    FrescoUtil.loadImage(bean.getSamplePicture(), mImgCertification);
                                    mLlChooseAll.setVisibility(View.GONE);
                                    mLlChooseAll2.setVisibility(View.GONE);
                                } else {
                                    mLlListRoot.setVisibility(View.VISIBLE);
                                    mLlCreateRoot.setVisibility(View.GONE);
                                    mLlCertification.setVisibility(View.GONE);
                                    // Only this branch builds the pager; the other branch leaves
                                    // it without an adapter.
                                    initTab(bean);
                                }
                                // Starts in normal mode on the uploaded tab; initTab may switch to
                                // the pending tab, which fires onPageSelected and resets the
                                // state.
                                setCreateState(bean, true, true);
                                mLlChooseAll.setOnClickListener(v -> {
                                    // The adapter is given the negation of the current state
                                    // before the icon is toggled, so both always agree; the second
                                    // icon copies the first so the inline and floating select-all
                                    // rows match.
                                    mAdapter.setChooseAll(!mSelectAll.isSelected());
                                    mSelectAll.setSelected(!mSelectAll.isSelected());
                                    mSelectAll2.setSelected(mSelectAll.isSelected());
                                });
                                // Same toggle as the inline row, for the floating copy shown while
                                // the list is scrolled.
                                mLlChooseAll2.setOnClickListener(v -> {
                                    mAdapter.setChooseAll(!mSelectAll.isSelected());
                                    mSelectAll.setSelected(!mSelectAll.isSelected());
                                    mSelectAll2.setSelected(mSelectAll.isSelected());
                                });
                                mBtnCreate.setOnClickListener(v -> {
                                    if (StringUtil.isEmpty(chooseList)) {
                                        ToastUtil.showShortCenter(mContext, "请选择作品");
                                    } else {
                                        List<CreateReelsJson.SampleClassVOListBean> sampleClassVOList = new ArrayList<>();
                                        // Only pictures marked selected are sent; a chosen lesson
                                        // with none selected is dropped, so choosing two lessons
                                        // where one has no selected picture yields one entry.
                                        for (AfterClassBean.ClassListBean c : chooseList) {
                                            CreateReelsJson.SampleClassVOListBean itemBean = new CreateReelsJson.SampleClassVOListBean();
                                            itemBean.setAfterClassId(c.getAfterClassId());
                                            itemBean.setAfterClassName(c.getClassName());
                                            itemBean.setPicture(bean.getPicture());
                                            List<String> pictureList = new ArrayList<>();
                                            for (AfterClassBean.PictureListBean p : c.getPictureSelectList()) {
                                                if (p.isSelect()) pictureList.add(p.getPic());
                                            }
                                            if (pictureList.size() > 0) {
                                                itemBean.setPictureList(pictureList);
                                                sampleClassVOList.add(itemBean);
                                            }
                                        }
                                        // If every chosen lesson was dropped, the same prompt as
                                        // an empty choice is shown and no request is made.
                                        if (sampleClassVOList.size() > 0) {
                                            CreateReelsJson createReelsJson = new CreateReelsJson();
                                            createReelsJson.setCourseId(courseId);
                                            createReelsJson.setCourseName(courseName);
                                            // Carries the record's current sample picture, which
                                            // may be empty, along with the course id and name.
                                            createReelsJson.setSamplePicture(bean.getSamplePicture());
                                            createReelsJson.setSampleClassVOList(sampleClassVOList);
                                            createSampleReels(createReelsJson);
                                        } else {
                                            ToastUtil.showShortCenter(mContext, "请选择作品");
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtil.showShortCenter(mContext, "加载失败");
                            }
                        }
                    }
                });
    }

    /**
     * Builds a two-page pager, uploaded lessons on page 0 and pending lessons on page 1, with a
     * matching MagicIndicator tab strip, and opens the pending page when nothing is uploaded.
     */
    private void initTab(AfterClassBean bean) {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(CourseContentFragment.newInstance(0, bean.getLoadClassList()));
        fragmentList.add(CourseContentFragment.newInstance(1, bean.getClassList()));
        mViewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragmentList.get(i);
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // Returning POSITION_NONE makes the pager drop and recreate its fragments on
                // notifyDataSetChanged, so a reload shows the new lists rather than cached pages.
                return POSITION_NONE;
            }
        });
        // Clears listeners from earlier loads so each initData run leaves just one page listener
        // calling setCreateState.
        mViewpager.clearOnPageChangeListeners();
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The create button works only on the uploaded page; on page 1 loadTab is false,
                // which selects the disabled branch of setCreateState.
                setCreateState(bean, true, position == 0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mViewpager.getAdapter().notifyDataSetChanged();
        CommonNavigator navigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles across the full strip width.
        navigator.setSkimOver(true);
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView commonPagerTitleView = new ScaleTransitionPagerTitleView(context);
                commonPagerTitleView.setText(index == 0 ? "已上传" : "待上传");
                commonPagerTitleView.setNormalColor(Color.parseColor("#666666"));
                commonPagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                commonPagerTitleView.setTextSize(17);
                // Tapping a title moves the pager, and ViewPagerHelper.bind below moves the strip
                // back in step with page changes.
                commonPagerTitleView.setOnClickListener(v -> mViewpager.setCurrentItem(index));
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(DimensionUtil.dp2px(16));
                indicator.setLineHeight(DimensionUtil.dp2px(3));
                indicator.setRoundRadius(DimensionUtil.dp2px(2));
                indicator.setColors(Color.parseColor("#FB4E90"));
                return indicator;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        mMainTab.setNavigator(navigator);
        ViewPagerHelper.bind(mMainTab, mViewpager);
        // With no uploaded lessons the pending page opens first; the page change calls
        // setCreateState with loadTab false.
        if (StringUtil.isEmpty(bean.getLoadClassList())) {
            mViewpager.setCurrentItem(1);
        }
    }

    /**
     * Sets the title bar's right button and the scroll listener for one of three states: normal
     * (enter selection), selection (cancel), or disabled when there are no uploaded lessons or the
     * pending tab is showing. Each handler calls back into this method to move to the other state.
     */
    private void setCreateState(AfterClassBean bean, boolean normal, boolean loadTab) {
        if (normal && !StringUtil.isEmpty(bean.getLoadClassList()) && loadTab) {
            mFlCreateGallery.setVisibility(View.GONE);
            // Entering selection mode shows the select-all row when a sample exists, or swaps the
            // list root for the create root otherwise, then turns on the adapter's selection mode
            // and reinstalls the button as cancel.
            setBtnRight("生成作品集", R.color.colorPrimary, v -> {
                if (!TextUtils.isEmpty(bean.getSamplePicture())) {
                    mLlChooseAll.setVisibility(View.VISIBLE);
                } else {
                    mLlCreateRoot.setVisibility(View.VISIBLE);
                    mLlListRoot.setVisibility(View.INVISIBLE);
                }
                mFlCreateGallery.setVisibility(View.VISIBLE);
                mAdapter.changeMode(true);
                setCreateState(bean, false, true);
            });
            // An empty listener replaces the selection-mode one so the floating select-all row
            // stops following the scroll.
            mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView nestedScrollView, int i, int i1, int i2, int i3) {

                }
            });
        } else if (!StringUtil.isEmpty(bean.getLoadClassList()) && loadTab) {
            // Reached only with normal false, since the first branch takes every call where normal
            // is true under the same list and tab conditions.
            if (!normal) {
                mFlCreateGallery.setVisibility(View.VISIBLE);
                // Cancel undoes the entry steps in reverse and clears every selection in the
                // adapter and both icons before returning to normal mode.
                setBtnRight("取消", R.color.colorPrimary, v -> {
                    if (!TextUtils.isEmpty(bean.getSamplePicture())) {
                        mLlChooseAll.setVisibility(View.GONE);
                        mLlChooseAll2.setVisibility(View.GONE);
                    } else {
                        mLlCreateRoot.setVisibility(View.INVISIBLE);
                        mLlListRoot.setVisibility(View.VISIBLE);
                    }
                    mFlCreateGallery.setVisibility(View.GONE);
                    mAdapter.changeMode(false);
                    mAdapter.setChooseAll(false);
                    mSelectAll.setSelected(false);
                    mSelectAll2.setSelected(false);
                    setCreateState(bean, true, true);
                });
                mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(NestedScrollView nestedScrollView, int i, int i1, int i2, int i3) {
                        // Shows the floating select-all row once the scroll offset passes the top
                        // of the inline row, so one of the two stays reachable; at offset 0 it is
                        // hidden.
                        mLlChooseAll2.setVisibility(i1 > mLlChooseAll.getTop() ? View.VISIBLE : View.GONE);
                    }
                });
            }
        } else {
            // Greyed button with no click handler, so tapping it does nothing in this state.
            setBtnRight("生成作品集", R.color.cc6, null);
            mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView nestedScrollView, int i, int i1, int i2, int i3) {

                }
            });
        }
    }

    @Override
    protected void onRefresh() {
        // Refresh reloads the whole screen through the same path as the first load.
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Takes the compressed file path of each picked image, not the original, as the upload
            // source.
            if (requestCode == 188) {//图片选择结果回调
                List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                List<String> urls = new ArrayList<>();
                for (LocalMedia localMedia : localMedias) {
                    urls.add(localMedia.getCompressPath());
                }
                showInfoProgressDialog(this, "上传中");
                mUrl = new StringBuffer();
                // Uploads start only after an OSS token is obtained, beginning at index 0.
                getOssToken(ossBean -> {
                    uploadImage(ossBean, urls, 0);
                });
            }
        }
    }

    /**
     * Uploads urls one at a time, calling itself with the next index from the success callback, so
     * at most one upload runs at once. With three paths it runs indexes 0, 1 and 2, and after
     * index 2 (size minus 1) it closes the dialog and posts the collected URLs.
     */
    private void uploadImage(OssBean ossBean, List<String> urls, int postion) {
        // The label counts from one: index 0 of three paths shows "上传中1/3".
        mProgressDialog.setLabel(String.format("上传中%d/%d", postion + 1, urls.size()));
        String path = urls.get(postion);
        UploadOssUtil.uploadFile(mContext, ossBean, path, new UploadOssUtil.OnCallBackListener() {
            @Override
            public void onSuccessListener(String url) {
                // Upload callbacks are moved to the UI thread because they update the dialog and
                // mUrl and start the next upload.
                mContext.runOnUiThread(() -> {
                    mUrl = StringUtil.getAppendStringByDot(mUrl, url);
                    if (postion < urls.size() - 1) {
                        uploadImage(ossBean, urls, postion + 1);
                    } else {
                        hideInfoProgressDialog();
                        addPictures();
                    }
                });
            }

            @Override
            public void onFailListener() {
                // A failure ends the chain at that index; the remaining paths are not uploaded and
                // addPictures is not called.
                mContext.runOnUiThread(() -> {
                    ToastUtil.showShortCenter(mContext, "上传失败");
                    hideInfoProgressDialog();
                });
            }
        });
    }

    /**
     * Posts the joined URLs against afterClassId and courseId and reloads the screen on success;
     * with no afterClassId it sends nothing and gives no message.
     */
    private void addPictures() {
        if (!TextUtils.isEmpty(afterClassId)) {
            Map<String, String> map = new HashMap<>();
            map.put("afterClassId", afterClassId);
            map.put("courseId", courseId);
            map.put("picture", mUrl.toString());
            RetrofitHelper.getApi().addPicture(StringUtil.getRequestBody(map))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<Object>(this) {
                        @Override
                        public void onSuccess(Object o) {
                            ToastUtil.showShortCenter(mContext, "上传成功");
                            initData();
                        }
                    });
        }
    }

    /**
     * Deletes one picture on the server by URL and id, then reloads everything, which rebuilds the
     * adapter and clears current selections.
     */
    public void deletePicture(String url,String pictureId) {
        RetrofitHelper.getApi().deletePicture(url,pictureId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(ClassListActivity.this) {
                    @Override
                    public void onSuccess(Object o) {
                        ToastUtil.showShortCenter(mContext, "删除成功");
                        initData();
                    }
                });
    }

    /**
     * Requests a share string for the course and rebuilds shareUrl from it; with no course id no
     * request is made and shareUrl keeps the value set in initData.
     */
    private void createShare() {
        if (TextUtils.isEmpty(courseId)) return;
        Map<String, String> map = new HashMap<>();
        map.put("productId", courseId);
        map.put("shareType", String.valueOf(5));
        RetrofitHelper.getApi().createCourseShare(StringUtil.getRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onSuccess(String s) {
                        shareUrl = StringUtil.getShareUrl(courseId,s);
                    }
                });
    }

    private void createSampleReels(CreateReelsJson createReelsJson) {
        // The body is the Gson JSON of the request, built with no media type.
        RetrofitHelper.getApi().addReel(RequestBody.create(null,new Gson().toJson(createReelsJson)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CreateReelsCallback>(this) {
                    @Override
                    public void onSuccess(CreateReelsCallback callback) {
                        // Without a returned URL nothing is shared and the screen stays in
                        // selection mode.
                        if (callback != null && !TextUtils.isEmpty(callback.getUrl())) {
                            UMWeb web = new UMWeb(callback.getUrl());
                            web.setTitle("快来看我的作品!");
                            web.setThumb(new UMImage(mContext, R.drawable.icon_logo_share));
                            StringBuffer buffer = new StringBuffer();
                            // Joins the lesson names with "+", omitted after the last: lessons A,
                            // B and C give "A+B+C".
                            for (int i = 0;i < createReelsJson.getSampleClassVOList().size();i ++) {
                                CreateReelsJson.SampleClassVOListBean bean = createReelsJson.getSampleClassVOList().get(i);
                                buffer.append(i == createReelsJson.getSampleClassVOList().size() - 1 ? bean.getAfterClassName() : String.format("%s+",bean.getAfterClassName()));
                            }
                            web.setDescription(buffer.toString());
                            new ShareAction(mContext).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(new UMShareListenerImpl() {
                                @Override
                                public void onResult(SHARE_MEDIA share_media) {
                                    // Clicking the title bar's right button in code runs the
                                    // handler installed last, which in selection mode is the
                                    // cancel action that returns the list to normal mode.
                                    super.onResult(share_media);
                                    //返回
                                    mBaseBinding.commonTitle.btnRight.performClick();
                                }
                            }).open(new ShareBoardConfig().setTitleText("分享作品集").setIndicatorVisibility(false));
                        }
                    }
                });
    }
}
