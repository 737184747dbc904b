/*
 * Admin form for setting an order's shipment details (tracking number, service, ship date, tax and
 * charge) and sending them through API_Save_Delivery_Number. The order comes from the intent extra
 * "Order", and the form is filled from it when a tracking number already exists. save validates
 * the input, builds a JSON object kept in the field object and posts it. On success, changeStatus
 * returns that same JSON as the string extra "object" with RESULT_OK and finishes. On failure the
 * form stays open and shows the message.
 */
package com.bellerel.cyduse.admin.Activities.Order;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.WebServices.API_Save_Delivery_Number;
import com.bellerel.cyduse.customer.Models.Order;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack;

import java.util.Calendar;

import org.json.JSONObject;

public class A_ActivityUpdateDeliveryTrack extends BaseActivityBack implements API_Save_Delivery_Number.ListenerShipmentDetails {
    @BindView(R.id.et_no)
    EditText etNumber;

    @BindView(R.id.et_service)
    EditText et_service;

    @BindView(R.id.tv_date)
    TextView tv_date;

    @BindView(R.id.et_tax)
    EditText et_tax;

    @BindView(R.id.et_ship_amount)
    EditText et_ship_amount;

    /**
     * The date starts empty and is set only by the prefill or the picker, so a new entry cannot
     * pass validation until a date is picked.
     */
    String number="",date="",tax="",shipAmount="";

    Order order;

    /**
     * Filled by getParams_2 and read by changeStatus, so a save must run before the success
     * callback.
     */
    JSONObject object;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_update_delivery_track);

        initUI();
    }

    private void initUI() {
        setTitle("Update Delivery Track No");

        // Precondition: the launching intent must carry an Order under "Order", since setValues
        // reads it without a null check.
        order = getIntent().getParcelableExtra("Order");
        setValues();
    }

    private void setValues() {
        // The form is filled only when a tracking number exists. The date field is copied too, so
        // validation passes without the picker being opened again.
        if(order.getTracking_number()!=null && order.getTracking_number().length()>0) {
            etNumber.setText(order.getTracking_number());
            tv_date.setText(order.getShip_date());
            date = order.getShip_date();
            et_service.setText(order.getShipping_service());
            et_tax.setText(order.getShipping_tax());
            et_ship_amount.setText(order.getShipping_charge());
        }
    }

    @OnClick(R.id.btn_save)
    void save(){
        if(validation()) {

            JSONObject object = getParams_2();
            new API_Save_Delivery_Number(mActivity,this).save(object);

        }

    }



    @OnClick(R.id.tv_date)
    void date(){
        final Dialog dialog = new Dialog(mActivity);
        dialog.setContentView(R.layout.datepickerview);
        dialog.setTitle("");
        DatePicker datePicker = dialog.findViewById(R.id.datePicker1);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());


        // The picker opens on the current day. Calendar.MONTH is zero-based, which matches
        // DatePicker.
        datePicker.init(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH),new DatePicker.OnDateChangedListener() {

            public void onDateChanged(DatePicker view, int year, int month,
                                      int day) {
                // The month is shifted by one because DatePicker months are zero-based, and there
                // is no zero padding: month index 2 and day 5 give "<year>-3-5".
                date = year+"-"+(month+1)+"-"+day;
                tv_date.setText(date);
                // The dialog closes on the first change, so only one field of the date can be
                // changed per opening.
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * The fields are also normalised here as a side effect: a blank tax or charge becomes "0". A
     * missing number is reported before a missing date, and only the first error shows.
     */
    private boolean validation() {
        number = etNumber.getText().toString().trim();
        tax= et_tax.getText().toString().trim();
        shipAmount=et_ship_amount.getText().toString().trim();

        if(tax.length()==0)
            tax="0";
        if(shipAmount.length()==0)
            shipAmount="0";

        if (number.length()==0)
            showToast("Enter track number!");
        else if (date.length()==0)
            showToast("Select shipped date!");
        else
            return true;
        return false;
    }
    private JSONObject getParams_2() {

        // The JSON is stored in the field rather than a local, so changeStatus can later return it
        // to the caller.
        object=new JSONObject();
        try {
            object.put("order_id",order.getId());
            object.put("tracking_number",number);
            // The service text is read untrimmed and may be empty, because validation does not
            // check it.
            object.put("shipping_service",et_service.getText().toString());
            object.put("ship_date",date);
            object.put("shipping_tax",tax);
            object.put("shipping_charge",shipAmount);
        }catch (Exception e){
            e.printStackTrace();
        }
        return object;
    }

    @Override
    public void changeStatus() {
        utils.hideProgress();
        showToast("Updated successfully!");
        Intent intent=new Intent();
        // The saved JSON goes back as a string, and the caller has to parse it again.
        intent.putExtra("object",object.toString());
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void changeStatusFailure(String message) {
        utils.hideProgress();
        showToast(message);
    }
}
