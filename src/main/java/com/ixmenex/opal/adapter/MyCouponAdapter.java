/*
 * Lists the user's coupons. Each row shows the amount or discount, the spend condition, the name
 * and the valid dates, plus an instructions panel that opens and closes. The open state lives on
 * each coupon item (isLayoutOpened), not on the view, so it survives recycling. To toggle a row,
 * the caller passes its position to setDefSelect, and the next bind of that position flips the
 * item's state and clears the pending selection. Clicks on the toggle area reach the
 * OnItemClickListener with the row position.
 */
package com.ixmenex.opal.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixmenex.opal.R;
import com.ixmenex.opal.bean.CouponListResponseData;
import com.ixmenex.opal.util.ArithUntil;
import java.text.DecimalFormat;

public class MyCouponAdapter extends RecyclerView.Adapter<MyCouponAdapter.MyCouponViewHolder> {
    private CouponListResponseData mData;
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    /**
     * Position waiting to be toggled on its next bind, or -1 when none is pending.
     */
    private int defItem = -1;

    public MyCouponAdapter(CouponListResponseData data, Context context) {
        mData = data;
        mContext = context;
    }

    public void setData(CouponListResponseData data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * Example: with row 2 closed, setDefSelect(2) redraws all rows. Binding row 2 opens it and
     * sets defItem back to -1, so a later redraw leaves it open. Calling setDefSelect(2) again
     * closes it.
     */
    public void setDefSelect(int position) {
        this.defItem = position;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public MyCouponViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyCouponViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_coupon,
                parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyCouponViewHolder holder, int position) {
        // Type 0 shows a discount value with the sale unit, and type 1 shows a fixed amount with
        // the yuan unit. Other types set neither the amount view nor the unit view.
        switch (mData.getData().get(position).getCoupon().getType()) {
            case 0:
                // A discount of 0.85 scaled by 10 shows as "8.5", one of 0.9 as "9".
                holder.couponAmount.setText(new DecimalFormat("#.#").format(ArithUntil.mul(mData.getData().get(position).getCoupon().getDiscount(), 10.0)));
                holder.couponUnit.setText(mContext.getResources().getString(R.string.sale));
                break;
            case 1:
                // The amount is shown through String.valueOf, without the DecimalFormat used for
                // discounts.
                holder.couponAmount.setText(String.valueOf(mData.getData().get(position).getCoupon().getAmount()));
                holder.couponUnit.setText(mContext.getResources().getString(R.string.yuan));
                break;
        }
        // The condition line is the full label, then the minimum spend, then the available label.
        holder.conditionMain.setText(mContext.getResources().getString(R.string.full) +
                mData.getData().get(position).getCoupon().getMinPoint() + mContext.getResources().getString(R.string.available));
        holder.conditionTitle.setText(mData.getData().get(position).getCoupon().getName());
        // Only the first ten characters of the start and end strings are kept, joined by a tilde.
        // Each string needs at least ten characters, or substring throws.
        holder.periodUse.setText(mData.getData().get(position).getCoupon().getStartTime().substring(0, 10)+
                "~"+mData.getData().get(position).getCoupon().getEndTime().substring(0, 10));
        // toggle the instructions of the selected coupon
        if (defItem != -1) {
            if (defItem == position) {
                // Clearing defItem first makes the flip happen once. Otherwise every later redraw
                // of this row would toggle it again.
                defItem = -1;
                if (mData.getData().get(position).isLayoutOpened()) {
                    mData.getData().get(position).setLayoutOpened(false);
                } else {
                    mData.getData().get(position).setLayoutOpened(true);
                }
            }
        }
        // Open rows show the panel and the top icon, and closed rows hide the panel and show the
        // bottom icon. Both branches set both views because holders are reused across rows.
        if (mData.getData().get(position).isLayoutOpened()) {
            holder.instructionsUseLayout.setVisibility(View.VISIBLE);
            holder.iconImage.setImageResource(R.mipmap.icon_top);
        } else {
            holder.iconImage.setImageResource(R.mipmap.icon_bottom);
            holder.instructionsUseLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Null coupon data gives zero rows, so onBindViewHolder never runs against it.
        if (mData.getData()!=null){
            return mData.getData().size();
        }else {
            return 0;
        }
    }

    /**
     * Declared as an inner class so its click method can reach the adapter's onItemClickListener.
     */
    public class MyCouponViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.instructions_use_layout)
        LinearLayout instructionsUseLayout;
        @BindView(R.id.coupon_amount)
        TextView couponAmount;
        @BindView(R.id.coupon_unit)
        TextView couponUnit;
        @BindView(R.id.condition_main)
        TextView conditionMain;
        @BindView(R.id.condition_title)
        TextView conditionTitle;
        @BindView(R.id.period_use)
        TextView periodUse;
        @BindView(R.id.instructions_use_show)
        RelativeLayout instructionsUseShow;
        @BindView(R.id.instructions_use_show_image)
        ImageView iconImage;

        public MyCouponViewHolder(View itemView) {
            super(itemView);
            // Binding here fills the annotated fields once per holder, before any bind uses them.
            ButterKnife.bind(this, itemView);
        }


        @OnClick(R.id.instructions_use_show)
        public void instructionsUseShow(View view) {
            // Only reports the click and position. Nothing here changes the open state, which
            // changes only through setDefSelect and the next bind.
            onItemClickListener.onItemClick(view, getLayoutPosition());
        }
    }

    /**
     * Receives the clicked toggle view and its layout position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

    }
}
