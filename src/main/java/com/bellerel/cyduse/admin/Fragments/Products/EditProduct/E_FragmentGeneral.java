/*
 * Shows the general page of the product edit screen. It fills five text fields from the product
 * JSONObject held by A_ActivityEditProduct, checks them when Next is pressed, writes them back
 * into that same JSONObject, and then moves the activity's pager to page 1. The activity's
 * jsonObject is shared state, and the images page also writes into it. The view fields are bound
 * by E_FragmentGeneral_ViewBinding, so setFont and setValues can run only once the view exists,
 * which onViewCreated provides.
 */
package com.bellerel.cyduse.admin.Fragments.Products.EditProduct;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Activities.Product.A_ActivityEditProduct;
import com.bellerel.cyduse.admin.Utils.Fonts;
import com.bellerel.cyduse.vendor.Fragments.BaseFragment;
import com.bellerel.cyduse.vendor.Session.SessionLogin;

import org.json.JSONObject;

public class E_FragmentGeneral extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Caller tag taken from the first argument; setValues compares it with
     * "FragmentProductsToBeApproved" to decide status and block-list values.
     */
    private String from;
    private String mParam2;
    /**
     * Working copies of the product values. status and is_block_listed are set only from the JSON
     * in setValues, never from the form, and makeJSON passes them through as they are.
     */
    public String productName = "",
            partNumber = "",
            brand = "", desc = "",
            status = "",
            is_block_listed = "",
            vin_no = "";

    @BindView(R.id.et_product_name)
    EditText et_product_name;
    @BindView(R.id.et_part_number)
    EditText et_part_number;
    @BindView(R.id.et_brand)
    EditText et_brand;
    @BindView(R.id.et_desc)
    EditText et_desc;
    @BindView(R.id.et_vin_no)
    EditText et_vin_no;
    @BindView(R.id.btn_reset)
    Button btn_reset;
    @BindView(R.id.btn_next)
    Button btn_next;

    public E_FragmentGeneral() {
        // Required empty public constructor
    }


    /**
     * Both strings go into the arguments bundle so they survive fragment recreation; onCreate
     * reads them back.
     */
    public static E_FragmentGeneral newInstance(String param1, String param2) {
        E_FragmentGeneral fragment = new E_FragmentGeneral();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            from = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.a_frag_addproduct_general, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setFont();
        // setValues writes into the bound EditTexts, so it must run here and not in onCreate.
        setValues();

    }

    private void setValues() {
        try {
            /**
             * Fill the fields from the product JSONObject held by the activity
             * */
            JSONObject object = ((A_ActivityEditProduct)getActivity()).jsonObject;
            // Each key is copied only when present, so a missing key leaves both the field and its
            // empty-string default untouched. An exception stops the remaining keys and is only
            // printed.
            if (object.has("name")) {
                productName = object.getString("name");
                et_product_name.setText(productName);
            }
            if (object.has("part_number")) {
                partNumber = object.getString("part_number");
                et_part_number.setText(partNumber);
            }
            if (object.has("vin_no")) {
                vin_no = object.getString("vin_no");
                et_vin_no.setText(vin_no);
            }
            if (object.has("brand")) {
                brand = object.getString("brand");
                et_brand.setText(brand);
            }
            if (object.has("description")) {
                desc = object.getString("description");
                et_desc.setText(desc);
            }
            // active and is_block_listed have no input field; they are kept only so makeJSON can
            // write them back.
            if (object.has("active")) {
                status = object.getString("active");
            }

            if (object.has("is_block_listed")) {
                is_block_listed = object.getString("is_block_listed");
            }

            // Products opened from the to-be-approved list are saved as active and not block listed
            if(from.equalsIgnoreCase("FragmentProductsToBeApproved")) {
                status = "1"; is_block_listed = "0";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setFont() {
        et_product_name.setTypeface(Fonts.getQUICKSAND_BOLD());
        et_part_number.setTypeface(Fonts.getQUICKSAND_BOLD());
        et_brand.setTypeface(Fonts.getQUICKSAND_BOLD());
        et_vin_no.setTypeface(Fonts.getQUICKSAND_BOLD());
        et_desc.setTypeface(Fonts.getQUICKSAND_BOLD());

        btn_reset.setTypeface(Fonts.getQUICKSAND_BOLD());
        btn_next.setTypeface(Fonts.getQUICKSAND_BOLD());
    }

    @OnClick(R.id.btn_next)
    public void next() {
        // makeJSON runs only after validation passes, so the shared JSON never gets an empty
        // required value from this page.
        if (validation()) {
            makeJSON();

            /**
             * Move the activity's viewPager to the next page
             * */
            ((A_ActivityEditProduct)getActivity()).vpHome.setCurrentItem(1);
        }
    }

    /**
     * Writes the values of this page into the activity's JSONObject,
     * creating it if it doesn't exist yet
     * */
    public void makeJSON() {
        try {
            // getValues rereads the fields, so the JSON holds the text as it is at this moment.
            getValues();
            JSONObject jsonObject = ((A_ActivityEditProduct)getActivity()).jsonObject;
            // A newly created object reaches the activity only through the assignment after the
            // puts, while puts into an existing object change it in place right away.
            if (jsonObject == null) jsonObject = new JSONObject();
            // user_id and role_id come from the current session user on every call.
            jsonObject.put("user_id", SessionLogin.getUser().getId());
            jsonObject.put("role_id", SessionLogin.getUser().getRole_id());
            jsonObject.put("name", productName);
            jsonObject.put("part_number", partNumber);
            // The VIN is written under both vin_number and vin_no with the same value.
            jsonObject.put("vin_number", vin_no);
            jsonObject.put("vin_no", vin_no);
            jsonObject.put("brand", brand);
            jsonObject.put("description", desc);
            jsonObject.put("active", status);
            jsonObject.put("is_block_listed", is_block_listed);

            ((A_ActivityEditProduct)getActivity()).jsonObject =  jsonObject;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getValues() {
        // Values are trimmed, so whitespace-only input counts as empty in validation; status and
        // is_block_listed are not touched here.
        productName = et_product_name.getText().toString().trim();
        partNumber = et_part_number.getText().toString().trim();
        brand = et_brand.getText().toString().trim();
        desc = et_desc.getText().toString().trim();
        vin_no = et_vin_no.getText().toString().trim();
    }

    private boolean validation() {
        getValues();

        // Checks run in the order name, part number, description, VIN and stop at the first
        // failure with a single toast; brand may stay empty. Example: a name of "  " trims to ""
        // and shows "Product name is empty!" even if the other fields are empty too.
        if (productName.length() == 0) {
            showToast("Product name is empty!");
            return false;
        } else if (partNumber.length() == 0) {
            showToast("Part number is empty!");
            return false;
        } else if (desc.length() == 0) {
            showToast("Description is empty!");
            return false;
        } else if (vin_no.length() == 0) {
            showToast("VinNo is empty!");
            return false;
        }
        return true;
    }

    @OnClick(R.id.btn_reset)
    void btn_reset() {
        // Clears only the text fields; the value fields and the activity's JSON keep their old
        // values until the next makeJSON.
        et_product_name.setText("");
        et_part_number.setText("");
        et_brand.setText("");
        et_desc.setText("");
        et_vin_no.setText("");
    }

}
