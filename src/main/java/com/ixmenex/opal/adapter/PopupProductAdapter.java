/*
 * Lists the products picked for an order in a popup, each row showing image, name, price and an
 * editable quantity with plus and minus controls. The adapter keeps the caller's list reference,
 * so quantity edits are written straight into the caller's ChooseProductIntentData objects. Each
 * bind detaches the old text watcher from a reused holder, sets the text, then attaches a new
 * watcher for the row's position. Typing and the buttons therefore update the same bean.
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
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixmenex.opal.R;
import com.ixmenex.opal.bean.ChooseProductIntentData;
import com.ixmenex.opal.util.ImageUtil;

import java.util.List;

public class PopupProductAdapter extends RecyclerView.Adapter<PopupProductAdapter.PopupProductViewHolder> {

    private List<ChooseProductIntentData> mData;
    private Context mContext;

    public PopupProductAdapter(List<ChooseProductIntentData> chooseProductIntentData, Context mContext) {
        mData = chooseProductIntentData;
        this.mContext = mContext;
    }

    @Override
    public PopupProductViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        return new PopupProductViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_product, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final PopupProductViewHolder popupProductViewHolder, final int position) {
        // The stored image path is relative, so it is appended to the shop host before Glide loads
        // it with the shared ImageUtil options.
        Glide.with(mContext).load("https://shop.example" + mData.get(position).getProductImage()).apply(ImageUtil.options).into(popupProductViewHolder.productImage);
        popupProductViewHolder.productName.setText(mData.get(position).getProductName());
        // The price shows as the currency-symbol string resource followed by the raw price value.
        popupProductViewHolder.productPrice.setText(mContext.getResources().getString(R.string.money_symbol) + mData.get(position).getProductPrice());
        // Removing the previous watcher first matters for two reasons. A reused holder would
        // otherwise keep writing to the bean of its old position, and the setText below would fire
        // that watcher.
        if (popupProductViewHolder.mQuantityWatcher != null) {
            popupProductViewHolder.mProductNumber.removeTextChangedListener(popupProductViewHolder.mQuantityWatcher);
        }
        // The text is set before the new watcher is added, so the bind does not feed its own value
        // back into the bean.
        popupProductViewHolder.mProductNumber.setText(String.valueOf(mData.get(position).getQuantity()));

        // The watcher is kept on the holder so the next bind of this holder can find and remove
        // it.
        popupProductViewHolder.mQuantityWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String quantity = s.toString();
                // An empty box counts as zero, so clearing the field stores quantity 0. A typed 5
                // is stored as 5.
                if (quantity != null && !quantity.equals("")) {
                    int number = Integer.parseInt(quantity);
                    // Negative values are not stored, so the last stored quantity stays.
                    if (number >= 0) {
                        mData.get(position).setQuantity(number);
                    }
                }else {
                    mData.get(position).setQuantity(0);
                }
            }
        };
        // From here on, every change to the box, including the button taps below, passes through
        // this watcher.
        popupProductViewHolder.mProductNumber.addTextChangedListener(popupProductViewHolder.mQuantityWatcher);

        popupProductViewHolder.mAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupProductViewHolder.mProductNumber.clearFocus();
                // Plus stops at 99: from 98 one tap gives 99, and at 99 a tap does nothing.
                // setText already stores the value through the watcher, and setQuantity then
                // stores the same number again.
                int number = mData.get(position).getQuantity() + 1;
                if (number <= 99) {
                    popupProductViewHolder.mProductNumber.setText(String.valueOf(number));
                    mData.get(position).setQuantity(number);
                }
            }
        });

        popupProductViewHolder.mReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupProductViewHolder.mProductNumber.clearFocus();
                // Minus stops at 1: a quantity of 2 goes to 1, and 1 stays. Only typing or
                // clearing the box can bring a row to 0.
                int number = mData.get(position).getQuantity() - 1;
                if (number >= 1) {
                    popupProductViewHolder.mProductNumber.setText(String.valueOf(number));
                    mData.get(position).setQuantity(number);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class PopupProductViewHolder extends RecyclerView.ViewHolder {
        ImageView productImage;
        TextView productName;
        TextView recipeNumber;
        TextView productPrice;
        EditText mProductNumber;
        TextView mAdd;
        TextView mReduce;
        TextWatcher mQuantityWatcher;

        public PopupProductViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
