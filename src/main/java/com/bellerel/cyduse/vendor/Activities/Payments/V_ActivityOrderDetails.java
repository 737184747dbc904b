/*
 * Shows the line items of one order. The order id arrives in the "order_id" intent extra and is
 * sent to the order-details request with "/15" appended. The returned order's line items then fill
 * a RecyclerView through an AdapterOrderDetails in "vendor" mode. On failure the progress is
 * hidden and the message is shown as a toast.
 */
package com.bellerel.cyduse.vendor.Activities.Payments;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.WebServices.API_Get_Order_Details;
import com.bellerel.cyduse.customer.Adapters.AdapterOrderDetails;
import com.bellerel.cyduse.customer.Models.Order;
import com.bellerel.cyduse.customer.Models.Order_lineitem;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack;

import java.util.ArrayList;

public class V_ActivityOrderDetails extends BaseActivityBack implements API_Get_Order_Details.ListenerGetOrderDetails, AdapterOrderDetails.ListenerCart {
    /**
     * rs is loaded from the R.string.rs resource in initUI, and order_id is taken from the intent
     * there.
     */
    String rs = "", order_id = "";

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_order_items)
    TextView tv_order_items;
    private Order order;
    private AdapterOrderDetails adapterProduct;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v_activity_order_details);
        initUI();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void initUI() {
        rs = getResources().getString(R.string.rs);
        setTitle("Order Details");
        order_id = getIntent().getStringExtra("order_id");
        // The layout manager is set here, before setList attaches an adapter, because a
        // RecyclerView cannot lay out rows without one.
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        getOrder();
    }

    private void getOrder() {
        utils.showProgress();
        // For the order id "42", the request argument is "42/15".
        new API_Get_Order_Details(mActivity, this).get(order_id + "/15");
    }

    /**
     * Needs order to have been set by getOrderDetails. It builds a new adapter on each call, so a
     * reload replaces the rows rather than merging them.
     */
    private void setList() {
        ArrayList<Order_lineitem> products = order.getOrder_lineitems();
        adapterProduct = new AdapterOrderDetails(mActivity, products, this, "vendor");
        recyclerView.setAdapter(adapterProduct);
    }

    @Override
    public void getOrderDetails(Order order) {
        utils.hideProgress();
        V_ActivityOrderDetails.this.order = order;
        setList();
    }

    @Override
    public void getOrderDetailsFailure(String message) {
        utils.hideProgress();
        showToast(message);
    }

    /**
     * Quantity changes reported by the adapter have no effect on this screen.
     */
    @Override
    public void changeQty() {

    }


}
