/*
 * Shows one order passed in as a Parcelable and lets the customer cancel it or request return and
 * replacement. initUI chooses which buttons and messages to show from the order status name, fills
 * in totals, address and payment type, and attaches the line items. Cancelling and return requests
 * both first require a saved bank account. They then call API_Cancel_Order or
 * API_Order_Change_Status with a progress indicator shown. Their callbacks hide it and, on
 * success, set RESULT_OK so the order list reloads.
 */
package com.bellerel.cyduse.customer.Activities.Order;

import android.net.ParseException;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Constants.Constants_App;
import com.bellerel.cyduse.admin.Models.Customer;
import com.bellerel.cyduse.admin.Models.CustomerAddress;
import com.bellerel.cyduse.admin.Models.Order_payments;
import com.bellerel.cyduse.customer.Activities.Profile.C_ActivityEditAccountDetails;
import com.bellerel.cyduse.customer.Adapters.AdapterOrderDetails;
import com.bellerel.cyduse.customer.Models.Order;
import com.bellerel.cyduse.customer.Models.Order_lineitem;
import com.bellerel.cyduse.customer.WebServices.API_Cancel_Order;
import com.bellerel.cyduse.customer.WebServices.API_Order_Change_Status;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack;
import com.bellerel.cyduse.vendor.Models.User;
import com.bellerel.cyduse.vendor.Session.SessionLogin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

