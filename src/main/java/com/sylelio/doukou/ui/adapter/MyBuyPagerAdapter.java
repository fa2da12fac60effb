package com.sylelio.doukou.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.sylelio.doukou.ui.fragment.MyBuyFragment;

import java.util.List;

/**
 * My courses by payment state: one page per title; page i shows type i + 1 (1 all, 2 paid off, 3 not paid off).
 */
public class MyBuyPagerAdapter extends FragmentPagerAdapter {

    private List<String> titleList;

    public MyBuyPagerAdapter(FragmentManager fm, List<String> titleList) {
        super(fm);
        this.titleList = titleList;
    }

    @Override
    public Fragment getItem(int i) {
        return MyBuyFragment.newInstance(i + 1);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Fragments are kept alive; nothing is destroyed here
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }

    @Override
    public int getCount() {
        return titleList.size();
    }
}
