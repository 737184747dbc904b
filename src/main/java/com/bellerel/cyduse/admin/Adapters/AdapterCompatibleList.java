package com.bellerel.cyduse.admin.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Models.Product;
import com.bellerel.cyduse.admin.Utils.Fonts;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows each product's part number and name on alternating row colours.
 */
public class AdapterCompatibleList extends RecyclerView.Adapter<AdapterCompatibleList.ViewHolder> {

    private List<Product> listItems;
    private Context mContext;
    private ListenerProductList callBack;
    private String rs="";

    /**
     * Keeps the given list reference and redraws every row.
     */
    public void refresh(ArrayList<Product> refreshList) {
        listItems = refreshList;
        notifyDataSetChanged();
    }

    public AdapterCompatibleList(Context mContext, List<Product> listItems, ListenerProductList callBack) {
        this.mContext = mContext;
        this.listItems = listItems;
        this.callBack = callBack;
        this.rs=mContext.getString(R.string.rs);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_compatible, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        Product product = listItems.get(position);

        String part_no  = product.getPart_number();
        String name = product.getName();

        // Two lines per row, for example "Part number: A12" and "Product Name: Filter". String
        // concatenation prints a null field as "null".
        holder.tv_name.setText("Part number: "+part_no+"\nProduct Name: "+ name);
        // Even rows get bg and odd rows white, set on each bind because views are recycled.
        if ((position % 2) == 0) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg));
        }else{
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        }

    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    public interface ListenerProductList {
        void clickProduct( Product product);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        public ViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_item);
            // The font is applied once per holder, when it is created, not on each bind.
            tv_name.setTypeface(Fonts.getQUICKSAND_BOLD());
        }
    }

}
