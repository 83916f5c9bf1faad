/*
 * Lists product reviews in a RecyclerView, one row per RowsBean, showing avatar, name, date, text
 * and star score. Each row can hold two nested lists. Comment images come from a comma-separated
 * string and fill a three-column grid, and a tap on an image opens ImageViewActivity at that
 * image. Labels, also comma-separated, fill a horizontal list. setData replaces the list and
 * redraws all rows.
 */
package com.ixmenex.opal.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixmenex.opal.R;
import com.ixmenex.opal.activity.ImageViewActivity;
import com.ixmenex.opal.bean.CommentListResponseData;
import com.ixmenex.opal.util.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class EvaluationDetailAdapter extends RecyclerView.Adapter<EvaluationDetailAdapter.EvaluationDetailViewHolder>{
    private List<CommentListResponseData.RowsBean> mData;
    private Context mContext;
    /**
     * These hold only the adapters built by the most recent bind. Each bind that shows images or
     * labels replaces them.
     */
    private ImageGridAdapter mImageGridAdapter;
    private AssessLabelAdapter mAssessLabelAdapter;
    public EvaluationDetailAdapter(List<CommentListResponseData.RowsBean> data, Context context) {
        mData = data;
        mContext = context;
    }

    public void setData(List<CommentListResponseData.RowsBean> data){
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public EvaluationDetailViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new EvaluationDetailViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_evaluation_detail, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(EvaluationDetailViewHolder evaluationDetailViewHolder, final int i) {
        // The avatar value is a path appended to a fixed host prefix. Glide loads it with the
        // shared options from ImageUtil.
        Glide.with(mContext).load("https://shop.example"+this.mData.get(i).getAvatar()).apply(ImageUtil.options).into(evaluationDetailViewHolder.mAvatarImage);
        evaluationDetailViewHolder.mAvatarName.setText(this.mData.get(i).getUserName());
        // Only the first ten characters of the creation time are shown. A shorter string throws.
        evaluationDetailViewHolder.mEvaluationTime.setText(this.mData.get(i).getCreateTime().substring(0,10));
        evaluationDetailViewHolder.mEvaluationBody.setText(this.mData.get(i).getContent());
        evaluationDetailViewHolder.productRating.setRating(this.mData.get(i).getScore());
        List<String> imageUrlList = new ArrayList<>();
        List<String> labelList = new ArrayList<>();
        // An empty string hides the grid. The string must not be null, since equals is called on
        // it.
        if(this.mData.get(i).getCommentImgs().equals("")){
            evaluationDetailViewHolder.mImageRecycle.setVisibility(View.GONE);
        }else{
            evaluationDetailViewHolder.mImageRecycle.setVisibility(View.VISIBLE);
            // Image paths come as one comma-separated string
            String[] images = this.mData.get(i).getCommentImgs().split(",");
            // String.split drops trailing empty pieces but keeps inner ones: "a.jpg,b.jpg," gives
            // two URLs, while "a.jpg,,b.jpg" gives three, the middle one empty.
            for(int j = 0;j<images.length;j++){
                imageUrlList.add(images[j]);
            }
            mImageGridAdapter = new ImageGridAdapter(imageUrlList, mContext);
            // Three columns. The layout manager and adapter are set again on every bind, because
            // the holder may be recycled from another review.
            evaluationDetailViewHolder.mImageRecycle.setLayoutManager(new GridLayoutManager(mContext, 3));
            evaluationDetailViewHolder.mImageRecycle.setAdapter(mImageGridAdapter);
            // i is final and captured, so the tap uses the review bound here. The viewer gets the
            // raw comma string plus the tapped index j, not the split list.
            mImageGridAdapter.setOnItemClickListener(new ImageGridAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int j) {
                    Intent intent = new Intent(mContext,ImageViewActivity.class);
                    intent.putExtra("imageList",mData.get(i).getCommentImgs());
                    intent.putExtra("position",j);
                    mContext.startActivity(intent);
                }
            });
        }

        if(this.mData.get(i).getCommentLabelJson().equals("")){
            evaluationDetailViewHolder.mLabelRecycle.setVisibility(View.GONE);
        }else{
            evaluationDetailViewHolder.mLabelRecycle.setVisibility(View.VISIBLE);
            // Unlike images, empty pieces are skipped, so "good,,fast" gives two labels.
            String[] labels = this.mData.get(i).getCommentLabelJson().split(",");
            for(int j = 0;j<labels.length;j++){
                if(!labels[j].equals("")){
                    labelList.add(labels[j]);

                }
            }

            mAssessLabelAdapter = new AssessLabelAdapter(labelList, mContext);
            // The labels scroll sideways in a single row.
            evaluationDetailViewHolder.mLabelRecycle.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
            evaluationDetailViewHolder.mLabelRecycle.setAdapter(mAssessLabelAdapter);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before any data arrives.
        if(this.mData != null){
            return this.mData.size();
        }
        return 0;
    }


    public class EvaluationDetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.avatar_image)
        ImageView mAvatarImage;
        @BindView(R.id.avatar_name)
        TextView mAvatarName;
        @BindView(R.id.evaluation_time)
        TextView mEvaluationTime;
        @BindView(R.id.evaluation_body)
        TextView mEvaluationBody;
        @BindView(R.id.product_rating)
        AppCompatRatingBar productRating;
        @BindView(R.id.evaluation_detail_image_recycle)
        RecyclerView mImageRecycle;
        @BindView(R.id.evaluation_detail_label_recycle)
        RecyclerView mLabelRecycle;
        public EvaluationDetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
