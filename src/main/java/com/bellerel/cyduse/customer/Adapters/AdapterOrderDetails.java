/*
 * Lists the line items of one placed order, each row showing the product name, a
 * quantity-times-price sum and the first product image. The rows are read-only. Tapping one opens
 * a product details screen chosen by the from string given at construction: the customer screen
 * for "customer", the admin screen for any other value. The tapped line item's Product goes to
 * that screen as a Parcelable in the intent extras, along with from.
 */
package com.bellerel.cyduse.customer.Adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Activities.Product.A_ActivityProductDetails;
import com.bellerel.cyduse.admin.Constants.Constants_api;
import com.bellerel.cyduse.admin.Models.Product;
import com.bellerel.cyduse.customer.Activities.Product.C_ActivityProductDetails;
import com.bellerel.cyduse.customer.Models.Order_lineitem;
import com.bellerel.cyduse.vendor.Models.Image;

import java.util.List;

public class AdapterOrderDetails extends RecyclerView.Adapter<AdapterOrderDetails.ViewHolder> {

    private Context mContext;
    public List<Order_lineitem> listItems;
    private ListenerCart listenerCart;
    private String rs="";
    /**
     * This caller tag picks the details screen on tap and is passed along as the from extra. The
     * click handler calls equals on it, so it is expected to be non-null.
     */
    private String from="";
    public AdapterOrderDetails(Context context, List<Order_lineitem> orderItems, ListenerCart listenerCart,String from) {
        this.mContext = context;
        this. listItems = orderItems;
        this.listenerCart=listenerCart;
        this.from=from;
        this.rs=context.getResources().getString(R.string.rs);
    }
    public interface ListenerCart {
        void changeQty();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.c_item_order_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Order_lineitem orderItem = listItems.get(position);
        final Product product = orderItem.getProduct();
        holder.tvName.setText(product.getName());
        // Price and quantity arrive as strings. parseDouble and parseInt throw
        // NumberFormatException on text that is not a number, and parseInt also rejects a decimal
        // such as "2.0".
        double price=Double.parseDouble(orderItem.getPrice());
        int qty=Integer.parseInt(orderItem.getQty_ordered());
        double qty1=Double.valueOf(qty);
        // The sum uses default double formatting with no rounding step. For example, a quantity of
        // 3 at a price of 45.5 shows the result as 136.5, with one decimal place where the cart
        // screen shows two.
        holder.tvPrice.setText(qty+ " * "+rs+" "+price +" = "+rs+" "+qty1*price);
        // The image is chosen the same way as in the cart. The first product image url is prefixed
        // with baseURL, and an empty path leaves the logo placeholder and error drawables to fill
        // the view.
        if (product.getProduct_images().size() > 0) {
            String photoPath = Constants_api.baseURL + ((Image) product.getProduct_images().get(0)).getUrl();
            Glide.with(mContext).load(photoPath).apply(new RequestOptions().placeholder(R.drawable.cyduse_logo).error(R.drawable.cyduse_logo)).into(holder.iv_product);
        } else {
            Glide.with(mContext).load("").apply(new RequestOptions().placeholder(R.drawable.cyduse_logo).error(R.drawable.cyduse_logo)).into(holder.iv_product);
        }

    }


    @Override
    public int getItemCount() {
        return listItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder  {
        TextView tvName,tvPrice;
        ImageView  iv_product;
        public ViewHolder(View v) {
            super(v);
            tvName = (TextView) v.findViewById(R.id.tv_name);
            tvPrice = (TextView) v.findViewById(R.id.tv_price);
            iv_product = (ImageView) v.findViewById(R.id.iv_product);

            // Get a reference to the calling context.
            final Context context = v.getContext();
            // The listener is set once per holder and reads getLayoutPosition only when tapped, so
            // it follows whichever line item the holder is bound to at that moment.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getLayoutPosition();
                    Bundle args = new Bundle();
                    args.putParcelable("Product", listItems.get(position).getProduct());
                    args.putString("from",from);
                    if(from.equals("customer"))
                    {
                        /* Create an Intent */
                        Intent intent = new Intent(context, C_ActivityProductDetails.class);
                        // With CLEAR_TOP, if the details activity is already in the back stack,
                        // the activities above it are closed instead of the stack growing further.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtras(args);
                        /* Start the Intent */
                        context.startActivity(intent);
                    }
                    else {

                        /* Create an Intent */
                        Intent intent = new Intent(context, A_ActivityProductDetails.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtras(args);
                        /* Start the Intent */
                        context.startActivity(intent);
                    }

                }
            });
        }
    }
}
