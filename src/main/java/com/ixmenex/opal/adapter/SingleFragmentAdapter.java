/*
 * Pages through the group-buy product categories, creating one SingleAllFragment per category from
 * that category's id. The page count is the size of the category list, or zero when the response
 * has no data.
 */
package com.ixmenex.opal.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixmenex.opal.bean.ProductSortResponseData;
import com.ixmenex.opal.fragment.SingleAllFragment;

/**
 * 拼团分类
 */
public class SingleFragmentAdapter extends FragmentPagerAdapter {
    private ProductSortResponseData mData;
    public SingleFragmentAdapter(FragmentManager fm,ProductSortResponseData data) {
        super(fm);
        mData = data;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on each call. FragmentPagerAdapter asks for one only when it
        // holds no fragment for that position.
        return new SingleAllFragment(mData.getData().get(position).getId());
    }

    @Override
    public int getCount() {
        if (mData.getData() != null){
            return mData.getData().size();
        }
        return 0;
    }
}
