/*
 * Renders a teacher's works or qualifications as a vertical list of captions and images inside the
 * root layout. A factory method stores one list in the arguments bundle, and onCreate reads both
 * keys back, so only one field is usually non-null. onCreateView inflates the layout and binds the
 * root before initView walks the list. For each entry, addChild adds a caption and then one image
 * view per comma-separated URL.
 */
package com.sylelio.doukou.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sylelio.doukou.R;
import com.sylelio.doukou.mvp.model.TeacherInfo;
import com.sylelio.doukou.util.DimensionUtil;
import com.sylelio.doukou.util.FrescoUtil;
import com.sylelio.doukou.util.LogUtil;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * 老师详情：作品或资质的图文列表
 */
public class TeacherContentFragment extends Fragment {

    /**
     * Assigned by the generated binding in onCreateView and set to null in onDestroyView, so it is
     * only usable while the view exists.
     */
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;

    /**
     * Set only when the fragment was built with newInstance1; otherwise the "workList" key is
     * absent and this stays null.
     */
    private List<TeacherInfo.TeacherWorkParamListBean> workList;

    private List<TeacherInfo.TeacherQualifyParamListBean> qualiftList;

    /**
     * Holds the binding returned by ButterKnife so onDestroyView can release the view reference.
     */
    private Unbinder unbinder;


    /**
     * The cast requires the runtime list to implement Serializable; a list type that does not will
     * throw ClassCastException here.
     */
    public static TeacherContentFragment newInstance1(List<TeacherInfo.TeacherWorkParamListBean> workList) {
        Bundle args = new Bundle();
        args.putSerializable("workList",(Serializable) workList);
        TeacherContentFragment fragment = new TeacherContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as newInstance1 but stores the list under "qualiftList", so the fragment shows
     * qualification entries instead of works.
     */
    public static TeacherContentFragment newInstance2(List<TeacherInfo.TeacherQualifyParamListBean> qualiftList) {
        Bundle args = new Bundle();
        args.putSerializable("qualiftList",(Serializable) qualiftList);
        TeacherContentFragment fragment = new TeacherContentFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is assumed non-null, so the fragment must be created through newInstance1
        // or newInstance2; the key that was not stored reads back as null.
        workList = (List<TeacherInfo.TeacherWorkParamListBean>) getArguments().getSerializable("workList");
        qualiftList = (List<TeacherInfo.TeacherQualifyParamListBean>) getArguments().getSerializable("qualiftList");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_teacher_content, container, false);
        // Binding must happen before initView, because addChild appends children to mLlRoot.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset keep unbind from running twice, which the binding rejects with
        // IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }


    /**
     * Appends work entries first, then qualification entries; a null list is skipped, so a
     * fragment built by one factory shows only that list.
     */
    private void initView() {

        if(workList!=null){
            for (TeacherInfo.TeacherWorkParamListBean workBean : workList) {
                addChild(workBean.getWorkName(),workBean.getWorkImg());
            }
        }

        if(qualiftList!=null){
            for (TeacherInfo.TeacherQualifyParamListBean qualiftBean : qualiftList) {
                addChild(qualiftBean.getQualifyName(),qualiftBean.getQualifyImg());
            }
        }

    }

    /**
     * Each call adds up to one caption plus one image per URL, in that order, so captions sit
     * above their own images in the column.
     */
    private void addChild(String name,String imageUrls) {
        // An empty or null name adds no caption, but the images for that entry are still added.
        if (!TextUtils.isEmpty(name)) {
            TextView childTextView = new TextView(getContext());
            childTextView.setText(name);
            childTextView.setTextSize(14);
            childTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.c33));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The 20dp top margin separates each caption from the images of the entry above it.
            params.topMargin = DimensionUtil.dp2pxInt(20);
            childTextView.setLayoutParams(params);
            mLlRoot.addView(childTextView);
        }
        if (!TextUtils.isEmpty(imageUrls)) {

            // 多张图片以逗号分隔
            List<String> imageUrlList = Arrays.asList(imageUrls.split(","));
            // For example, "a.jpg,b.jpg" yields two image views in that order; a single URL with
            // no comma yields one.
            for (String imageUrl : imageUrlList) {
                // A new hierarchy is built for each view, and each shows the placeholder drawable
                // until its image has loaded.
                GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources()).setPlaceholderImage(R.drawable.placeholder).build();
                SimpleDraweeView childImageView = new SimpleDraweeView(getContext());
                childImageView.setHierarchy(hierarchy);
                // Each image view starts at full width and 250dp high; the loader call below
                // receives the view and the URL.
                childImageView.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        DimensionUtil.dp2pxInt(250)));
                FrescoUtil.loadOriginalRatioImage(imageUrl, childImageView);
                mLlRoot.addView(childImageView);
                LogUtil.e("retrofit","我是图片:"+imageUrl);
            }
        }
    }

}
