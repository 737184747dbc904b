/*
 * Lists vendor payment summaries in a RecyclerView: vendor company name, total purchases, amount
 * received and amount due, on a striped background. Each row has two buttons that pass the row's
 * Vendor_Payment to a ListenerPurchaseOrders callback, one for payments and one for purchase
 * details. Search runs a lazily made CustomFilter over filterList, the constructor's list,
 * matching company names while ignoring case. It then replaces listItems with the matches and
 * redraws the whole list.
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
import com.bellerel.cyduse.admin.Models.Vendor_Payment;

import java.util.ArrayList;
import java.util.List;

public class AdapterPurchaseOrders extends RecyclerView.Adapter<AdapterPurchaseOrders.ViewHolder> implements Filterable {

    private Context mContext;
    /**
     * The shown list; filter results replace it, while filterList keeps the original.
     */
    private List<Vendor_Payment> listItems;
    private ListenerPurchaseOrders callBack;
    CustomFilter filter;
    /**
     * The constructor's full list, scanned by every search and restored when the query is empty.
     */
    List<Vendor_Payment> filterList;

    public AdapterPurchaseOrders(Context context, List<Vendor_Payment> listItems, ListenerPurchaseOrders listenerCategoryProductList) {
        this.mContext = context;
        this.listItems = listItems;
        this.callBack = listenerCategoryProductList;
        this.filterList = listItems;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.a_item_purchase_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Vendor_Payment vendor_payment = listItems.get(position);

        // Vendor can be null; the name view is then cleared for this row.
        if(vendor_payment.getVendor() != null){
            holder.tv_vendor_name.setText(vendor_payment.getVendor().getCompany_name());
        } else {
            holder.tv_vendor_name.setText("");
        }

        // The three amounts are set directly from the getters, with no formatting or currency
        // prefix added here.
        holder.tv_total.setText(vendor_payment.getTotal_purchases());
        holder.tv_paid.setText(vendor_payment.getTotal_received());
        holder.tv_due.setText(vendor_payment.getDue_amount());

        holder.btn_payments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is read again at click time by the bound position, from the current
                // listItems.
                callBack.onClickPayments(listItems.get(position));
            }
        });

        holder.btn_purchase_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same lookup as the payments button, sent to the order callback instead.
                callBack.onClickOrders(listItems.get(position));
            }
        });

        // Alternating background: even rows bg, odd rows white. A colour is set in both cases
        // because holders are reused.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg));
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        }

    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_vendor_name, tv_total, tv_paid, tv_due;
        Button btn_payments, btn_purchase_details;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_vendor_name = (TextView) itemView.findViewById(R.id.tv_vendor_name);
            tv_total = (TextView) itemView.findViewById(R.id.tv_total);
            tv_paid = (TextView) itemView.findViewById(R.id.tv_paid);
            tv_due = (TextView) itemView.findViewById(R.id.tv_due);
            btn_payments = (Button) itemView.findViewById(R.id.btn_payments);
            btn_purchase_details = (Button) itemView.findViewById(R.id.btn_purchase_details);

        }
    }

    @Override
    public Filter getFilter() {
        // Made once on first use and shared by later calls.
        if (filter == null) {
            filter = new CustomFilter();
        }
        return filter;
    }

    class CustomFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty query returns the complete filterList, undoing any earlier
            // narrowing.
            if (constraint != null && constraint.length() > 0) {
                //CHANGE TO UPPER
                constraint = constraint.toString().toUpperCase();
                ArrayList<Vendor_Payment> filters = new ArrayList<>();

                for (int i = 0; i < filterList.size(); i++) {
                    // Rows with no vendor can never match a non-empty query, but they come back
                    // when the query is cleared. Upper-casing both sides makes "acme" match "Acme
                    // Ltd".
                    if (filterList.get(i).getVendor() != null
                            && filterList.get(i).getVendor().getCompany_name().toUpperCase().contains(constraint)) {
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
            // The matches become the displayed list, and every row is rebound.
            listItems = (ArrayList<Vendor_Payment>) results.values;
            notifyDataSetChanged();
        }
    }

    /**
     * Implemented by the screen that hosts the list; each method gets the payment row whose button
     * was tapped.
     */
    public interface ListenerPurchaseOrders {
        void onClickOrders(Vendor_Payment vendor_payment);
        void onClickPayments(Vendor_Payment vendor_payment);


    }
}
