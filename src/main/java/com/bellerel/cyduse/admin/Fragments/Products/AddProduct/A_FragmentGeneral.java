/*
 * Runs the first step of adding a product. It collects the general text fields, checks that the
 * name, part number and description are non-empty, and writes them, along with the logged-in
 * user's id and role, into the JSON object held by the hosting A_ActivityAddProduct. Both
 * validation and makeJSON call getValues first, so the string fields always hold the trimmed input
 * at the time of the call. The next button runs validation, then makeJSON, then switches the
 * host's pager to page 1. The reset button clears the inputs.
 */
package com.bellerel.cyduse.admin.Fragments.Products.AddProduct;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Activities.Product.A_ActivityAddProduct;
import com.bellerel.cyduse.admin.Utils.Fonts;
import com.bellerel.cyduse.vendor.Fragments.BaseFragment;
import com.bellerel.cyduse.vendor.Session.SessionLogin;

import org.json.JSONObject;

public class A_FragmentGeneral extends BaseFragment {
    /**
     * Bundle keys for the two string arguments that newInstance stores and onCreate reads back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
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

    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_status_label)
    TextView tv_status_label;

    @BindView(R.id.btn_reset)
    Button btn_reset;
    @BindView(R.id.btn_next)
    Button btn_next;


    /**
     * Trimmed copies of the inputs, refreshed by getValues; they start as empty strings rather
     * than null.
     */
    public String productName = "";
    public String partNumber = "";
    public String brand = "";
    public String desc = "";
    public String vinNo = "";

    private String mParam1;
    private String mParam2;

    public A_FragmentGeneral() {
        // Required empty public constructor
    }

    /**
     * Keeps the two strings in the arguments bundle rather than in fields, so they are still
     * available after the system recreates the fragment.
     */
    public static A_FragmentGeneral newInstance(String param1, String param2) {
        A_FragmentGeneral fragment = new A_FragmentGeneral();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the no-argument constructor instead
        // of newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.a_frag_addproduct_general, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setFont();
    }

    /**
     * Gives every input, label and button the same bold typeface; it runs from onViewCreated, when
     * the view fields must already be bound or these calls fail.
     */
    private void setFont() {
        et_product_name.setTypeface(Fonts.getQUICKSAND_BOLD());
        et_part_number.setTypeface(Fonts.getQUICKSAND_BOLD());
        et_brand.setTypeface(Fonts.getQUICKSAND_BOLD());
        et_vin_no.setTypeface(Fonts.getQUICKSAND_BOLD());
        et_desc.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_status.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_status_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        btn_reset.setTypeface(Fonts.getQUICKSAND_BOLD());
        btn_next.setTypeface(Fonts.getQUICKSAND_BOLD());
    }


    /**
     * Moves on only when validation passes, and builds the JSON before switching pages, so the
     * host holds this page's data by the time page 1 shows.
     */
    @OnClick(R.id.btn_next)
    public void next() {
        if (validation()) {
            makeJSON();
            ((A_ActivityAddProduct) getActivity()).vpHome.setCurrentItem(1);
        }
    }

    /**
     * Merges the current input into the host's shared jsonObject and creates the object if the
     * host has none yet. Keys written by other pages stay, while the keys below are overwritten on
     * every call. Any exception, such as one from the session lookup, is printed and swallowed, so
     * next() still moves to page 1.
     */
    public void makeJSON() {
        try {
            getValues();
            JSONObject jsonObject = ((A_ActivityAddProduct) getActivity()).jsonObject;

            if (jsonObject==null){
                jsonObject = new JSONObject();
            }
            // User id and role come from the login session, not from the form.
            jsonObject.put("user_id", SessionLogin.getUser().getId());
            jsonObject.put("role_id", SessionLogin.getUser().getRole_id());
            jsonObject.put("name", productName);
            jsonObject.put("part_number", partNumber);
            jsonObject.put("brand", brand);
            jsonObject.put("vin_number", vinNo);
            jsonObject.put("description", desc);
            // Every product built here is sent as active "1" and not block-listed "0", as strings.
            jsonObject.put("active", "1");
            jsonObject.put("is_block_listed", "0");

            Log.e("jsonObject", "--->" + jsonObject);
            ((A_ActivityAddProduct) getActivity()).jsonObject = jsonObject;
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Trimming makes input of only spaces count as empty in validation; for example, "  " becomes
     * "".
     */
    private void getValues() {

        productName = et_product_name.getText().toString().trim();
        partNumber = et_part_number.getText().toString().trim();
        brand = et_brand.getText().toString().trim();
        desc = et_desc.getText().toString().trim();
        vinNo = et_vin_no.getText().toString().trim();
    }

    /**
     * Checks the name, part number and description in that order and shows a toast for the first
     * empty one only; brand and VIN may be empty. For example, a blank name and a blank
     * description show only "Product name is empty!".
     */
    private boolean validation() {
        getValues();

        if (productName.length() == 0) {
            showToast("Product name is empty!");
        } else if (partNumber.length() == 0) {
            showToast("Part number is empty!");
        } else if (desc.length() == 0) {
            showToast("Description is empty!");
        } else {
            return true;
        }
        return false;
    }


    /**
     * Clears the five inputs and the status text only; the string fields and the host's JSON keep
     * their old values until getValues or makeJSON runs again.
     */
    @OnClick(R.id.btn_reset)
    void btn_reset() {
        et_product_name.setText("");
        et_part_number.setText("");
        et_brand.setText("");
        et_desc.setText("");
        et_vin_no.setText("");
        tv_status.setText("");

    }


}
