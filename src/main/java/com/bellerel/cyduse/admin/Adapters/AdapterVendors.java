/*
 * Binds a vendor list to rows of the a_item_customer layout and narrows it with a text filter. Two
 * list fields share the work: listItems is what the rows show, and filterList is the full set that
 * each search runs over. The constructor and refresh point both fields at the same list, while
 * publishResults replaces only listItems. Row taps are passed to the ListenerVendorList given at
 * construction.
 */
package com.bellerel.cyduse.admin.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Constants.Constants_api;
import com.bellerel.cyduse.admin.Utils.Fonts;
import com.bellerel.cyduse.vendor.Models.Vendor;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists vendors with company name, mobile, email and photo, in the customer row layout. The
 * filter matches company name, email or mobile.
 */
public class AdapterVendors extends RecyclerView.Adapter<AdapterVendors.ViewHolder> implements Filterable {

    /**
     * The rows currently shown: either filterList itself or a filtered copy of it.
     */
    private List<Vendor> listItems;
    private Context mContext;
    private ListenerVendorList callBack;
    CustomFilter filter;
    /**
     * The full list that every search runs over. It is kept across searches, so clearing the text
     * brings every vendor back.
     */
    private List<Vendor> filterList;

    /**
     * Points both lists at the new data, which drops any earlier filter result; the filter is not
     * run again here.
     */
    public void refresh(ArrayList<Vendor> listItems) {
        this.listItems = listItems;
        this.filterList = listItems;
        notifyDataSetChanged();
    }

    public AdapterVendors(Context mContext, List<Vendor> listItems, ListenerVendorList callBack) {
        this.mContext = mContext;
        this.listItems = listItems;
        this.callBack = callBack;
        this.filterList = listItems;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.a_item_customer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Vendor item = listItems.get(position);

        holder.tv_name.setText(item.getCompany_name());
        holder.tvMobile.setText(item.getMobile());
        holder.tvEmail.setText(item.getEmail());

        // An empty path still loads, so a recycled row drops the previous vendor's photo.
        String image = "";
        if (item.getUser() != null && item.getUser().getProfile_image() != null) {
            // The profile path is joined onto Constants_api.baseURL to make the image address.
            image = Constants_api.baseURL + item.getUser().getProfile_image();
        }
        Glide.with(mContext).load(image).apply(new RequestOptions().placeholder(R.drawable.cyduse_logo).error(R.drawable.cyduse_logo)).into(holder.ivPerson);

        // Hands the vendor shown in this row to the listener's clickProduct.
        holder.itemView.setOnClickListener(view -> callBack.clickProduct(listItems.get(position)));
    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tvMobile, tvEmail;
        ImageView ivPerson;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tvMobile = (TextView) itemView.findViewById(R.id.tv_mobile);
            tvEmail = (TextView) itemView.findViewById(R.id.tv_email);
            ivPerson = (ImageView) itemView.findViewById(R.id.iv_person);

            // Fonts are set once when each holder is created, not again on every bind.
            tv_name.setTypeface(Fonts.getQUICKSAND_BOLD());
            tvMobile.setTypeface(Fonts.getQUICKSAND_BOLD());
            tvEmail.setTypeface(Fonts.getQUICKSAND_BOLD());
            ((TextView) itemView.findViewById(R.id.tv_mobile_label)).setTypeface(Fonts.getQUICKSAND_BOLD());
            ((TextView) itemView.findViewById(R.id.tv_email_label)).setTypeface(Fonts.getQUICKSAND_BOLD());
        }
    }

    /**
     * Receives the vendor of the tapped row.
     */
    public interface ListenerVendorList {
        void clickProduct(Vendor vendor);
    }

    class CustomFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty constraint returns filterList itself, so every vendor shows again.
            List<Vendor> filtered = filterList;
            if (constraint != null && constraint.length() > 0) {
                // Both sides are upper-cased, so matching ignores case: "cab" matches a company
                // named "Cabot". A vendor is kept if any one of its three fields contains the
                // text.
                String s = constraint.toString().toUpperCase();
                filtered = new ArrayList<>();
                for (Vendor vendor : filterList) {
                    if (contains(vendor.getCompany_name(), s) || contains(vendor.getEmail(), s) || contains(vendor.getMobile(), s)) {
                        filtered.add(vendor);
                    }
                }
            }
            results.count = filtered.size();
            results.values = filtered;
            return results;
        }

        private boolean contains(String field, String s) {
            // A null field never matches, so a vendor with no email is still checked on its name
            // and mobile.
            return field != null && field.toUpperCase().contains(s);
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // performFiltering always stores a List of Vendor in values, which is why this cast
            // holds.
            listItems = (List<Vendor>) results.values;
            notifyDataSetChanged();
        }
    }

    @Override
    public Filter getFilter() {
        // One filter is created per adapter, on the first request, and reused after that.
        if (filter == null) {
            filter = new CustomFilter();
        }
        return filter;
    }
}
