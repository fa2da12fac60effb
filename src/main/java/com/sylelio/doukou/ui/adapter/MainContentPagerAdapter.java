/*
 * Supplies the home tab's pager. Position 0 is a RecommendFragment and every later position is a
 * CourseListFragment, so the page count is the course-type list's size plus two. The list is held
 * by reference and read on every getItem and getCount call, so it must not be null.
 */
package com.sylelio.doukou.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.sylelio.doukou.mvp.model.CourseType;
import com.sylelio.doukou.ui.fragment.CourseListFragment;
import com.sylelio.doukou.ui.fragment.RecommendFragment;

import java.util.List;

/**
 * The home tab's pages: the recommendations, all courses, then one page per course group.
 */
public class MainContentPagerAdapter extends FragmentPagerAdapter {

    private List<CourseType> list;

    public MainContentPagerAdapter(FragmentManager fm, List<CourseType> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int i) {
        if (i == 0) {
            return RecommendFragment.newInstance();
        }
        // Page 1 passes an empty id for the unfiltered list. From page 2 on, the index is shifted
        // by two, so with three types page 4 uses list.get(2).
        return CourseListFragment.newInstance(i == 1 ? "" : String.valueOf(list.get(i - 2).getId()));
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Fragments are kept alive; nothing is destroyed here
    }

    @Override
    public int getCount() {
        return list.size() + 2;
    }
}
