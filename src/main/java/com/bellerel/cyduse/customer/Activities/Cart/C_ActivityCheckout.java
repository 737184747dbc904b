/*
 * Final checkout step: shows the total handed over by the cart screen and the customer's first
 * saved address, lets the user pick another address, then places the order either as cash on
 * delivery or after online payment through the Checkout library. Both paths meet at confirm, which
 * posts the JSON from getOrderParams via API_Order; paymentType, paymentId and amount_paid are set
 * by the chosen path before that call. On orderSuccess the session cart is cleared and, once the
 * user presses OK, RESULT_OK is returned so the cart screen closes as well.
 */
package com.bellerel.cyduse.customer.Activities.Cart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Models.CustomerAddress;
import com.bellerel.cyduse.admin.Utils.Fonts;
import com.bellerel.cyduse.admin.Utils.Utils;
import com.bellerel.cyduse.customer.Activities.Address.C_ActivityAddressList;
import com.bellerel.cyduse.customer.Models.Cart;
import com.bellerel.cyduse.customer.Models.Order;
import com.bellerel.cyduse.customer.Models.Promo;
import com.bellerel.cyduse.customer.Session.SessionCart;
import com.bellerel.cyduse.customer.WebServices.API_Order;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack;
import com.bellerel.cyduse.vendor.Session.SessionLogin;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class C_ActivityCheckout extends BaseActivityBack implements PaymentResultListener, API_Order.ListenerOrder {

    /**
     * Values from the cart screen's Bundle; total already has the discount subtracted.
     */
    Promo appliedPromo;
    double total=0.0;
    double discount = 0.0;
    double deliveryFee = 0.0;

    String rs = "";
    /**
     * Payment fields sent with the order: paymentType "1" is cash on delivery and "2" the gateway;
     * paymentId and amount_paid are set in proceed for cash or in onPaymentSuccess for the
     * gateway.
     */
    String paymentType="";
    String payment_status = "";
    String payment_details = "";
    String amount_paid = "";
    String paymentId = "";

    /**
     * Address the order is sent to; stays null when the customer has no saved address, which makes
     * proceed stop at validation.
     */
    CustomerAddress customerAddress = null;

    private static final String TAG = C_ActivityCheckout.class.getSimpleName();

    @BindView(R.id.rb_gateway)
    RadioButton rb_gateway;

    @BindView(R.id.rb_cash_on_delivery)
    RadioButton rb_cash_on_delivery;

    @BindView(R.id.tv_total)
    TextView tv_total;


    @BindView(R.id.btn_change)
    Button btn_change;


    @BindView(R.id.tv_select_payment)
    TextView tv_select_payment;

    @BindView(R.id.tv_total_label)
    TextView tv_total_label;


    @BindView(R.id.tv_address_label)
    TextView tv_address_label;


    @BindView(R.id.tv_address)
    TextView tv_address;


    @BindView(R.id.tv_proceed_order)
    TextView tv_proceed_order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c_activity_checkout);
        initUI();
    }

    private void initUI() {
        // Loads the payment library's resources ahead of startPayment.
        Checkout.preload(getApplicationContext());
        rs = getResources().getString(R.string.rs);
        setTitle("Checkout");
        setFont();
        setValues();
    }

    private void setValues(){
        appliedPromo=getIntent().getParcelableExtra("Promo");
        // Each amount defaults to 0.0 when the screen is opened without that extra.
        total=getIntent().getDoubleExtra("total", 0.0);
        discount=getIntent().getDoubleExtra("discount", 0.0);
        deliveryFee=getIntent().getDoubleExtra("deliveryFee", 0.0);
        tv_total.setText(rs + " " + total);
        ArrayList<CustomerAddress> list = SessionLogin.getCustomer().getCustomer_addresses();
        // The first saved address is preselected.
        if(list.size()>0){
            customerAddress = list.get(0);
            setAddress(customerAddress);
        }
    }

    private void setAddress(CustomerAddress address){
        String addressStr = address.getAddress();
        String landmarkStr = address.getLandmark();
        String cityStr = address.getCity();
        String stateStr = address.getState();
        String pincodeStr = address.getPincode();
        // Parts are joined with newlines in address, landmark, city, state, pincode order.
        tv_address.setText(addressStr+"\n"+landmarkStr+"\n"+cityStr+"\n"+stateStr+"\n"+pincodeStr);
    }


    @OnClick(R.id.btn_change)
    void changeAddress() {
        Bundle b = new Bundle();
        b.putBoolean("selectFlag",true);
        // Request 108 expects a CustomerAddress extra on RESULT_OK, read in onActivityResult.
        changeActivity(C_ActivityAddressList.class,b,108);
    }
    @OnClick(R.id.tv_proceed_order)
    void proceed() {
        if(validation()) {
            // Cash on delivery records nothing paid and a time-stamped cod- transaction id, then
            // asks for confirmation; any other choice opens the gateway and the order is only
            // saved from onPaymentSuccess.
            if (rb_cash_on_delivery.isChecked()) {
                paymentType = "1";
                paymentId = "cod-"+ Utils.getCurrentDateTime("ddMMyyyyhhmmss");
                amount_paid = "0";
                confirmOrder();
            } else {
                paymentType = "2";
                goToPayment();
            }
        }
    }

    private boolean validation() {
        if(customerAddress==null){
            showToast("Address is empty!");
            return false;
        }
        return true;
    }

    private void goToPayment(){
        startPayment();
    }

    private void confirmOrder() {
        new MaterialDialog.Builder(mActivity)
                .content("Please click OK to confirm the order!")
                .backgroundColorRes(R.color.white)
                .contentColorRes(R.color.black)
                .positiveText("OK")
                .negativeText("Cancel")
                .canceledOnTouchOutside(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        confirm();
                    }
                })
                .show()
                .setCancelable(false);

    }

    /**
     * Shared by both payment paths; the progress indicator is hidden in orderSuccess or
     * orderFailure.
     */
    private void confirm(){
        utils.showProgress();
        new API_Order(mActivity,this).save(getOrderParams());
    }

    /**
     * Builds the order body from the live session cart: sub_total is recomputed here, while total,
     * discount and delivery_charge come from the cart screen. Example: two of one item at 200 and
     * one at 50 send sub_total 450.0 and two items entries with quantities 2 and 1. Any exception
     * is printed and the partly filled object is still returned.
     */
    private JSONObject getOrderParams() {

        JSONObject jsonObject = new JSONObject();
        try {


            JSONArray productArray = new JSONArray();

            /*Get products*/

            double productsTotal = 0.0;

            for (Cart cart : SessionCart.getCart()) {

                String sellingPrice = cart.getSellingPrice();
                int qty = cart.getQty();
                String product_id = cart.getProductId();

                productsTotal+=Double.parseDouble(sellingPrice)*qty;
                JSONObject obj = new JSONObject();
                obj.put("product_id", product_id);
                obj.put("quantity", qty);
                productArray.put(obj);
            }


            /*Get payments*/
            JSONObject paymentsObj = new JSONObject();
            paymentsObj.put("transaction_id", paymentId);
            paymentsObj.put("payment_method_id", paymentType);
            paymentsObj.put("amount_paid", amount_paid);

            JSONArray arrayPayments = new JSONArray();
            arrayPayments.put(paymentsObj);

            jsonObject.put("customer_id", SessionLogin.getCustomer().getId());
            jsonObject.put("customer_address_id", customerAddress.getId());
            jsonObject.put("items", productArray);
            jsonObject.put("total", "" + total);
            jsonObject.put("sub_total", "" + productsTotal);
            jsonObject.put("discount", ""+discount);
            jsonObject.put("shipping_tax", "");
            jsonObject.put("delivery_charge", deliveryFee);
            jsonObject.put("shipping_charge", "");
            jsonObject.put("payments", arrayPayments);


        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Replaces both the shown and the submitted address with the one picked in the list.
        if(requestCode == 108) {
            if (resultCode == RESULT_OK) {
                customerAddress = data.getParcelableExtra("CustomerAddress");
                setAddress(customerAddress);
            }
        }
    }


    private void setFont(){
        tv_address.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_address_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_select_payment.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_total.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_total_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        btn_change.setTypeface(Fonts.getQUICKSAND_BOLD());
        rb_gateway.setTypeface(Fonts.getQUICKSAND_BOLD());
        rb_cash_on_delivery.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_proceed_order.setTypeface(Fonts.getQUICKSAND_BOLD());
    }

    private void success() {
        new MaterialDialog.Builder(mActivity)
                .content("Order created successfully! You can check status in orders!")
                .backgroundColorRes(R.color.white)
                .contentColorRes(R.color.black)
                .positiveText("OK")
                .negativeText("Cancel")
                .canceledOnTouchOutside(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        setResult(RESULT_OK);
                        finish();
                    }
                })
                .show()
                .setCancelable(false);

    }

    /*API*/
    @Override
    public void orderSuccess(Order order) {
        utils.hideProgress();
        // The cart is emptied as soon as the server accepts the order, before the user answers the
        // dialog; only OK returns RESULT_OK to the cart screen.
        SessionCart.clearCart();
        success();
    }

    @Override
    public void orderFailure(String message) {
        utils.hideProgress();
        showToast(message);
    }



    /*Payment*/
    public void startPayment() {

        String purchaseId = "";

        // Product ids are joined with " , " for the payment description. Example: ids 7 and 9 give
        // "7 , 9".
        for (Cart cart : SessionCart.getCart()) {
            String product_id = cart.getProductId();
            if (purchaseId.length() == 0) {
                purchaseId = product_id;
            } else {
                purchaseId = purchaseId + " , " + product_id;
            }
        }

        final Activity activity = this;
        final Checkout co = new Checkout();

        try {
            String description = "Cyduse purchase on " + Utils.getCurrentDateTime("yyyy-MM-dd HH:mm:ss") + " by " + SessionLogin.getUser().getMobile() + ".Purchase id list " + purchaseId;
            JSONObject options = new JSONObject();
            options.put("name", "Razorpay Corp");
            options.put("description", description);
            options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png");
            options.put("currency", "INR");
            // The gateway takes the amount in the smallest INR unit. Example: total 550.0 becomes
            // 55000.0.
            double amount = total * 100;
            Log.e("amount", "->" + amount);
            options.put("amount", amount);

            JSONObject preFill = new JSONObject();
            preFill.put("email", SessionLogin.getUser().getEmail());
            preFill.put("contact", SessionLogin.getUser().getMobile());

            options.put("prefill", preFill);

            // Opens the payment screen; the outcome arrives in onPaymentSuccess or onPaymentError
            // through PaymentResultListener.
            co.open(activity, options);
        } catch (Exception e) {
            Toast.makeText(activity, "Transaction failed. Try Again!!!", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onPaymentSuccess(String s) {
        try {
            amount_paid = "" + total;
            paymentId = s;
            confirm();
        } catch (Exception e) {
            Log.e(TAG, "Exception in onPaymentSuccess", e);
        }
    }


    @Override
    public void onPaymentError(int code, String response) {
        try {
            Toast.makeText(mActivity, "Transaction failed. Try Again!!!", Toast.LENGTH_SHORT).show();


        } catch (Exception e) {
            Log.e(TAG, "Exception in onPaymentError", e);
        }
    }


}
