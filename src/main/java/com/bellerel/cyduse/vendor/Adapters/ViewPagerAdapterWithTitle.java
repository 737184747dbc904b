/*
 * Keeps fragments and their tab titles in two lists that add() fills together, so index i of each
 * list describes the same page; getItem, getCount and getPageTitle read them by position.
 */
package com.bellerel.cyduse.vendor.Adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages added with add(fragment, title), in order; the titles label the TabLayout tabs.
 */
public class ViewPagerAdapterWithTitle extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public ViewPagerAdapterWithTitle(FragmentManager manager) {
        super(manager);
    }

    /**
     * Both lists are appended in the same call, so their lengths stay equal.
     */
    public void add(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position past the added pages throws IndexOutOfBoundsException, as in getItem.
        return titles.get(position);
    }
}
