/*
 * Binds customers into RecyclerView rows and searches them through a Filter. listItems drives
 * binding, the item count and clicks. filterList is the base each search scans, and only the
 * constructor and refresh replace it. A search matches the query, ignoring case, against first
 * name, last name, email or mobile. It publishes the matches as the new listItems, and a tapped
 * row's customer goes to the ListenerCustomerList callback.
 */
package com.bellerel.cyduse.admin.Adapters;

import android.annotation.SuppressLint;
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
import com.bellerel.cyduse.admin.Models.Customer;
import com.bellerel.cyduse.admin.Utils.Fonts;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists customers with name, mobile, email and photo. Filtering narrows listItems, while
 * filterList keeps the full list last passed to the constructor or refresh.
 */
public class AdapterCustomers extends RecyclerView.Adapter<AdapterCustomers.ViewHolder> implements Filterable {

    /**
     * The customers currently shown; publishResults swaps it for each search result.
     */
    private List<Customer> listItems;
    private Context mContext;
    private ListenerCustomerList callBack;
    /**
     * Built on the first getFilter call and then reused.
     */
    CustomFilter filter;
    private List<Customer> filterList;
    private String rs;

    /**
     * Replaces the shown list and the full list, so a later filter searches the new one.
     */
    public void refresh(ArrayList<Customer> listItems) {
        this.listItems = listItems;
        // Both fields point at the new list, so the next search scans it instead of the old one.
        this.filterList = listItems;
        notifyDataSetChanged();
    }

    public AdapterCustomers(Context mContext, List<Customer> listItems, ListenerCustomerList callBack) {
        this.mContext = mContext;
        this.listItems = listItems;
        this.callBack = callBack;
        this.filterList = listItems;
        rs= mContext.getString(R.string.rs);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself; the parent only
        // supplies layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.a_item_customer, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Customer item = listItems.get(position);

        // Only the first name is shown, although the search also matches the last name.
        holder.tv_name.setText(item.getFirst_name());
        holder.tvMobile.setText(item.getMobile());
        holder.tvEmail.setText(item.getEmail());

        // Both the user and its profile image path must be present before a URL is built from
        // Constants_api.baseURL.
        if(item.getUser()!=null && item.getUser().getProfile_image() != null){
            String image= Constants_api.baseURL+item.getUser().getProfile_image();
            Glide.with(mContext).load(image).apply(new RequestOptions().placeholder(R.drawable.cyduse_logo).error(R.drawable.cyduse_logo)).into(holder.ivPerson);
        }else {
            String image="";
            // An empty model still goes through Glide, so a recycled holder drops the previous
            // customer's photo and shows the logo placeholder and error drawable instead.
            Glide.with(mContext).load(image).apply(new RequestOptions().placeholder(R.drawable.cyduse_logo).error(R.drawable.cyduse_logo)).into(holder.ivPerson);

        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads listItems at tap time, using the position captured when the row was bound.
                callBack.clickProduct(listItems.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    /**
     * Finds each row view once and sets the bold Quicksand typeface, so binding only sets text and
     * the image.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tvMobile, tvEmail, tvMobileLabel, tvEmailLabel;
        ImageView ivPerson;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tvMobile = (TextView) itemView.findViewById(R.id.tv_mobile);
            tvEmail = (TextView) itemView.findViewById(R.id.tv_email);
            tvMobileLabel = (TextView) itemView.findViewById(R.id.tv_mobile_label);
            tvEmailLabel = (TextView) itemView.findViewById(R.id.tv_email_label);
            ivPerson = (ImageView) itemView.findViewById(R.id.iv_person);

            tv_name.setTypeface(Fonts.getQUICKSAND_BOLD());
            tvMobile.setTypeface(Fonts.getQUICKSAND_BOLD());
            tvEmail.setTypeface(Fonts.getQUICKSAND_BOLD());
            tvMobileLabel.setTypeface(Fonts.getQUICKSAND_BOLD());
            tvEmailLabel.setTypeface(Fonts.getQUICKSAND_BOLD());
        }
    }

    /**
     * Receives the customer of the tapped row; the method name is shared with the product
     * adapter's listener.
     */
    public interface ListenerCustomerList {
        void clickProduct(Customer customer);
    }

    class CustomFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results=new FilterResults();

            // A null or empty query restores the whole unfiltered list.
            if(constraint != null && constraint.length()>0)
            {
                // The query is upper-cased, and each field is upper-cased before comparing, which
                // makes the match case-insensitive.
                String s =constraint.toString().toUpperCase();

                List<Customer> filteredProductList = new ArrayList<>();

                for(int i=0;i<filterList.size();i++)
                {
                    // The else-if chain adds each customer at most once. With query "sa", a
                    // customer with first name "Sam" and email "sam@x" matches on the first name,
                    // and the email is not checked. A null field is skipped and the next field is
                    // tried.
                    if(filterList.get(i).getFirst_name()!=null&&filterList.get(i).getFirst_name().toUpperCase().contains(s)){
                        filteredProductList.add(filterList.get(i));
                    }else if(filterList.get(i).getLast_name()!=null&&filterList.get(i).getLast_name().toUpperCase().contains(s)){
                        filteredProductList.add(filterList.get(i));
                    }else if(filterList.get(i).getEmail()!=null&&filterList.get(i).getEmail().toUpperCase().contains(s)){
                        filteredProductList.add(filterList.get(i));
                    }else if(filterList.get(i).getMobile()!=null&&filterList.get(i).getMobile().toUpperCase().contains(s)){
                        filteredProductList.add(filterList.get(i));
                    }
                }

                results.count = filteredProductList.size();
                results.values = filteredProductList;
            }
            else
            {
                results.count=filterList.size();
                // The base list is returned without copying, so clearing the query shows every
                // customer again.
                results.values=filterList;
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Only the shown list is replaced; filterList keeps the full set for the next query.
            listItems = (List<Customer>) results.values;
            notifyDataSetChanged();
        }
    }

    @Override
    public Filter getFilter() {
        // Created lazily, so all searches share one Filter instance.
        if(filter== null)
        {
            filter = new CustomFilter();
        }
        return filter;
    }

}
