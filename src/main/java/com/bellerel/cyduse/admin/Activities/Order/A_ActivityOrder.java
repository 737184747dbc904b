/*
 * Shows the signed-in user's orders in a searchable list and opens an order's details when it is
 * tapped. On create it binds the list and installs the search filter. It then reads an optional
 * order_id extra, requests the orders, and resets the locally stored order-notification count
 * while reporting the update to the server. The order request calls back either getOrders(items)
 * or getOrdersFailure. On success, setList opens the details of the order named by order_id,
 * rebuilds the adapter, and switches between the list and the empty text. Returning from details
 * with RESULT_OK reloads the list.
 */
package com.bellerel.cyduse.admin.Activities.Order;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Models.ModelCountRes;
import com.bellerel.cyduse.admin.WebServices.API_EO_Count;
import com.bellerel.cyduse.customer.Adapters.AdapterOrders;
import com.bellerel.cyduse.customer.Models.Order;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack;
import com.bellerel.cyduse.vendor.Session.SessionLogin;
import com.bellerel.cyduse.vendor.WebServices.API_Get_Orders;

import java.util.ArrayList;

public class A_ActivityOrder extends BaseActivityBack implements API_Get_Orders.ListenerGetOrders,
        AdapterOrders.ListenerOrderList, API_EO_Count.ListenerChat {

    private static final String ARG_PARAM1 = "param1";
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.searchView1)
    SearchView searchView;
    private AdapterOrders adapterOrder;
    ArrayList<Order> listItems = new ArrayList<>();
    /**
     * An empty order_id means no order is opened automatically; it is only set from the launching
     * intent's extras.
     */
    String order_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_order);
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

        // The order_id extra lets the caller jump straight to one order's details once the list
        // has loaded.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("order_id"))
                order_id = bundle.getString("order_id");
        }
        // This runs after order_id is read, so setList can see that value when the results arrive.
        refresh();

        // Sets "oCount" in the "notification" preferences to 0 while the orders are on screen;
        // apply writes the change asynchronously.
        SharedPreferences pref = getSharedPreferences("notification", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("oCount", 0);
        editor.apply();
        updateCount();

    }

    private void updateCount() {
        API_EO_Count api = new API_EO_Count(mActivity, this);
        api.updateCount(SessionLogin.getUser().getId(), "1");
    }

    private void setSearch() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // The adapter stays null until the first load finishes, so text typed before then
                // filters nothing.
                if (adapterOrder != null) {
                    adapterOrder.getFilter().filter(newText);
                }
                // Returning false leaves the SearchView to apply its default handling.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        });
    }

    private void getOrders() {
        API_Get_Orders api = new API_Get_Orders(mActivity, this);
        // The progress indicator shown here is hidden either in setList or in getOrdersFailure.
        utils.showProgress();
        api.get(getParams_2());
    }

    private String getParams_2() {
        return SessionLogin.getUser().getId();
    }

    private void setList() {
        // order_id is cleared after the scan, matched or not, so later reloads don't reopen it.
        // For example, if the activity is launched with "42", the first load opens order 42. The
        // reload after returning with RESULT_OK finds "" and skips the scan.
        if (order_id.length() > 0) {
            for (Order order : listItems) {
                if (order.getId().equals(order_id)) {
                    // The details screen opens before the adapter is attached, and break stops the
                    // scan at the first matching id.
                    clickOrder(order);
                    break;
                }
            }
            order_id = "";
        }
        // The adapter is rebuilt and attached on every load. The list is shown only when orders
        // exist; otherwise tv_empty is.
        adapterOrder = new AdapterOrders(mActivity, listItems, this);
        recyclerView.setAdapter(adapterOrder);
        if (listItems.size() > 0) {
            tv_empty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            tv_empty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        utils.hideProgress();

    }

    @Override
    public void clickOrder(Order order) {
        Bundle args = new Bundle();
        args.putString("order_id", order.getId());
        Intent mIntent = new Intent(mActivity, A_ActivityOrderDetails.class);
        mIntent.putExtras(args);
        // Request code 254 is the value onActivityResult checks for before reloading.
        startActivityForResult(mIntent, 254);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result triggers a reload; any other result keeps the list as it is.
        if (requestCode == 254 && resultCode == RESULT_OK) {
            getOrders();
        }
    }

    public void refresh() {
        getOrders();
    }

    @Override
    public void getOrders(ArrayList<Order> items) {
        // This replaces the list reference outright; setList then builds a new adapter around it.
        listItems = items;
        setList();
    }

    @Override
    public void getOrdersFailure(String msg) {
        utils.hideProgress();
        // The failure message is not shown; the user sees only the empty-state text.
        tv_empty.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void OnCountSuccess(ModelCountRes response) {
        // The count update's result is only logged and does not change the screen.
        Log.d("Msg>>", "Success");
    }

    @Override
    public void OnCountFailure(String msg) {
        Log.d("Msg>>", "Failed");
    }
}
