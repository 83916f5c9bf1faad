/*
 * Shows the answer options of one question as selectable rows: location picks the question from
 * the response's title list, and each row shows that question's option image and value.
 * setDefSelect stores one chosen position and redraws, so onBindViewHolder can give the chosen row
 * the true style and the others the false style. Clicks only report the layout position to an
 * optional listener; highlighting changes only when setDefSelect is called.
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
import com.ixmenex.opal.bean.QuestionResponseData;
import com.ixmenex.opal.util.ImageUtil;

public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.QuestionViewHolder> {

    private QuestionResponseData mData;
    private Context mContext;
    private OnItemListener onItemListener;
    /**
     * The chosen option position, or -1 while none is chosen; at -1, binding leaves the background
     * and text color as the layout or a reused holder already has them.
     */
    private int defItem = -1;
    /**
     * Index into the title list that selects the question whose options are shown; it is set only
     * in the constructor.
     */
    private int location;

    public QuestionAdapter(QuestionResponseData mData, Context mContext, int location){
        this.mData = mData;
        this.mContext = mContext;
        this.location = location;
    }
    public void setData(QuestionResponseData data){
        mData = data;
        notifyDataSetChanged();
    }

    public void setOnItemListener(OnItemListener onItemListener){
        this.onItemListener = onItemListener;
    }
    /**
     * A value that matches no row styles every row as unselected, while -1 leaves the styling
     * untouched.
     */
    public void setDefSelect(int position){
        defItem = position;
        notifyDataSetChanged();
    }

    @Override
    public QuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuestionViewHolder( LayoutInflater.from(mContext).inflate(R.layout.item_question_choose, parent, false));
    }

    @Override
    public void onBindViewHolder(QuestionViewHolder holder, int position) {
        // Each bind walks data, then the title list, then the entry at location, then its option
        // list and the entry at position; the image path is appended to a fixed host prefix.
        Glide.with(mContext).load("https://shop.example"+
                mData.getData().getTitleList().get(location).getOptionList().get(position).getImgPath()).apply(ImageUtil.options).into(holder.mChooseImageView);
        holder.mChooseText.setText(mData.getData().getTitleList().get(location).getOptionList().get(position).getOptionValue());
        // Example: with defItem 2, row 2 gets question_true_style and the highlight color, while
        // rows 0, 1 and 3 get question_false_style and the plain color.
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
            // A null data part gives zero rows; otherwise the count is the size of the option list
            // of the question at location.
            if (mData.getData()!= null){
                return mData.getData().getTitleList().get(location).getOptionList().size();
            }else {
                return 0;
            }

    }

    public class QuestionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.choose_layout)
        RelativeLayout mChooseLayout;
        @BindView(R.id.choose_image)
        ImageView mChooseImageView;
        @BindView(R.id.choose_text)
        TextView mChooseText;

        public QuestionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click is dropped when no listener has been set.
                    if (onItemListener != null){
                        onItemListener.onClick(view,getLayoutPosition());
                    }
                }
            });
        }
    }

    public interface OnItemListener{
        void onClick(View view, int position);
    }
}
