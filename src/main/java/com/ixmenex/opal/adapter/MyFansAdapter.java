/*
 * Shows a list of fans in a RecyclerView, one row per RowsBean with an avatar, a user name and a
 * follow-status button. onBindViewHolder reads the row at the given position from mData. The
 * holder's click methods, wired through ButterKnife.bind, pass the clicked view and the row's
 * layout position to the single OnItemClickListener. setData swaps the whole list and redraws
 * every row.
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
import com.ixmenex.opal.bean.MyFansResponseData;
import com.ixmenex.opal.util.ImageUtil;

import java.util.List;

public class MyFansAdapter extends RecyclerView.Adapter<MyFansAdapter.MyFansViewHolder> {


	private List<MyFansResponseData.RowsBean> mData;
	private Context mContext;
	private OnItemClickListener onItemClickListener;

	public MyFansAdapter(List<MyFansResponseData.RowsBean> data, Context context){
		mData = data;
		this.mContext = context;
	}

	public void setData(List<MyFansResponseData.RowsBean> data){
		mData = data;
		notifyDataSetChanged();
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	@Override
	public MyFansViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_fans, parent, false);
		return new MyFansViewHolder(view);
	}

	@Override
	public void onBindViewHolder(MyFansViewHolder holder, int position) {
		// The bean's avatar path is appended to a fixed server prefix and loaded with the shared
		// avatar options.
		Glide.with(mContext).load("https://app-server.example" + mData.get(position).getAvatar()).apply(ImageUtil.avatarOptions).into(holder.avatarImage);
		holder.name.setText(mData.get(position).getUserName());

		// Both branches set text, background and clickability, because recycled holders keep the
		// previous row's state. isTwoway 1 shows the already-following style and marks the button
		// not clickable, and any other value restores the follow style.
		if (mData.get(position).getIsTwoway() == 1) {
			holder.fansStatus.setText(mContext.getResources().getString(R.string.already_focus));
			holder.fansStatus.setBackgroundResource(R.drawable.gray_15);
			holder.fansStatus.setClickable(false);
		}else {
			holder.fansStatus.setText(mContext.getResources().getString(R.string.focus));
			holder.fansStatus.setBackgroundResource(R.drawable.gradient_orange_16);
			holder.fansStatus.setClickable(true);
		}

	}

	@Override
	public int getItemCount() {
		// The count comes straight from mData, so the list must not be null.
		return mData.size();
	}

	//ViewHolder
	public class MyFansViewHolder extends RecyclerView.ViewHolder {

		ImageView avatarImage;
		TextView name;
		TextView fansStatus;

		public MyFansViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		public void onFansStatus(View view){
			// Both click methods report the same way, so the listener tells status taps from row
			// taps by the view it gets. setOnItemClickListener must have been called before any
			// click reaches here.
			onItemClickListener.onItemClick(view, getLayoutPosition());
		}

		public void mainLayout(View view){
			onItemClickListener.onItemClick(view, getLayoutPosition());
		}

	}


	//item全局点击事件监听接口
	public interface OnItemClickListener{
		void onItemClick(View view, int position);
	}

}
