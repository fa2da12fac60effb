/*
 * Shows a list that runs in one of two modes, chosen by the "type" intent extra. Choose mode lists
 * campuses and returns the selected position to the caller. Preview mode lists teachers and opens
 * a teacher's detail screen on click. Both lists come in as serializable intent extras, and the
 * adapter callbacks update the shared position field that the confirm button sends back.
 */
package com.sylelio.doukou.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity;
import com.sylelio.doukou.mvp.model.CampusBean;
import com.sylelio.doukou.mvp.model.CourseDetail;
import com.sylelio.doukou.ui.adapter.ChooseCampusAdapter;
import com.sylelio.doukou.ui.adapter.ChooseTeacherAdapter;
import com.sylelio.doukou.util.StringUtil;

import java.util.List;

public class ChooseTeacherActivity extends BaseActivity {
    //选校区类型
    public static final int TYPE_CHOOSE = 1;
    //点击查看更多老师类型
    public static final int TYPE_PREVIEW = 2;

    @BindView(R.id.list_teacher)
    RecyclerView mListTeacher;
    /**
     * Defaults to TYPE_CHOOSE when the intent carries no "type" extra.
     */
    private int type = TYPE_CHOOSE;
    private List<CourseDetail.TeacherCampusListBean> list;
    private List<CampusBean> campus;
    /**
     * Starts at the caller's "position" extra (default 0) and changes with each adapter click; in
     * choose mode it is the result.
     */
    private int position;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_teacher);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onRefresh() {

    }

    private void initView() {
        type = getIntent().getIntExtra("type", TYPE_CHOOSE);
        position = getIntent().getIntExtra("position", 0);
        if (type == TYPE_CHOOSE) {
            setTitle("选择校区");
        } else {
            setTitle("更多教师");
        }
        mBaseBinding.commonTitle.btnRight.setText("确定");
        mBaseBinding.commonTitle.btnRight.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        mBaseBinding.commonTitle.btnRight.setTextSize(17f);
        // The confirm button appears only in choose mode, so a result is returned only from that
        // mode.
        mBaseBinding.commonTitle.btnRight.setVisibility(type == TYPE_CHOOSE ? View.VISIBLE : View.GONE);

        // Unchecked casts of serializable extras; either list may be null, and the isEmpty checks
        // below guard against that.
        list = (List<CourseDetail.TeacherCampusListBean>) getIntent().getSerializableExtra("list");
        campus = (List<CampusBean>) getIntent().getSerializableExtra("campus");
        mListTeacher.setLayoutManager(new LinearLayoutManager(this));
        // If the list for the current mode is empty or missing, no adapter is set and the list
        // stays blank.
        if (type == TYPE_CHOOSE && !StringUtil.isEmpty(campus)) {
            mListTeacher.setAdapter(new ChooseCampusAdapter(campus, position, position -> {
                // The lambda parameter shadows the field, so this.position is needed to store the
                // selection.
                this.position = position;
            }));
        } else if (type == TYPE_PREVIEW && !StringUtil.isEmpty(list)) {
            mListTeacher.setAdapter(new ChooseTeacherAdapter(list, type, position, position -> {
                // Stores the clicked index, then uses it to pick the teacher whose id is passed as
                // a String extra.
                this.position = position;
                //查看更多老师详情
                startActivity(new Intent(mContext, TeacherDetailActivity.class)
                        .putExtra("id", String.valueOf(list.get(position).getId())));
            }));
        }
        mBaseBinding.commonTitle.btnRight.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.putExtra("position", position);
            // The caller receives the last clicked position, or the initial one if nothing was
            // clicked.
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
    }
}
