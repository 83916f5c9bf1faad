/*
 * Generic RecyclerView adapter over a list given once. Subclasses supply the layout for each view
 * type and fill a RecyclerViewHolder for each item. This class inflates the rows and looks up the
 * item at each position.
 */
package com.ixmenex.opal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixmenex.opal.viewholer.RecyclerViewHolder;

import java.util.List;

/**
 * 通用列表适配器：子类给出条目布局并填充每一项
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
    protected Context mContext;
    private List<T> mData;

    public BaseRecyclerAdapter(Context ctx, List<T> list) {
        mContext = ctx;
        mData = list;
    }

    /**
     * Called from onBindViewHolder with the item already taken from the list at that position.
     */
    public abstract void bindData(RecyclerViewHolder holder, int position, T item);

    public abstract int getItemLayoutId(int viewType);

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(LayoutInflater.from(mContext).inflate(getItemLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        bindData(holder, position, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
