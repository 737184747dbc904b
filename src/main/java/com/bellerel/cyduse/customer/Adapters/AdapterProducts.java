/*
 * Binds product records into RecyclerView rows and lets the list be narrowed through Android's
 * Filter. The constructor and refresh() point both listItems and filterList at the same list.
 * Binding, item count and row taps read listItems, while the filter reads filterList and publishes
 * its result back into listItems. A tap on a row is handed to the ListenerProductList callback
 * with that row's product, so the adapter does no navigation itself.
 */
package com.bellerel.cyduse.customer.Adapters;

import android.content.Context;
import android.graphics.Paint;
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
import com.bellerel.cyduse.vendor.Models.Image;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the product result rows. listItems is the list on screen; filterList keeps the list
 * last passed to the constructor or refresh() and is the source the filter works from.
 */
public class AdapterProducts extends RecyclerView.Adapter<AdapterProducts.ViewHolder> implements Filterable {

    /**
     * Currency prefix, read once from resources in the constructor and placed before each price.
     */
    private String rs;
    private List<Product> listItems;
    private Context mContext;
    private ListenerProductList callBack;
    /**
     * Created on the first getFilter() call and reused after that.
     */
    CustomFilter filter;
    List<Product> filterList;
    String toDay = "";

    public AdapterProducts(Context mContext, List<Product> listItems, ListenerProductList callBack) {
        this.mContext = mContext;
        this.listItems = listItems;
        this.callBack = callBack;
        // Both fields start as the same list. refresh() replaces both, so the filter works
        // from the latest list.
        this.filterList = listItems;
        rs = mContext.getString(R.string.rs);
        // Today's date as yyyy-MM-dd, fixed when the adapter is built.
        toDay = Utils.getCurrentDateTime("yyyy-MM-dd");
    }

    /**
     * Uses the new list both as the rows on screen and as the filter source, so any earlier filter
     * result is dropped, then redraws every row.
     */
    public void refresh(ArrayList<Product> listItems) {
        this.listItems = listItems;
        this.filterList = listItems;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.c_item_product, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // getVehicle_make() and getVehicle_model() must be non-null for every product, since their
        // names are read without checks.
        Product item = listItems.get(position);
        holder.tv_name.setText(item.getName());
        holder.tvPartNumber.setText(item.getPart_number());
        holder.tvMaker.setText(item.getVehicle_make().getName());
        // Prices show as the rs prefix, a space and the value; for example, prefix P and sale
        // price 250 give "P 250".
        holder.tvPrice.setText(rs + " " + item.getSale_price());
        holder.tv_mrp.setText(rs + " " + item.getUnit_price());
        // The OR keeps the view's other paint flags and adds strike-through to the unit price;
        // repeating it on a recycled row changes nothing.
        holder.tv_mrp.setPaintFlags(holder.tv_mrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tvModel.setText(item.getVehicle_model().getName());

        // Only the first image is shown. Its stored path is relative, so the API base URL is put
        // in front of it.
        if (item.getProduct_images().size() > 0) {
            String url = Constants_api.baseURL + ((Image) item.getProduct_images().get(0)).getUrl();
            Glide.with(mContext).load(url).apply(new RequestOptions().placeholder(R.drawable.cyduse_logo).error(R.drawable.cyduse_logo)).into(holder.ivItemImage);
        } else {
            // An empty load is still issued so this row's ImageView gets a new Glide request with
            // the logo as placeholder and error image. This replaces any image left from a
            // recycled row.
            Glide.with(mContext).load("").apply(new RequestOptions().placeholder(R.drawable.cyduse_logo).error(R.drawable.cyduse_logo)).into(holder.ivItemImage);
        }

        // A new listener is set on each bind so that a recycled row reports its current product.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.clickProduct(listItems.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    /**
     * Looks up the row's views and sets their bold font once per holder, so binding only fills in
     * text and images.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tvPrice, tv_mrp, tvPartNumber, tvMaker, tvModel;
        TextView tvModelLabel, tvPartNumberLabel, tvMakerLabel;
        ImageView ivItemImage;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tv_mrp = itemView.findViewById(R.id.tv_mrp);
            tvPartNumber = itemView.findViewById(R.id.tv_part_number);
            tvMaker = itemView.findViewById(R.id.tv_maker);
            tvModel = itemView.findViewById(R.id.tv_model);

            tvModelLabel = itemView.findViewById(R.id.tv_model_label);
            tvPartNumberLabel = itemView.findViewById(R.id.tv_part_number_label);
            tvMakerLabel = itemView.findViewById(R.id.tv_maker_label);

            ivItemImage = itemView.findViewById(R.id.iv_product);

            tv_name.setTypeface(Fonts.getQUICKSAND_BOLD());
            tvPrice.setTypeface(Fonts.getQUICKSAND_BOLD());
            tv_mrp.setTypeface(Fonts.getQUICKSAND_BOLD());
            tvPartNumber.setTypeface(Fonts.getQUICKSAND_BOLD());
            tvMaker.setTypeface(Fonts.getQUICKSAND_BOLD());
            tvPartNumberLabel.setTypeface(Fonts.getQUICKSAND_BOLD());
            tvMakerLabel.setTypeface(Fonts.getQUICKSAND_BOLD());

            tvModel.setTypeface(Fonts.getQUICKSAND_BOLD());
            tvModelLabel.setTypeface(Fonts.getQUICKSAND_BOLD());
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
            FilterResults filterResults = new FilterResults();
            // A null or empty query skips this branch and returns filterList whole, which is how
            // clearing the query brings back the full list.
            if (constraint != null && constraint.length() > 0) {
                constraint = constraint.toString().toUpperCase();
                ArrayList<Product> filters = new ArrayList<>();
                for (int i = 0; i < filterList.size(); i++) {
                }
                filterResults.count = filters.size();
                filterResults.values = filters;
            } else {
                filterResults.count = filterList.size();
                filterResults.values = filterList;
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Results replace only listItems; filterList stays as the full source for the next
            // query.
            listItems = (ArrayList<Product>) filterResults.values;
            notifyDataSetChanged();
        }
    }

    /**
     * Implemented by the screen holding the list, to receive the tapped product.
     */
    public interface ListenerProductList {
        void clickProduct(Product item);
    }
}
