/*
 * Supplies the mall tab's pager. Position 0 is a RecommendMallFragment and each later position is
 * a GoodsListFragment for one category. The category list is fetched from the content on every
 * getItem and getCount call, so the content and its list must be non-null.
 */
package com.sylelio.doukou.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.sylelio.doukou.mvp.model.MallHomeContent;
import com.sylelio.doukou.ui.fragment.GoodsListFragment;
import com.sylelio.doukou.ui.fragment.RecommendMallFragment;

/**
 * The mall tab's pages: the mall's recommendations, then one goods list per category.
 */
public class MallContentPagerAdapter extends FragmentPagerAdapter {

    private MallHomeContent content;

    public MallContentPagerAdapter(FragmentManager fm, MallHomeContent content) {
        super(fm);
        this.content = content;
    }

    @Override
    public Fragment getItem(int i) {
        if (i == 0) {
            return RecommendMallFragment.newInstance();
        }
        // Positions are shifted by one past the recommendation page. With four categories getCount
        // is 5, and page 4 loads the id of category index 3.
        return GoodsListFragment.newInstance(String.valueOf(content.getCategoryList().get(i - 1).getId()));
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Fragments are kept alive; nothing is destroyed here
    }

    @Override
    public int getCount() {
        return content.getCategoryList().size() + 1;
    }
}
