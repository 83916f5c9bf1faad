/*
 * Supplies one product page per category in the sort response, each page a ProductAllFragment
 * built with that category's id. The page count is the size of the category list, or 0 when the
 * response has no list.
 */
package com.ixmenex.opal.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixmenex.opal.bean.ProductSortResponseData;
import com.ixmenex.opal.fragment.ProductAllFragment;

public class ProductFragmentAdapter extends FragmentPagerAdapter {

    private ProductSortResponseData mData;

    public ProductFragmentAdapter(FragmentManager fm, ProductSortResponseData data) {
        super(fm);
        this.mData = data;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when it holds no fragment for that position yet,
        // so building a new fragment here is expected.
        return new ProductAllFragment(mData.getData().get(position).getId());
    }

    @Override
    public int getCount() {
        return mData.getData() != null ? mData.getData().size():0;
    }

}
