/*
 * Shows the shipping details of one order. onCreate sets the layout, then initUI sets the title,
 * reads the Order passed under the "Order" intent extra, and copies its shipping service, ship
 * date, tracking number, charge and tax into the five bound text views.
 */
package com.bellerel.cyduse.customer.Activities.Order;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.customer.Models.Order;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack;

public class C_ActivityShipping extends BaseActivityBack {


    @BindView(R.id.tv_shipping_service) TextView tv_shipping_service;
    @BindView(R.id.tv_shipped_date) TextView tv_shipped_date;
    @BindView(R.id.tv_tracking_number) TextView tv_tracking_number;
    @BindView(R.id.tv_shipped_charge) TextView tv_shipped_charge;
    @BindView(R.id.tv_shipped_tax) TextView tv_shipped_tax;

    private Order order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c_activity_shipping);

        initUI();
    }

    private void initUI() {
        setTitle("Shipping Details");

        // setValues uses order straight away, so the intent that opens this screen must carry a
        // parcelable Order under exactly this key.
        order = getIntent().getParcelableExtra("Order");

        setValues();
    }

    private void setValues() {
        tv_shipping_service.setText(order.getShipping_service());
        tv_shipped_date.setText(order.getShip_date());
        tv_tracking_number.setText(order.getTracking_number());
        tv_shipped_charge.setText(order.getShipping_charge());
        tv_shipped_tax.setText(order.getShipping_tax());
    }
}
