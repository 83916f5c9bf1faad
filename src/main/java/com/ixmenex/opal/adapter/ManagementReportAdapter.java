/*
 * Lists subordinates from an OrderChildResponseData in the item_child_consumer row, each with its
 * count of unreported orders. Rows whose role key is common show the user name, hide the arrow and
 * cannot be clicked. Other rows show the department name and the arrow. setData swaps the response
 * and redraws, and a click reports the current position to the listener.
 */
package com.ixmenex.opal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixmenex.opal.R;
import com.ixmenex.opal.bean.OrderChildResponseData;

/**
 * 报单管理的下级列表：部门或用户名，加未报单数；部门可点进下一级，普通用户（common）不可点
 */
public class ManagementReportAdapter extends RecyclerView.Adapter<ManagementReportAdapter.ManagementReportViewHolder> {
    private OrderChildResponseData mData;
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public ManagementReportAdapter(OrderChildResponseData data, Context context) {
        mData = data;
        mContext = context;
    }

    public void setData(OrderChildResponseData data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ManagementReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ManagementReportViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_child_consumer, parent, false));
    }

    @Override
    public void onBindViewHolder(ManagementReportViewHolder holder, int position) {
        OrderChildResponseData.DataBean.ListBean item = mData.getData().getList().get(position);
        // Comparing from the literal side means a null role key counts as not common, so that row
        // shows the department name.
        boolean common = "common".equals(item.getRoleKey());
        holder.name.setText(common ? item.getUserName() : item.getDeptName());
        // Joins the count and the string resource, so a count of 3 gives 3 followed by the
        // resource text.
        holder.number.setText(item.getCountNumber() + mContext.getResources().getString(R.string.order_not_reported));
        holder.nextImage.setVisibility(common ? View.GONE : View.VISIBLE);
        // Set on every bind because holders are reused. A common row recycled as a department row
        // must become clickable again, since the click listener alone does not override a false
        // clickable flag set earlier.
        holder.itemView.setClickable(!common);
    }

    @Override
    public int getItemCount() {
        // A missing data or list shows zero rows, but mData itself must not be null.
        return mData.getData() != null && mData.getData().getList() != null ? mData.getData().getList().size() : 0;
    }

    public class ManagementReportViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView number;
        View nextImage;

        public ManagementReportViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            number = (TextView) itemView.findViewById(R.id.number);
            nextImage = itemView.findViewById(R.id.next_image);
            itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, getLayoutPosition());
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
