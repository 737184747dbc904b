/*
 * Shows one order to an admin and lets them change its status, its RR status and its RR tracking
 * number. initUI reads the order id from the intent and asks API_Get_Order_Details for the order.
 * getOrderDetails stores the returned Order, and setList fills every view from it. The status
 * dialogs read the filtered name and id lists that setPrice builds and store the chosen id in
 * status or rr_status_value. The save handlers validate that id and send it as JSON through
 * API_Order_Change_Status; a successful save closes the screen with RESULT_OK.
 */
package com.bellerel.cyduse.admin.Activities.Order;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Activities.Purchase.A_ActivityAssignOrder;
import com.bellerel.cyduse.admin.Constants.Constants_App;
import com.bellerel.cyduse.admin.Models.Customer;
import com.bellerel.cyduse.admin.Models.CustomerAddress;
import com.bellerel.cyduse.admin.Models.Order_payments;
import com.bellerel.cyduse.admin.Models.PurchaseOrder;
import com.bellerel.cyduse.admin.WebServices.API_Get_Order_Details;
import com.bellerel.cyduse.customer.Adapters.AdapterOrderDetails;
import com.bellerel.cyduse.customer.Models.Order;
import com.bellerel.cyduse.customer.Models.Order_lineitem;
import com.bellerel.cyduse.customer.WebServices.API_Order_Change_Status;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Receives the callbacks for the order fetch, the status saves and the line item adapter; each
 * request callback hides the progress shown before its request was sent.
 */
