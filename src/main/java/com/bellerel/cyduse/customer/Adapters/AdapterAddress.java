/*
 * Shows a list of customer addresses in a RecyclerView, one row per address with its fields
 * stacked on separate lines. Row taps and select-button taps go back to the host through
 * ListenerAddress. The host supplies the list and a showSelect flag when it builds the adapter,
 * and refresh can swap in a new list later. The adapter keeps no copy of its own: every bind and
 * every count reads whichever list it currently holds.
 */
package com.bellerel.cyduse.customer.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Models.CustomerAddress;
import com.bellerel.cyduse.admin.Utils.Fonts;

import java.util.ArrayList;
import java.util.List;

public class AdapterAddress extends RecyclerView.Adapter<AdapterAddress.ViewHolder> {

    private Context mContext;
    private List<CustomerAddress> listItems;
    private ListenerAddress callBack;
    private boolean showSelect=false;

    public AdapterAddress(Context context, List<CustomerAddress> listItems,ListenerAddress callBack,boolean showSelect) {
        this.mContext = context;
        this.listItems = listItems;
        this.callBack = callBack;
        this.showSelect = showSelect;
    }

    /**
     * Replaces the backing list reference and redraws every row, because notifyDataSetChanged
     * tells RecyclerView nothing about which rows changed.
     */
    public void refresh(ArrayList<CustomerAddress> listItems) {
        this.listItems = listItems;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.c_item_address, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        CustomerAddress address = listItems.get(position);
        String addressString=address.getAddress();
        String land_mark=address.getLandmark();
        String city=address.getCity();
        String state=address.getState();
        String pincode=address.getPincode();
        // Joins five fields with newlines in the order address, landmark, city, state, pincode, so
        // each takes its own line; string concatenation prints a null field as the text "null".
        holder.tv_address.setText(addressString+ "\n"+land_mark+ "\n"+city+ "\n"+state+ "\n"+pincode);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.clickAddress(listItems.get(position));
            }
        });

        holder.btn_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.selectAddress(listItems.get(position));
            }
        });

        // One flag covers the whole list. When it is false the button is GONE, so it takes no
        // space and only the row tap is left.
        if(showSelect)
        {
            holder.btn_select.setVisibility(View.VISIBLE);
        }
        else {
            holder.btn_select.setVisibility(View.GONE);
        }

    }



    @Override
    public int getItemCount() {
        return listItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_address;
        Button btn_select;

        public ViewHolder(View itemView) {
            super(itemView);
            this.tv_address = (TextView) itemView.findViewById(R.id.tv_address);
            this.btn_select = (Button) itemView.findViewById(R.id.btn_select);
            tv_address.setTypeface(Fonts.getQUICKSAND_BOLD());
            btn_select.setTypeface(Fonts.getQUICKSAND_BOLD());
        }
    }

    /**
     * The host implements this. clickAddress fires on a tap anywhere on the row, and selectAddress
     * fires only on the select button, which is shown only when showSelect is true.
     */
    public interface ListenerAddress {
        void clickAddress(CustomerAddress address);
        void selectAddress(CustomerAddress address);
    }
}
