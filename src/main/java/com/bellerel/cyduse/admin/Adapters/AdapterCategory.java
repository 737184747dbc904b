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
import com.bellerel.cyduse.vendor.Models.NameId;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows category names and can filter them by name; listItems is what is displayed, and filterList
 * is the full list that every filter searches.
 */
public class AdapterCategory extends RecyclerView.Adapter<AdapterCategory.ViewHolder> implements Filterable {
    private List<NameId> listItems;
    private Context mContext;
    private ListenerCategoryList callBack;
    List<NameId> filterList;
    CustomFilter filter;

    public interface ListenerCategoryList {
        void onClickNameId(NameId nameId);
        void onLongClickNameId(NameId nameId);
    }

    public AdapterCategory(Context mContext, List<NameId> listItems, ListenerCategoryList callBack) {
        this.mContext = mContext;
        this.listItems = listItems;
        this.callBack = callBack;
        // Both fields start as the same list; filterList is never reassigned, so each new search
        // runs over the full set, not over the last result.
        this.filterList =listItems;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_category, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final NameId item = listItems.get(position);
        holder.tvDesc.setText(item.getName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onClickNameId(listItems.get(position));
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                callBack.onLongClickNameId(listItems.get(position));
                return true;
            }
        });
        // Even rows get the bg colour and odd rows get white. It is set on every bind because
        // recycled views keep their last colour.
        if ((position % 2) == 0)
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg));
        else
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));

    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    public NameId getItem(int position) {
        return listItems.get(position);
    }

    @Override
    public Filter getFilter() {
        // Created on first use, then reused for later searches.
        if(filter==null){
            filter=new CustomFilter();
        }
        return filter;
    }
    class CustomFilter extends Filter{

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results =new FilterResults();
            // A null or empty query returns the full list unchanged.
            if (constraint != null && constraint.length() > 0) {
                // case-insensitive match on the name
                constraint = constraint.toString().toUpperCase();
                List<NameId> filteredItems = new ArrayList<>();

                for (int i = 0; i < filterList.size(); i++) {
                    // Substring match anywhere in the name. For example, "oil" becomes "OIL" and
                    // matches "Engine Oil".
                    if (filterList.get(i).getName().toUpperCase().contains(constraint)) {
                        filteredItems.add(filterList.get(i));
                    }
                }
                results.count = filteredItems.size();
                results.values = filteredItems;
            } else {
                results.count = filterList.size();
                results.values = filterList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The cast requires results.values to be an ArrayList. When the query is empty, that
            // value is the list passed to the constructor.
            listItems = (ArrayList<NameId>) results.values;
            notifyDataSetChanged();
        }
    }

    //View Holder Class..


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDesc;

        public ViewHolder(View itemView) {
            super(itemView);
            tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
        }
    }
}
