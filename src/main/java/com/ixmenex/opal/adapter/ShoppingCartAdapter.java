/*
 * Shows the items of a shopping cart response in a RecyclerView, lets the user change each item's
 * quantity and selection, and keeps an outside total-price label and select-all button in step.
 * Every edit writes straight into the cart list held in mData, then calculationPrice re-sums price
 * times quantity over the chosen items and writes the result to mTotalPrice. onBindViewHolder
 * fills each row, enables or greys out its controls by delete mode and the item's flag, and
 * attaches a fresh quantity watcher and click listeners that capture the row's position. setData
 * swaps in a new response and refreshes both the total and the list. Clicks on a row's body go out
 * through OnItemClickListener.
 */
package com.ixmenex.opal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixmenex.opal.R;
import com.ixmenex.opal.bean.ShoppingCartResponseData;
import com.ixmenex.opal.util.ArithUntil;
import com.ixmenex.opal.util.ImageUtil;
import com.ixmenex.opal.view.CheckRadioButton;

public class ShoppingCartAdapter extends RecyclerView.Adapter<ShoppingCartAdapter.ShoppingCartViewHolder> {

    /**
     * Receives product layout clicks from the holder; it must be set before a row's body can be
     * clicked.
     */
    private OnItemClickListener onItemClickListener;
    private ShoppingCartResponseData mData;
    private Context mContext;
    /**
     * Label outside the list that calculationPrice overwrites with the money symbol followed by
     * the total.
     */
    private TextView mTotalPrice;
    /**
     * Select-all control outside the list that the row check handler ticks or clears after every
     * selection change.
     */
    private CheckRadioButton mCheckRadioButton;

    /**
     * The total label is not computed here, so it keeps its current text until setData or a row
     * edit runs calculationPrice.
     */
    public ShoppingCartAdapter(ShoppingCartResponseData shoppingCartResponseData, Context context, TextView totalPrice, CheckRadioButton checkRadioButton) {
        this.mData = shoppingCartResponseData;
        this.mContext = context;
        this.mTotalPrice = totalPrice;
        this.mCheckRadioButton = checkRadioButton;
    }

