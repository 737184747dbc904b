/*
 * Lists purchase orders for the id in the "vendor_id" extra. initUI requests them with
 * API_Get_Vendor_Purchase, and the success callback shows them through AdapterVendorPurchase, or
 * shows the empty text when there are none. Tapping an order's details in the adapter opens
 * V_ActivityOrderDetails with that order's id. A RESULT_OK return carrying request code 254
 * refetches the list.
 */
package com.bellerel.cyduse.vendor.Activities.Payments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Models.PurchaseOrder;
import com.bellerel.cyduse.admin.WebServices.API_Get_Vendor_Purchase;
import com.bellerel.cyduse.customer.Models.Order;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack;
import com.bellerel.cyduse.admin.Adapters.AdapterVendorPurchase;

import java.util.ArrayList;

public class V_ActivityVendorPurchase extends BaseActivityBack implements AdapterVendorPurchase.ListenerPurchaseOrders, API_Get_Vendor_Purchase.ListenerGetPurchases {
    /**
     * Null until the first successful fetch; setList is called only after this field is assigned.
     */
    ArrayList<PurchaseOrder> purchaseOrderRoot;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    /**
     * Filled from the "vendor_id" extra; V_ActivityAllPayments puts the vendor's user id there.
     */
    String vendor_id;
    AdapterVendorPurchase v_adapterVendorPurchase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v_activity_vendor_purchase);
        initUI();
    }


    private void initUI() {
        setTitle("Ordered List");
        vendor_id = getIntent().getStringExtra("vendor_id");
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        getVendorPurchase();
    }

    private void getVendorPurchase() {
        utils.showProgress();
        // The same constant second argument, 1, is sent on the first load and on every refetch.
        new API_Get_Vendor_Purchase(mActivity, this).get(vendor_id, 1);
    }

    /**
     * Zero orders hide the list and show the empty text. A non-empty result builds a fresh
     * adapter, which replaces any earlier one.
     */
    private void setList() {
        ArrayList<PurchaseOrder> purchaseOrders = purchaseOrderRoot;
        if (purchaseOrders.size() > 0) {
            tv_empty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            v_adapterVendorPurchase = new AdapterVendorPurchase(mActivity, purchaseOrders, this);
            recyclerView.setAdapter(v_adapterVendorPurchase);
        } else {
            tv_empty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

    }

    @Override
    public void getPurchaseList(ArrayList<PurchaseOrder> purchaseOrderRoot) {
        utils.hideProgress();
        V_ActivityVendorPurchase.this.purchaseOrderRoot = purchaseOrderRoot;
        setList();
    }

    @Override
    public void getPurchaseListFailure(String message) {
        utils.hideProgress();
        showToast(message);
        tv_empty.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

    }

    /**
     * Refetches so the list stays current after a screen started with code 254 returns RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 254 && resultCode == RESULT_OK) {
            getVendorPurchase();
        }
    }

    @Override
    public void onClickOrderDetails(Order order, PurchaseOrder purchaseOrder) {
        Bundle bundle = new Bundle();
        bundle.putString("order_id", order.getId());
        changeActivity(V_ActivityOrderDetails.class, bundle);
    }
}
