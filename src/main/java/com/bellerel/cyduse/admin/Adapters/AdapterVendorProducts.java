/*
 * Shows products in a RecyclerView. Each row shows name, part number, brand, an image, the stock
 * summed over all vendor entries with a vendor count, a "new" badge and an enabled marker. A tap
 * passes the Product to a ListenerProductList. refresh swaps in a new list and makes it the search
 * source as well. The CustomFilter passes an empty query through to the full list, and
 * publishResults installs whatever list it returns.
 */
package com.bellerel.cyduse.admin.Adapters;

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
import com.bellerel.cyduse.admin.Utils.Utils;
import com.bellerel.cyduse.vendor.Models.ProductVendor;

import java.util.ArrayList;
import java.util.List;

public class AdapterVendorProducts extends RecyclerView.Adapter<AdapterVendorProducts.ViewHolder> implements Filterable {

    private Context mContext;
    /**
     * The list being displayed; refresh and filter results both replace it.
     */
    private List<Product> listItems;
    private ListenerProductList callBack;
    CustomFilter filter;
    /**
     * The search source, reset by refresh but not by filtering.
     */
    List<Product> filterList;
    /**
     * Today's date in yyyy-MM-dd, used for the "new" badge.
     */
    String toDay = "";
    private String rs;

    public AdapterVendorProducts(Context context, List<Product> listItems, ListenerProductList listenerProductList) {
        this.mContext = context;
        this.listItems = listItems;
        this.callBack = listenerProductList;
        this.filterList = listItems;
        rs = context.getString(R.string.rs);
        // Worked out once when the adapter is built, so the badge compares against that day, not
        // the day a row is bound.
        toDay = Utils.getCurrentDateTime("yyyy-MM-dd");
    }

    /**
     * Replaces the shown list and filterList, so a later search runs over the new items.
     */
    public void refresh(ArrayList<Product> listItems) {
        this.listItems = listItems;
        this.filterList = listItems;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.a_item_product, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Product product = listItems.get(position);
        holder.tv_name.setText(product.getName());

        holder.tvPartNumber.setText(product.getPart_number());
        holder.tvBrand.setText(product.getBrand());

        // qty sums each vendor's stock and counter counts the vendors. Two vendors with quantities
        // "5" and "3" give 8 and "2 Vendors"; no vendors give 0 and "0 Vendors".
        int qty = 0;
        int counter = 0;

        for (ProductVendor productVendor : product.getProduct_vendors()) {
            counter++;
            // Each quantity must parse as an int, or the bind throws.
            qty = qty + Integer.parseInt(productVendor.getQuantity());
        }

        // The "" turns the int into text so setText does not treat it as a resource id.
        holder.tvQty.setText(qty + "");
        holder.tv_vendors_count.setText(counter+ " Vendors");

        if (product.getProduct_images().size() > 0) {
            // The first image's relative URL is joined onto Constants_api.baseURL to build the
            // full address.
            String image = Constants_api.baseURL + product.getProduct_images().get(0).getUrl();
            Glide.with(mContext)
                    .load(image)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.cyduse_logo)
                            .error(R.drawable.cyduse_logo))
                    .into(holder.ivItemImage);
        } else {
            // A load into the view is still started, so a recycled row's earlier image request is
            // replaced, and the logo drawable is set as placeholder and error image.
            Glide.with(mContext)
                    .load("")
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.cyduse_logo)
                            .error(R.drawable.cyduse_logo))
                    .into(holder.ivItemImage);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.clickProduct(listItems.get(position));
            }
        });

        // The time part of created_at is dropped so only the day is compared with toDay.
        String date = Utils.convertDateTime("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", product.getCreated_at());
        if (date.equals(toDay)) {
            // Visibility is set in both branches because a reused holder may still show the badge
            // from its last product.
            holder.tvNew.setVisibility(View.VISIBLE);
        } else {
            holder.tvNew.setVisibility(View.GONE);
        }

        // Only the exact string "1" shows the enabled marker; any other value hides it.
        if (product.getActive().equals("1")) {
            holder.tv_enabled.setVisibility(View.VISIBLE);
        } else {
            holder.tv_enabled.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivItemImage;
        TextView tvPartNumber, tvBrand, tvQty;
        TextView tv_name;
        TextView tvPartNumberLabel, tvBrandLabel, tvQtyLabel;
        TextView tvNew, tv_vendors_count, tv_enabled;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tvQty = (TextView) itemView.findViewById(R.id.tv_qty);
            tvPartNumber = (TextView) itemView.findViewById(R.id.tv_part_number);
            tvBrand = (TextView) itemView.findViewById(R.id.tv_brand);

            tvPartNumberLabel = (TextView) itemView.findViewById(R.id.tv_part_number_label);
            tvBrandLabel = (TextView) itemView.findViewById(R.id.tv_brand_label);
            tvQtyLabel = (TextView) itemView.findViewById(R.id.tv_qty_label);

            ivItemImage = (ImageView) itemView.findViewById(R.id.iv_product);
            tvNew = (TextView) itemView.findViewById(R.id.tv_new);
            tv_vendors_count = (TextView) itemView.findViewById(R.id.tv_vendors_count);
            tv_enabled = (TextView) itemView.findViewById(R.id.tv_enabled);

            // Fonts are applied once when the holder is created, not on each bind.
            tv_name.setTypeface(Fonts.getQUICKSAND_BOLD());
            tvQty.setTypeface(Fonts.getQUICKSAND_BOLD());
            tvPartNumber.setTypeface(Fonts.getQUICKSAND_BOLD());
            tvBrand.setTypeface(Fonts.getQUICKSAND_BOLD());
            tvPartNumberLabel.setTypeface(Fonts.getQUICKSAND_BOLD());
            tvBrandLabel.setTypeface(Fonts.getQUICKSAND_BOLD());
            tvQtyLabel.setTypeface(Fonts.getQUICKSAND_BOLD());
            tvNew.setTypeface(Fonts.getQUICKSAND_BOLD());
            tv_vendors_count.setTypeface(Fonts.getQUICKSAND_BOLD());
            tv_enabled.setTypeface(Fonts.getQUICKSAND_BOLD());
        }
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new CustomFilter();
        }
        return filter;
    }

    class CustomFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            if (constraint != null && constraint.length() > 0) {
                //CHANGE TO UPPER
                constraint = constraint.toString().toUpperCase();
                ArrayList<Product> filters = new ArrayList<>();

                // no product field is matched, so a non-empty query yields an empty list
                for (int i = 0; i < filterList.size(); i++) {
                }


                results.count = filters.size();
                results.values = filters;
            } else {
                // An empty query restores the full source list.
                results.count = filterList.size();
                results.values = filterList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The returned list becomes the shown one, and all rows are redrawn.
            listItems = (ArrayList<Product>) results.values;
            notifyDataSetChanged();
        }
    }

    public interface ListenerProductList {
        void clickProduct(Product product);


    }
}