    /**
     * 设置数据
     *
     * @param data 数据bean
     */
    public void setData(ShoppingCartResponseData data) {
        // The total is recomputed from the new data before the list is refreshed, so the label
        // never shows the old cart's sum.
        this.mData = data;
        calculationPrice();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ShoppingCartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // gives the row its layout params.
        return new ShoppingCartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_shopping_product, parent, false));
    }

    @Override
    public void onBindViewHolder(final ShoppingCartViewHolder holder, final int position) {
        // The image path from the item is appended to a fixed host prefix before Glide loads it.
        Glide.with(mContext).load("https://shop.example" + mData.getData().getCartList().get(position).getProductImg()).apply(ImageUtil.options).into(holder.mProductImage);
        holder.mProductName.setText(mData.getData().getCartList().get(position).getProductName());
        holder.mProductSize.setText(mData.getData().getCartList().get(position).getSpcVals());
        holder.mProductPrice.setText(mContext.getResources().getString(R.string.money_symbol) + mData.getData().getCartList().get(position).getPrice());
        // A recycled row still carries the watcher from its previous position in its tag. It is
        // removed before setText, or the old watcher would write this row's quantity into another
        // item.
        if (holder.mProductNumber.getTag() instanceof TextWatcher) {
            holder.mProductNumber.removeTextChangedListener((TextWatcher) holder.mProductNumber.getTag());
        }
        holder.mProductNumber.setText(String.valueOf(mData.getData().getCartList().get(position).getQuantity()));
        if (mData.getData().getCartList().get(position).isChoice()) {
            holder.mProductCheckedImage.setImageResource(R.mipmap.choice);
        } else {
            holder.mProductCheckedImage.setImageResource(R.mipmap.un_choice);
        }
        //购物车产品选中区分不同状态
        if (mData.getData().isDeleteMode()) {
            holder.mProductCheckedImage.setEnabled(true);
            holder.productLayout.setEnabled(true);
            holder.mAdd.setEnabled(true);
            holder.mReduce.setEnabled(true);
            holder.mProductNumber.setFocusable(true);
            holder.backgroundLayout.setBackgroundResource(R.color.color_white);
        } else {
            // Outside delete mode, flag 0 leaves the row editable and any other flag disables its
            // check, body, plus and minus and shows the color_cf background. Disabled views do not
            // receive clicks, so those listeners stay silent for that row.
            if (mData.getData().getCartList().get(position).getFlag() == 0) {
                holder.mProductCheckedImage.setEnabled(true);
                holder.productLayout.setEnabled(true);
                holder.mAdd.setEnabled(true);
                holder.mReduce.setEnabled(true);
                holder.mProductNumber.setFocusable(true);
                holder.backgroundLayout.setBackgroundResource(R.color.color_white);
            } else {
                holder.mProductCheckedImage.setEnabled(false);
                holder.productLayout.setEnabled(false);
                holder.mAdd.setEnabled(false);
                holder.mReduce.setEnabled(false);
                holder.mProductNumber.setFocusable(false);
                holder.backgroundLayout.setBackgroundResource(R.color.color_cf);
            }
        }

        // A new watcher is built on each bind so that it captures this row's position; it is
        // stored in the tag so the next bind can remove it.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String charSequence = s.toString();
                // Clearing the field stores a quantity of 0, so the item adds nothing to the total
                // even while it stays chosen.
                if (charSequence == null || charSequence.equals("")) {
                    mData.getData().getCartList().get(position).setQuantity(0);
                } else {
                    int quantity = Integer.parseInt(charSequence);
                    // A negative number is not stored, and the item keeps its previous quantity.
                    if (quantity >= 0) {
                        mData.getData().getCartList().get(position).setQuantity(quantity);
                    }
                }
                calculationPrice();//在此处计算总价，修改后保证改变后的值已经在缓存中
            }
        };
        // The watcher is attached only after setText has run above, so filling the row from the
        // data does not fire it.
        holder.mProductNumber.addTextChangedListener(watcher);
        holder.mProductNumber.setTag(watcher);

        holder.mAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing focus first ends any typing in the field before the button changes its
                // text.
                holder.mProductNumber.clearFocus();
                int quantity = mData.getData().getCartList().get(position).getQuantity();
                quantity++;
                // The plus button stops at 99: from 99 the next value would be 100, so nothing
                // changes.
                if (quantity <= 99) {
                    // setText fires the watcher, which already stores and re-sums this value; the
                    // two lines after it do the same again.
                    holder.mProductNumber.setText(String.valueOf(quantity));
                    mData.getData().getCartList().get(position).setQuantity(quantity);
                    calculationPrice();
                }

            }
        });

        holder.mReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.mProductNumber.clearFocus();
                int quantity = mData.getData().getCartList().get(position).getQuantity();
                quantity--;
                // The minus button stops at 1: from 1 the next value would be 0, so nothing
                // changes. Typing can still reach 0.
                if (quantity >= 1) {
                    holder.mProductNumber.setText(String.valueOf(quantity));
                    mData.getData().getCartList().get(position).setQuantity(quantity);
                    calculationPrice();
                }
            }
        });

        holder.mProductCheckedImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mData.getData().getCartList().get(position).isChoice()) {
                    holder.mProductCheckedImage.setImageResource(R.mipmap.un_choice);
                    mData.getData().getCartList().get(position).setChoice(false);
                    calculationPrice();
                } else {
                    holder.mProductCheckedImage.setImageResource(R.mipmap.choice);
                    mData.getData().getCartList().get(position).setChoice(true);
                    calculationPrice();
                }
                // The loop counts every chosen item in choiceSize and the items whose flag is 1 in
                // size, which cannot be chosen outside delete mode.
                int choiceSize = 0;
                int size = 0;
                for (int i = 0; i < mData.getData().getCartList().size(); i++) {
                    if (mData.getData().getCartList().get(i).isChoice()) {
                        choiceSize++;
                    }
                    if (mData.getData().getCartList().get(i).getFlag() == 1) {
                        size++;
                    }
                }

                // In delete mode every item must be chosen for select-all to tick. Otherwise the
                // flag-1 items are left out: with 5 items, one of them flagged, 4 chosen items
                // tick it. An empty selection never ticks it.
                if (mData.getData().isDeleteMode()) {
                    if (choiceSize == mData.getData().getCartList().size() && choiceSize != 0) {
                        mCheckRadioButton.setChecked(true);
                    } else {
                        mCheckRadioButton.setChecked(false);
                    }
                } else {
                    if (choiceSize == (mData.getData().getCartList().size() - size) && choiceSize != 0) {
                        mCheckRadioButton.setChecked(true);
                    } else {
                        mCheckRadioButton.setChecked(false);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A response without a data body shows an empty list.
        return mData.getData() != null ? mData.getData().getCartList().size() : 0;
    }

    private void calculationPrice() {
        double zPrice = 0.00;
        // The null check sits in the loop condition, so a response without a data body gives a
        // total of 0.0.
        for (int i = 0; mData.getData() != null && i < mData.getData().getCartList().size(); i++) {
            if (mData.getData().getCartList().get(i).isChoice()) {
                // Each chosen item's price and quantity pass through ArithUntil.mul, and the
                // result joins the running total through ArithUntil.add. For items at 12.5 × 2 and
                // 3.0 × 1 the total is add(add(0.0, mul(12.5, 2)), mul(3.0, 1)).
                zPrice = ArithUntil.add(
                        zPrice, ArithUntil.mul(
                                mData.getData().getCartList().get(i).getPrice()
                                , mData.getData().getCartList().get(i).getQuantity()));

            }
        }
        // The double is appended with Java's default formatting, so a whole total shows one
        // decimal place, as in 28.0 rather than 28.00.
        mTotalPrice.setText(mContext.getResources().getString(R.string.money_symbol) + zPrice);
    }

    /**
     * Holds one row's views. The adapter sets their content and listeners on every bind.
     */
    public class ShoppingCartViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.product_image)
        ImageView mProductImage;
        @BindView(R.id.product_name)
        TextView mProductName;
        @BindView(R.id.product_size)
        TextView mProductSize;
        @BindView(R.id.product_price)
        TextView mProductPrice;
        @BindView(R.id.specification_number)
        EditText mProductNumber;
        @BindView(R.id.specification_add)
        TextView mAdd;
        @BindView(R.id.specification_reduce)
        TextView mReduce;
        @BindView(R.id.shopping_product_checked_image)
        ImageView mProductCheckedImage;
        @BindView(R.id.product_layout)
        RelativeLayout productLayout;
        @BindView(R.id.background_layout)
        RelativeLayout backgroundLayout;

        public ShoppingCartViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the annotated fields from itemView and routes the product layout's
            // clicks to onClick.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.product_layout)
        public void onClick(View v) {
            // getLayoutPosition reports where the row currently sits in the layout, so the
            // listener is told the position shown to the user.
            onItemClickListener.onItemClick(v, getLayoutPosition());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);

    }
}
