/*
 * Reuses ImageGridAdapter unchanged for the assessment detail image grid; the constructor only
 * forwards the list and context.
 */
package com.ixmenex.opal.adapter;

import android.content.Context;

import java.util.List;

/**
 * 评价详情的图片九宫格，与 ImageGridAdapter 相同
 */
public class AssessDetailAdapter extends ImageGridAdapter {

    public AssessDetailAdapter(List<String> mData, Context mContext) {
        super(mData, mContext);
    }
}
