package com.bellerel.cyduse.admin.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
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
import com.bellerel.cyduse.admin.Utils.Fonts;
import com.bellerel.cyduse.admin.Utils.Utils;
import com.bellerel.cyduse.customer.Models.Enquiry;
import com.bellerel.cyduse.vendor.Session.SessionLogin;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists enquiries with product details, date and an unread badge. mParams decides whether the
 * badge count is computed at all.
 */
public class AdapterEnquiries extends RecyclerView.Adapter<AdapterEnquiries.ViewHolder> implements Filterable {
    private List<Enquiry> listItems;
    private Context mContext;
    private ListenerEnquiryList callBack;
    EnquiryFilter filter;
    List<Enquiry> filterList;
    private String rs;
    private int mParams;
    int green;


    /**
     * Replaces only the shown list. filterList still refers to the constructor list, so a later
     * filter searches that one.
     */
    public void refresh(ArrayList<Enquiry> listItems) {
        this.listItems = listItems;
        notifyDataSetChanged();
    }


    public AdapterEnquiries(Context mContext, List<Enquiry> listItems, ListenerEnquiryList callBack, int mParams) {
        this.mContext = mContext;
        this.listItems = listItems;
        this.callBack = callBack;
        this.filterList=listItems;
        rs= mContext.getString(R.string.rs);
        // Colour for the customer-name span, taken from R.color.black.
        green = ContextCompat.getColor(mContext, R.color.black);
        this.mParams = mParams;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.a_item_enquiry, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Any exception below is swallowed, and binding of this row stops at the failing step.
        try {
            Enquiry item = listItems.get(position);
            String customerName = "";
            if(item.getCustomer()!=null){
                customerName = item.getCustomer().getFirst_name();
            }

            int count=0;

            // An unread count is computed only when mParams is 0. Otherwise count stays 0 and the
            // badge is hidden.
            if(mParams == 0) {
                // For role ids "2" and "3", the name becomes a fixed label instead of the
                // customer, and the count is the enquiry's unread_messages.
                if (SessionLogin.getUser().getRole_id().equals("2") || SessionLogin.getUser().getRole_id().equals("3")) {
                    customerName = "Cyduse";
                    count = Integer.parseInt(listItems.get(position).getUnread_messages());
                } else {
                    // For other roles, the count is the customer unread count plus the sum of the
                    // vendor unread array; for example, "2" and {1, 3} give 6. A null array adds
                    // nothing, and a non-numeric count string throws, which ends binding.
                    count = Integer.parseInt(listItems.get(position).getCustomer_unread_messaged());
                    int vendorCount = 0;
                    if (listItems.get(position).getVendor_unread_messages() != null) {
                        for (int i = 0; i < listItems.get(position).getVendor_unread_messages().length; i++) {
                            vendorCount += listItems.get(position).getVendor_unread_messages()[i];
                        }
                    }
                    count = count + vendorCount;
                }
            }

            // Visibility is set both ways because holders are recycled.
            if(count>0){
                holder.tvCount.setText(String.valueOf(count));
                holder.tvCount.setVisibility(View.VISIBLE);
            }else {
                holder.tvCount.setVisibility(View.GONE);
            }

            String product = item.getProduct().getName();
            String make = item.getProduct().getVehicle_make().getName();

            String fullString = customerName + " sent request for details about " + product;
            if (product == null||product.equalsIgnoreCase("null")) {
                fullString = customerName + " sent a custom enquiry";
            }

            SpannableString ss1 = new SpannableString(fullString);
            ss1.setSpan(new ForegroundColorSpan(green),0,customerName.length(),0);
            ss1.setSpan(new StyleSpan(Typeface.BOLD),0,customerName.length(),0);

            holder.tv_make.setText("Make : " +make);
            holder.tv_no.setText("Enquiry no : " +item.getId());
            holder.tv_model.setText("Model : " +item.getProduct().getVehicle_model().getName());
            // A missing category or sub-category throws here. The exception is ignored so that the
            // date and the click handler are still bound.
            try {
                if(item.getProduct().getCategory().getName()!=null)
                    holder.tv_category.setText("Category : " +item.getProduct().getCategory().getName());

                if(item.getProduct().getSub_category().getName()!=null)
                    holder.tv_sub_category.setText("Sub Category : " +item.getProduct().getSub_category().getName());
            }catch (Exception e){
            }

            // Converts the 24-hour server timestamp to day, short month name and year with a
            // 12-hour clock and am/pm.
            String date = Utils.convertDateTime("yyyy-MM-dd HH:mm:ss","dd/MMM/yyyy hh:mm a",item.getCreated_at());

            holder.tv_date.setText(date);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callBack.clickEnquiry(listItems.get(position));
                }
            });
        }catch (Exception e){
        }
    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    /**
     * Looks up fields once per inflated row and applies the bold font, so binding only has to set
     * text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_model, tv_make, tv_category, tv_sub_category, tv_no ,tv_date, tvCount;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_model = (TextView) itemView.findViewById(R.id.tv_model);
            tv_make = (TextView) itemView.findViewById(R.id.tv_make);
            tv_no = (TextView) itemView.findViewById(R.id.tv_no);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            tvCount = (TextView) itemView.findViewById(R.id.tvCount);
            tv_category = (TextView) itemView.findViewById(R.id.tv_category);
            tv_sub_category = (TextView) itemView.findViewById(R.id.tv_sub_category);

            tv_make.setTypeface(Fonts.getQUICKSAND_BOLD());
            tv_model.setTypeface(Fonts.getQUICKSAND_BOLD());
            tv_no.setTypeface(Fonts.getQUICKSAND_BOLD());
            tv_date.setTypeface(Fonts.getQUICKSAND_BOLD());
            tv_category.setTypeface(Fonts.getQUICKSAND_BOLD());
            tv_sub_category.setTypeface(Fonts.getQUICKSAND_BOLD());
        }
    }

    public interface ListenerEnquiryList {
        void clickEnquiry(Enquiry item);
    }

    class EnquiryFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results=new FilterResults();

            // A null or empty query restores the whole constructor list.
            if(constraint != null && constraint.length()>0)
            {
                String s =constraint.toString().toUpperCase();

                ArrayList<Enquiry> filteredProductList = new ArrayList<>();

                for(int i=0;i<filterList.size();i++)
                {
                    // Matches customer mobile or product name, case-insensitively. A missing
                    // customer or mobile falls through to the product name test, and the else-if
                    // chain adds each enquiry once.
                    if(filterList.get(i).getCustomer()!=null&&filterList.get(i).getCustomer().getMobile()!=null&&filterList.get(i).getCustomer().getMobile().toUpperCase().contains(s)){
                        filteredProductList.add(filterList.get(i));
                    }else if(filterList.get(i).getProduct().getName()!=null&&filterList.get(i).getProduct().getName().toUpperCase().contains(s)){
                        filteredProductList.add(filterList.get(i));
                    }
                }

                results.count = filteredProductList.size();
                results.values = filteredProductList;
            }
            else
            {
                results.count=filterList.size();
                results.values=filterList;
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // publishResults runs on the UI thread, so the list swap and the redraw happen
            // together.
            listItems = (ArrayList<Enquiry>) results.values;
            notifyDataSetChanged();
        }
    }

    @Override
    public Filter getFilter() {
        // One filter instance is created on first request and reused for every later query.
        if(filter== null)
        {
            filter = new EnquiryFilter();
        }
        return filter;
    }
}
