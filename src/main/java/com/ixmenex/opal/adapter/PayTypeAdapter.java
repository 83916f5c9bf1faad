/*
 * Shows a list of payment options, each row with an icon, a title and a choice mark, and reports
 * taps on a row. The caller supplies the list and can swap it with setData. setDefSelect stores
 * which position is marked, and each bind compares the row's position with it to pick the chosen
 * or unchosen image. Both setters redraw every row with notifyDataSetChanged. The holder forwards
 * taps to the listener set with setOnItemClickListener.
 */
package com.ixmenex.opal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixmenex.opal.R;
import com.ixmenex.opal.bean.PayTypeResources;

import java.util.List;

public class PayTypeAdapter extends RecyclerView.Adapter<PayTypeAdapter.PayTypeViewHolder> {

    private List<PayTypeResources> mData;
    private Context mContext;
    /**
     * -1 matches no row, so until setDefSelect runs every row shows the unchosen image.
     */
    private int defItem = -1;
    private OnItemClickListener onItemClickListener;

    public PayTypeAdapter(List<PayTypeResources> payType, Context mContext) {
        mData = payType;
        this.mContext = mContext;
    }

    public void setData(List<PayTypeResources> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Only one position is marked at a time: after calls with 2 and then 0, the full redraw shows
     * row 0 chosen and row 2 unchosen again.
     */
    public void setDefSelect(int position){

        this.defItem = position;
        notifyDataSetChanged();
    }
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public PayTypeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        return new PayTypeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_pay_type, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(PayTypeViewHolder payTypeViewHolder, int i) {
        // setImageResource takes a drawable resource id, so the bean holds resource ids rather
        // than loaded images.
        payTypeViewHolder.payTypeImage.setImageResource(mData.get(i).getImageResources());
        payTypeViewHolder.payTypeTitle.setText(mData.get(i).getTitleResources());
        payTypeViewHolder.typeChooseImage.setImageResource(i == defItem ? R.mipmap.choice : R.mipmap.un_choice);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class PayTypeViewHolder extends RecyclerView.ViewHolder {
        ImageView payTypeImage;
        TextView payTypeTitle;
        ImageView typeChooseImage;

        public PayTypeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at tap time rather than when the holder was made,
                    // because holders are reused for different rows.
                    onItemClickListener.onItemClick(v, getLayoutPosition());
                }
            });
        }
    }


}
