/*
 * Shows a set of choice cards, each an image and a label taken from a SexChooseData entry, and
 * marks one of them as selected. The selected index lives in defItem. setDefaultSelect changes
 * that index and redraws every row, so the old choice loses its highlight. Holders report taps
 * with their layout position to the listener from setOnItemListener. The adapter never changes the
 * selection itself, so the caller must call setDefaultSelect.
 */
package com.ixmenex.opal.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixmenex.opal.R;
import com.ixmenex.opal.util.ImageUtil;

import java.util.List;

public class SexChooseAdapter extends RecyclerView.Adapter<SexChooseAdapter.SexChooseViewHolder> {

    private List<SexChooseData> mData;
    private Context mContext;
    /**
     * A value of -1 means nothing has been chosen yet, and while it holds -1 every row keeps the
     * background and text color from its layout.
     */
    private int defItem = -1;

    private OnItemListener onItemListener;

    public SexChooseAdapter(List<SexChooseData> data, Context context) {
        this.mData = data;
        this.mContext = context;
    }

    public void setData(List<SexChooseData> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    public void setOnItemListener(OnItemListener listener) {
        this.onItemListener = listener;
    }

    public void setDefaultSelect(int position) {
        this.defItem = position;
        notifyDataSetChanged();
    }

    @Override
    public SexChooseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new SexChooseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_question_sex_choose, parent, false));
    }

    @Override
    public void onBindViewHolder(SexChooseViewHolder holder, int position) {
        Glide.with(mContext).load("https://store.example" + mData.get(position).getImagePath()).apply(ImageUtil.options).into(holder.mChooseImageView);
        holder.mChooseText.setText(mData.get(position).getText());

        // Once a choice exists every row is restyled, because a recycled holder may still carry
        // the selected style from another position. For example, with defItem 1, row 1 gets the
        // true style and the highlight text color, while rows 0 and 2 get the false style and the
        // plain text color.
        if (defItem != -1) {
            if (defItem == position) {
                holder.mChooseLayout.setBackground(mContext.getResources().getDrawable(R.drawable.question_true_style));
                holder.mChooseText.setTextColor(Color.parseColor("#FF703D"));
            } else {
                holder.mChooseLayout.setBackground(mContext.getResources().getDrawable(R.drawable.question_false_style));
                holder.mChooseText.setTextColor(Color.parseColor("#000000"));
            }
        }

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public interface OnItemListener {
        void onClick(View view, int position);
    }

    public class SexChooseViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout mChooseLayout;
        ImageView mChooseImageView;
        TextView mChooseText;

        public SexChooseViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored while no listener is set.
                    if (onItemListener != null) {
                        onItemListener.onClick(v, getLayoutPosition());
                    }
                }
            });
        }
    }
}
