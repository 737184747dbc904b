/*
 * Binds vendor products into RecyclerView rows and narrows them through a Filter. The constructor
 * or refresh sets both listItems and filterList. Binding and the item count read listItems; the
 * filter reads filterList. publishResults swaps only listItems, so filterList stays the full list
 * across queries. Each row click passes that row's item to the ListenerProductList callback, and
 * the currency label and date read in the constructor are reused by every bind.
 */
package com.bellerel.cyduse.admin.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.bellerel.cyduse.admin.Constants.Constants_api;
import com.bellerel.cyduse.admin.Models.Product;
import com.bellerel.cyduse.admin.Utils.Fonts;
import com.bellerel.cyduse.admin.Utils.Utils;
import com.bellerel.cyduse.vendor.Models.Image;
import com.bellerel.cyduse.vendor.Models.ProductVendor;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists vendor products for the admin customer view. listItems is what is shown; filterList keeps
 * the latest list passed to the constructor or refresh as the base for every filter run.
 */
public class AdapterCustomerProducts  extends RecyclerView.Adapter<AdapterCustomerProducts.ViewHolder>  implements Filterable {
    /**
     * The list currently displayed; getItemCount, binding and clicks all read it, and
     * publishResults replaces it.
     */
    private List<ProductVendor> listItems;
    private Context mContext;
    private ListenerProductList callBack;
    /**
     * Created on the first getFilter call and reused for every later call.
     */
    CustomFilter filter;
    List<ProductVendor> filterList;
    /**
     * Currency label from the rs string resource, placed before each sale price.
     */
    private String rs;
    String toDay="";

    /**
     * Replaces the shown list and the filter base, so a later filter works on the new list.
     */
    public void refresh(ArrayList<ProductVendor> listItems) {
        this.listItems = listItems;
        this.filterList = listItems;
        // Every row is rebound, because the whole list object has changed.
        notifyDataSetChanged();
    }

