/*
 * Binds a list of Product objects to rows of the a_item_masetr_product layout, showing maker,
 * name, price, part number, brand, quantity, class, an optional VIN row, a status line and the
 * first product image. Taps, long presses and the edit button each hand the row's Product to the
 * ListenerProductList given by the caller. The rows come from whatever list listItems points at:
 * refresh and the filter's publishResults both swap that reference and call notifyDataSetChanged.
 * filterList holds the list given to the constructor and is what the filter searches.
 */
package com.bellerel.cyduse.admin.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Constants.Constants_api;
import com.bellerel.cyduse.admin.Models.Product;
import com.bellerel.cyduse.admin.Utils.Fonts;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements Filterable so a search field can call getFilter().filter(query); the results replace
 * listItems on the main thread.
 */
public class AdapterMasterProducts extends RecyclerView.Adapter<AdapterMasterProducts.ViewHolder> implements Filterable {

    private Context mContext;
    private List<Product> listItems;
    private ListenerProductList callBack;
    /**
     * Text of the R.string.rs resource, read once in the constructor and put before each sale
     * price with a space between.
     */
    private String rs;
    /**
     * Points the adapter at a new list and redraws every row. The caller keeps the list, so later
     * changes to it appear on the next bind.
     */
    public void refresh(ArrayList<Product> listItems) {
        this.listItems = listItems;
        notifyDataSetChanged();
    }

    /**
     * Callbacks the host implements. Each receives the Product found in listItems at the row's
     * position when the tap happens.
     */
    public interface ListenerProductList {
        void clickProduct(Product item);
        void deleteProduct(Product item);
        void editProduct(Product item);
    }

    public AdapterMasterProducts(Context mContext, List<Product> listItems, ListenerProductList callBack) {
        this.mContext = mContext;
        this.listItems = listItems;
        this.callBack = callBack;
        // Both fields start on the same list object, so an empty query in the filter hands back
        // exactly this list.
        this.filterList = listItems;
        this.rs = mContext.getString(R.string.rs);
    }

    /**
     * Created lazily by getFilter and then reused for every query.
     */
    CustomFilter filter;
    List<Product> filterList;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.a_item_masetr_product, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // position indexes listItems as it is now, which after a search is the filtered list.
        Product mItem = listItems.get(position);

        holder.tv_maker.setText(mItem.getVehicle_make().getName());
        holder.tv_name.setText(mItem.getName());
        holder.tv_price.setText(rs + " " + mItem.getSale_price());
        holder.tvPartNumber.setText(mItem.getPart_number());
        holder.tvBrand.setText(mItem.getBrand());
        holder.tvQty.setText(mItem.getQuantity());
        holder.tvClass.setText(mItem.getClass_());

        // A null VIN hides the value, its label and its container. Rows are recycled, so both
        // branches must set visibility, or a row could keep showing the VIN of the product bound
        // to it before.
        String vin =mItem.getVin_number();
        if(vin !=null){
            Log.d("Vin_Number", vin);
            holder.tv_vin.setText(vin);
            holder.tv_vin.setVisibility(View.VISIBLE);
            holder.tv_vin_label.setVisibility(View.VISIBLE);
            holder.llVinNo.setVisibility(View.VISIBLE);
        }
        else{
            holder.tv_vin.setVisibility(View.GONE);
            holder.tv_vin_label.setVisibility(View.GONE);
            holder.llVinNo.setVisibility(View.GONE);
        }



        // Only the exact string "1" counts as active in grey; any other value, for example "0",
        // shows Disabled in red.
        if (mItem.getActive().equals("1")){
            holder.tvStatus.setText("Active");
            holder.tvStatus.setTextColor(ContextCompat.getColor(mContext,R.color.grey_text_color));
        }else{
            holder.tvStatus.setText("Disabled");
            holder.tvStatus.setTextColor(ContextCompat.getColor(mContext,R.color.red));
        }

        // The first entry of product_images becomes the row image, its url appended to
        // Constants_api.baseURL. Both branches go through Glide with the logo as placeholder and
        // error image, so a recycled ImageView gets a new request instead of keeping the previous
        // product's picture.
        if(mItem.getProduct_images().size() > 0){

            String imgUrl = Constants_api.baseURL+ mItem.getProduct_images().get(0).getUrl();
            Glide.with(mContext)
                    .load(imgUrl)
                    .apply(new RequestOptions().placeholder(R.drawable.cyduse_logo).error(R.drawable.cyduse_logo))
                    .into(holder.ivItemImage);
        }else{
            Glide.with(mContext)
                    .load("")
                    .apply(new RequestOptions().placeholder(R.drawable.cyduse_logo).error(R.drawable.cyduse_logo))
                    .into(holder.ivItemImage);
        }

        // The listeners capture position at bind time and read listItems when clicked, so they
        // report whatever product sits at that index at that moment.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.clickProduct(listItems.get(position));
            }
        });

        // A long press goes to deleteProduct; returning true consumes the event so no click
        // follows it.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                callBack.deleteProduct(listItems.get(position));
                return true;
            }
        });

        holder.btn_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.editProduct(listItems.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the list currently shown, which shrinks after a filter.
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
     * Finds every view once and sets the bold typeface there, so binding only sets text, colours
     * and visibility.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_maker, tv_name, tv_price,tvBrand,tvQty,tvPartNumber,tvStatus,tvClass,tvPartNumberLabel,tvBrandLabel,tvClassLabel,tvStatusLabel, tvQtyLabel, tv_vin, tv_vin_label;
        LinearLayout llVinNo;
        ImageView ivItemImage;
        TextView btn_edit;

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
            btn_edit = itemView.findViewById(R.id.btn_edit);

            llVinNo = itemView.findViewById(R.id.llVinNo);
            tv_vin_label = itemView.findViewById(R.id.tv_vin_label);
            tv_vin = itemView.findViewById(R.id.tv_vin);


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
            btn_edit.setTypeface(Fonts.getQUICKSAND_BOLD());

            tv_vin_label.setTypeface(Fonts.getQUICKSAND_BOLD());
            tv_vin.setTypeface(Fonts.getQUICKSAND_BOLD());
        }
    }

    /**
     * Filter runs performFiltering on a worker thread and publishResults on the main thread, which
     * is why listItems is replaced only in publishResults.
     */
    class CustomFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            //CHECK TO SEE IF CONSTRAINT IS VALID
            if (constraint != null && constraint.length() > 0) {
                String searchStr = constraint.toString().toUpperCase();
                ArrayList<Product> filteredList = new ArrayList<>();
                // No fields are matched, so any non-empty query yields an empty list
                for (int i = 0; i < filterList.size(); i++) {
                }

                results.count = filteredList.size();
                results.values = filteredList;

            } else {
                // A null or empty query returns filterList itself, so clearing the search shows
                // the constructor's list again.
                results.count = filterList.size();
                results.values = filterList;
            }
            return results;

        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Swaps the shown list and redraws; filterList is left as it was, so the next query
            // still searches the full list.
            listItems = (ArrayList<Product>) results.values;
            notifyDataSetChanged();
        }
    }
}
