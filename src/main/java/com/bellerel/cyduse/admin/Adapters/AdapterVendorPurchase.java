/*
 * Lists purchase orders in a RecyclerView on a striped background. Each row shows the order id,
 * the amount with an "Rs." prefix and the creation date reformatted to dd/MMM/yyyy. Its labels and
 * button text switch between order and enquiry wording by role. The details button passes both the
 * nested Order and the PurchaseOrder to a ListenerPurchaseOrders. Search uses a lazily made
 * CustomFilter that matches vendor ids in filterList, ignoring case, and swaps the matches into
 * listItems.
 */
package com.bellerel.cyduse.admin.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Models.PurchaseOrder;
import com.bellerel.cyduse.admin.Utils.Utils;
import com.bellerel.cyduse.customer.Models.Order;

import java.util.ArrayList;
import java.util.List;

public class AdapterVendorPurchase extends RecyclerView.Adapter<AdapterVendorPurchase.ViewHolder> implements Filterable {

    private Context mContext;
    private List<PurchaseOrder> listItems;
    private ListenerPurchaseOrders callBack;
    CustomFilter filter;
    /**
     * The constructor's list, kept as the source for every search while listItems is replaced.
     */
    List<PurchaseOrder> filterList;

    public AdapterVendorPurchase(Context context, List<PurchaseOrder> listItems, ListenerPurchaseOrders listenerPurchaseOrders) {
        this.mContext = context;
        this.listItems = listItems;
        this.callBack = listenerPurchaseOrders;
        this.filterList = listItems;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.a_item_vendor_purchase, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // binding the data with the viewholder views
        final PurchaseOrder purchaseOrder = listItems.get(position);

        // The leading ": " fits the row's separate label views, giving "Order Id" next to ": 42".
        holder.tv_order_id.setText(": " + purchaseOrder.getOrder_id());
        // The amount is shown as given, only prefixed with ": Rs. ".
        holder.tv_amount.setText(": Rs. " + purchaseOrder.getAmount());

        // Turns a "yyyy-MM-dd HH:mm:ss" timestamp into day/short-month/year form; the time is
        // dropped.
        String date = Utils.convertDateTime("yyyy-MM-dd HH:mm:ss", "dd/MMM/yyyy", purchaseOrder.getCreated_at());
        holder.tv_date.setText(": " + date);

        holder.btn_order_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the PurchaseOrder captured for this bind rather than a position lookup, and
                // passes its Order alongside it.
                callBack.onClickOrderDetails(purchaseOrder.getOrder(), purchaseOrder);
            }
        });

        // Even rows get bg and odd rows white; both branches set a colour for reused holders.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg));
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        }

        // role "2" marks an enquiry rather than an order
        if (purchaseOrder.getRole().equals("2")) {
            // All three texts are set in both branches so a reused row does not keep enquiry
            // wording after showing an order.
            holder.btn_order_details.setText("Enquiry Details");
            holder.tvOrderLabel.setText("Enquiry Id");
            holder.tvOrderValue.setText("Enquiry Value");
        } else {
            holder.btn_order_details.setText("Order Details");
            holder.tvOrderLabel.setText("Order Id");
            holder.tvOrderValue.setText("Order Value");
        }
    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        //get all the views here
        TextView tvOrderLabel, tvOrderValue;
        TextView tv_order_id, tv_amount, tv_date;
        Button btn_order_details;

        public ViewHolder(View itemView) {
            super(itemView);
            //finding the views here

            tvOrderLabel = (TextView) itemView.findViewById(R.id.tvOrderLabel);
            tvOrderValue = (TextView) itemView.findViewById(R.id.tvOrderValue);

            tv_order_id = (TextView) itemView.findViewById(R.id.tv_order_id);
            tv_amount = (TextView) itemView.findViewById(R.id.tv_amount);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);

            btn_order_details = (Button) itemView.findViewById(R.id.btn_order_details);

        }
    }

    @Override
    public Filter getFilter() {
        // Made on first request and reused.
        if (filter == null) {
            filter = new CustomFilter();
        }
        return filter;
    }

    class CustomFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty query returns the full filterList.
            if (constraint != null && constraint.length() > 0) {
                //CHANGE TO UPPER
                constraint = constraint.toString().toUpperCase();
                ArrayList<PurchaseOrder> filters = new ArrayList<>();

                for (int i = 0; i < filterList.size(); i++) {
                    // Substring match on the vendor id after upper-casing both sides, so "ab"
                    // matches "XAB1".
                    if (filterList.get(i).getVendor_id().toUpperCase().contains(constraint)) {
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
            // The matches become the shown list, and the whole list is rebound.
            listItems = (ArrayList<PurchaseOrder>) results.values;
            notifyDataSetChanged();
        }
    }

    /**
     * The callback for the details button; it receives the nested Order together with its
     * PurchaseOrder.
     */
    public interface ListenerPurchaseOrders {
        void onClickOrderDetails(Order order, PurchaseOrder purchaseOrder);


    }
}
