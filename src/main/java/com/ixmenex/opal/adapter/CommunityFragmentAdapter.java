/*
 * Supplies the two pages of the community screen: position 0 builds a FriendMessageFragment and
 * position 1 builds a FriendMomentFragment. getItem builds a new fragment each time it is called.
 */
package com.ixmenex.opal.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixmenex.opal.fragment.FriendMessageFragment;
import com.ixmenex.opal.fragment.FriendMomentFragment;

/**
 * Description : 圈子页面的适配器
 */
public class CommunityFragmentAdapter extends FragmentPagerAdapter {

    public CommunityFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        switch (i) {
            case 0:
                return new FriendMessageFragment();
            case 1:
                return new FriendMomentFragment();
        }
        return null;
    }

    @Override
    public int getCount() {
        // Must match the cases in getItem, because any other position gets null from getItem.
        return 2;
    }
}
