/*
 * Lists a product's images in a RecyclerView. An item whose type is "NEW" renders as an add-image
 * tile, and any other item renders as a picture with delete and view actions. Pictures load
 * through Glide, either from the Image's local file when it has one or from the server base URL
 * joined to its relative path. Taps are reported to the ListenerProductImages passed in. The host
 * replaces the data with refreshList, which redraws every row.
 */
package com.bellerel.cyduse.vendor.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Constants.Constants_api;
import com.bellerel.cyduse.vendor.Models.Image;

import java.util.ArrayList;
import java.util.List;

public class AdapterAddProductImages extends RecyclerView.Adapter<AdapterAddProductImages.ViewHolder> {

    private Context mContext;
    private List<Image> imageArrayList;

    /**
     * Receives every tap; the adapter never edits its own list, so adds and deletes must be made
     * by the host and followed by refreshList.
     */
    private ListenerProductImages callBack;

    private String rs;

    /**
     * Keeps the caller's list object itself, so later changes the caller makes to it appear after
     * the next notify.
     */
    public void refreshList(ArrayList<Image> listItems) {
        this.imageArrayList = listItems;
        notifyDataSetChanged();
    }

    public AdapterAddProductImages(Context mContext, ArrayList<Image> listItems, ListenerProductImages callBack) {
        this.mContext = mContext;
        this.imageArrayList = listItems;
        this.callBack = callBack;
        rs = mContext.getString(R.string.rs);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.v_item_addproduct_image, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

        Image image = imageArrayList.get(position);

        // Both blocks live in one item view, so each bind sets both visibilities; a recycled
        // holder would otherwise keep the previous row's layout. getType must be non-null or
        // equals throws.
        if (image.getType().equals("NEW")) {
            viewHolder.rl_image.setVisibility(View.GONE);
            viewHolder.ll_new_image.setVisibility(View.VISIBLE);

            viewHolder.ll_new_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.newImage();
                }
            });

        } else {
            viewHolder.rl_image.setVisibility(View.VISIBLE);
            viewHolder.ll_new_image.setVisibility(View.GONE);

            // A non-null file takes precedence. Only when it is null is the url appended to
            // Constants_api.baseURL; for example, a url of "uploads/a.jpg" loads baseURL +
            // "uploads/a.jpg".
            if (image.getFile() == null) {
                String imageURL = Constants_api.baseURL + image.getUrl();

                // The logo shows while the image loads and stays if the load fails.
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.drawable.cyduse_logo)
                        .error(R.drawable.cyduse_logo);

                Glide.with(mContext).load(imageURL).apply(requestOptions).into(viewHolder.ivProduct);
            } else {
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.drawable.cyduse_logo)
                        .error(R.drawable.cyduse_logo);

                Glide.with(mContext).load(image.getFile()).apply(requestOptions).into(viewHolder.ivProduct);
            }

            // Each listener captures this row's Image, so delete and view act on the image bound
            // here; rebinding the holder replaces them.
            viewHolder.rlDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.deleteImage(image.getId());
                }
            });

            viewHolder.ivProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.viewImage(image);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return imageArrayList.size();
    }

    /**
     * Holds both the picture block (rl_image with its delete button and product image) and the add
     * tile (ll_new_image); binding picks one to show.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rl_image;
        LinearLayout ll_new_image;

        RelativeLayout rlEdit;
        RelativeLayout rlDelete;
        ImageView ivProduct;

        public ViewHolder(View itemView) {
            super(itemView);

            rl_image = itemView.findViewById(R.id.rl_image);
            ll_new_image = itemView.findViewById(R.id.ll_new_image);
            rlEdit = itemView.findViewById(R.id.rl_edit);
            rlDelete = itemView.findViewById(R.id.rl_delete);
            ivProduct = itemView.findViewById(R.id.iv_product);
        }
    }


    /**
     * Host callbacks: newImage for the add tile, deleteImage with the image's id, and viewImage
     * with the whole Image.
     */
    public interface ListenerProductImages {
        void newImage();

        void deleteImage(String id);

        void viewImage(Image image);
    }

}
