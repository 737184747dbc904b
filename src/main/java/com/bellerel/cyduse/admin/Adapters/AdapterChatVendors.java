package com.bellerel.cyduse.admin.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Activities.Enquiry.A_ActivityEnquiries;
import com.bellerel.cyduse.admin.Models.VendorEnquiry;
import com.bellerel.cyduse.admin.Utils.Fonts;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists vendors for an enquiry, each with its unread message badge.
 */
public class AdapterChatVendors extends RecyclerView.Adapter<AdapterChatVendors.ViewHolder> {

    private List<VendorEnquiry> listItems;
    private Context mContext;
    private ListenerVendorEnquiryList callBack;
    private String rs="";

    public void refresh(ArrayList<VendorEnquiry> refreshList) {
        listItems = refreshList;
        notifyDataSetChanged();
    }

    public AdapterChatVendors(Context mContext, ArrayList<VendorEnquiry> listItems, ListenerVendorEnquiryList callBack) {
        this.mContext = mContext;
        this.listItems = listItems;
        this.callBack = callBack;
        this.rs=mContext.getString(R.string.rs);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.a_item_vendor_chat, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final VendorEnquiry enquiry = listItems.get(position);

        holder.tv_name.setText(enquiry.getVendor().getCompany_name());
        String count = String.valueOf(enquiry.getVcount());


        // The badge is hidden at zero. Both branches set visibility so recycled rows do not keep a
        // stale badge.
        if (!count.equals("0")) {
            holder.tvCount.setVisibility(View.VISIBLE);
            holder.tvCount.setText(count);
        } else {
            holder.tvCount.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(v -> {
           // reset the count in static instance
            if(A_ActivityEnquiries.enquiry.getVendor_unread_messages()!=null) {
                int vUnReadMes[] = new int[A_ActivityEnquiries.enquiry.getVendor_unread_messages().length];
                for (int i = 0; i < A_ActivityEnquiries.enquiry.getVendor_unread_messages().length; i++) {
                    if (i == position) {
                        vUnReadMes[i] = 0;
                    } else {
                        vUnReadMes[i] = A_ActivityEnquiries.enquiry.getVendor_unread_messages()[i];
                    }
                }
                A_ActivityEnquiries.enquiry.setVendor_unread_messages(vUnReadMes);
            }
            // reset the count of the clicked item to 0
            callBack.clickVendor(listItems.get(position));
            listItems.get(position).setVcount(0);
        });
    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    public interface ListenerVendorEnquiryList {
        void clickVendor( VendorEnquiry vendorEnquiry);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name,tvCount;

        public ViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tvCount = (TextView) view.findViewById(R.id.tvCount);
            tv_name.setTypeface(Fonts.getQUICKSAND_BOLD());
        }
    }

}
