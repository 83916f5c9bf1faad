/*
 * Lists coupons from a response and checks each against a total price. Two per-row flags are kept
 * in the data itself: whether the coupon is chosen and whether its instructions panel is open.
 * Taps on a row's choice image or instructions row go to the listener with the row's position.
 * setDefSelect and setDefSelectLayout record a request and redraw, and onBindViewHolder applies
 * the request to the data before drawing. Keeping the flags in the data lets recycled holders show
 * each row correctly.
 */
package com.ixmenex.opal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.google.gson.Gson;
import java.text.DecimalFormat;

public class UseCouponAdapter extends RecyclerView.Adapter<UseCouponAdapter.UseCouponViewHolder> {
    private CouponListResponseData mData;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    private double mTotalPrice;
    /**
     * Target row of the latest selection request, or -1 before any request; defItemLayout does the
     * same for panel requests.
     */
    private int defItem = -1;
    private int defItemLayout = -1;
    /**
     * Which request kind binding applies: -1 none yet, 0 selection, 1 panel. Only the kind set
     * most recently is applied.
     */
    private int viewChoosedPosition = -1;
    /**
     * True from a selection request until the target row is next bound; the block that compares it
     * with the stored flag makes that first bind flip the flag and later binds keep it.
     */
    private boolean defItemPending;
    /**
     * True from a panel request until the target row is bound once, so each request toggles the
     * panel a single time.
     */
    private boolean defItemLayoutPending;

    public UseCouponAdapter(CouponListResponseData data, Context mContext, double totalPrice) {
        this.mData = data;
        this.mContext = mContext;
        mTotalPrice = totalPrice;
    }

