/*
 * Pages through image paths, creating a new ImageViewFragment for each position from the path at
 * that index.
 */
package com.ixmenex.opal.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixmenex.opal.fragment.ImageViewFragment;

import java.util.List;

/**
 * 大图浏览：每张图一页
 */
public class ImageFragmentAdapter extends FragmentPagerAdapter {
    private List<String> mData;

    public ImageFragmentAdapter(FragmentManager fm, List<String> data) {
        super(fm);
        this.mData = data;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for a fragment only when the manager holds none for that
        // position, not on every page change.
        return new ImageViewFragment(mData.get(position));
    }

    @Override
    public int getCount() {
        return mData.size();
    }
}
