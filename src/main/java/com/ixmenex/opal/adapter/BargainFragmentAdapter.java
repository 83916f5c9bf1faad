/*
 * Feeds a pager with one BargainAllFragment per sort entry in a ProductSortResponseData, and hands
 * each fragment the id of its entry. getCount is zero when the response has no data list, so the
 * pager then asks getItem for no position. The response is fixed at construction because there is
 * no setter.
 */
package com.ixmenex.opal.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixmenex.opal.bean.ProductSortResponseData;
import com.ixmenex.opal.fragment.BargainAllFragment;

public class BargainFragmentAdapter extends FragmentPagerAdapter {

    private ProductSortResponseData mData;

    public BargainFragmentAdapter(FragmentManager fm, ProductSortResponseData data) {
        super(fm);
        this.mData = data;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when it holds no fragment for that position yet.
        // A new fragment built here is then reused.
        return new BargainAllFragment(mData.getData().get(position).getId());
    }

    @Override
    public int getCount() {
        if (mData.getData() != null) {
            return mData.getData().size();
        }
        return 0;
    }
}
