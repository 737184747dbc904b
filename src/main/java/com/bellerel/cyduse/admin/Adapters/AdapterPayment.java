/*
 * Binds Payment records to a_item_payment rows with the amount, a reformatted date, the payment
 * method name and notes, on alternating background colours. It is Filterable: the search walks
 * filterList, the list given to the constructor, and publishResults replaces listItems, which
 * onBindViewHolder and getItemCount read.
 */
package com.bellerel.cyduse.admin.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Models.Payment;
import com.bellerel.cyduse.admin.Utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class AdapterPayment extends RecyclerView.Adapter<AdapterPayment.ViewHolder> implements Filterable {

    private Context mContext;
    private List<Payment> listItems;
    private ListenerPayments callBack;
    public interface ListenerPayments {
    }

    public AdapterPayment(Context mContext, List<Payment> listItems, ListenerPayments callBack) {
        this.mContext = mContext;
        this.listItems = listItems;
        this.callBack = callBack;
        // Both fields start on the same list, so an empty query brings that exact list back.
        this.filterList = listItems;
    }

    CustomFilter filter;
    List<Payment> filterList;
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.a_item_payment, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        Payment mItem = listItems.get(position);
        holder.tv_amount.setText(mItem.getAmount());
        String inputDate = mItem.getDate();
        // Passes the model's date with the input pattern yyyy-MM-dd and the output pattern
        // dd/MMM/yyyy; the filter still searches the raw model string.
        String formattedDate = Utils.convertDateTime("yyyy-MM-dd", "dd/MMM/yyyy", inputDate);
        holder.tv_date.setText(formattedDate);
        holder.tv_type.setText(mItem.getPayment_method().getName());
        holder.tv_notes.setText(mItem.getNotes());
        // Striping follows the adapter position: rows 0, 2 and 4 use R.color.bg and rows 1 and 3
        // white. Both branches set a colour because holders are reused across positions.
        if (position % 2 == 0){
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg));
        }else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        }


    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    @Override
    public Filter getFilter() {
        if (filter == null){
            filter = new CustomFilter();
        }
        return filter;
    }

    /**
     * Holds the four text views, found once when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_amount, tv_date, tv_type,tv_notes;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_type = itemView.findViewById(R.id.tv_type);
            tv_amount = itemView.findViewById(R.id.tv_amount);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_notes = itemView.findViewById(R.id.tv_notes);
        }
    }

    class CustomFilter extends Filter{
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            //CHECK TO SEE IF CONSTRAINT IS VALID
            if (constraint != null && constraint.length() > 0){
                // Upper-casing both sides makes the match ignore case: "cash" becomes "CASH" and
                // matches a method named "Cash".
                String searchStr = constraint.toString().toUpperCase();
                ArrayList<Payment> filteredList = new ArrayList<>();
                // Fields are tried in the order date, notes, method name, amount. The else-if
                // chain adds each payment at most once even when several fields match. The date is
                // the unformatted model string, so a query typed in the dd/MMM/yyyy form shown on
                // screen does not match it.
                for (int i = 0; i<filterList.size(); i++){
                    if(filterList.get(i).getDate().toUpperCase().contains(searchStr)){
                        filteredList.add(filterList.get(i));
                    }else if(filterList.get(i).getNotes().toUpperCase().contains(searchStr)){
                        filteredList.add(filterList.get(i));
                    }else if(filterList.get(i).getPayment_method().getName().toUpperCase().contains(searchStr)){
                        filteredList.add(filterList.get(i));
                    }else if(filterList.get(i).getAmount().toUpperCase().contains(searchStr)){
                        filteredList.add(filterList.get(i));
                    }
                }

                results.count = filteredList.size();
                results.values = filteredList;

            }else {
                // A null or empty query returns filterList itself rather than a copy.
                results.count = filterList.size();
                results.values = filterList;
            }
            return results;

        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread. Replacing listItems changes what getItemCount and binding
            // see, while filterList stays the search source.
            listItems = (ArrayList<Payment>) results.values;
            notifyDataSetChanged();
        }
    }
}
