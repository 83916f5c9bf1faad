/*
 * Lists the users being followed, one RecyclerView row each, with an avatar and a user name taken
 * from a RowsBean in mData. Rows hold no per-item state beyond those two views, so binding only
 * loads the image and sets the name. Taps on the cancel button or on the row go through the holder
 * to the single OnItemClickListener with the row's layout position. The listener decides what each
 * tap means by the view it receives.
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

import com.bumptech.glide.Glide;
import com.ixmenex.opal.R;
import com.ixmenex.opal.bean.MyFocusResponseData;
import com.ixmenex.opal.util.ImageUtil;

import java.util.List;

public class MyFocusAdapter extends RecyclerView.Adapter<MyFocusAdapter.MyFocusViewHolder> {


	private List<MyFocusResponseData.RowsBean> mData;
	private Context mContext;
	private OnItemClickListener onItemClickListener;

	public MyFocusAdapter(List<MyFocusResponseData.RowsBean> data, Context context){
		this.mData = data;
		this.mContext = context;
	}

	/**
	 * Replaces the whole list and redraws all rows rather than computing individual changes.
	 */
	public void setData(List<MyFocusResponseData.RowsBean> data){
		mData = data;
		notifyDataSetChanged();
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	@Override
	public MyFocusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_focus, parent, false);
		return new MyFocusViewHolder(view);
	}

	@Override
	public void onBindViewHolder(MyFocusViewHolder holder, int position) {
		// The avatar comes from a fixed server prefix plus the bean's relative path, loaded with
		// the shared avatar options.
		Glide.with(mContext).load("https://app-server.example" + mData.get(position).getAvatar()).apply(ImageUtil.avatarOptions).into(holder.avatarImage);
		holder.name.setText(mData.get(position).getUserName());
	}

	@Override
	public int getItemCount() {
		// mData must be non-null, since its size is the row count.
		return mData.size();
	}

	public class MyFocusViewHolder extends RecyclerView.ViewHolder {

		ImageView avatarImage;
		TextView name;

		public MyFocusViewHolder(View itemView) {

			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		public void cancelFocus(View v){
			// Reports the cancel tap with the same callback as a row tap. The view argument is the
			// only way to tell them apart, and a listener must already be set.
			onItemClickListener.onItemClick(v, getLayoutPosition());
		}

		public void mainLayout(View v){
			onItemClickListener.onItemClick(v, getLayoutPosition());
		}

	}

	public interface OnItemClickListener{
		void onItemClick(View v, int position);
	}

}
