/*
 * Supplies the three pages of a fragment pager, in this order: OrderNotReportFragment,
 * OrderAlreadyReportFragment and OrderReportAllFragment. FragmentPagerAdapter calls getItem only
 * when the fragment for a page is not already held by the manager.
 */
package com.ixmenex.opal.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixmenex.opal.fragment.OrderAlreadyReportFragment;
import com.ixmenex.opal.fragment.OrderNotReportFragment;
import com.ixmenex.opal.fragment.OrderReportAllFragment;

public class OrderReportStatusAdapter extends FragmentPagerAdapter {
    public OrderReportStatusAdapter(FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
    }

    @Override
    public Fragment getItem(int i) {
        Fragment fragment = null;
        // Only indexes 0 to 2 create a fragment. Any other index returns null, and getCount keeps
        // the pager from asking for one.
        switch (i) {
            case 0:
                fragment = new OrderNotReportFragment();
                break;
            case 1:
                fragment = new OrderAlreadyReportFragment();
                break;
            case 2:
                fragment = new OrderReportAllFragment();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Must stay equal to the number of cases in getItem.
        return 3;
    }
}
