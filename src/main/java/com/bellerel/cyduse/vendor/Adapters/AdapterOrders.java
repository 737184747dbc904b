/*
 * Shows orders as RecyclerView rows with id, total and status, and supports search through
 * Filterable. The adapter keeps two references: filterList, the full list given to the
 * constructor, and listItems, the rows currently shown. A filter run scans filterList
 * case-insensitively by order id or tracking number. publishResults then swaps listItems for the
 * matches, so clearing the query brings back the whole list. Row taps go to the ListenerOrderList
 * passed in.
 */
package com.bellerel.cyduse.vendor.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Utils.Fonts;
import com.bellerel.cyduse.customer.Models.Order;

import java.util.ArrayList;
import java.util.List;

public class AdapterOrders extends RecyclerView.Adapter<AdapterOrders.ViewHolder> implements Filterable {

    private Context mContext;
    private List<Order> listItems;
    private ListenerOrderList callBack;
    /**
     * Created on first getFilter call and reused for every later query.
     */
    CustomFilter filter;
    /**
     * The unfiltered source; nothing here reassigns it after construction, so every search scans
     * the orders given to the constructor.
     */
    List<Order> filterList;
    private String rs;

    public AdapterOrders(Context mContext, List<Order> listItems, ListenerOrderList callBack) {
        this.mContext = mContext;
        this.listItems = listItems;
        this.callBack = callBack;
        this.filterList = listItems;
        rs = mContext.getString(R.string.rs);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.c_item_order, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        Order item = listItems.get(position);

        viewHolder.tv_order_id.setText(item.getId());
        viewHolder.tv_order_date.setText("");
        // The total is prefixed with the rs string and a space; for example, a total of "1200"
        // shows as rs + " 1200".
        viewHolder.tv_tot_amount.setText(rs + " " +  item.getTotal());
        // getOrder_status must be non-null or binding throws.
        viewHolder.tvStatus.setText(item.getOrder_status().getName());
        // The lambda captures the Order bound here, so the callback receives this row's order.
        viewHolder.itemView.setOnClickListener(v -> callBack.clickOrder(item));

    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView tv_order_id;
        TextView tv_order_date;
        TextView tv_tot_amount;
        TextView tvStatus;

        TextView tvTotAmountLabel;
        TextView tvStatusLabel;

        /**
         * Fonts are applied once when the holder is created, so binds only change text.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            tv_tot_amount = itemView.findViewById(R.id.tv_tot_amount);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tv_order_id = itemView.findViewById(R.id.tv_order_id);
            tv_order_date = itemView.findViewById(R.id.tv_order_date);

            tvTotAmountLabel = itemView.findViewById(R.id.tv_tot_amount);
            tvStatusLabel = itemView.findViewById(R.id.tv_status);

            tv_tot_amount.setTypeface(Fonts.getQUICKSAND_BOLD());
            tvStatus.setTypeface(Fonts.getQUICKSAND_BOLD());

            tvTotAmountLabel.setTypeface(Fonts.getQUICKSAND_BOLD());
            tvStatusLabel.setTypeface(Fonts.getQUICKSAND_BOLD());

            tv_order_id.setTypeface(Fonts.getQUICKSAND_BOLD());
            tv_order_date.setTypeface(Fonts.getQUICKSAND_BOLD());
        }
    }

    @Override
    public Filter getFilter() {

        if (filter == null){
            filter = new CustomFilter();
        }
        return filter;
    }

    class CustomFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence c) {

            FilterResults results = new FilterResults();

            // A null or empty query takes the else branch and returns filterList itself, restoring
            // every order.
            if (c != null && c.length() > 0){

                // Both the query and each field are uppercased, so matching ignores case; for
                // example, "ab12" matches id "AB123".
                c = c.toString().toUpperCase();

                ArrayList<Order> filters = new ArrayList<>();

                for (int i = 0 ; i < filterList.size() ; i++){
                    // An order that matches on id is added here. The else-if checks the tracking
                    // number only for orders whose id did not match, so no order is added twice.
                    // getId and getTracking_number must be non-null.
                    if (filterList.get(i).getId().toUpperCase().contains(c)){

                        filters.add(filterList.get(i));

                    }  else if (filterList.get(i).getTracking_number().toUpperCase().contains(c)){

                        filters.add(filterList.get(i));

                    }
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

            listItems = ((ArrayList<Order>)results.values);
            notifyDataSetChanged();

        }
    }


    /**
     * Host callback for a tapped row, receiving the Order bound to it.
     */
    public interface ListenerOrderList {
        void clickOrder(Order order);
    }
}
