/*
 * Lets an admin edit a product's price, quantity and description and submit it as active. The
 * Product arrives as the "Product" extra, and setValues copies its values into the edit fields.
 * The "from" extra decides the button label and the success toast. On submit, validation checks
 * the inputs, and then a JSON body built by getParams_2 is sent through API_Admin_Edit_Product.
 * The success callback sets RESULT_OK and finishes the screen, while the failure callback only
 * shows the message so the user can retry.
 */
package com.bellerel.cyduse.admin.Activities.Product;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Models.Product;
import com.bellerel.cyduse.admin.Utils.Fonts;
import com.bellerel.cyduse.admin.WebServices.API_Admin_Edit_Product;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack;
import com.bellerel.cyduse.vendor.Session.SessionLogin;

import java.util.ArrayList;

import org.json.JSONObject;

public class ActivityEnableProduct extends BaseActivityBack
        implements API_Admin_Edit_Product.ListenerEditProduct {

    @BindView(R.id.tv_pls)
    TextView tv_pls;
    @BindView(R.id.tv_product_name)
    TextView tv_product_name;
    @BindView(R.id.tv_maker_part_no)
    TextView tv_maker_part_no;
    @BindView(R.id.tv_mrp)
    TextView tv_mrp;
    @BindView(R.id.et_mrp)
    EditText et_mrp;
    @BindView(R.id.tv_selling_price)
    TextView tv_selling_price;
    @BindView(R.id.et_selling_price)
    EditText et_selling_price;
    @BindView(R.id.tv_edit_desc)
    TextView tv_edit_desc;
    @BindView(R.id.et_qty)
    EditText et_qty;
    @BindView(R.id.et_desc)
    EditText et_desc;
    @BindView(R.id.btn_enable)
    Button btn_enable;
    @BindView(R.id.btn_cancel)
    Button btn_cancel;

    /**
     * Read once in initUI. It must be present, since setValues, validation and getParams_2 all
     * call its getters.
     */
    private Product product;
    AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enable_product);
        initUI();
    }

    private void initUI() {
        product = (Product) getIntent().getParcelableExtra("Product");
        setFont();
        setValues();
    }

    private void setFont() {
        tv_pls.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_product_name.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_maker_part_no.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_mrp.setTypeface(Fonts.getQUICKSAND_BOLD());
        et_mrp.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_selling_price.setTypeface(Fonts.getQUICKSAND_BOLD());
        et_selling_price.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_edit_desc.setTypeface(Fonts.getQUICKSAND_BOLD());
        et_desc.setTypeface(Fonts.getQUICKSAND_BOLD());
        btn_enable.setTypeface(Fonts.getQUICKSAND_BOLD());
        btn_cancel.setTypeface(Fonts.getQUICKSAND_BOLD());
    }

    private void setValues() {
        String name = product.getName();
        String mrp = product.getUnit_price();
        String sper = product.getSale_price();
        String desc = product.getDescription();

        // The "from" extra must be supplied, or this equals call throws. Only the value "update"
        // changes the label.
        if(getIntent().getStringExtra("from").equals("update")) {
            btn_enable.setText("Update");
        }

        tvTitle.setText(name);
        tv_product_name.setText(name);
        et_qty.setText(product.getQuantity());
        et_mrp.setText(mrp);
        et_selling_price.setText(sper);
        et_desc.setText(desc);
    }



    @OnClick(R.id.btn_cancel)
    void cancel() {
        finish();
    }

    @OnClick(R.id.btn_enable)
    void btn_enable() {
        if (validation()) {
            utils.showProgress();
            API_Admin_Edit_Product api_d = new API_Admin_Edit_Product(mActivity, this);
            // An empty list is passed as the first argument, so the request carries only the JSON
            // string from getParams_2.
            api_d.add(new ArrayList<>(), getParams_2());
        }
    }

    private String getParams_2() {
        // Stays at its initial value if any put or getter in the try block throws, and that value
        // is what gets submitted.
        String params = "";
        try {
            String sellingPrice = et_selling_price.getText().toString().trim();
            String etMrp = et_mrp.getText().toString().trim();
            String qty = et_qty.getText().toString();
            JSONObject jsonObject = new JSONObject();

            String desc = et_desc.getText().toString().trim();

            jsonObject.put("user_id", SessionLogin.getUser().getId());
            jsonObject.put("role_id", SessionLogin.getUser().getRole_id());

            jsonObject.put("description", desc);
            jsonObject.put("sale_price", sellingPrice);
            jsonObject.put("unit_price", etMrp);
            jsonObject.put("quantity", qty);
            // Active is always sent as "1", so submitting from either mode marks the product
            // enabled.
            jsonObject.put("active", "1");

            jsonObject.put("product_id", product.getId());
            jsonObject.put("name", product.getName());
            jsonObject.put("part_number", product.getPart_number());
            jsonObject.put("made_by", product.getMade_by());
            jsonObject.put("model", product.getModel());
            jsonObject.put("variant", product.getVariant());
            jsonObject.put("engine", product.getEngine());
            jsonObject.put("year", product.getYear());
            jsonObject.put("brand", product.getBrand());
            jsonObject.put("category_id", product.getCategory_id());
            jsonObject.put("sub_category_id", product.getSub_category_id());
            // A null VIN is sent as the text "nil" instead of leaving the key out.
            if(product.getVin_number() != null) {
                jsonObject.put("vin_number", product.getVin_number());
            } else {
                jsonObject.put("vin_number", "nil");
            }

            params = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Checks run in order, and the first failure shows its toast and stops. Quantity is not
     * trimmed, so " 5" against a stored "5" counts as a change. Description is compared ignoring
     * case, so a change of case alone counts as unchanged.
     */
    private boolean validation() {
        String sellingPrice = et_selling_price.getText().toString().trim();
        String etMrp = et_mrp.getText().toString().trim();
        String qty = et_qty.getText().toString();
        String desc = et_desc.getText().toString().trim();

        // The "unchanged" rejection applies only when the product is not inactive. A product with
        // active "0" and identical values passes on to the other checks, so it can still be
        // enabled.
        if (sellingPrice.equals(product.getSale_price()) &&
                etMrp.equals(product.getUnit_price())  && !product.getActive().equals("0") &&
                qty.equals(product.getQuantity()) && desc.equalsIgnoreCase(product.getDescription())) {
            showToast("You didn't change anything!");
            return false;
        } else if (sellingPrice.length() == 0) {
            showToast("Sale price is empty!");
            return false;
        } else if (parseOrZero(sellingPrice) <= 0) {
            showToast("Sale price must be greater than 0!");
            return false;
        } else if (etMrp.length() == 0) {
            showToast("MRP is empty!");
            return false;
        } else if (parseOrZero(etMrp) <= 0) {
            showToast("MRP must be greater than 0!");
            return false;
        } else if (qty.length() == 0) {
            showToast("Quantity is empty!");
            return false;
        } else if (parseOrZero(qty) <= 0) {
            showToast("Enter valid_from quantity!");
            return false;
        } else if (desc.length() == 0) {
            showToast("Description is empty!");
            return false;
        }
        return true;
    }

    /**
     * Turns any NumberFormatException into 0, which all three callers treat as an invalid value.
     */
    private static double parseOrZero(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Hides the progress shown in btn_enable and picks the toast by the same "from" extra as
     * setValues.
     */
    @Override
    public void editProductSuccess() {
        utils.hideProgress();

        if(getIntent().getStringExtra("from").equals("update")) {
            showToast("Product Updated Successfully!");
        } else {
            showToast("Product Enabled Successfully!");
        }
        // RESULT_OK tells the calling activity that the product changed, so it can reload.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void editProductFailure(String msg) {
        utils.hideProgress();
        showToast(msg);
    }

}
