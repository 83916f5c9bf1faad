/*
 * Lists order reports as rows showing the order number, the originating department name and the
 * paid amount, with alternating row backgrounds. Data comes from the constructor or from setData,
 * and each row reads straight from the list by its position.
 */
package com.ixmenex.opal.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmenex.opal.R;
import com.ixmenex.opal.bean.OrderReportListResponseData;

import java.util.List;

public class OrderReportAdapter extends RecyclerView.Adapter<OrderReportAdapter.OrderReportViewHolder> {

    private List<OrderReportListResponseData.RowsBean> mData;
    private Context mContext;

    public OrderReportAdapter(List<OrderReportListResponseData.RowsBean> data, Context context) {
        mData = data;
        mContext = context;
    }

    public void setData(List<OrderReportListResponseData.RowsBean> data) {
        mData = data;
        // Every row is rebound because the whole list is replaced.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OrderReportViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new OrderReportViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_report, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OrderReportViewHolder orderReportViewHolder, int position) {
        // Rows are striped by position: even positions (0, 2, 4…) get color_f8 and odd ones white.
        // Both branches set a color, so a recycled row never keeps the wrong stripe.
        if (position % 2 == 0) {
            orderReportViewHolder.reportLayout.setBackgroundColor(mContext.getResources().getColor(R.color.color_f8));
        } else {
            orderReportViewHolder.reportLayout.setBackgroundColor(mContext.getResources().getColor(R.color.color_white));
        }
        orderReportViewHolder.reportNumber.setText(mData.get(position).getOrderSn());
        orderReportViewHolder.reportSource.setText(mData.get(position).getOrigDeptName());
        // The amount is shown as the money_symbol string followed directly by the pay amount, with
        // no number formatting.
        orderReportViewHolder.reportAmount.setText(mContext.getResources().getString(R.string.money_symbol) + mData.get(position).getPayAmount());

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Non-static and package-private. ButterKnife fills its fields in the constructor, and it does
     * no click handling.
     */
    class OrderReportViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.report_number)
        TextView reportNumber;
        @BindView(R.id.report_source)
        TextView reportSource;
        @BindView(R.id.report_amount)
        TextView reportAmount;
        @BindView(R.id.report_layout)
        RelativeLayout reportLayout;

        OrderReportViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
