/*
 * Supplies the pages of the main screen's pager, building a new fragment for each position
 * requested. The isMallOpen flag is fixed at construction and decides whether MallFragment takes
 * the second slot. With it there are five pages, and without it there are four, with the later
 * pages shifted down one index. getCount and getItem must stay in agreement on this layout.
 */
package com.ixmenex.opal.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixmenex.opal.fragment.CommunityFragment;
import com.ixmenex.opal.fragment.CustomFragment;
import com.ixmenex.opal.fragment.MallFragment;
import com.ixmenex.opal.fragment.MineFragment;
import com.ixmenex.opal.fragment.ShoppingFragment;

public class MainFragmentAdapter extends FragmentPagerAdapter {
    private boolean isMallOpen;

    public MainFragmentAdapter(FragmentManager fm, boolean isMallOpen) {
        super(fm);
        this.isMallOpen = isMallOpen;
    }

    @Override
    public Fragment getItem(int position) {
        // With the mall the pages are 0 custom, 1 mall, 2 community, 3 shopping and 4 mine.
        // Without it they are 0 custom, 1 community, 2 shopping and 3 mine.
        if (isMallOpen) {
            if (position == 0) {
                return new CustomFragment();
            } else if (position == 1) {
                return new MallFragment();
            } else if (position == 2) {
                return new CommunityFragment();
            } else if (position == 3) {
                return new ShoppingFragment();
            } else if (position == 4) {
                return new MineFragment();
            }
        } else {
            if (position == 0) {
                return new CustomFragment();
            } else if (position == 1) {
                return new CommunityFragment();
            } else if (position == 2) {
                return new ShoppingFragment();
            } else if (position == 3) {
                return new MineFragment();
            }
        }
        // This is reached only for positions outside the ranges above, which lie beyond the count
        // getCount reports.
        return null;
    }

    @Override
    public int getCount() {
        return isMallOpen ? 5 : 4;
    }
}
