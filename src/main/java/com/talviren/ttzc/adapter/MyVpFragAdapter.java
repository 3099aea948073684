/*
 * Serves pager pages from a caller's fragment list: a position is used as the list index, and the
 * list size is the page count.
 */
package com.talviren.ttzc.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One pager page per fragment of the list, in list order.
 */
public class MyVpFragAdapter extends FragmentPagerAdapter {
    /**
     * The list is kept by reference; getItem and getCount read it on each call.
     */
    List<Fragment> fragmentList;

    public MyVpFragAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
