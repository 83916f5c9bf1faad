/*
 * Shows a list of coupons in a RecyclerView, one row per entry of the coupon list inside a
 * ListCouponResponseData. onBindViewHolder picks the amount and unit text by coupon type and
 * switches the receive button between an owned and a not-yet-owned look. A tap on that button goes
 * through the holder's onReceive to the OnItemClickListener set by the caller, with the row's
 * position. setData swaps the whole response and redraws every row.
 */
package com.ixmenex.opal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixmenex.opal.R;
import com.ixmenex.opal.bean.ListCouponResponseData;

import java.text.DecimalFormat;

public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.CouponViewHolder>{
    private OnItemClickListener mOnItemClickListener;
    private ListCouponResponseData mData;
    private Context mContext;
    private int defItem = -1;

    public CouponAdapter(ListCouponResponseData data, Context context) {
        mData = data;
        mContext = context;
    }
    /**
     * The new response replaces the old one as a whole, so every visible row is rebound.
     */
    public void setData(ListCouponResponseData data){
        mData = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Stores the position and forces a full redraw.
     */
    public void setDefSelect(int position){
        this.defItem = position;
        this.notifyDataSetChanged();
    }

    @Override
    public CouponViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new CouponViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_coupon, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(CouponViewHolder couponViewHolder, int i) {
        // A type other than 0 or 1 sets none of these texts, so a recycled holder keeps what an
        // earlier bind wrote.
        switch (mData.getData().getCouponList().get(i).getType()){
            case 0 :
                // Discount coupon: the fraction is shown in tenths
                couponViewHolder.mCouponAmount.setText(new DecimalFormat("#.0").format(mData.getData().getCouponList().get(i).getDiscount()*10.0));
                couponViewHolder.couponUnit.setText(mContext.getResources().getString(R.string.sale));
                // The condition line is the full string, the minimum point value and the available
                // string joined with no spaces.
                couponViewHolder.mConditionMain.setText(mContext.getResources().getString(R.string.full)+mData.getData().getCouponList().get(i).getMinPoint()+ mContext.getResources().getString(R.string.available));
                couponViewHolder.mConditionTitle.setText(mData.getData().getCouponList().get(i).getName());
                // Only the first ten characters of each time are kept, such as the date part of a
                // "yyyy-MM-dd HH:mm:ss" value. A time shorter than ten characters throws
                // StringIndexOutOfBoundsException.
                couponViewHolder.mPeriodUse.setText(mData.getData().getCouponList().get(i).getStartTime().substring(0,10)+"~"+mData.getData().getCouponList().get(i).getEndTime().substring(0,10));
                break;
            case 1 :
                couponViewHolder.mCouponAmount.setText(String.valueOf(mData.getData().getCouponList().get(i).getAmount()));
                couponViewHolder.couponUnit.setText(mContext.getResources().getString(R.string.yuan));
                couponViewHolder.mConditionMain.setText(mContext.getResources().getString(R.string.full)+mData.getData().getCouponList().get(i).getMinPoint()+ mContext.getResources().getString(R.string.available));
                couponViewHolder.mConditionTitle.setText(mData.getData().getCouponList().get(i).getName());
                couponViewHolder.mPeriodUse.setText(mData.getData().getCouponList().get(i).getStartTime().substring(0,10)+"~"+mData.getData().getCouponList().get(i).getEndTime().substring(0,10));
                break;
        }

        // Both branches set background, text and clickability, so a recycled holder never keeps
        // the button state of another coupon. Turning clicks off for an owned coupon keeps
        // onReceive from firing for it.
        if(mData.getData().getCouponList().get(i).getHasOwned() == 1){
            couponViewHolder.mReceive.setBackground(mContext.getResources().getDrawable(R.drawable.gray_15));
            couponViewHolder.mReceive.setText(mContext.getResources().getString(R.string.receive_already));
            couponViewHolder.mReceive.setClickable(false);
        }else{
            couponViewHolder.mReceive.setBackground(mContext.getResources().getDrawable(R.drawable.gradient_orange_16));
            couponViewHolder.mReceive.setText(mContext.getResources().getString(R.string.receive_now));
            couponViewHolder.mReceive.setClickable(true);
        }
    }

    @Override
    public int getItemCount() {
        // Only the inner data object is checked. mData itself and the coupon list are assumed
        // non-null.
        if(mData.getData() != null){
            return mData.getData().getCouponList().size();
        }
        return 0;
    }

    /**
     * The inner class can reach the adapter's listener, which onReceive uses.
     */
    public class CouponViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.coupon_amount)
        TextView mCouponAmount;
        @BindView(R.id.condition_main)
        TextView mConditionMain;
        @BindView(R.id.condition_title)
        TextView mConditionTitle;
        @BindView(R.id.period_use)
        TextView mPeriodUse;
        @BindView(R.id.receive_button)
        TextView mReceive;
        @BindView(R.id.coupon_unit)
        TextView couponUnit;

        public CouponViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        /**
         * The listener is called without a null check, so setOnItemClickListener must have been
         * called before the first tap. getLayoutPosition gives the row's position as currently
         * laid out.
         */
        @OnClick(R.id.receive_button)
        public void onReceive(View v) {
            mOnItemClickListener.onItemClick(v,getLayoutPosition());
        }

    }
}
