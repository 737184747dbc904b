/*
 * Shows promo codes in a RecyclerView with a striped background. Each row shows the code, the
 * discount as a whole percent, the max cashback, the minimum purchase and the validity range. A
 * click or long click passes the row's Promo to a ListenerCategoryList. Search goes through one
 * lazily made CustomFilter: it matches codes, ignoring case, against filterList, which keeps the
 * constructor's list, then swaps the matches into listItems and redraws. An empty query brings the
 * full list back.
 */
package com.bellerel.cyduse.admin.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.customer.Models.Promo;

import java.util.ArrayList;
import java.util.List;

public class AdapterPromo extends RecyclerView.Adapter<AdapterPromo.ViewHolder> implements Filterable {

    private Context mContext;
    /**
     * The list on screen now. It starts as the constructor's list and is replaced each time the
     * filter publishes results.
     */
    private List<Promo> listItems;
    private ListenerCategoryList callBack;
    CustomFilter filter;
    /**
     * The source of every search. It is never reassigned, so it keeps the full set of promos
     * between queries.
     */
    List<Promo> filterList;

    public AdapterPromo(Context context, List<Promo> listItems, ListenerCategoryList listenerRegistrationList) {
        this.mContext = context;
        this.listItems = listItems;
        this.callBack = listenerRegistrationList;
        // Both fields start as the same reference, and only listItems is reassigned later, so
        // filtering never shrinks the set that later searches scan.
        this.filterList = listItems;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promo, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // binding the data with the viewholder views
        final Promo promo = listItems.get(position);

        // Appending "" sends the value through the CharSequence overload of setText; a null code
        // shows as the text "null".
        holder.tv_promo_code.setText(promo.getCode() + "");
        // The int cast drops the fraction, so "12.75" becomes 12 and shows as "Discount: 12 %"; a
        // null or non-numeric string throws here and the row is not bound.
        int percent = (int) Double.parseDouble(promo.getDiscount_percent());
        holder.tv_percentage.setText("Discount: " + percent + " %");
        holder.tv_max.setText(promo.getMax_cashback() + "");
        holder.tv_min_purchase.setText(promo.getMin_purchase() + "");
        holder.tv_valid_from.setText(promo.getValid_from());
        holder.tv_valid_to.setText(promo.getValid_to());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up the item by the position captured at bind time, in whichever list
                // listItems refers to when the click happens.
                callBack.onClickPromo(listItems.get(position));
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                callBack.onLongClickPromo(listItems.get(position));
                // Returning true consumes the long press, so the click listener above is not fired
                // for the same touch.
                return true;
            }
        });


        // Even positions get the bg colour and odd ones white (rows 0 and 2 bg, rows 1 and 3
        // white); both branches set a colour because a recycled holder keeps the last one.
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

    public Promo getItem(int position) {
        return listItems.get(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        //get all the views here
        TextView tv_promo_code, tv_percentage, tv_valid_from, tv_valid_to, tv_max, tv_min_purchase;

        public ViewHolder(View itemView) {
            super(itemView);
            //finding the views here
            tv_promo_code = (TextView) itemView.findViewById(R.id.tv_promo_code);
            tv_percentage = (TextView) itemView.findViewById(R.id.tv_percentage);
            tv_valid_from = (TextView) itemView.findViewById(R.id.tv_valid_from);
            tv_valid_to = (TextView) itemView.findViewById(R.id.tv_valid_to);
            tv_max = (TextView) itemView.findViewById(R.id.tv_max);
            tv_min_purchase = (TextView) itemView.findViewById(R.id.tv_min_purchase);

        }
    }

    @Override
    public Filter getFilter() {
        // The filter is created on first request and the same instance is returned after that.
        if (filter == null) {
            filter = new CustomFilter();
        }
        return filter;
    }

    class CustomFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty constraint skips matching and hands back the whole filterList.
            if (constraint != null && constraint.length() > 0) {
                //CHANGE TO UPPER
                constraint = constraint.toString().toUpperCase();
                ArrayList<Promo> filters = new ArrayList<>();

                for (int i = 0; i < filterList.size(); i++) {
                    // Both sides are upper-cased, so the query "sav" matches the code "SAVE10"; a
                    // null code would throw here.
                    if (filterList.get(i).getCode().toUpperCase().contains(constraint)) {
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
            // The published list becomes the shown list, and notifyDataSetChanged rebinds every
            // row, so stripes follow the filtered positions.
            listItems = (ArrayList<Promo>) results.values;
            notifyDataSetChanged();
        }
    }

    public interface ListenerCategoryList {
        void onClickPromo(Promo promo);

        void onLongClickPromo(Promo promo);

    }
}