public class C_ActivityOrderDetails extends BaseActivityBack implements API_Cancel_Order.ListenerCancelOrder
        , AdapterOrderDetails.ListenerCart, API_Order_Change_Status.ListenerOrder {

    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.tv_sub_total) TextView tvSubTotal;
    @BindView(R.id.tv_delivery_fee) TextView tvDeliveryFee;
    @BindView(R.id.rr_status) TextView rr_status;
    @BindView(R.id.tv_total) TextView tvTotal;
    @BindView(R.id.tv_dis) TextView tvDis;
    @BindView(R.id.tv_order_items) TextView tv_order_items;
    @BindView(R.id.cancel_order) TextView tvCancelOrder;
    @BindView(R.id.canceled_order) TextView tvCanceledOrder;
    @BindView(R.id.tv_order_status) TextView tv_order_status;
    @BindView(R.id.del_add) TextView tv_address;
    @BindView(R.id.tv_reason) TextView tv_reason;
    @BindView(R.id.tv_shipping_details) TextView tv_shipping_details;
    @BindView(R.id.payment_type) TextView payment_type;
    @BindView(R.id.rl_success) RelativeLayout rl_success;
    /**
     * Currency prefix, read from resources in initUI and placed before every amount in setPrice.
     */
    String rs="";

    private Order order;
    private User user;
    private MaterialDialog dialog;

    private AdapterOrderDetails adapterProduct;
    String status = "";

    View btnRr, rr_module;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c_activity_order_details);
        btnRr = findViewById(R.id.btn_RR);
        // The return-and-replacement button and panel start hidden, and only the delivered branch
        // of initUI can show them.
        btnRr.setVisibility(View.GONE);

        rr_module = findViewById(R.id.rr_module);
        rr_module.setVisibility(View.GONE);

        initUI();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void initUI()
    {
        rs=getResources().getString(R.string.rs);
        setTitle("Order Details");

        // The order must be present under the Order key, because every later step reads it without
        // a null check.
        order = getIntent().getParcelableExtra("Order");
        user=SessionLogin.getUser();
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // rl_success is shown only when the caller passed a from value equal to MainActivity.
        if (getIntent().hasExtra("from"))
        {
            if (getIntent().getStringExtra("from").equals("MainActivity"))
                rl_success.setVisibility(View.VISIBLE);
        }

        String order_status = order.getOrder_status().getName();
        tv_order_status.setText(order_status);

        // Status names are compared ignoring case, and both spellings of cancelled reach the same
        // branch. Any status not listed falls through to the last branch, which is the only one
        // that shows the cancel button.
        if (order_status.equalsIgnoreCase("completed"))
        {
            tv_reason.setVisibility(View.GONE);
            tvCancelOrder.setVisibility(View.GONE);
        }
        else if (order_status.equalsIgnoreCase("cancelled") || order_status.equalsIgnoreCase("canceled"))
        {
            tv_reason.setVisibility(View.VISIBLE);
            tvCancelOrder.setVisibility(View.GONE);
            tvCanceledOrder.setVisibility(View.VISIBLE);
            tv_reason.setText("Reason: " + order.getCancel_reason());
            tvCanceledOrder.setText("Payment Ref No: " + order.get_return_payment_ref());
        }
        else if (order_status.equalsIgnoreCase("in shipping"))
        {
            tvCancelOrder.setVisibility(View.GONE);
            tvCanceledOrder.setVisibility(View.GONE);
            tv_shipping_details.setVisibility(View.VISIBLE);
        }
        else if (order_status.equalsIgnoreCase("delivered"))
        {
            // onDateSelected returns true when the order's last update date is today or earlier.
            if(onDateSelected(order.getUpdated_at())) {
                rr_module.setVisibility(View.VISIBLE);
                btnRr.setVisibility(View.VISIBLE);
            } else {
                rr_module.setVisibility(View.VISIBLE);
                btnRr.setVisibility(View.GONE);
            }

            tvCancelOrder.setVisibility(View.GONE);
            tvCanceledOrder.setVisibility(View.GONE);
            tv_shipping_details.setVisibility(View.GONE);
            // rr_opted decides the final state. When it is present, the button is hidden and the
            // panel stays visible. When it is absent, the button is shown and the panel hidden,
            // overriding the date check above.
            if(order.getrr_opted()!=null)
            {

                // The customer opted in but there is no status yet. Shows the tracking number if
                // the order has one, otherwise a generic message.
                if (order.getrr_opted().equals("1") && order.getrr_status()==null)
                {
                    if(order.getrr_tracknumber()!=null) {
                        rr_status.setText("Your return & replacement track no is: "+order.getrr_tracknumber()+". Kindly use this for further process.");
                    } else {
                        rr_status.setText("You have opted for return and replacement. Our customer care time will call you and assist you : ");

                    }

                    btnRr.setVisibility(View.GONE);
                }
                else
                {
                    // rr_status is a 1-based index into RR_status_array, so "2" selects element 1.
                    // The selected element also replaces the status line, and "1" (element 0)
                    // additionally shows the return payment reference.
                    rr_status.setText( "Your Return & Replacement is in the state: "+Constants_App.RR_status_array[Integer.parseInt(order.getrr_status())-1]);
                    btnRr.setVisibility(View.GONE);
                    if(Integer.parseInt(order.getrr_status())-1==0) {
                        tvCanceledOrder.setVisibility(View.VISIBLE);
                        tvCanceledOrder.setText("Payment Ref No: "+order.get_return_payment_ref());
                    }
                    tv_order_status.setText(Constants_App.RR_status_array[Integer.parseInt(order.getrr_status())-1]);
                }

            }else{

                btnRr.setVisibility(View.VISIBLE);
                rr_module.setVisibility(View.GONE);
            }

        }

        else
        {
            tv_reason.setVisibility(View.GONE);
            tvCancelOrder.setVisibility(View.VISIBLE);
        }

        // Only the first entry of order_payments is read, so the order must carry at least one
        // payment.
        if (((Order_payments) order.getOrder_payments().get(0)).getPayment_method().getName() != null)
        {
            payment_type.setText(((Order_payments) order.getOrder_payments().get(0)).getPayment_method().getName());
        }

        setList();
    }

    @OnClick(R.id.btn_RR)
    void btn_RR(){
        // A request needs a saved bank account. Without one, the customer is sent to the account
        // editor and no request is made.
        Customer customer = SessionLogin.getCustomer();
        if(customer.getCustomer_accounts()!=null && customer.getCustomer_accounts().size()>0){
            utils.showProgress();

            new API_Order_Change_Status(mActivity, this).opt_RR(getStatusParams());
        }else{
            showToast("Enter bank account details!");
            changeActivity(C_ActivityEditAccountDetails.class);
        }

    }

    /**
     * Request body for opting into return and replacement. RR_option is always the string 1.
     */
    private JSONObject getStatusParams() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("order_id", order.getId());
            jsonObject.put("RR_option",  "1");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Compares dates at day precision. Today is formatted and re-parsed with the same yyyy-MM-dd
     * pattern to drop the time, and selectedDate is parsed with that pattern too, so parse ignores
     * any trailing text such as a time. Returns true when selectedDate is on or before today, and
     * false when it is later or cannot be parsed.
     */
    public Boolean onDateSelected(String selectedDate)
    {
        Date currentDate = new Date();
        try
        {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String currentDateStr = sdf.format(currentDate);
            Date myDate = sdf.parse(selectedDate);
            Date todayDateWithZeroTime = sdf.parse(currentDateStr);
            if(myDate.compareTo(todayDateWithZeroTime)<=0)
            {

                System.out.println("current date is Greater than my selected date");
                return true;
            }

            else
            {
                System.out.println("selected date is Greater than my current date");
                return false;
            }
        }
        catch (ParseException e)
        {
            e.printStackTrace();
            return false;
        } catch (java.text.ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    private void setList() {

        setPrice();
        ArrayList<Order_lineitem> cartItems = order.getOrder_lineitems();
        // The customer string is passed through to AdapterOrderDetails, and this activity receives
        // its ListenerCart calls.
        adapterProduct = new AdapterOrderDetails(mActivity, cartItems, this,"customer");
        recyclerView.setAdapter(adapterProduct);

    }

    private void setPrice()
    {
        tvSubTotal.setText(rs+" "+ order.getSub_total());
        tvDeliveryFee.setText(rs+" "+ order.getDelivery_charge());
        tvDis.setText(rs+" "+ order.getDiscount());
        tvTotal.setText(rs+" "+ order.getTotal());
        setAddress(order.getCustomer_address());
    }

    private void setAddress(CustomerAddress address) {

        // The address parts are joined one per line, and a null part appears as the text null.
        String add = address.getAddress();
        String landmark = address.getLandmark();
        String city = address.getCity();
        String state = address.getState();
        String pincode = address.getPincode();
        tv_address.setText(add+"\n"+landmark+"\n"+city+"\n"+state+"\n"+pincode);
    }

    /**
     * Required by AdapterOrderDetails.ListenerCart, and does nothing on this screen.
     */
    @Override
    public void changeQty() {
        //no implementation
    }

    @OnClick(R.id.tv_order_items) void orderItems()
    {
        // Toggles the line item list and swaps the arrow icon to match its new state.
        if (recyclerView.getVisibility() == View.VISIBLE)
        {
            recyclerView.setVisibility(View.GONE);
            tv_order_items.setCompoundDrawablesWithIntrinsicBounds(null,null,ContextCompat.getDrawable(mActivity, R.drawable.ic_down),null);
        }
        else
        {
            recyclerView.setVisibility(View.VISIBLE);
            tv_order_items.setCompoundDrawablesWithIntrinsicBounds(null,null,ContextCompat.getDrawable(mActivity, R.drawable.ic_up),null);
        }
    }

    @OnClick(R.id.cancel_order) void cancelOrder()
    {
        Customer customer = SessionLogin.getCustomer();
        if(customer.getCustomer_accounts()!=null && customer.getCustomer_accounts().size()>0){
            confirmCancel();
        }else{
            showToast("Enter bank account details!");
            changeActivity(C_ActivityEditAccountDetails.class);
        }

    }

    @OnClick(R.id.tv_shipping_details) void tv_shipping_details()
    {
        Bundle b = new Bundle();
        b.putParcelable("Order",order);
        // The shipping screen receives the same Order object under the Order key.
        changeActivity(C_ActivityShipping.class, b);
    }

    public void confirmCancel() {
        // autoDismiss(false) keeps the dialog open after a button press, so each callback
        // dismisses it itself.
        dialog = new MaterialDialog.Builder(this)
                .customView(R.layout.item_reason, true)
                .positiveText("Ok")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                        try {
                            EditText etReason = (EditText) dialog.getCustomView().findViewById(R.id.et_reason);
                            // The trimmed reason is sent even when empty. Any exception while
                            // reading the field is printed, and the cancel request is then
                            // skipped.
                            String reason = etReason.getText().toString().trim();
                            dialog.dismiss();
                            cancel(reason);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                })
                .autoDismiss(false)
                .negativeText("Cancel")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void cancel(String reason) {
        utils.showProgress();
        new API_Cancel_Order(mActivity, this).cancel(getCancelParams(reason));
    }

    private JSONObject getCancelParams(String reason) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("order_id", order.getId());
            jsonObject.put("cancel_reason", reason);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public void cancelSuccess() {
        utils.hideProgress();
        showToast("Order cancelled successfully!");
        // RESULT_OK makes the order list reload when it regains control, and this screen closes
        // right away.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void cancelFailure(String message) {
        utils.hideProgress();
        showToast(message);
    }

    @Override
    public void changeStatus() {
        utils.hideProgress();
        showToast("Return & Replacement placed successfully!");
        rr_status.setText("You have opted for return and replacement. Our customer care time will call you and assist you : ");
        rr_module.setVisibility(View.VISIBLE);
        btnRr.setVisibility(View.GONE);
        // The result is set without finishing, so the list reloads only when the customer leaves
        // this screen. The panel and message are updated in place without reloading the order.
        setResult(RESULT_OK);
    }

    @Override
    public void changeStatusFailure(String message) {
        utils.hideProgress();
        showToast(message);
    }
}
