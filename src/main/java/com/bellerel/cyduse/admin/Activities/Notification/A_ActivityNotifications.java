/*
 * Lists promotion notifications and behaves according to the logged-in user's role id. Role "1"
 * gets the add button, swipe-to-delete with confirmation, and a tap that opens the editor. Other
 * roles see a list filtered to their role, and tapping an entry with an image opens a zoomable
 * full-screen picture. Every load goes through getData(); the result arrives in getNotifications()
 * and is filtered by sortList() before setList() builds a new adapter. After a delete, or when the
 * add or edit screen returns RESULT_OK, the list is fetched again from the server.
 */
package com.bellerel.cyduse.admin.Activities.Notification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bogdwellers.pinchtozoom.ImageMatrixTouchHandler;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Adapters.AdapterNotifications;
import com.bellerel.cyduse.admin.Constants.Constants_api;
import com.bellerel.cyduse.admin.Models.Notification;
import com.bellerel.cyduse.admin.WebServices.API_Delete_Notification;
import com.bellerel.cyduse.admin.WebServices.API_Get_Notifications;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack;
import com.bellerel.cyduse.vendor.Session.SessionLogin;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import org.json.JSONObject;

public class A_ActivityNotifications extends BaseActivityBack implements API_Get_Notifications.ListenerGetNotifications,
        API_Delete_Notification.ListenerDeleteNotification, AdapterNotifications.ListenerNotificationList {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.fb_add)
    FloatingActionButton fbAdd;

    @BindView(R.id.rl_image_slide)
    RelativeLayout rl_image_slide;
    @BindView(R.id.iv_product_slide)
    ImageView iv_product_slide;


    AdapterNotifications adapterNotifications;
    /**
     * Holds the rows in the same order as the adapter, so a swiped adapter position indexes it
     * directly.
     */
    ArrayList<Notification> notificationArrayList;

    /**
     * Role id of the logged-in user, read once in initUI(). It decides filtering, swipe and tap
     * behaviour.
     */
    String userType = "";

    // <editor-fold defaultstate="collapsed" desc=" Override Methods ">


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 106 is the request code of the add screen and of the edit screen (clickNotification()).
        if (requestCode == 106 && resultCode == Activity.RESULT_OK) {
            getData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_notifications);
        initUI();


    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc=" UI ">
    private void initUI() {
        setTitle("Promotions");
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        userType = SessionLogin.getUser().getRole_id();

        // Hidden by default and shown only for role "1".
        fbAdd.setVisibility(View.GONE);

        if (userType.equals("1")) {

            fbAdd.setVisibility(View.VISIBLE);
            // A swipe in either direction starts a delete. The drag flags are 0 and onMove returns
            // false, so rows cannot be reordered.
            ItemTouchHelper.SimpleCallback itemTouchHelperCallback = new ItemTouchHelper.SimpleCallback(0,
                    ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
                @Override
                public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                    return false;
                }

                @Override
                public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                    // The swipe only asks for confirmation; the server call happens after OK.
                    confirmDelete(viewHolder.getAdapterPosition());
                }
            };
            new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(recyclerView);
        } else if (userType.equals("2")) {
            setTitle("News Updates");
        }

        getData();

    }

    private void confirmDelete(final int adapterPosition) {
        new MaterialDialog.Builder(mActivity)
                .content("Are you sure to delete this?")
                .backgroundColorRes(R.color.white)
                .contentColorRes(R.color.black)
                .positiveText("OK")
                .negativeText("Cancel")
                .canceledOnTouchOutside(false)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // A swiped row stays hidden until the adapter is notified, so Cancel
                        // redraws the list to bring it back.
                        recyclerView.getAdapter().notifyDataSetChanged();
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        delete(adapterPosition);
                    }
                })
                .show().setCancelable(false);
    }

    private void delete(int adapterPosition) {
        utils.showProgress();
        new API_Delete_Notification(mActivity, this).delete(getDeleteParams(adapterPosition));
    }

    private String getDeleteParams(int adapterPosition) {
        String params = "";
        // The row is read before the request is sent, so the id belongs to the row that was swiped
        // even though the list is reloaded afterwards.
        Notification notification = notificationArrayList.get(adapterPosition);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", notification.getId());

            params = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc=" GET DATA ">
    private void getData() {
        utils.showProgress();
        // Progress is hidden in either response callback.
        new API_Get_Notifications(mActivity, this).get(0);
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc=" Add Notifications ">
    @OnClick(R.id.fb_add)
    void add() {
        changeActivity(A_ActivityAddNotification.class, 106);
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc=" Item click ">
    @Override
    public void clickNotification(Notification notification) {
        // Role "1" edits the entry. For other roles, an entry without an image does nothing when
        // tapped.
        if (userType.equals("1")) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("Notification", notification);
            changeActivity(A_ActivityEditNotification.class, bundle, 106);
        } else if (notification.getNotification_images() != null && notification.getNotification_images().size() > 0) {
            rl_image_slide.setVisibility(View.VISIBLE);
            // A new pinch-zoom handler is attached each time the overlay opens.
            iv_product_slide.setOnTouchListener(new ImageMatrixTouchHandler(iv_product_slide.getContext()));
            setImage(notification.getNotification_images().get(0).getUrl());
        }
    }

    @OnClick(R.id.rl_image_slide)
    void rl_image_slide() {
        // Tapping anywhere on the overlay closes it.
        rl_image_slide.setVisibility(View.GONE);
    }

    private void setImage(String imageUrl) {
        // Server paths are relative and are joined to the API base URL. A failed load shows a
        // different drawable from the placeholder.
        imageUrl = Constants_api.baseURL + imageUrl;
        Glide.with(mActivity).load(imageUrl)
                .apply(new RequestOptions().placeholder(R.drawable.cyduse_logo).error(R.drawable.menu_user))
                .into(iv_product_slide);
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc=" Response Methods ">
    @Override
    public void getNotifications(ArrayList<Notification> getArrayList, int totalResult, int totalPages) {
        utils.hideProgress();
        this.notificationArrayList = getArrayList;
        sortList();
        setList();
    }

    private void sortList() {
        // Role "2" keeps entries whose role id is "2", and role "3" keeps those with "3"; role "1"
        // and any other role see the full list. For example, three entries with role ids 2, 3 and
        // 2 leave two rows for role "2".
        if (userType.equals("2")) {
            ArrayList<Notification> filterList = new ArrayList<>();
            for (Notification notification : notificationArrayList) {
                if (notification.getRole().getId().equals("2")) {
                    filterList.add(notification);
                }
            }
            // The list received from the API is emptied before the field is pointed at the
            // filtered copy.
            notificationArrayList.clear();
            notificationArrayList = filterList;

        } else if (userType.equals("3")) {
            ArrayList<Notification> filterList = new ArrayList<>();
            for (Notification notification : notificationArrayList) {
                if (notification.getRole().getId().equals("3")) {
                    filterList.add(notification);
                }
            }
            notificationArrayList.clear();
            notificationArrayList = filterList;
        }
    }

    private void setList() {
        // A new adapter is built on every load. When the result is empty, the old adapter is
        // detached and only the empty-state text is shown.
        if (notificationArrayList.size() > 0) {
            tv_empty.setVisibility(View.GONE);
            adapterNotifications = new AdapterNotifications(mActivity, notificationArrayList, this);
            recyclerView.setAdapter(adapterNotifications);
        } else {
            tv_empty.setVisibility(View.VISIBLE);
            recyclerView.setAdapter(null);
        }
    }

    @Override
    public void getNotificationsFailure(String msg) {
        utils.hideProgress();
        showToast(msg);
    }

    @Override
    public void OnDeleteNotificationSuccess(String msg) {
        utils.hideProgress();
        showToast("Deleted successfully!");
        // Reloading rebuilds the adapter, so positions line up with the new list again.
        getData();
    }

    @Override
    public void OnDeleteNotificationFailure(String msg) {
        utils.hideProgress();
        showToast(msg);
        // Redrawing brings back the row that was swiped away when the delete failed.
        adapterNotifications.notifyDataSetChanged();
    }
    // </editor-fold>

}
