/*
 * Lists the vendors offering a product. Each ProductVendor row shows the vendor's company name,
 * sale price, available quantity and profile image. The row's chat button opens A_ActivityChat for
 * that entry and vendor. refresh points both listItems and filterList at the new data; the
 * Filterable search reads filterList and publishes into listItems.
 */
package com.bellerel.cyduse.admin.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Activities.A_ActivityChat;
import com.bellerel.cyduse.admin.Constants.Constants_api;
import com.bellerel.cyduse.admin.Utils.Fonts;
import com.bellerel.cyduse.vendor.Models.ProductVendor;
import com.bellerel.cyduse.vendor.Models.Vendor;

import java.util.ArrayList;
import java.util.List;

public class AdapterProductDetails extends RecyclerView.Adapter<AdapterProductDetails.ViewHolder> implements Filterable {

    private Context mContext;
    private List<ProductVendor> listItems;
    private ListenerProductList callBack;
    private String rs;
    /**
     * Resets filterList as well, so a later empty query shows this new list and not the one from
     * the constructor.
     */
    public void refresh(ArrayList<ProductVendor> listItems) {
        this.listItems = listItems;
        this.filterList = listItems;
        notifyDataSetChanged();
    }

    public interface ListenerProductList {
        void clickProduct(ProductVendor item);
    }

    public AdapterProductDetails(Context mContext, List<ProductVendor> listItems, ListenerProductList callBack) {
        this.mContext = mContext;
        this.listItems = listItems;
        this.callBack = callBack;
        this.filterList = listItems;
        this.rs = mContext.getString(R.string.rs);
    }

    CustomFilter filter;
    List<ProductVendor> filterList;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.a_item_product_details, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        ProductVendor mItem = listItems.get(position);
        // getVendor must not be null, since the company name and the user are read from it
        // directly.
        Vendor vendor = mItem.getVendor();

        holder.tv_vendor_name.setText(vendor.getCompany_name());
        holder.tv_price_label.setText(mItem.getSale_price());
        holder.tv_avai_qty.setText(mItem.getQuantity());

        // The vendor image is used only when the vendor has a user with a profile_image path,
        // which is joined to Constants_api.baseURL. Otherwise Glide still runs with the logo as
        // placeholder and error image, so a reused row gets a new request instead of keeping the
        // previous vendor's picture.
        if(vendor.getUser()!= null && vendor.getUser().getProfile_image()!= null){

            String imgUrl = Constants_api.baseURL+ vendor.getUser().getProfile_image();
            Glide.with(mContext)
                    .load(imgUrl)
                    .apply(new RequestOptions().placeholder(R.drawable.cyduse_logo).error(R.drawable.cyduse_logo))
                    .into(holder.iv_vendor);
        }else{
            Glide.with(mContext)
                    .load("")
                    .apply(new RequestOptions().placeholder(R.drawable.cyduse_logo).error(R.drawable.cyduse_logo))
                    .into(holder.iv_vendor);
        }



        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        holder.tv_chat_vendor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the chat with this entry's id as "enquiry_id" and its vendor user as "to".
                // FLAG_ACTIVITY_CLEAR_TOP reuses an existing chat activity in the task and drops
                // the activities above it, instead of stacking another chat. No
                // FLAG_ACTIVITY_NEW_TASK is set, so mContext is expected to be an Activity.
                Intent message = new Intent(mContext,A_ActivityChat.class);
                // The ids come from mItem and vendor as captured at bind time, not from listItems
                // at tap time.
                Bundle bundle = new Bundle();
                bundle.putString("enquiry_id", mItem.getId());
                bundle.putString("to", vendor.getUser_id());
                message.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                message.putExtras(bundle);
                mContext.startActivity(message);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new CustomFilter();
        }
        return filter;
    }

    /**
     * tv_chat_vendor is found here but keeps its default typeface, while the other three text
     * views get the bold one.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_vendor_name, tv_price_label,tv_avai_qty,tv_chat_vendor;
        ImageView iv_vendor;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_vendor_name = itemView.findViewById(R.id.tv_vendor_name);
            tv_avai_qty = itemView.findViewById(R.id.tv_avai_qty);
            tv_price_label = itemView.findViewById(R.id.tv_price);
            iv_vendor = itemView.findViewById(R.id.iv_vendor);
            tv_chat_vendor = itemView.findViewById(R.id.tv_chat_vendor);

            tv_vendor_name.setTypeface(Fonts.getQUICKSAND_BOLD());
            tv_avai_qty.setTypeface(Fonts.getQUICKSAND_BOLD());
            tv_price_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        }
    }

    /**
     * Filter runs performFiltering on a worker thread and publishResults on the main thread; only
     * publishResults touches listItems.
     */
    class CustomFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            //CHECK TO SEE IF CONSTRAINT IS VALID
            if (constraint != null && constraint.length() > 0) {
                String searchStr = constraint.toString().toUpperCase();
                ArrayList<ProductVendor> filteredList = new ArrayList<>();
                // No fields are matched, so any non-empty query yields an empty list
                for (int i = 0; i < filterList.size(); i++) {
                }

                results.count = filteredList.size();
                results.values = filteredList;

            } else {
                results.count = filterList.size();
                // A null or empty query returns filterList, which refresh keeps in step with the
                // latest data.
                results.values = filterList;
            }
            return results;

        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Only listItems changes here; filterList stays the full list for the next query.
            listItems = (ArrayList<ProductVendor>) results.values;
            notifyDataSetChanged();
        }
    }
}
