package com.ixmenex.opal.fragment;

import android.support.v4.app.Fragment;

import com.ixmenex.opal.util.SharePopupUtil;

/**
 * A page that shares to WeChat friends or Moments.
 */
public class BaseShareFragment extends Fragment {

    public void showSharePopWindow(String pageUrl, String title, String imageUrl) {
        SharePopupUtil.show(getActivity(), pageUrl, title, imageUrl, true);
    }
}