    public void setData(CouponListResponseData data) {
        mData = data;
        this.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * The flag itself changes only in onBindViewHolder, during the redraw that
     * notifyDataSetChanged triggers.
     */
    public void setDefSelect(int pos) {
        this.defItem = pos;
        defItemPending = true;
        viewChoosedPosition = 0;
        this.notifyDataSetChanged();
    }

    /**
     * Switching viewChoosedPosition to 1 stops selection handling in later binds; chosen flags
     * already written stay in the data.
     */
    public void setDefSelectLayout(int pos) {
        this.defItemLayout = pos;
        defItemLayoutPending = true;
        viewChoosedPosition = 1;
        this.notifyDataSetChanged();
    }

    @Override
    public UseCouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UseCouponViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_use_coupon, parent, false));
    }

    @Override
    public void onBindViewHolder(UseCouponViewHolder holder, int position) {
        // The test is inclusive: a total of 100 and a minimum of 100 enable the coupon. Below the
        // minimum the row turns grey and the choice image is made non-clickable, which blocks its
        // listener. Both branches set all three properties because holders are recycled.
        if (mTotalPrice >= mData.getData().get(position).getCoupon().getMinPoint()) {
            holder.couponLayout.setBackgroundResource(R.drawable.gradient_orange);
            holder.conditionLayout.setBackgroundResource(R.color.color_white);
            holder.choiceImage.setClickable(true);
        } else {
            holder.couponLayout.setBackgroundResource(R.color.color_cf);
            holder.conditionLayout.setBackgroundResource(R.color.color_cf);
            holder.choiceImage.setClickable(false);
        }

        // Type 0 shows a scaled discount with the sale text; type 1 shows the amount with the yuan
        // text.
        switch (mData.getData().get(position).getCoupon().getType()) {
            case 0:
                // The discount is scaled by 10 through ArithUntil.mul, so 0.85 shows 8.5.
                holder.couponAmount.setText(new DecimalFormat("#.#").format(ArithUntil.mul(mData.getData().get(position).getCoupon().getDiscount(), 10.0)));
                holder.couponUnit.setText(mContext.getResources().getString(R.string.sale));
                break;
            case 1:
                holder.couponAmount.setText(String.valueOf(mData.getData().get(position).getCoupon().getAmount()));
                holder.couponUnit.setText(mContext.getResources().getString(R.string.yuan));
                break;
            default:
                break;
        }

        holder.conditionMain.setText(mContext.getResources().getString(R.string.full) +
                mData.getData().get(position).getCoupon().getMinPoint() +
                mContext.getResources().getString(R.string.available));
        holder.conditionTitle.setText(mData.getData().get(position).getCoupon().getName());
        // substring(0, 10) requires at least ten characters in both times and throws otherwise.
        holder.periodUse.setText(mData.getData().get(position).getCoupon().getStartTime().substring(0, 10) +
                "~" +
                mData.getData().get(position).getCoupon().getEndTime().substring(0, 10));
        if (mData.getData().get(position).getImageChoiced()) {
            holder.choiceImage.setImageResource(R.mipmap.choice);
        } else {
            holder.choiceImage.setImageResource(R.mipmap.un_choice);
        }
        ImageView defChoiceImage = holder.choiceImage;
        // Single selection: the requested row flips once, and every other chosen row is cleared. The
        // result is written back into the data, so later binds keep it.
        if (defItem != -1 && viewChoosedPosition == 0) {
            Log.e("defItem", "" + viewChoosedPosition);
            if (defItem == position) {
                // Comparing pending with the stored flag makes the first bind toggle and later
                // binds hold. After a request, pending is true, so a row stored false becomes
                // chosen and one stored true becomes unchosen. Once pending is false, a stored
                // true gives false != true and stays chosen, and a stored false stays unchosen, so
                // scrolling back does not flip it again.
                if (defItemPending != mData.getData().get(position).getImageChoiced()) {
                    defChoiceImage.setImageResource(R.mipmap.choice);
                    mData.getData().get(position).setImageChoiced(true);
                } else {
                    defChoiceImage.setImageResource(R.mipmap.un_choice);
                    mData.getData().get(position).setImageChoiced(false);
                }
                defItemPending = false;
            } else {
                if (mData.getData().get(position).getImageChoiced()) {
                    defChoiceImage.setImageResource(R.mipmap.un_choice);
                    mData.getData().get(position).setImageChoiced(false);
                }
            }
        }
        if (defItemLayout != -1 && viewChoosedPosition == 1) {
            // The pending check limits the toggle to the first bind of the requested row; without
            // it each rebind would flip the panel again.
            if (defItemLayout == position && defItemLayoutPending) {
                defItemLayoutPending = false;
                if (mData.getData().get(position).isLayoutOpened()) {
                    mData.getData().get(position).setLayoutOpened(false);
                } else {
                    mData.getData().get(position).setLayoutOpened(true);
                }
                Log.e("mData", new Gson().toJson(mData));
            }
        }

        // This runs on every bind after any toggle, so the panel and its icon match the stored
        // flag, even on recycled holders.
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
        if (mData.getData() != null) {
            return mData.getData().size();
        } else {
            return 0;
        }
    }

    /**
     * Inner class, so the handlers read the adapter's current listener at tap time.
     */
    public class UseCouponViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.instructions_use_layout)
        LinearLayout instructionsUseLayout;
        @BindView(R.id.instructions_use)
        TextView instructionsUse;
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
        @BindView(R.id.choice_image)
        ImageView choiceImage;
        @BindView(R.id.instructions_use_show)
        RelativeLayout instructionsUseShow;
        @BindView(R.id.instructions_use_show_image)
        ImageView iconImage;
        @BindView(R.id.condition_layout)
        RelativeLayout conditionLayout;
        @BindView(R.id.coupon_layout)
        RelativeLayout couponLayout;

        public UseCouponViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.choice_image)
        public void onChoiceImage(View v) {
            // Both handlers report the same position, so the listener tells a choice tap from an
            // instructions tap by the view.
            mOnItemClickListener.onItemClick(v, this.getLayoutPosition());
        }

        @OnClick(R.id.instructions_use_show)
        public void onInstructionShow(View v) {
            mOnItemClickListener.onItemClick(v, this.getLayoutPosition());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }
}
