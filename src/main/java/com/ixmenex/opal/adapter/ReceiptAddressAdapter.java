/*
 * Lists delivery addresses as rows showing the contact, phone, combined city and detail text, and
 * a default tag shown only for the default address. The caller replaces the whole response with
 * setData, which redraws every row. Both click and long click are passed, with the layout
 * position, to the listener given through setOnItemClickListener. The response itself must be
 * non-null whenever the count is asked for.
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

import com.ixmenex.opal.R;
import com.ixmenex.opal.bean.AddressListResponseData;

public class ReceiptAddressAdapter extends RecyclerView.Adapter<ReceiptAddressAdapter.ReceiptAddressViewHolder> {

    /**
     * The whole response is kept, and each method reads its data list through getData.
     */
    private AddressListResponseData mData;
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public ReceiptAddressAdapter(AddressListResponseData mData, Context mContext){
        this.mData = mData;
        this.mContext = mContext;
    }
    /**
     * Swaps the response and redraws all rows, since no per-item change events are sent.
     */
    public void setData(AddressListResponseData mData){
        this.mData = mData;
        notifyDataSetChanged();
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
    @Override
    public ReceiptAddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReceiptAddressViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_receipt_address, parent, false));
    }

    @Override
    public void onBindViewHolder(ReceiptAddressViewHolder holder, int position) {
        // Each field reads the entry at position in the data list again rather than holding it in
        // a local.
        holder.receiptName.setText(mData.getData().get(position).getContact());
        holder.receiptPhone.setText(mData.getData().get(position).getPhone());
        // City and detail are joined with no separator, e.g. city X and detail 5 Y Road give X5 Y
        // Road.
        holder.addressDetail.setText(mData.getData().get(position).getCity() + mData.getData().get(position).getDetail());
        // Only a status of exactly 1 shows the tag. Any other value hides it with GONE, so it
        // takes no space. Both branches set the visibility, so a reused row never keeps the
        // previous address's tag state.
        if (mData.getData().get(position).getDefaultStatus()==1){
            holder.defaultAddress.setVisibility(View.VISIBLE);
        }else {
            holder.defaultAddress.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // A null data list gives zero rows, so an empty response shows an empty list.
        if (mData.getData()!= null){
            return mData.getData().size();
        }else {
            return 0;
        }


    }

    public class ReceiptAddressViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.receipt_name)
        TextView receiptName;
        @BindView(R.id.receipt_phone)
        TextView receiptPhone;
        @BindView(R.id.default_address)
        TextView defaultAddress;
        @BindView(R.id.address_detail)
        TextView addressDetail;

        public ReceiptAddressViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, and position is the row's place in the
                    // current layout.
                    onItemClickListener.onItemClick(v,getLayoutPosition());
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onItemClickListener.onItemLongClick(v,getLayoutPosition());
                    // Returning true marks the long press as handled, so no ordinary click follows
                    // it.
                    return true;
                }
            });
        }
    }
    /**
     * Receives both gestures on an address row; position indexes the response's data list.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }
}
