/*
 * Shows vendor products as RecyclerView rows with make, name, price, part number, brand, quantity,
 * class, active status and first image, and offers a Filterable search. filterList holds the
 * source list and listItems the rows on screen. The constructor and refresh set both to the same
 * list, while publishResults replaces only listItems. A null or empty query gives back filterList
 * whole. Row taps report the shown product to the ListenerProductList.
 */
package com.bellerel.cyduse.vendor.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Constants.Constants_api;
import com.bellerel.cyduse.admin.Models.Product;
import com.bellerel.cyduse.admin.Utils.Fonts;
import com.bellerel.cyduse.vendor.Models.Image;
import com.bellerel.cyduse.vendor.Models.ProductVendor;

import java.util.ArrayList;
import java.util.List;

public class AdapterProducts extends RecyclerView.Adapter<AdapterProducts.ViewHolder> implements Filterable {

    private Context mContext;
    private List<ProductVendor> listItems;
    private ListenerProductList callBack;
    CustomFilter filter;
    /**
     * Source list that searches read; only the constructor and refresh replace it.
     */
    List<ProductVendor> filterList;
    private String rs;

    /**
     * Replaces the rows shown and the list that filterList holds, so a later search runs against
     * the new list.
     */
    public void refresh(ArrayList<ProductVendor> listItems) {
        this.listItems = listItems;
        this.filterList = listItems;
        notifyDataSetChanged();
    }


    /**
     * Both fields start as the same list object, so until a filter publishes, the rows shown and
     * the search source are one list.
     */
    public AdapterProducts(Context mContext, List<ProductVendor> listItems, ListenerProductList callBack) {
        this.mContext = mContext;
        this.listItems = listItems;
        this.callBack = callBack;
        this.filterList = listItems;
        // rs is read once from resources here and prefixed to every price, as in rs + " " + sale
        // price.
        rs = mContext.getString(R.string.rs);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.v_item_product, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        ProductVendor item = listItems.get(position);

        // Each ProductVendor wraps a Product. Vendor-specific price and quantity come from item;
        // catalogue fields such as make, brand, status and images come from the Product.
        Product product = item.getProduct();

        viewHolder.tv_maker.setText(product.getVehicle_make().getName());
        viewHolder.tv_name.setText(product.getName());
        viewHolder.tv_price.setText(rs + " " + item.getSale_price());

        viewHolder.tvPartNumber.setText(product.getPart_number());
        viewHolder.tvBrand.setText(product.getBrand());
        viewHolder.tvQty.setText(item.getQuantity());
        viewHolder.tvClass.setText(product.getClass_());
        // Only the exact string "1" counts as active, and any other value, such as "0", shows
        // Disabled. getActive must be non-null.
        if (product.getActive().equals("1")){
            viewHolder.tvStatus.setText("Active");
        } else {
            viewHolder.tvStatus.setText("Disabled");
        }

        // Only the first of the product's images is shown; its relative url is joined to
        // Constants_api.baseURL.
        if (product.getProduct_images().size() > 0) {
            String imageURL = Constants_api.baseURL + ((Image) product.getProduct_images().get(0)).getUrl();

            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.cyduse_logo)
                    .error(R.drawable.cyduse_logo);

            Glide.with(mContext).load(imageURL).apply(requestOptions).into(viewHolder.ivItemImage);

        } else {

            // A request is still issued when there are no images, which replaces any earlier load
            // on this recycled ImageView so it does not keep another product's picture.
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.cyduse_logo)
                    .error(R.drawable.cyduse_logo);

            Glide.with(mContext).load("").apply(requestOptions).into(viewHolder.ivItemImage);

        }

        // The listener reads listItems at click time using the bound position; every filter
        // publish calls notifyDataSetChanged, which rebinds rows against the current list.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.clickProduct(listItems.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_maker;
        TextView tv_name;

        TextView tvQty;
        TextView tvPartNumber;
        TextView tvBrand;
        TextView tvClass;
        TextView tv_price;
        TextView tvStatus;

        TextView tvPartNumberLabel;
        TextView tvBrandLabel;
        TextView tvClassLabel;
        TextView tvStatusLabel;
        TextView tvQtyLabel;

        ImageView ivItemImage;

        /**
         * Every value and label text view gets the bold font once, at holder creation, so binding
         * only sets text.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            tv_maker = itemView.findViewById(R.id.tv_maker);
            tv_name = itemView.findViewById(R.id.tv_name);
            tvQty = itemView.findViewById(R.id.tv_qty);
            tvPartNumber = itemView.findViewById(R.id.tv_part_number);
            tvBrand = itemView.findViewById(R.id.tv_brand);
            tvClass = itemView.findViewById(R.id.tv_class);
            tv_price = itemView.findViewById(R.id.tv_price);
            tvStatus = itemView.findViewById(R.id.tv_status);

            tvPartNumberLabel = itemView.findViewById(R.id.tv_part_number_label);
            tvBrandLabel = itemView.findViewById(R.id.tv_brand_label);
            tvClassLabel = itemView.findViewById(R.id.tv_class_label);
            tvStatusLabel = itemView.findViewById(R.id.tv_status_label);
            tvQtyLabel = itemView.findViewById(R.id.tv_qty_label);

            ivItemImage = itemView.findViewById(R.id.iv_product);

            tv_maker.setTypeface(Fonts.getQUICKSAND_BOLD());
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

        }
    }

    @Override
    public Filter getFilter() {

        if (filter == null){
            filter = new AdapterProducts.CustomFilter();
        }
        return filter;
    }

    class CustomFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence c) {

            FilterResults results = new FilterResults();

            // A null or empty query skips to the else branch, which hands back filterList itself
            // so every product shows again.
            if (c != null && c.length() > 0){

                c = c.toString().toUpperCase();

                ArrayList<ProductVendor> filters = new ArrayList<>();

                for (int i = 0 ; i < filterList.size() ; i++){

                }

                results.count = filters.size();
                results.values = filters;

            } else {
                results.count = filterList.size();
                results.values = filterList;
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // Swaps in the result so row count and binding follow it; filterList stays untouched
            // for the next query.
            listItems = ((ArrayList<ProductVendor>)results.values);
            notifyDataSetChanged();

        }
    }


    /**
     * Host callback for a tapped row, receiving the ProductVendor at that position in the shown
     * list.
     */
    public interface ListenerProductList {
        void clickProduct(ProductVendor product);
    }
}
