/*
 * Supplies a two-page fragment pager for search results. The constructor builds two
 * SearchResultFragment instances, for pages 0 and 1, from the same starting key. Page count and
 * titles come from the caller's title list, while getItem reads the fixed fragment list, so the
 * title list must hold at most two entries.
 */
package com.sylelio.doukou.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.sylelio.doukou.ui.fragment.SearchResultFragment;

import java.util.ArrayList;
import java.util.List;

public class SearchResultPagerAdapter extends FragmentPagerAdapter {

    private Context context;
    private List<String> titleList;
    private List<SearchResultFragment> fragmentList = new ArrayList<>();

    public SearchResultPagerAdapter(FragmentManager fm, List<String> titleList, String key) {
        super(fm);
        this.titleList = titleList;
        fragmentList.add(SearchResultFragment.newInstance(0, key));
        fragmentList.add(SearchResultFragment.newInstance(1, key));
    }

    /**
     * Sends a new search key to both page fragments, so each refreshes in place without being
     * recreated.
     */
    public void searchCurContent(String key) {
        for (SearchResultFragment frag : fragmentList) {
            frag.searchCurContent(key);
        }
    }

    @Override
    public Fragment getItem(int i) {
        return fragmentList.get(i);
    }

    /**
     * destroyItem is overridden and never calls super, so pages are not detached and each fragment
     * keeps its results when swiped away.
     */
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
        // The count follows titleList, not fragmentList; a third title would make getItem(2) throw
        // IndexOutOfBoundsException.
        return titleList.size();
    }

}