public class A_ActivityOrderDetails extends BaseActivityBack implements API_Get_Order_Details.ListenerGetOrderDetails, API_Order_Change_Status.ListenerOrder, AdapterOrderDetails.ListenerCart {
    @BindView(R.id.tv_order_status)
    TextView tv_order_status;
    @BindView(R.id.rr_status)
    TextView rr_status;

    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_status_RR)
    TextView tv_status_RR;
    @BindView(R.id.tv_reason)
    TextView tv_reason;
    @BindView(R.id.tv_order_items)
    TextView tv_order_items;
    @BindView(R.id.tv_assigned_vendor)
    TextView tv_assigned_vendor;
    @BindView(R.id.tv_assigned_vendor_label)
    TextView tv_assigned_vendor_details_label;
    @BindView(R.id.payment_type)
    TextView payment_type;
    @BindView(R.id.tv_assign_vendor)
    TextView tv_assign_vendor;
    @BindView(R.id.tv_ship_track)
    TextView tv_ship_track;
    @BindView(R.id.tv_customer_details)
    TextView tv_customer_details;
    @BindView(R.id.canceled_order)
    TextView tvCanceledOrder;


    @BindView(R.id.del_add)
    TextView tv_address;
    @BindView(R.id.tv_sub_total)
    TextView tvSubTotal;
    @BindView(R.id.tv_delivery_fee)
    TextView tvDeliveryFee;

    @BindView(R.id.tv_dis)
    TextView tvDis;
    @BindView(R.id.tv_total)
    TextView tvTotal;



    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_cancelled_view)
    LinearLayout ll_cancelled_view;
    @BindView(R.id.rl_success)
    RelativeLayout rl_success;
    @BindView(R.id.et_reason)
    EditText et_reason;
    /**
     * Shown only when status id "3" is picked in the status dialog; getStatusParams falls back to
     * this field when cc_payment_ref_no is empty.
     */
    @BindView(R.id.tv_payment_ref_no)
    EditText cancel_payment_ref_no;

    @BindView(R.id.tv_cancelpayment_ref_no)
    EditText cc_payment_ref_no;
    @BindView(R.id.btn_ref_no)
    Button btn_cancel_ref_no;

    /**
     * Hidden in initUI and shown again by the RR status dialog; its text is read only when saving
     * an RR status.
     */
    @BindView(R.id.rr_payment_ref_no)
    EditText rr_payment_ref_no;

    @BindView(R.id.btn_save)
    Button btn_save;
    @BindView(R.id.btn_save_RR)
    Button btn_save_RR;

    @BindView(R.id.RR_tracking_save)
    Button btn_RR_tracking_save;

    @BindView(R.id.rr_tracknumber)
    EditText rr_tracknumber;

    /**
     * These hold trimmed input copied from the edit texts during validation or while building
     * params, so the JSON builders can read it after the checks.
     */
    String rr_reason;
    String rr_return_payment_ref_no;
    String rr_trackingnumber;
    /**
     * Id of the RR status picked in the dialog; it stays empty until a pick, and RR_validation
     * rejects the empty value.
     */
    String rr_status_value = "";

    private AdapterOrderDetails adapterProduct;

    private Order order;

    /**
     * Currency prefix from the string resources, placed before each amount in setPrice.
     */
    String rs = "";
    /**
     * Id of the chosen order status, not its name; empty means no pick, and getStatusParams then
     * sends the order's current status id instead.
     */
    String status = "";
    String order_id = "";
    /**
     * Set once the tracking screen returns OK, so clickBack can report that something changed.
     */
    private boolean isTrackNumberChaanged =false;

    /**
     * Parallel lists: the name at index i and the id at index i come from the same Constants_App
     * entry, with the order's current status left out, so a dialog index maps straight to its id.
     */
    private ArrayList<String> order_status_array = new ArrayList<>();
    private ArrayList<String> order_status_arrayId = new ArrayList<>();

    /**
     * Same pairing for RR statuses, also rebuilt in setPrice on every fill.
     */
    private ArrayList<String> RR_status_array = new ArrayList<>();
    private ArrayList<String> RR_status_arrayId = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_order_details);
        initUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * order_id must be read before getOrder uses it; the RR ref no field starts hidden until the
     * RR dialog shows it.
     */
    private void initUI() {
        this.rs = getResources().getString(R.string.rs);
        setTitle("Order Details");

        order_id = getIntent().getStringExtra("order_id");
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        this.rr_payment_ref_no.setVisibility(View.GONE);

        // The success banner is shown only when the launching intent says it came from
        // MainActivity; with no "from" extra it keeps its layout visibility.
        if (getIntent().hasExtra("from")) {
            if (getIntent().getStringExtra("from").equals("MainActivity")) {
                this.rl_success.setVisibility(View.VISIBLE);
            }
        }
        getOrder();
    }

    /**
     * Shows progress that getOrderDetails or getOrderDetailsFailure hides; the request path is the
     * order id followed by "/15". Also called again when the vendor assignment screen returns OK.
     */
    private void getOrder() {
        utils.showProgress();
        new API_Get_Order_Details(mActivity, this).get(order_id + "/15");
    }

    /**
     * Call order matters: setPrice fills RR_status_array, which setRRStatus reads, and setRRStatus
     * runs after setStatus so its visibility changes and status label win. A new adapter is built
     * on each call, so a reload replaces the item list.
     */
    private void setList() {
        setStatus();
        setAssignedVendor();
        setPrice();
        setRRStatus();
        ArrayList<Order_lineitem> order_lineitems = this.order.getOrder_lineitems();
        this.adapterProduct = new AdapterOrderDetails(this.mActivity, order_lineitems, this, "admin");
        this.recyclerView.setAdapter(this.adapterProduct);
    }

    /**
     * With no purchase order, the assign link is shown only for created, processing or completed,
     * and other statuses leave it as it was. With a purchase order, vendor name and amount replace
     * the link, e.g. "Vendor : X\nAmount : 500".
     */
    private void setAssignedVendor() {
        if (order.getPurchase_order() == null) {
            String status = order.getOrder_status().getName();
            tv_order_status.setText(status);
            if (status.equalsIgnoreCase("created") || status.equalsIgnoreCase("processing") || status.equalsIgnoreCase("completed")) {
                this.tv_assign_vendor.setVisibility(View.VISIBLE);
                this.tv_assigned_vendor.setVisibility(View.GONE);
                this.tv_assigned_vendor_details_label.setVisibility(View.GONE);
            }
        } else {
            this.tv_assign_vendor.setVisibility(View.GONE);
            this.tv_assigned_vendor.setVisibility(View.VISIBLE);
            this.tv_assigned_vendor_details_label.setVisibility(View.VISIBLE);
            PurchaseOrder po = order.getPurchase_order();
            this.tv_assigned_vendor.setText("Vendor : " + po.getVendor().getCompany_name() + "\nAmount : " + po.getAmount());
        }
    }

    /**
     * Matching ignores case and accepts both spellings of cancelled. Completed hides the whole
     * editing area; cancelled shows the reason and stored return payment ref; any other status
     * keeps the editing controls and hides only the reason and cancelled block.
     */
    private void setStatus() {
        String status = this.order.getOrder_status().getName();
        tv_order_status.setText(status);
        if (status.equalsIgnoreCase("completed")) {
            tv_assign_vendor.setVisibility(View.VISIBLE);
            ll_cancelled_view.setVisibility(View.GONE);
            tv_reason.setVisibility(View.GONE);
            tv_status.setVisibility(View.GONE);
            btn_save.setVisibility(View.GONE);
            tv_ship_track.setVisibility(View.GONE);
        } else if (status.equalsIgnoreCase("cancelled") || status.equalsIgnoreCase("canceled")) {
            tv_reason.setVisibility(View.VISIBLE);
            ll_cancelled_view.setVisibility(View.GONE);
            tv_status.setVisibility(View.GONE);
            btn_save.setVisibility(View.GONE);
            tv_ship_track.setVisibility(View.GONE);
            cancel_payment_ref_no.setVisibility(View.GONE);
            tv_reason.setText("Reason: " + order.getCancel_reason());
            tvCanceledOrder.setVisibility(View.VISIBLE);
            tvCanceledOrder.setText("Payment Ref No: " + order.get_return_payment_ref());
        } else {
            tv_reason.setVisibility(View.GONE);
            ll_cancelled_view.setVisibility(View.GONE);
        }
        // Only the first payment is read, so the order must carry at least one payment entry; the
        // type text keeps its layout value when the method has no name.
        if (((Order_payments) order.getOrder_payments().get(0)).getPayment_method().getName() != null) {
            payment_type.setText(((Order_payments) order.getOrder_payments().get(0)).getPayment_method().getName());
        }
    }

    /**
     * Runs only when the order has an RR opt-in value. With no RR status yet, the admin is asked
     * for a tracking number, and once one exists the RR status picker replaces the tracking entry.
     * With a status, it must parse as an integer: above zero hides both RR controls, zero or below
     * shows the picker.
     */
    private void setRRStatus() {
        if (this.order.getrr_opted() != null) {
            String rr_status = this.order.getrr_status();
            String rr_tracking_number = this.order.getrr_tracknumber();
            View rr_view = findViewById(R.id.rr_tracking);
            View rr_sts_view = findViewById(R.id.rr_status_view);
            if(rr_status == null){
                this.rr_status.setText("Customer have opted for Return and Replacement. Please add the tracking number.");
                rr_view.setVisibility(View.VISIBLE);
                rr_sts_view.setVisibility(View.GONE);
                if(rr_tracking_number != null){
                    rr_sts_view.setVisibility(View.VISIBLE);
                    rr_view.setVisibility(View.GONE);
                }
                tv_order_status.setText("Returned");
            }else{


                if(Integer.parseInt(rr_status)>0){
                    rr_view.setVisibility(View.GONE);
                    rr_sts_view.setVisibility(View.GONE);
                }
                else{
                    rr_view.setVisibility(View.GONE);
                    rr_sts_view.setVisibility(View.VISIBLE);
                }
                 if (Integer.parseInt(rr_status) > 0) {
                     // The RR status value is used as a 1-based position in the list setPrice
                     // built: a value of "2" shows the entry at index 1.
                     tv_order_status.setText(RR_status_array.get(Integer.parseInt(order.getrr_status()) - 1));
                 }
                tvCanceledOrder.setVisibility(View.VISIBLE);
                tvCanceledOrder.setText("Payment Ref No: " + order.get_return_payment_ref());

            }
            // These hide the normal status controls in every RR case, overriding what setStatus
            // set.
            tv_ship_track.setVisibility(View.GONE);
            tv_status.setVisibility(View.GONE);
            cancel_payment_ref_no.setVisibility(View.GONE);
            btn_save.setVisibility(View.GONE);

        }
    }

    /**
     * Besides prices, this fills the address and customer text and rebuilds both status lists;
     * clearing them first keeps a reload from appending duplicates.
     */
    private void setPrice() {

        tvSubTotal.setText(rs + " " + order.getSub_total());
        tvDeliveryFee.setText(rs + " " + order.getDelivery_charge());
        tvDis.setText(rs + " " + order.getDiscount());
        tvTotal.setText(rs + " " + order.getTotal());

        setAddress(order.getCustomer_address());

        String sts = order.getOrder_status().getName();
        order_status_array.clear();
        order_status_arrayId.clear();
        RR_status_array.clear();
        RR_status_arrayId.clear();

        // Skips the entry whose name equals the current status, ignoring case, and adds name and
        // id together so the indexes stay paired; a list A, B, C for an order in status B yields
        // A, C with their two ids.
        for (int i = 0; i < Constants_App.order_status_array.length; i++) {
            String status = Constants_App.order_status_array[i];
            if (!status.equalsIgnoreCase(sts)) {
                this.order_status_array.add(status);
                this.order_status_arrayId.add(Constants_App.order_status_array_id[i]);
            }
        }

        // RR names are compared against the order status name, not the RR status, so an RR entry
        // is dropped only when it matches that name.
        for (int i = 0; i < Constants_App.RR_status_array.length; i++) {
            String rr_sts = Constants_App.RR_status_array[i];
            if (!rr_sts.equalsIgnoreCase(sts)) {
                this.RR_status_array.add(rr_sts);
                this.RR_status_arrayId.add(Constants_App.RR_status_array_id[i]);
            }
        }

        // Only the last name is checked for null; the mobile and email lines each start with a
        // space after the line break.
        Customer customer = this.order.getCustomer();
        String customerDetails = customer.getFirst_name();
        if (customer.getLast_name() != null) {
            customerDetails = customerDetails + " " + customer.getLast_name();
        }
        customerDetails = customerDetails + "\n "  + customer.getMobile() + "\n " + customer.getEmail();
        this.tv_customer_details.setText(customerDetails);
        // A null or empty tracking number leaves the layout text of tv_ship_track untouched.
        if (this.order.getTracking_number() != null && this.order.getTracking_number().length() > 0) {
            this.tv_ship_track.setText("Tracking No: " + this.order.getTracking_number());
        }
    }


    /**
     * Required by AdapterOrderDetails.ListenerCart; this screen changes no quantities, so it does
     * nothing.
     */
    @Override
    public void changeQty() {
    }

    /**
     * Passes the whole Order as a Parcelable and waits on request code 1234, which
     * onActivityResult handles.
     */
    @OnClick({R.id.tv_ship_track})
    void ship() {
        String tn = this.tv_ship_track.getText().toString().trim();
        Bundle bundle = new Bundle();
        bundle.putParcelable("Order", this.order);
        changeActivity(A_ActivityUpdateDeliveryTrack.class, bundle, 1234);
    }

    /**
     * Joins five address parts with line breaks, each concatenated exactly as returned, the
     * landmark included.
     */
    private void setAddress(CustomerAddress customerAddress) {
        String address1 = customerAddress.getAddress();
        String address2 = customerAddress.getLandmark();
        String city = customerAddress.getCity();
        String state = customerAddress.getState();
        String pincode = customerAddress.getPincode();
        this.tv_address.setText(address1 + "\n" + address2 + "\n" + city + "\n" + state + "\n" + pincode);
    }

    /**
     * Toggles the item list and swaps the arrow to match: down when hidden, up when shown.
     */
    @OnClick({R.id.tv_order_items})
    void orderItems() {
        if (this.recyclerView.getVisibility() == View.VISIBLE) {
            this.recyclerView.setVisibility(View.GONE);
            this.tv_order_items.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this.mActivity, R.drawable.ic_down), null);
            return;
        }
        this.recyclerView.setVisibility(View.VISIBLE);
        this.tv_order_items.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this.mActivity, R.drawable.ic_up), null);
    }

    /**
     * No item is preselected (-1), and which is checked to be above -1 before use. The picked
     * index reads the id from order_status_arrayId and the label from order_status_array, so both
     * lists must stay the same length.
     */
    @OnClick({R.id.tv_status})
    void tv_status() {
        new MaterialDialog.Builder(this.mActivity).items(order_status_array).title("Select status").itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                if (which > -1) {
                    A_ActivityOrderDetails.this.status = (String) A_ActivityOrderDetails.this.order_status_arrayId.get(which);
                    A_ActivityOrderDetails.this.tv_status.setText((CharSequence) A_ActivityOrderDetails.this.order_status_array.get(which));

                    // Picking id "3" reveals the reason and ref no inputs that validation and
                    // getStatusParams read for that id; any other pick hides them again.
                    if(A_ActivityOrderDetails.this.status.equals("3") ){
                        cancel_payment_ref_no.setVisibility(View.VISIBLE);
                        et_reason.setVisibility(View.VISIBLE);
                    }else{
                        cancel_payment_ref_no.setVisibility(View.GONE);
                        et_reason.setVisibility(View.GONE);
                    }

                }
                return true;
            }
        }).show();
    }
    /**
     * Works like tv_status, but fills rr_status_value and the label from the RR lists.
     */
    @OnClick({R.id.tv_status_RR})
    void tv_status_RR() {
        new MaterialDialog.Builder(this.mActivity).items(RR_status_array).title("Select status").itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                if (which > -1) {
                    A_ActivityOrderDetails.this.rr_status_value = (String) A_ActivityOrderDetails.this.RR_status_arrayId.get(which);
                    A_ActivityOrderDetails.this.tv_status_RR.setText((CharSequence) A_ActivityOrderDetails.this.RR_status_array.get(which));

                    if(A_ActivityOrderDetails.this.RR_status_array.get(which)==  "Returned" ){
                        rr_payment_ref_no.setVisibility(View.VISIBLE);
                    }else{
                        rr_payment_ref_no.setVisibility(View.GONE);
                    }

                }
                return true;
            }
        }).show();
    }

    /**
     * Request code 125 makes onActivityResult reload the order after a vendor is assigned.
     */
    @OnClick({R.id.tv_assign_vendor})
    void tv_assign_vendor() {
        Bundle bundle = new Bundle();
        bundle.putString("order_id", this.order.getId());
        bundle.putString("from", "order");
        changeActivity(A_ActivityAssignOrder.class, bundle, 125);
    }

    /**
     * Nothing is sent until validation passes; changeStatus or changeStatusFailure hides the
     * progress.
     */
    @OnClick({R.id.btn_save})
    void btn_save() {
        if (validation()) {
            utils.showProgress();
            new API_Order_Change_Status(this.mActivity, this).save(getStatusParams());
        }
    }
    /**
     * RR_tracking_validation must run first: it copies the trimmed tracking number into
     * rr_trackingnumber, which getRRTrackStatusParams reads.
     */
    @OnClick({R.id.RR_tracking_save})
    void btn_RR_tracking_save() {
        if (RR_tracking_validation()) {
            utils.showProgress();
            new API_Order_Change_Status(this.mActivity, this).save_RR_trackno(getRRTrackStatusParams());
        }
    }

    @OnClick({R.id.btn_save_RR})
    void btn_save_RR() {
        if (RR_validation()) {
            utils.showProgress();
            new API_Order_Change_Status(this.mActivity, this).save_RR(getRRStatusParams());
        }
    }


    /**
     * Repeats only the reason check of validation, so it can send with no status picked;
     * getStatusParams then uses the order's current status id.
     */
    @OnClick({R.id.btn_ref_no})
    void btn_cancel_ref_no() {
        if (this.status.equals("3") && this.et_reason.getText().toString().length() == 0) {
            showToast("Enter cancellation reason");
            return;
        }
        utils.showProgress();
        new API_Order_Change_Status(this.mActivity, this).save(getStatusParams());


    }

    /**
     * An empty status means the dialog has not been used yet.
     */
    private boolean validation() {
        if (this.status.length() == 0) {
            showToast("Select status!");
            return false;
        }
        // Cancelling needs a reason; nothing is sent until one is typed.
        if (this.status.equals("3") && this.et_reason.getText().toString().length() == 0) {
            showToast("Enter cancellation reason");
            return false;
        }
            return true;
    }

    /**
     * rr_status_value starts empty and only the RR dialog sets it, so an empty value means nothing
     * was picked.
     */
    private boolean RR_validation() {
        if (this.rr_status_value.length() == 0) {
            showToast("Select status!");
            return false;
        }
        else{
            if(rr_status_value == "1"){
                this.rr_return_payment_ref_no = this.rr_payment_ref_no.getText().toString().trim();
                if(rr_return_payment_ref_no.length() == 0){
                    showToast("Please enter the ref no!");
                    return false;
                }

            }
        }
        return true;
    }
    /**
     * Trims before the empty check, so input made only of spaces counts as empty.
     */
    private boolean RR_tracking_validation() {
        this.rr_trackingnumber = this.rr_tracknumber.getText().toString().trim();

        if (rr_trackingnumber.length() == 0) {
            showToast("Enter the Return & replacement track number!");
            return false;
        }
        return true;
    }


    /**
     * Builds the body for a plain status change. With status "3" it adds the ref no, taken from
     * cc_payment_ref_no when that has text and from cancel_payment_ref_no otherwise, plus the
     * reason. On a JSON error the stack trace is printed and the partly filled object is still
     * returned.
     */
    private JSONObject getStatusParams() {
        JSONObject jObj = new JSONObject();
        try {
            jObj.put("order_id", this.order.getId());
            // Falls back to the order's current status id, so btn_cancel_ref_no can resend the
            // same status with a ref no.
            if(this.status.length() == 0){
                this.status = this.order.getOrder_status_id();
            }

            jObj.put("status_id", status);
            if (this.status.equals("3")) {
                Log.d("test",cc_payment_ref_no.getText().toString().trim());
                if (cc_payment_ref_no.getText().toString().length()>0) {
                    this.rr_return_payment_ref_no = this.cc_payment_ref_no.getText().toString().trim();
                }
                else{
                    this.rr_return_payment_ref_no = this.cancel_payment_ref_no.getText().toString().trim();
                }
                jObj.put("rr_payment_ref", rr_return_payment_ref_no);
                if(this.et_reason.getText().toString().length()>0){
                    this.rr_reason = et_reason.getText().toString();
                    jObj.put("cancel_reason", rr_reason);

                }else{
                    showToast("Enter cancellation reason");

                }

            }



        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return jObj;
    }

    /**
     * Sends the order id and the picked RR status id.
     */
    private JSONObject getRRStatusParams() {
        JSONObject jObj = new JSONObject();
        try {
            jObj.put("order_id", this.order.getId());
            jObj.put("rr_status", rr_status_value);
            if (rr_status_value == "1") {
                this.rr_return_payment_ref_no = this.rr_payment_ref_no.getText().toString().trim();
                jObj.put("rr_payment_ref", rr_return_payment_ref_no);

            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return jObj;
    }

    private JSONObject getCancelStatusParams() {
        JSONObject jObj = new JSONObject();
        try {
            jObj.put("order_id", this.order.getId());
            jObj.put("rr_status", "cancelled");
            this.rr_return_payment_ref_no = this.cc_payment_ref_no.getText().toString().trim();
            jObj.put("rr_payment_ref", rr_return_payment_ref_no);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return jObj;
    }

    /**
     * Expects rr_trackingnumber already set by RR_tracking_validation.
     */
    private JSONObject getRRTrackStatusParams() {
        JSONObject jObj = new JSONObject();
        try {
            jObj.put("order_id", this.order.getId());
            jObj.put("rr_tracknumber",rr_trackingnumber);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return jObj;
    }



    /**
     * Success callback for all three save requests; -1 equals RESULT_OK, so the launching screen
     * gets an OK result as this one closes.
     */
    public void changeStatus() {
        utils.hideProgress();
        showToast("Status changed successfully!");
        setResult(-1);
        finish();
    }

    /**
     * Keeps the screen open with the chosen values so the admin can try again.
     */
    public void changeStatusFailure(String strError) {
        utils.hideProgress();
        showToast(strError);
    }

    /**
     * For request 1234 the tracking screen returns a JSON string under "object", and its
     * tracking_number is shown. The flag is set before parsing, and a parse failure leaves the
     * text unchanged. Request 125 refetches the order so the vendor section redraws.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1234 && resultCode == -1) {
            try {
                isTrackNumberChaanged =true;
                String tr = new JSONObject(data.getStringExtra("object")).getString("tracking_number");
                this.tv_ship_track.setText("Tracking No: " + tr);
            } catch (Exception e) {
            }
        }
        if(requestCode == 125 && resultCode == RESULT_OK){
            getOrder();
        }
    }

    /**
     * Reports RESULT_OK only when the tracking number changed here; otherwise it closes without
     * setting a result.
     */
    public void clickBack() {
        if(isTrackNumberChaanged){
            setResult(RESULT_OK);
            finish();
        }else{
            finish();
        }
    }

    /**
     * Stores the fetched order before setList, since every fill method reads this.order.
     */
    public void getOrderDetails(Order order) {
        utils.hideProgress();
        this.order = order;
        setList();
    }

    /**
     * Leaves order unset and the views at their layout values.
     */
    public void getOrderDetailsFailure(String strError) {
        utils.hideProgress();
        showToast(strError);
    }
}
