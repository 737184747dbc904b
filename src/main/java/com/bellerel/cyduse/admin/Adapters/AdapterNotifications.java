/*
 * Binds Notification objects to item_notification rows showing the role name, title, description,
 * an expiry line and the first attached image when there is one. The viewer's role id is read once
 * from SessionLogin in the constructor. When it equals "1", the role line is shown. A tap on any
 * row passes that row's Notification to the caller's ListenerNotificationList, and refresh swaps
 * the shown list.
 */
package com.bellerel.cyduse.admin.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Constants.Constants_api;
import com.bellerel.cyduse.admin.Models.Notification;
import com.bellerel.cyduse.admin.Utils.Fonts;
import com.bellerel.cyduse.vendor.Session.SessionLogin;

import java.util.ArrayList;
import java.util.List;

public class AdapterNotifications extends RecyclerView.Adapter<AdapterNotifications.ViewHolder> {

    private Context mContext;
    private List<Notification> listItems;
    private ListenerNotificationList callBack;
    /**
     * Set once in the constructor; a change of logged-in user after that does not reach this
     * adapter.
     */
    private String userType = "";
    private String rs;
    /**
     * Replaces the shown list and redraws every row; the caller keeps ownership of the list.
     */
    public void refresh(ArrayList<Notification> listItems) {
        this.listItems = listItems;
        notifyDataSetChanged();
    }

    public interface ListenerNotificationList {
        void clickNotification(Notification item);

    }

    public AdapterNotifications(Context mContext, List<Notification> listItems, ListenerNotificationList callBack) {
        this.mContext = mContext;
        this.listItems = listItems;
        this.callBack = callBack;
        this.rs = mContext.getString(R.string.rs);
        // SessionLogin.getUser() must return a user when the adapter is built, since getRole_id is
        // called on it directly.
        userType = SessionLogin.getUser().getRole_id();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        Notification mItem = listItems.get(position);

        holder.tv_user_type.setText(mItem.getRole().getName());
        holder.tvTitle.setText(mItem.getTitle());
        holder.tvDes.setText(mItem.getDescription());
        // The expiry value is shown as the model gives it after the fixed prefix, with no date
        // formatting.
        holder.tvExpiry.setText("Expires at " + mItem.getExpiry_date());

        // A null or empty image list hides the ImageView. A recycled row needs that GONE, or it
        // would keep the previous notification's picture. When shown, the first image's url is
        // joined to Constants_api.baseURL.
        if (mItem.getNotification_images() != null && mItem.getNotification_images().size()>0){
            holder.ivNotification.setVisibility(View.VISIBLE);
            String imgUrl = Constants_api.baseURL+ mItem.getNotification_images().get(0).getUrl();
            Glide.with(mContext)
                    .load(imgUrl)
                    .apply(new RequestOptions().placeholder(R.drawable.cyduse_logo).error(R.drawable.cyduse_logo))
                    .into(holder.ivNotification);
        }else{
            holder.ivNotification.setVisibility(View.GONE);
        }

        // Only role id "1" sees the role name; for example "2" hides it.
        if (userType.equals("1")){
            holder.tv_user_type.setVisibility(View.VISIBLE);
        }else{
            holder.tv_user_type.setVisibility(View.GONE);
        }


        if (userType.equals("1")){
            // The listener looks up listItems by the bind-time position when tapped.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.clickNotification(listItems.get(position));
                }
            });
        }else{
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.clickNotification(listItems.get(position));
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    /**
     * Views are found and given the bold typeface once per holder, not on each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_user_type,tvTitle,tvDes,tvExpiry;
        ImageView ivNotification;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_user_type = itemView.findViewById(R.id.tv_user_type);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDes = itemView.findViewById(R.id.tv_desc);
            tvExpiry = itemView.findViewById(R.id.tv_expiry);
            ivNotification = itemView.findViewById(R.id.iv_notification);

            tv_user_type.setTypeface(Fonts.getQUICKSAND_BOLD());
            tvTitle.setTypeface(Fonts.getQUICKSAND_BOLD());
            tvDes.setTypeface(Fonts.getQUICKSAND_BOLD());
            tvExpiry.setTypeface(Fonts.getQUICKSAND_BOLD());
        }
    }


}
