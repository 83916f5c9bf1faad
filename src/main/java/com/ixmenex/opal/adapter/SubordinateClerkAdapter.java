/*
 * Reuses the SubordinateManagementAdapter row for clerks. Each row shows the entry's user name and
 * phone, and every row is made clickable.
 */
package com.ixmenex.opal.adapter;

import android.content.Context;

import com.ixmenex.opal.bean.SubordinateResponseData;

/**
 * 店员列表：同 SubordinateManagementAdapter 的行，显示店员姓名和手机号，整行都可点开详情
 */
public class SubordinateClerkAdapter extends SubordinateManagementAdapter {
    /**
     * This adapter's own reference to the response, read when binding; the overridden setData
     * keeps it in step with the parent's copy.
     */
    private SubordinateResponseData mData;

    public SubordinateClerkAdapter(SubordinateResponseData data, Context mContext) {
        super(data, mContext);
        mData = data;
    }

    @Override
    public void setData(SubordinateResponseData data) {
        mData = data;
        super.setData(data);
    }

    @Override
    public void onBindViewHolder(SubordinateViewHolder holder, int position) {
        holder.subordinateName.setText(mData.getData().get(position).getUserName());
        holder.subordinateNumber.setText(mData.getData().get(position).getPhone());
        holder.subordinateLayout.setClickable(true);
    }
}
