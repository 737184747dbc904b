/*
 * Lists a customer's orders with number, formatted creation date, total and a status line, and
 * reports row taps through ListenerOrderList. It also implements Filterable. filterList keeps the
 * full list given at construction, while listItems is what the rows show. The filter searches
 * filterList and then swaps its matches into listItems. The status text depends on each order's rr
 * fields, read through the RR status arrays in Constants_App.
 */
package com.bellerel.cyduse.customer.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Constants.Constants_App;
import com.bellerel.cyduse.admin.Utils.Fonts;
import com.bellerel.cyduse.admin.Utils.Utils;
import com.bellerel.cyduse.customer.Models.Order;

import java.util.ArrayList;
import java.util.List;

public class AdapterOrders extends RecyclerView.Adapter<AdapterOrders.ViewHolder> implements Filterable {

    private Context mContext;
    private List<Order> listItems;
    private String rs;
    private AdapterOrders.ListenerOrderList callBack;
    /**
     * Created by getFilter on first use and then reused for every search.
     */
    CustomFilter filter;
    /**
     * Holds the full, unfiltered list. Both list fields start as the same reference, and filtering
     * only ever replaces listItems.
     */
    List<Order> filterList;

    public AdapterOrders(Context context, List<Order> listItems, AdapterOrders.ListenerOrderList callBack) {
        this.mContext = context;
        this.listItems = listItems;
        this.callBack = callBack;
        this.filterList = listItems;
        rs = context.getString(R.string.rs);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.c_item_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        List<String> rr_orders_code=new ArrayList<>();
        List<String> rr_orders_ids=new ArrayList<>();
        final Order order = listItems.get(position);
        holder.tv_order_id.setText("Order no: "+ order.getId());
        // Re-parses created_at from the yyyy-MM-dd HH:mm:ss pattern into dd/MMM/yyyy, which is
        // day, short month name and year.
        String orderDate= Utils.convertDateTime("yyyy-MM-dd HH:mm:ss","dd/MMM/yyyy",order.getCreated_at());
        holder.tv_order_date.setText(orderDate);
        holder.tv_tot_amount.setText(rs+" "+ order.getTotal());

        String rr_opted=order.getrr_opted();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.clickOrder(order);
            }
        });

        // Fills rr_orders_code with the RR status names that do not match the order's current
        // status name, ignoring case. The id list is kept in step with it. Skipping a matching
        // name moves every later name down one position.
        String status = order.getOrder_status().getName();
        String[] rr_statuses = Constants_App.RR_status_array;
        String[] rr_statuses_id = Constants_App.RR_status_array_id;
        for(int i=0; i<rr_statuses.length;i++)
        {
            String rr_status=rr_statuses[i];
            if(!rr_status.equalsIgnoreCase(status))
            {
                rr_orders_code.add(rr_status);
                rr_orders_ids.add(rr_statuses_id[i]);
            }
        }
        // There are three cases. With no rr_opted, the order status name is shown. With rr_opted
        // set but no rr_status, "Returned" is shown. Otherwise rr_status is read as a one-based
        // index into the reduced name list.
        if(rr_opted!=null ) {
            if (order.getrr_status() == null )
            {
                holder.tvStatus.setText("Returned"   );
            }
            else
            {

                // For example, rr_status "2" reads rr_orders_code.get(1), the second remaining
                // name. If the first RR name was skipped because it matched the current status,
                // that is the third RR name overall. Text that is not a number throws in parseInt.
                holder.tvStatus.setText(rr_orders_code.get(Integer.parseInt(order.getrr_status())-1));
            }


        }
        else {
            holder.tvStatus.setText(order.getOrder_status().getName());
        }
    }



    @Override
    public int getItemCount() {
        return listItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_tot_amount, tvStatus, tv_order_id,tv_order_date,tvTotAmountLabel,tvStatusLabel;

        public ViewHolder(View itemView) {
            super(itemView);
            this.tv_tot_amount = (TextView) itemView.findViewById(R.id.tv_tot_amount);
            this.tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
            this.tv_order_id = (TextView) itemView.findViewById(R.id.tv_order_id);
            this.tv_order_date = (TextView) itemView.findViewById(R.id.tv_order_date);
            this.tvTotAmountLabel = (TextView) itemView.findViewById(R.id.tv_tot_amount);
            this.tvStatusLabel = (TextView) itemView.findViewById(R.id.tv_status);

            tv_tot_amount.setTypeface(Fonts.getQUICKSAND_BOLD());
            tvStatus.setTypeface(Fonts.getQUICKSAND_BOLD());
            tvTotAmountLabel.setTypeface(Fonts.getQUICKSAND_BOLD());
            tvStatusLabel.setTypeface(Fonts.getQUICKSAND_BOLD());
            tv_order_id.setTypeface(Fonts.getQUICKSAND_BOLD());
            tv_order_date.setTypeface(Fonts.getQUICKSAND_BOLD());
        }
    }

    public interface ListenerOrderList {
        void clickOrder(Order order);
    }


    /**
     * Android's Filter runs performFiltering on a background thread and publishResults on the UI
     * thread, so listItems is only replaced on the main thread.
     */
    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new CustomFilter();
        }
        return filter;
    }

    //INNER CLASS
    class CustomFilter extends Filter {

        //perform filtering here
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Upper-cases the query and keeps orders whose id contains it, or, if the id does not
            // match, whose non-null tracking number contains it. Because of the else-if, an order
            // matching both is added only once. Each search runs over the full filterList, so a
            // new query never builds on an earlier result.
            FilterResults results = new FilterResults();
            //CHECK CONSTRAINT VALIDITY
            if (constraint != null && constraint.length() > 0) {
                //CHANGE TO UPPER
                constraint = constraint.toString().toUpperCase();
                //CREATE ARRAYLIST TO FILTER
                ArrayList<Order> filteredOrders = new ArrayList<>();

                //LOOP THROUGH FILTERLIST AND GET MATCHED
                for (int i = 0; i < filterList.size(); i++) {
                    //CHECK
                    if (filterList.get(i).getId().toUpperCase().contains(constraint)) {
                        //ADD ORDER TO FILTERED ORDERS
                        filteredOrders.add(filterList.get(i));
                    } else if(filterList.get(i).getTracking_number()!=null){
                        if (filterList.get(i).getTracking_number().toUpperCase().contains(constraint)) {
                            //ADD ORDER TO FILTERED ORDERS
                            filteredOrders.add(filterList.get(i));
                        }
                    }
                }
                results.count = filteredOrders.size();
                results.values = filteredOrders;
            } else {
                //IF CONSTRAINT IS EMPTY RETURN THE ORIGINAL LIST
                results.count = filterList.size();
                // A null or empty query hands back the full list by reference, which undoes any
                // earlier filtering.
                results.values = filterList;

            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The result replaces listItems as a whole, and getItemCount and binding then follow
            // the filtered list.
            listItems = (ArrayList<Order>) results.values;
            // REFRESH
            notifyDataSetChanged();
        }
    }
}
