/*
 * Shows child consumers in a RecyclerView, one item_child_consumer row for each ListBean. A row
 * whose role key is "common" shows the user name and cannot be clicked. Any other row shows the
 * department name, the next image and a head count, and it can be clicked only when that count is
 * not zero. Clicks reach the holder's consumer method through the view binding, which passes the
 * row's layout position to the listener given to setOnItemClickListener.
 */
package com.ixmenex.opal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixmenex.opal.R;
import com.ixmenex.opal.bean.ChildConsumerResponseData;

import java.util.List;

/**
 * Description : 选择子消费
 */
public class ChildConsumerAdapter extends RecyclerView.Adapter<ChildConsumerAdapter.ChildConsumerViewHolder> {

    /**
     * The caller's list itself, not a copy. It is read by position at every bind and item count.
     */
    private List<ChildConsumerResponseData.DataBean.ListBean> mData;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public ChildConsumerAdapter(List<ChildConsumerResponseData.DataBean.ListBean> data, Context context) {
        mData = data;
        mContext = context;
    }

    /**
     * Swaps in the new list and redraws every row. Later changes to the same list show only after
     * another notify.
     */
    public void setData(List<ChildConsumerResponseData.DataBean.ListBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public ChildConsumerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ChildConsumerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_child_consumer, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ChildConsumerViewHolder childConsumerViewHolder, int i) {
        // Each branch sets the text, the clickability and both visibilities, so a recycled holder
        // keeps nothing from the row it showed before.
        if (mData.get(i).getRoleKey().equals("common")) {
            childConsumerViewHolder.name.setText(mData.get(i).getUserName());
            // This runs at every bind, after the binding's setOnClickListener has already made the
            // layout clickable, so taps on these rows do nothing.
            childConsumerViewHolder.linearLayout.setClickable(false);
            childConsumerViewHolder.nextImage.setVisibility(View.GONE);
            childConsumerViewHolder.number.setVisibility(View.GONE);
        } else {
            childConsumerViewHolder.name.setText(mData.get(i).getDeptName());
            childConsumerViewHolder.nextImage.setVisibility(View.VISIBLE);
            childConsumerViewHolder.number.setVisibility(View.VISIBLE);
            // The count is joined to the people string resource. For example, a count of 12 gives
            // "12" followed by that string.
            childConsumerViewHolder.number.setText(mData.get(i).getCountNumber() + mContext.getResources().getString(R.string.people));
            // A department with zero people still shows "0" and the suffix, but its row cannot be
            // opened.
            if (mData.get(i).getCountNumber() == 0) {
                childConsumerViewHolder.linearLayout.setClickable(false);
            } else {
                childConsumerViewHolder.linearLayout.setClickable(true);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ChildConsumerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.consumer_layout)
        LinearLayout linearLayout;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.next_image)
        ImageView nextImage;
        @BindView(R.id.number)
        TextView number;

        public ChildConsumerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.consumer_layout)
        public void consumer(View view) {
            // getLayoutPosition is the row's position in the current layout, and the listener
            // receives that value.
            mOnItemClickListener.onItemClick(view, getLayoutPosition());
        }
    }

    public interface OnItemClickListener {

        void onItemClick(View view, int position);
    }
}
