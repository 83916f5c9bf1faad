/*
 * Shows a flat list of choices as rows with an icon and a name, and marks one chosen row. Unlike
 * the per-question adapter, it reads a list straight from the response's data. setDefaultSelect
 * records the chosen position and redraws, and onBindViewHolder styles each row from that value.
 * Row clicks go to an optional listener along with their layout position.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixmenex.opal.R;
import com.ixmenex.opal.bean.QuestionChooseData;
import com.ixmenex.opal.util.ImageUtil;

public class QuestionChooseAdapter extends RecyclerView.Adapter<QuestionChooseAdapter.QuestionChooseViewHolder> {

    private QuestionChooseData mData;
    private Context mContext;
    private OnItemListener onItemListener;
    /**
     * The chosen position, or -1 when nothing is chosen; only values other than -1 make binding
     * change the background or text color.
     */
    private int defItem = -1;

    public QuestionChooseAdapter(QuestionChooseData mData,Context mContext){
        this.mData = mData;
        this.mContext = mContext;
    }

    public void setData(QuestionChooseData data){
        mData = data;
        notifyDataSetChanged();
    }
    public void setOnItemListener(OnItemListener onItemListener){
        this.onItemListener = onItemListener;
    }
    /**
     * Redraws every row so the old and new chosen rows both restyle; a position past the end
     * leaves all rows in the unselected style.
     */
    public void setDefaultSelect(int position){
        defItem = position;
        notifyDataSetChanged();
    }
    @Override
    public QuestionChooseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuestionChooseViewHolder( LayoutInflater.from(mContext).inflate(R.layout.item_question_choose, parent, false));
    }

    @Override
    public void onBindViewHolder(QuestionChooseViewHolder holder, int position) {
        // The icon path of the row at position is appended to a fixed host prefix and loaded with
        // the shared options from ImageUtil.
        Glide.with(mContext).load("https://shop.example"+
                mData.getData().get(position).getIcon()).apply(ImageUtil.options).into(holder.mChooseImageView);
        holder.mChooseText.setText(mData.getData().get(position).getName());
        // Example: with defItem 0, row 0 gets question_true_style and the highlight color, and
        // every other row gets question_false_style; with defItem -1, neither branch runs.
        if (defItem != -1){
            if (defItem == position){
                holder.mChooseLayout.setBackground(mContext.getResources().getDrawable(R.drawable.question_true_style));
                holder.mChooseText.setTextColor(Color.parseColor("#FF703D"));
            }else {
                holder.mChooseLayout.setBackground(mContext.getResources().getDrawable(R.drawable.question_false_style));
                holder.mChooseText.setTextColor(Color.parseColor("#000000"));
            }

        }
    }

    @Override
    public int getItemCount() {
            // A null data list means zero rows instead of a failure when the response carries no
            // list.
            if (mData.getData()!= null){
                return mData.getData().size();
            }else {
                return 0;
            }

    }

    public class QuestionChooseViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.choose_layout)
        RelativeLayout mChooseLayout;
        @BindView(R.id.choose_image)
        ImageView mChooseImageView;
        @BindView(R.id.choose_text)
        TextView mChooseText;
        public QuestionChooseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Skips the click when no listener is set.
                    if (onItemListener != null){
                    onItemListener.onClick(view,getLayoutPosition());
                    }
                }
            });
        }
    }
    /**
     * Callback for choice clicks; position is the row's index in the data list.
     */
    public interface OnItemListener{
        void onClick(View view, int position);
    }
}
