/*
 * Lets an admin change an existing promo that arrives in the launching intent under the "Promo"
 * key. onCreate fills the form from that promo, and the two date views open date-picker dialogs
 * that write validFrom and validTo. save copies the inputs into the string fields through
 * validation, then sends them with the promo id through API_Edit_Promo. The API answers through
 * the two listener methods, which hide the progress indicator and either close the screen with
 * RESULT_OK or leave it open after a toast.
 */
package com.bellerel.cyduse.admin.Activities.Promo;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.WebServices.API_Edit_Promo;
import com.bellerel.cyduse.customer.Models.Promo;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack;

import java.util.Calendar;

import org.json.JSONObject;

/**
 * ActivityEditPromo Class
 * to edit an existing promo code.
 * <p>
 * API_Edit_Promo Class to call web service API.
 */

public class ActivityEditPromo extends BaseActivityBack implements API_Edit_Promo.ListenerAPI_Edit_Promo {
    /**
     * These six strings are what getParams_2 sends. validation copies in the code, discount and
     * amounts from the inputs, while setValues and the date pickers set the dates.
     */
    private String promoCode = "";
    private String validFrom = "";
    private String validTo = "";
    private String discount = "";
    private String max = "";
    private String min = "";
    //date
    private int selectedDate, selectedMonth, selectedYear;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_valid_from)
    TextView tv_valid_from;
    @BindView(R.id.tv_valid_to)
    TextView tv_valid_to;
    @BindView(R.id.et_discount)
    EditText et_discount;
    @BindView(R.id.et_max)
    EditText et_max;
    @BindView(R.id.et_min_purchase)
    EditText et_min_purchase;
    /**
     * The promo being edited, read once in initUI. Its id tells the server which promo to change.
     */
    private Promo promo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the new-promo layout, so this screen binds the same view ids as the new-promo
        // screen.
        setContentView(R.layout.activity_new_promo);
        initUI();
    }

    private void initUI() {
        setTitle("Edit Promo");
        // If the extra is absent, promo stays null and setValues fails with a
        // NullPointerException.
        promo = getIntent().getParcelableExtra("Promo");
        setValues();
    }

    private void setValues() {
        et_code.setText(promo.getCode());
        tv_valid_from.setText(promo.getValid_from());
        tv_valid_to.setText(promo.getValid_to());
        // Whole values show without a fraction, so "12.00" shows as 12, while "12.75" is kept.
        // Text that is not a number throws NumberFormatException here.
        double discount_percent = Double.parseDouble(promo.getDiscount_percent());
        et_discount.setText(discount_percent == (int) discount_percent
                ? (int) discount_percent + "" : promo.getDiscount_percent());
        et_max.setText(promo.getMax_cashback());
        et_min_purchase.setText(promo.getMin_purchase());
        // The stored dates are copied into the fields, so a form whose dates are left unchanged
        // still sends them and passes validation.
        validFrom = promo.getValid_from();
        validTo = promo.getValid_to();
        // The stored valid-from ("2024-01-05") is the picked date until a new one is picked.
        String[] from = validFrom.split("-");
        // The date needs three dash-separated integer parts. Otherwise parseInt or the array index
        // throws and the screen fails to open.
        selectedYear = Integer.parseInt(from[0]);
        selectedMonth = Integer.parseInt(from[1]);
        selectedDate = Integer.parseInt(from[2]);
    }

    @OnClick(R.id.btn_save)
    void save() {
        // validation must run first, because it copies the trimmed inputs into the fields that
        // getParams_2 reads.
        if (validation()) {
            // The progress indicator stays shown until one of the API_Edit_Promo listener
            // callbacks hides it.
            utils.showProgress();
            new API_Edit_Promo(mActivity, this).API_Edit_Promo(getParams_2());
        }
    }

    /**
     * Every value is sent as a string, the amounts included. For example, a discount typed as " 15
     * " is sent as "15". If put throws, the exception is printed and the object is returned with
     * only the keys added before it.
     */
    private JSONObject getParams_2() {
        JSONObject mainObject = new JSONObject();
        try {
            mainObject.put("id", promo.getId());
            mainObject.put("code", promoCode);
            mainObject.put("valid_from", validFrom);
            mainObject.put("valid_to", validTo);
            mainObject.put("discount_percent", discount);
            mainObject.put("max_cashback", max);
            mainObject.put("min_purchase", min);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mainObject;
    }

    /**
     * Checks the values in form order and toasts only the first empty one. It returns true only
     * when all six are non-empty, and it checks emptiness alone.
     */
    private boolean validation() {
        boolean isFilled = false;
        promoCode = et_code.getText().toString().trim();
        discount = et_discount.getText().toString().trim();
        max = et_max.getText().toString().trim();
        min = et_min_purchase.getText().toString().trim();

        //validation for manual entry
        if (promoCode.length() == 0) {
            showToast("promoCode is empty.!");
        } else if (validFrom.length() == 0) {
            showToast("Select valid from!");
        } else if (validTo.length() == 0) {
            showToast("Select valid to!");
        } else if (discount.length() == 0) {
            showToast("Discount is empty.!");
        } else if (max.length() == 0) {
            showToast("Max discount is empty.!");
        } else if (min.length() == 0) {
            showToast("Minimum purchase amount is empty.!");
        } else {
            isFilled = true;
        }

        return isFilled;
    }

    @OnClick(R.id.tv_valid_from)
    void tv_valid_from() {
        // The picker opens at today, and today is also its minimum, so valid-from cannot be a past
        // day.
        final Dialog dialog = new Dialog(mActivity);
        dialog.setContentView(R.layout.datepickerview);
        dialog.setTitle("");
        DatePicker dp = dialog.findViewById(R.id.datePicker1);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // The listener runs on the first date change, so a single tap picks the date and closes
        // the dialog.
        dp.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months are 0-based, so 7 March 2024 arrives as monthOfYear 2 and is
                // stored as "2024-3-7", with no zero padding.
                int month = monthOfYear + 1;
                selectedDate = dayOfMonth;
                selectedMonth = month;
                selectedYear = year;
                validFrom = year + "-" + month + "-" + dayOfMonth;
                tv_valid_from.setText(validFrom);
                // A new valid-from needs valid-to to be picked again.
                validTo = "";
                tv_valid_to.setText("");
                dialog.dismiss();
            }
        });

        dp.setMinDate(calendar.getTimeInMillis());
        dialog.show();
    }

    @OnClick(R.id.tv_valid_to)
    void tv_valid_to() {
        final Dialog dialog = new Dialog(mActivity);
        dialog.setContentView(R.layout.datepickerview);
        dialog.setTitle("");
        DatePicker dp = dialog.findViewById(R.id.datePicker1);
        Calendar calendar = Calendar.getInstance();
        // Keeps today's time of day but sets the valid-from day, month and year, so the picker
        // opens at valid-from.
        calendar.set(Calendar.DATE, selectedDate);
        calendar.set(Calendar.MONTH, selectedMonth - 1);
        calendar.set(Calendar.YEAR, selectedYear);
        calendar.add(Calendar.DATE, 0);
        dp.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                validTo = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                tv_valid_to.setText(validTo);
                dialog.dismiss();
            }
        });

        // valid-from is also the earliest day the picker offers, so valid-to cannot fall before
        // it.
        dp.setMinDate(calendar.getTimeInMillis());
        dialog.show();
    }

    /**
     * Shows a message with an OK button that closes the screen with RESULT_OK, the same way a
     * successful save does.
     */
    public void alertBox(Context context, String message) {
        new MaterialDialog.Builder(context)
                .content(message)
                .backgroundColorRes(R.color.white)
                .contentColorRes(R.color.black)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        setResult(RESULT_OK);
                        finish();
                    }
                })
                .positiveText("OK")
                .show();
    }

    @Override
    public void API_Edit_PromoSuccess(String message) {
        utils.hideProgress();
        showToast(message);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void API_Edit_PromoFailure(String message) {
        utils.hideProgress();
        showToast(message);
    }
}
