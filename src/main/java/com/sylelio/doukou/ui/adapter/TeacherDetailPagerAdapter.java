/*
 * Builds a two-page pager for a teacher's detail screen. One TeacherInfo feeds both pages: page 0
 * shows the work entries and page 1 the qualification entries. Count and titles are hard-coded to
 * match those two fragments.
 */
package com.sylelio.doukou.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.sylelio.doukou.mvp.model.TeacherInfo;
import com.sylelio.doukou.ui.fragment.TeacherContentFragment;

import java.util.ArrayList;
import java.util.List;

public class TeacherDetailPagerAdapter extends FragmentPagerAdapter {

    private Context context;
    private List<Fragment> fragmentList = new ArrayList<>();

    public TeacherDetailPagerAdapter(FragmentManager fm, TeacherInfo teacherInfo) {
        super(fm);
        // The order of these adds sets the page order; getPageTitle assumes works at index 0 and
        // qualifications at index 1.
        fragmentList.add(TeacherContentFragment.newInstance1(teacherInfo.getTeacherWorkParamList()));
        fragmentList.add(TeacherContentFragment.newInstance2(teacherInfo.getTeacherQualifyParamList()));
    }

    @Override
    public Fragment getItem(int i) {
        return fragmentList.get(i);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Fragments are kept alive; nothing is destroyed here
    }

    @Override
    public int getCount() {
        // The count is fixed at 2 to match the two fragments added in the constructor.
        return 2;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Every position other than 0 gets the qualifications title ("teacher qualifications");
        // position 0 gets "teacher works".
        return position == 0 ? "教师作品" : "教师资质";
    }

}
