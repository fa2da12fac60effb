/*
 * Shows one tab of a class list passed in through the arguments: index 1 lists items still waiting
 * for upload, any other index shows uploaded items through AlreadyUploadAdapter. onCreateView
 * inflates and binds the layout by hand and then calls initView, so the list read in onCreate is
 * in place before any adapter is built. Both branches cast the host to ClassListActivity, so the
 * fragment only works inside that activity.
 */
package com.sylelio.doukou.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseFragment;
import com.sylelio.doukou.mvp.model.AfterClassBean;
import com.sylelio.doukou.ui.activity.ClassListActivity;
import com.sylelio.doukou.ui.adapter.AlreadyUploadAdapter;
import com.sylelio.doukou.util.StringUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.List;

public class CourseContentFragment extends BaseFragment {

    @BindView(R.id.rcv_list)
    RecyclerView mRcvList;
    @BindView(R.id.img_empty)
    ImageView mImgEmpty;
    private int index;
    private List<AfterClassBean.ClassListBean> list;

    public static CourseContentFragment newInstance(int index, List<AfterClassBean.ClassListBean> list) {
        CourseContentFragment fragment = new CourseContentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        // The cast only holds for a List implementation that is also Serializable; any other kind
        // throws ClassCastException here.
        bundle.putSerializable("list", (Serializable) list);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 0 when absent, which selects the uploaded-items branch in initView.
        index = getArguments().getInt("index", 0);
        list = (List<AfterClassBean.ClassListBean>) getArguments().getSerializable("list");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_content_list, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // The empty image is toggled by the list's emptiness while the RecyclerView stays visible
        // either way.
        mImgEmpty.setVisibility(StringUtil.isEmpty(list) ? View.VISIBLE : View.GONE);
        mRcvList.setLayoutManager(new LinearLayoutManager(mContext));
        if (index == 1) {
            mRcvList.setAdapter(new CommonAdapter<AfterClassBean.ClassListBean>(mContext, R.layout.item_await_upload, list) {
                @Override
                protected void convert(ViewHolder holder, AfterClassBean.ClassListBean bean, int position) {
                    holder.setText(R.id.tv_name, bean.getName());
                    // The item id is stored on the activity before the picker opens, so it is
                    // already there when the request-code 188 result comes back.
                    holder.setOnClickListener(R.id.btn_upload, v -> {
                        ((ClassListActivity) getActivity()).afterClassId = bean.getId();
                        // multi-select gallery; the result is handled by ClassListActivity
                        PictureSelector.create(getActivity())
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(3).selectionMode(2)
                                .previewImage(true).isCamera(true).sizeMultiplier(0.5f).isGif(false)
                                .enableCrop(false).compress(true).forResult(188);
                    });
                }
            });
        } else {
            // The host activity is passed to the adapter as its context.
            mRcvList.setAdapter(new AlreadyUploadAdapter((ClassListActivity) getActivity(), list));
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
    }
}
