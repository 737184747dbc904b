package com.bellerel.cyduse.admin.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Constants.Constants_api;
import com.bellerel.cyduse.admin.Models.Chat;
import com.bellerel.cyduse.admin.Utils.Utils;
import com.bellerel.cyduse.vendor.Session.SessionLogin;

import java.util.ArrayList;
import java.util.List;

/**
 * Two row types: 0 for messages whose sender is the logged-in user, shown with a delivery status
 * icon, and 1 for all other messages.
 */
public class AdapterChat extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Chat> listItems;
    private Context mContext;
    private ListenerChatList mCallback;
    private String userId = "";

    public AdapterChat(Context mContext, List<Chat> listItems, ListenerChatList callBack) {
        this.mContext = mContext;
        this.listItems = listItems;
        this.mCallback = callBack;
        // The user id is read once here; getItemViewType compares each message's sender against
        // it.
        userId = SessionLogin.getUser().getId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Only 0 selects the sent layout; any other view type gets the reply layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_chat, viewGroup, false);
            return new ChatViewHolder(view);

        } else {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_chat_reply, viewGroup, false);
            return new ReplyViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Chat chat = listItems.get(position);
        int viewType = holder.getItemViewType();

        switch (viewType) {
            case 0:
                final ChatViewHolder cH = (ChatViewHolder) holder;
                // A null upload means a text-only message. Visibility is set in both branches
                // because a recycled holder may still show a previous row's image.
                if(chat.getUploads()!=null) {
                    cH.ivChat.setVisibility(View.VISIBLE);
                    // The upload path is appended directly to baseURL.
                    String url = Constants_api.baseURL + chat.getUploads();
                    Glide.with(mContext)
                            .load(url)
                            .apply(
                                    new RequestOptions()
                                            .placeholder(R.drawable.cyduse_logo).error(R.drawable.cyduse_logo)
                            )
                            .into(cH.ivChat);
                }else {
                    cH.ivChat.setVisibility(View.GONE);
                }
                // getMessage() must not be null. An empty message hides the text view, which
                // leaves image-only bubbles.
                if(chat.getMessage().length()>0) {
                    cH.tv_mes.setVisibility(View.VISIBLE);
                    cH.tv_mes.setText(chat.getMessage());
                }else{
                    cH.tv_mes.setVisibility(View.GONE);
                }
                String sendingTime = chat.getCreated_at();
                String status = "";
                // A missing status is treated as "0", delivered.
                if (chat.getStatus() == null) {
                    status = "0";
                } else {
                    status = chat.getStatus().toString();
                }

                // An empty timestamp is shown as is. Otherwise it is converted from 24-hour to
                // 12-hour form with a month abbreviation, so "14:07:00" shows as "02:07 PM".
                if (sendingTime.length() > 0)
                    sendingTime = Utils.convertDateTime("yyyy-MM-dd HH:mm:ss", "dd/MMM/yyyy hh:mm a", sendingTime);

                cH.tvTime.setText(sendingTime);
                // The colour is reset to black on every bind because the "-2" branch turns it red,
                // and recycled holders would otherwise keep that.
                cH.tvTime.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                // Status codes: "0" delivered, "-1" waiting, "-2" failed. Any other value shows
                // the same read icon as delivered.
                switch (status) {
                    case "0":
                        //delivered
                        cH.ivStatus.setBackgroundResource(R.drawable.ic_read);
                        break;
                    case "-1":
                        //waiting
                        cH.ivStatus.setBackgroundResource(R.drawable.waiting);
                        break;
                    case "-2":
                        //error try again
                        cH.ivStatus.setBackgroundResource(R.drawable.cancel);
                        cH.tvTime.setText("Click on message to send again.!");
                        cH.tvTime.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                        break;
                    default:
                        cH.ivStatus.setBackgroundResource(R.drawable.ic_read);
                        break;
                }
                cH.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Status is read again at click time, so a message that has since been
                        // delivered no longer triggers a resend.
                        String status = "";
                        if (chat.getStatus() == null) {
                            status = "0";
                        } else {
                            status = chat.getStatus().toString();
                        }
                        // Only waiting or failed messages are resent on tap.
                        if (status.equals("-1") || status.equals("-2")) {
                            mCallback.reSend(chat);
                        }
                    }
                });
                cH.ivChat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCallback.imageClick(chat);
                    }
                });
                break;
            case 1:
                ReplyViewHolder rH = (ReplyViewHolder) holder;
                if(chat.getMessage().length()>0) {
                    rH.tv_mes.setVisibility(View.VISIBLE);
                    rH.tv_mes.setText(chat.getMessage());
                }else{
                    rH.tv_mes.setVisibility(View.GONE);
                }
                if(chat.getUploads()!=null) {
                    rH.ivChat.setVisibility(View.VISIBLE);
                    String url = Constants_api.baseURL + chat.getUploads();
                    Glide.with(mContext)
                            .load(url)
                            .apply(
                                    new RequestOptions()
                                            .placeholder(R.drawable.cyduse_logo).error(R.drawable.cyduse_logo)
                            )
                            .into(rH.ivChat);
                }else {
                    rH.ivChat.setVisibility(View.GONE);
                }
                String replyTime = chat.getCreated_at();
                if (replyTime.length() > 0)
                    replyTime = Utils.convertDateTime("yyyy-MM-dd HH:mm:ss", "dd/MMM/yyyy hh:mm a", replyTime);
                rH.tvTime.setText(replyTime);
                rH.tvTime.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                rH.ivChat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCallback.imageClick(chat);
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    /**
     * Keeps the given list reference and redraws every row.
     */
    public void update(ArrayList<Chat> refereshList) {
        listItems = refereshList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // getFrom() must not be null. The comparison is an exact string match against the stored
        // user id.
        if (listItems.get(position).getFrom().equals(userId)) {
            return 0;
        } else {
            return 1;
        }
    }

    //Send
    public static class ChatViewHolder extends RecyclerView.ViewHolder {
        TextView tv_mes;
        TextView tvTime;
        ImageView ivStatus, ivChat;

        ChatViewHolder(View itemView) {
            super(itemView);
            tv_mes = (TextView) itemView.findViewById(R.id.tv_mes);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            ivStatus = (ImageView) itemView.findViewById(R.id.iv_status);
            ivChat = (ImageView) itemView.findViewById(R.id.iv_mes);
        }
    }

    //reply
    public static class ReplyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivChat;
        TextView tvTime, tv_mes;

        ReplyViewHolder(View itemView) {
            super(itemView);
            tv_mes = (TextView) itemView.findViewById(R.id.tv_mes);
            ivChat = (ImageView) itemView.findViewById(R.id.iv_mes);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        }

    }

    public interface ListenerChatList {
        void reSend(Chat chat);
        void imageClick(Chat chat);
    }

}
