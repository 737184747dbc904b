/*
 * Renders the shopping cart held by SessionCart as rows showing name, unit price, quantity, row
 * total and first product image, and lets the user change or remove each item. Each button writes
 * to SessionCart first, then re-reads the whole cart into listItems, redraws all rows and calls
 * ListenerCart.changeQty. That call lets the host refresh anything that depends on the cart.
 * SessionCart holds the cart state, and listItems is only the latest snapshot taken from it,
 * starting with the one read in the constructor.
 */
package com.bellerel.cyduse.customer.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Utils.Utils;
import com.bellerel.cyduse.admin.Constants.Constants_api;
import com.bellerel.cyduse.customer.Models.Cart;
import com.bellerel.cyduse.customer.Session.SessionCart;
import com.bellerel.cyduse.vendor.Models.Image;

import java.util.List;

public class AdapterCartProduct extends RecyclerView.Adapter<AdapterCartProduct.ViewHolder> {

    private Context mContext;
    public List<Cart> listItems;
    private ListenerCart listenerCart;
    /**
     * Holds the currency text from the rs string resource; it is read once in the constructor and
     * put in front of every amount shown.
     */
    private String rs="";

    public AdapterCartProduct(Context context,  ListenerCart listenerCart) {
        this.mContext = context;
        this. listItems = SessionCart.getCart();
        this.listenerCart=listenerCart;
        this.rs=context.getResources().getString(R.string.rs);
    }
    /**
     * The callback takes no arguments, so after any quantity change or removal the host re-reads
     * whatever it needs itself.
     */
    public interface ListenerCart {
        void changeQty();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.c_item_cart, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Cart product = listItems.get(position);
        holder.tvName.setText(product.getName());

        double sellingPrice1=Double.parseDouble(product.getSellingPrice());
        int qtyInt=product.getQty();
        double qtyDouble=Double.valueOf(qtyInt);
        holder.tvPrice.setText(rs+" "+sellingPrice1);
        holder.tv_count.setText(qtyInt+"");
        // Row total is price times quantity as a double, shown with two decimals, e.g. 45.5 * 3 is
        // shown as "Total: " + rs + " 136.50". parseDouble throws NumberFormatException if the stored
        // selling price is not numeric.
        double totalAmount=sellingPrice1*qtyDouble;
        holder.tv_Tot.setText("Total: "+rs+" "+Utils.format(totalAmount));
        // Only the first image is shown, with its relative url prefixed by Constants_api.baseURL.
        // When there are no images an empty path is loaded, and the logo placeholder and error
        // drawables fill the view.
        if (product.getProduct_images().size() > 0) {
            String photoPath = Constants_api.baseURL + ((Image) product.getProduct_images().get(0)).getUrl();
            Glide.with(mContext).load(photoPath).apply(new RequestOptions().placeholder(R.drawable.cyduse_logo).error(R.drawable.cyduse_logo)).into(holder.ivProduct);
        } else {
            Glide.with(mContext).load("").apply(new RequestOptions().placeholder(R.drawable.cyduse_logo).error(R.drawable.cyduse_logo)).into(holder.ivProduct);
        }
        // Minus, plus and delete follow one order: change SessionCart, re-read the cart, redraw,
        // then tell the host. Re-reading keeps listItems matching whatever SessionCart now holds,
        // including an item that delete has taken out.
        holder.btnMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SessionCart.minusQty(product);//subtracting quantity
                listItems = SessionCart.getCart();
                notifyDataSetChanged();
                listenerCart.changeQty();
            }
        });

        holder.btnPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Plus is the only button with a stock check; minus and delete go straight to
                // SessionCart.
                if(validation(product)){
                    SessionCart.addQty(product);//adding quantity
                    listItems = SessionCart.getCart();
                    notifyDataSetChanged();
                    listenerCart.changeQty();
                }
            }
        });
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SessionCart.removeFromCart(product);
                listItems = SessionCart.getCart();
                notifyDataSetChanged();
                listenerCart.changeQty();
            }
        });
    }

    /**
     * Allows one more unit only while quantity plus one stays within the available quantity. For
     * example, with 5 available and a quantity of 4 the check passes (5 < 5 is false). With a
     * quantity of 5 it fails (5 < 6), the Out of stock toast shows and the quantity is left
     * unchanged.
     */
    private boolean validation(Cart product) {
        boolean isVaid=true;
        int availQty=product.getAvaiQty();
        int qty=product.getQty();
        if(availQty<qty+1){
            isVaid=false;
            Toast.makeText(mContext,"Out of stock!",Toast.LENGTH_SHORT).show();
        }
        return isVaid;
    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder  {
        TextView tvName,tvPrice,tv_count,tv_Tot;
        ImageView ivProduct,iv_delete;
        Button btnMinus,btnPlus;

        public ViewHolder(View v) {
            super(v);
            tvName = (TextView) v.findViewById(R.id.tv_name);
            tvPrice = (TextView) v.findViewById(R.id.tv_price);
            tv_Tot = (TextView) v.findViewById(R.id.tv_total);
            tv_count = (TextView) v.findViewById(R.id.tv_count);
            btnMinus = (Button) v.findViewById(R.id.btn_minus);
            btnPlus = (Button) v.findViewById(R.id.btn_plus);
            ivProduct = (ImageView) v.findViewById(R.id.iv_product);
            iv_delete = (ImageView) v.findViewById(R.id.iv_delete);
        }
    }
}
