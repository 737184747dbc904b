/*
 * Shows the signed-in user's orders in a searchable list and opens one order's details on tap.
 * initUI sets up the list and search box, reads an optional order_id extra, and calls refresh.
 * refresh sends the user id to API_Get_Orders while a progress indicator is shown, and the reply
 * arrives in getOrders(list) or getOrdersFailure. setList rebuilds the adapter from the reply and,
 * only once, opens the order matching order_id. When a detail screen returns RESULT_OK for request
 * 254, the orders are loaded again.
 */
package com.bellerel.cyduse.customer.Activities.Order;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.customer.Adapters.AdapterOrders;
import com.bellerel.cyduse.customer.Models.Order;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack;
import com.bellerel.cyduse.vendor.Session.SessionLogin;
import com.bellerel.cyduse.vendor.WebServices.API_Get_Orders;

import java.util.ArrayList;

public class C_ActivityOrder extends BaseActivityBack implements API_Get_Orders.ListenerGetOrders, AdapterOrders.ListenerOrderList {

    private static final String ARG_PARAM1 = "param1";
    ArrayList<Order> listItems = new ArrayList<>();

    private AdapterOrders adapterOrder;
    /**
     * Id of an order to open automatically after the next load. Empty means none, and setList
     * clears it after one attempt.
     */
    String order_id="";

    @BindView(R.id.searchView1) SearchView searchView;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.tv_empty) TextView tv_empty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c_activity_order);
        initUI();
    }

    private void initUI() {

        setTitle("Orders");
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setFocusable(true);
        recyclerView.setFocusableInTouchMode(true);
        recyclerView.requestFocus();
        recyclerView.setNestedScrollingEnabled(false);
        setSearch();

        // Both checks are needed because getExtras returns null when the Intent carries no extras
        // at all.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("order_id")) {
            order_id = getIntent().getExtras().getString("order_id");
        }

        refresh();

        // Sets the stored oCount value in the private notification preferences to zero each time
        // this screen is set up. apply writes it asynchronously.
        SharedPreferences pref = getSharedPreferences("notification", 0); // 0 - for private mode
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("oCount", 0); // Storing integer
        editor.apply();
    }


    private void setSearch() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The adapter exists only after the first successful load, so typing before then
                // filters nothing.
                if (adapterOrder != null)
                    adapterOrder.getFilter().filter(newText);
                return false;
            }
        });
    }

    /**
     * This is the request side. The one-argument getOrders below is the success callback for the
     * same call. The progress shown here is hidden in setList or getOrdersFailure.
     */
    private void getOrders() {
        API_Get_Orders apiGetOrders = new API_Get_Orders(mActivity, this);
        utils.showProgress();
        String param2 = getParams_2();
        apiGetOrders.get(param2);
    }

    private String getParams_2() {
        return SessionLogin.getUser().getId();
    }

    private void setList() {

        // Opens the detail screen for the matching id before the adapter is rebuilt. order_id is
        // cleared whether or not a match was found, so later reloads never reopen it.
        if (order_id.length() > 0) {
            for (Order order : listItems) {
                if (order.getId().equals(order_id)) {
                    clickOrder(order);
                    break;
                }
            }
            order_id = "";
        }

        // A new adapter is built and attached on every load. The list is shown only when at
        // least one order came back.
        adapterOrder = new AdapterOrders(mActivity, listItems, this);
        recyclerView.setAdapter(adapterOrder);
        if (listItems.size() > 0)
        {
            tv_empty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        else
        {
            tv_empty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        utils.hideProgress();
    }

    @Override
    public void clickOrder(Order order) {

        Bundle b = new Bundle();
        b.putParcelable("Order",order);
        Intent in = new Intent(mActivity, C_ActivityOrderDetails.class);
        in.putExtras(b);
        // Request code 254 is matched in onActivityResult to decide whether to reload.
        startActivityForResult(in,254);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 254 && resultCode == RESULT_OK)
        {
            getOrders();
        }
    }

    public void refresh() {
        getOrders();
    }

    @Override
    public void getOrders(ArrayList<Order> list) {
        // The received list becomes listItems as it is, and the previous list is dropped.
        listItems =list;
        setList();
    }

    @Override
    public void getOrdersFailure(String success) {
        utils.hideProgress();
        // On failure the empty view is shown in place of the list. Any adapter from an earlier
        // load stays attached but hidden.
        tv_empty.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }
}
