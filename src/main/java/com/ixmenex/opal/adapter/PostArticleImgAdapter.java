/*
 * Shows the images picked for a post, loading each path in the list as is through Glide, each with
 * a delete button. Any path containing the glide_plus_icon_string text hides its delete button,
 * which marks the add tile. The image and the delete button share one listener, so the receiver
 * tells them apart by the clicked view and gets the current position.
 */
package com.ixmenex.opal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixmenex.opal.R;
import com.ixmenex.opal.util.ImageUtil;

import java.util.List;

/**
 * 发布时选的图片：本地路径逐张显示，末尾的"+"格（glide_plus_icon_string 开头）不带删除按钮
 */
public class PostArticleImgAdapter extends RecyclerView.Adapter<PostArticleImgAdapter.PostArticleImgViewHolder> {
    private Context mContext;
    private List<String> mData;
    private OnItemClickListener onItemClickListener;

    public PostArticleImgAdapter(Context context, List<String> data) {
        this.mContext = context;
        this.mData = data;
    }

    /**
     * Stores the new list reference and redraws all rows.
     */
    public void setDatas(List<String> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public PostArticleImgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PostArticleImgViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_post_article_img, parent, false));
    }

    @Override
    public void onBindViewHolder(PostArticleImgViewHolder holder, int position) {
        String path = mData.get(position);
        Glide.with(mContext).load(path).apply(ImageUtil.options).into(holder.sdv);
        // Checked on every bind because holders are reused. A recycled add tile must show its
        // delete button again once it holds a real image.
        holder.deleteImage.setVisibility(path.contains(mContext.getString(R.string.glide_plus_icon_string)) ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class PostArticleImgViewHolder extends RecyclerView.ViewHolder {
        ImageView sdv;
        View deleteImage;

        public PostArticleImgViewHolder(View itemView) {
            super(itemView);
            sdv = (ImageView) itemView.findViewById(R.id.sdv);
            deleteImage = itemView.findViewById(R.id.delete_image);
            // One listener serves both views; the view argument tells a tap on the image apart
            // from a tap on delete.
            View.OnClickListener listener = v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, getLayoutPosition());
                }
            };
            sdv.setOnClickListener(listener);
            deleteImage.setOnClickListener(listener);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
