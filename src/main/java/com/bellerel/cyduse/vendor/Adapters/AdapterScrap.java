/*
 * Lists ProductVendor names as RecyclerView rows with alternating background colors and supports a
 * case-insensitive name search through Filterable. filterList holds the list passed to the
 * constructor and is what every search scans. listItems is the list on screen, and publishResults
 * replaces it, so an empty query brings back the full list. Taps hand the row's item to the
 * ListenerScrapList given at construction.
 */
package com.bellerel.cyduse.vendor.Adapters;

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
import com.bellerel.cyduse.vendor.Models.ProductVendor;

import java.util.ArrayList;
import java.util.List;

public class AdapterScrap extends RecyclerView.Adapter<AdapterScrap.ViewHolder> implements Filterable {

    private Context mContext;
    private List<ProductVendor> listItems;
    private ListenerScrapList callBack;
    CustomFilter filter;
    List<ProductVendor> filterList;

    public AdapterScrap(Context mContext, List<ProductVendor> listItems, ListenerScrapList callBack) {
        this.mContext = mContext;
        this.listItems = listItems;
        this.callBack = callBack;
        this.filterList = listItems;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_category, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        ProductVendor item = listItems.get(position);

        viewHolder.tvDesc.setText(item.getName());
        // The item is also stored as the view's tag, so code holding only the view can reach it.
        viewHolder.itemView.setTag(item);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up listItems at click time by the position captured at bind, so it returns
                // whatever the shown list holds at that index.
                callBack.onClickProductVendor(listItems.get(position));
            }
        });

        // Even positions get the bg color and odd ones white, so rows 0, 2 and 4 are shaded. Both
        // branches set a color because a recycled view would otherwise keep the old one. The
        // stripes follow positions in the filtered list and are redrawn when a filter publishes.
        if (position % 2 == 0) {
            viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg));
        } else {
            viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        }
    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvDesc;

        public ViewHolder(View itemView) {
            super(itemView);

            tvDesc = itemView.findViewById(R.id.tv_desc);
        }
    }

    @Override
    public Filter getFilter() {
        if (filter == null){
            filter = new AdapterScrap.CustomFilter();
        }
        return filter;
    }

    class CustomFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence c) {

            FilterResults results = new FilterResults();

            // A null or empty query takes the else branch and returns filterList itself.
            if (c != null && c.length() > 0){

                // The query and each name are both uppercased, so "brake" matches "Front Brake
                // Pad". getName must be non-null.
                c = c.toString().toUpperCase();

                ArrayList<ProductVendor> filters = new ArrayList<>();

                for (int i = 0 ; i < filterList.size() ; i++){
                    if (filterList.get(i).getName().toUpperCase().contains(c)){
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

            // Replaces only listItems; filterList keeps the full list for the next search.
            listItems = ((ArrayList<ProductVendor>)results.values);
            notifyDataSetChanged();

        }
    }

    /**
     * Host callback for a tapped row, receiving the ProductVendor shown there.
     */
    public interface ListenerScrapList {
        void onClickProductVendor(ProductVendor vendor);
    }
}
