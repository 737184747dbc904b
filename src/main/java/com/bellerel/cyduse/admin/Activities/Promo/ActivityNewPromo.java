/*
 * Lets an admin create a promo from an empty form. Picking valid-from stores that day in
 * selectedDate, selectedMonth and selectedYear and clears valid-to. The valid-to picker then opens
 * at that day and uses it as its earliest choice. save copies the trimmed inputs into the string
 * fields through validation and, only when all six are filled, sends them through API_Add_Promo.
 * Its two listener methods hide the progress indicator and either close the screen with RESULT_OK
 * or keep the form open after a toast.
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
import com.bellerel.cyduse.admin.WebServices.API_Add_Promo;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack;

import java.util.Calendar;

import org.json.JSONObject;

/**
 * ActivityNewPromo Class
 * to create a new promo code.
 * <p>
 * API_Add_Promo Class to call web service API.
 */

public class ActivityNewPromo extends BaseActivityBack implements API_Add_Promo.ListenerAPI_Add_Promo {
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
     * These strings are what getParams_2 sends. Only the pickers set the dates, and only
     * validation sets the other four.
     */
    private String promoCode = "";
    private String validFrom = "";
    private String validTo = "";
    private String discount = "";
    private String max = "";
    private String min = "";
    //date
    private int selectedDate, selectedMonth, selectedYear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_promo);
        initUI();
    }

    /**
     * Only sets the title, so every input starts empty.
     */
    private void initUI() {
        setTitle("New Promo");
    }

    @OnClick(R.id.btn_save)
    void save() {
        // validation has to run first, because it fills the fields that getParams_2 reads.
        if (validation()) {
            // The indicator stays shown until API_Add_Promo calls back with success or failure.
            utils.showProgress();
            new API_Add_Promo(mActivity, this).API_Add_Promo(getParams_2());
        }
    }

    /**
     * No id is sent, and every value goes as a string, the amounts included. If put throws, the
     * object is returned with only the keys added before it.
     */
    private JSONObject getParams_2() {
        JSONObject mainObject = new JSONObject();
        try {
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
     * Stops at the first empty value in form order and toasts it. For example, with a code filled
     * but no dates it asks for valid-from. Returns true only when all six values are non-empty.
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
        final Dialog dialog = new Dialog(mActivity);
        dialog.setContentView(R.layout.datepickerview);
        dialog.setTitle("");
        DatePicker dp = dialog.findViewById(R.id.datePicker1);
        Calendar calendar = Calendar.getInstance();
        // Opens at the current day and uses it as the minimum, so valid-from cannot be in the
        // past.
        calendar.setTimeInMillis(System.currentTimeMillis());
        dp.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE),
                new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is 0-based, so 5 January 2024 arrives as month 0 and is stored as
                // "2024-1-5", with no zero padding.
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
        // Until valid-from is picked, selectedDate, selectedMonth and selectedYear still hold 0
        // and give the picker no start day, so a toast asks for valid-from first.
        if (validFrom.length() == 0) {
            showToast("Select valid from!");
            return;
        }
        final Dialog dialog = new Dialog(mActivity);
        dialog.setContentView(R.layout.datepickerview);
        dialog.setTitle("");
        DatePicker dp = dialog.findViewById(R.id.datePicker1);
        Calendar calendar = Calendar.getInstance();
        // Takes today and replaces its day, month and year with valid-from's. The stored 1-based
        // month is turned back into the 0-based Calendar month.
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

        // valid-from becomes the earliest day the picker offers, so valid-to cannot come before
        // it.
        dp.setMinDate(calendar.getTimeInMillis());
        dialog.show();
    }

    /**
     * Shows a message whose OK button closes the screen with RESULT_OK.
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
    public void API_Add_PromoSuccess(String message) {
        utils.hideProgress();
        showToast(message);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void API_Add_PromoFailure(String message) {
        utils.hideProgress();
        showToast(message);
    }
}