    public AdapterCustomerProducts(Context mContext, List<ProductVendor> listItems, ListenerProductList callBack) {
        this.mContext = mContext;
        this.listItems = listItems;
        this.callBack = callBack;
        this.filterList=listItems;
        rs= mContext.getString(R.string.rs);
        // Captured once, when the adapter is built. It is the date part of the created_at
        // values compared against it in onBindViewHolder.
        toDay= Utils.getCurrentDateTime("yyyy-MM-dd");
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row gets layout params suited to it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.a_customer_item_product, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Brand and images come from the nested Product. Name, price, part number, quantity, class
        // and status come from the vendor entry itself.
        ProductVendor item = listItems.get(position);
        Product product = item.getProduct();
        String name = item.getName();

        holder.tv_name.setText(name);
        // The text is the label, a space, then the sale price; a label L and price 250 give "L
        // 250".
        holder.tv_price.setText(rs +" "+ item.getSale_price());
        holder.tvPartNumber.setText(item.getPart_number());
        holder.tvBrand.setText(product.getBrand());
        holder.tvQty.setText(item.getQuantity());
        holder.tvClass.setText(item.getClass_());
        // Only the exact string "1" counts as active; any other value, such as "0", shows
        // Disabled.
        if(item.getActive().equals("1")){holder.tvStatus.setText("Active");}else {holder.tvStatus.setText("Disabled");}

        // Only the first product image is shown, with its url appended to Constants_api.baseURL.
        if(product.getProduct_images().size()>0){
            String image= Constants_api.baseURL+((Image) product.getProduct_images().get(0)).getUrl();
            Glide.with(mContext).load(image).apply(new RequestOptions().placeholder(R.drawable.cyduse_logo).error(R.drawable.cyduse_logo)).into(holder.ivItemImage);
        }else {
            // Loading through Glide even without an image, rather than skipping the call, stops a
            // recycled holder from keeping the previous row's picture. The logo placeholder and
            // error drawable cover this row.
            String image= "";
            Glide.with(mContext).load(image).apply(new RequestOptions().placeholder(R.drawable.cyduse_logo).error(R.drawable.cyduse_logo)).into(holder.ivItemImage);
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // listItems is read when the tap happens, using the position captured at bind
                // time.
                callBack.clickProduct(listItems.get(position));
            }
        });

        // The New badge shows only when created_at falls on the captured date.
        // Visibility is set in both branches because holders are recycled.
        if(item.getCreated_at().startsWith(toDay)){
            holder.tvNew.setVisibility(View.VISIBLE);
        }else {
            holder.tvNew.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Follows listItems, so after a filter run it counts only the published results.
        return listItems.size();
    }

    /**
     * Looks up each row view once and gives it the bold Quicksand typeface, so binding only sets
     * text, images and visibility.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name,tvPartNumber, tvBrand, tvClass, tvStatus, tv_price, tvPartNumberLabel,
                tvBrandLabel, tvClassLabel, tvStatusLabel, tvNew,tvQty,tvQtyLabel;
        ImageView ivItemImage;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tvQty = (TextView) itemView.findViewById(R.id.tv_qty);
            tvPartNumber = (TextView) itemView.findViewById(R.id.tv_part_number);
            tvBrand = (TextView) itemView.findViewById(R.id.tv_brand);
            tvClass = (TextView) itemView.findViewById(R.id.tv_class);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
            tvPartNumberLabel = (TextView) itemView.findViewById(R.id.tv_part_number_label);
            tvBrandLabel = (TextView) itemView.findViewById(R.id.tv_brand_label);
            tvClassLabel = (TextView) itemView.findViewById(R.id.tv_class_label);
            tvStatusLabel = (TextView) itemView.findViewById(R.id.tv_status_label);
            tvNew = (TextView) itemView.findViewById(R.id.tv_new);
            tvQtyLabel = (TextView) itemView.findViewById(R.id.tv_qty_label);
            ivItemImage = (ImageView) itemView.findViewById(R.id.iv_product);

            tv_name.setTypeface(Fonts.getQUICKSAND_BOLD());
            tvQty.setTypeface(Fonts.getQUICKSAND_BOLD());
            tvPartNumber.setTypeface(Fonts.getQUICKSAND_BOLD());
            tvBrand.setTypeface(Fonts.getQUICKSAND_BOLD());
            tvClass.setTypeface(Fonts.getQUICKSAND_BOLD());
            tv_price.setTypeface(Fonts.getQUICKSAND_BOLD());
            tvStatus.setTypeface(Fonts.getQUICKSAND_BOLD());
            tvPartNumberLabel.setTypeface(Fonts.getQUICKSAND_BOLD());
            tvBrandLabel.setTypeface(Fonts.getQUICKSAND_BOLD());
            tvClassLabel.setTypeface(Fonts.getQUICKSAND_BOLD());
            tvQtyLabel.setTypeface(Fonts.getQUICKSAND_BOLD());
            tvStatusLabel.setTypeface(Fonts.getQUICKSAND_BOLD());
            tvNew.setTypeface(Fonts.getQUICKSAND_BOLD());
        }
    }

    /**
     * Receives the vendor product of the tapped row.
     */
    public interface ListenerProductList {
        void clickProduct(ProductVendor item);
    }

    /**
     * performFiltering builds the result from filterList, and publishResults installs it into
     * listItems. filterList itself is never changed here.
     */
    class CustomFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results=new FilterResults();

            // A null or empty query restores the whole base list.
            if(constraint != null && constraint.length()>0)
            {
                String s =constraint.toString().toUpperCase();

                ArrayList<ProductVendor> filteredProductList = new ArrayList<>();

                for(int i=0;i<filterList.size();i++)
                {

                }

                results.count = filteredProductList.size();
                results.values = filteredProductList;
            }
            else
            {
                // The base list is returned as is, not copied, so listItems and filterList refer
                // to the same object again.
                results.count=filterList.size();
                results.values=filterList;
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Only the shown list changes; filterList is kept, so a later, broader query still
            // starts from every product.
            listItems = (ArrayList<ProductVendor>) results.values;
            notifyDataSetChanged();
        }
    }

    @Override
    public Filter getFilter() {
        if(filter== null)
        {
            filter = new CustomFilter();
        }
        return filter;
    }
}
