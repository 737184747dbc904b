/*
 * Collects a product's general details (name, part number, brand, description and an active flag)
 * for the add-product flow hosted by V_ActivityAddProduct, which shares one jsonObject across its
 * pages. When the view is created the fields are prefilled from that jsonObject, and the part
 * number is locked when one is already present. Status is picked in a two-item dialog that stores
 * "1" for Enable and "0" for Disable. Next reads and trims the fields, validates them, merges them
 * into the shared jsonObject with the session user's id and role id, and then switches the
 * activity's vpHome to item 1.
 */
package com.bellerel.cyduse.vendor.Fragments.Products.AddProduct;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Utils.Fonts;
import com.bellerel.cyduse.vendor.Activities.Products.V_ActivityAddProduct;
import com.bellerel.cyduse.vendor.Fragments.BaseFragment;
import com.bellerel.cyduse.vendor.Session.SessionLogin;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class A_FragmentGeneral extends BaseFragment {
    @BindView(R.id.et_product_name)
    EditText et_product_name;
    @BindView(R.id.et_part_number)
    EditText et_part_number;
    @BindView(R.id.et_brand)
    EditText et_brand;
    @BindView(R.id.et_desc)
    EditText et_desc;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_status_label)
    TextView tv_status_label;
    @BindView(R.id.btn_reset)
    Button btn_reset;
    @BindView(R.id.btn_next)
    Button btn_next;

    /**
     * Plain copies of the inputs. getValues refreshes the four text values from the edit texts.
     * status is changed only by the JSON prefill or the dialog, and it starts as "1".
     */
    public String productName = "";
    public String partNumber = "";
    public String brand = "";
    public String desc = "";
    public String status = "1";


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    public A_FragmentGeneral() {
    }

    /**
     * Keeps both strings in the arguments bundle so that onCreate can read them back, including
     * after the fragment is recreated.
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
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.v_frag_addproduct_general, container, false);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setFont();
        setValues();

    }

    /**
     * Reads only the keys the shared JSON already has, so on a new product every field keeps its
     * default. An existing part_number disables and greys its field, and btn_reset leaves a
     * disabled part number as it is. Any exception is caught and printed, which leaves the
     * remaining fields unfilled.
     */
    private void setValues() {
        try {
            JSONObject jsonObject = ((V_ActivityAddProduct) getActivity()).jsonObject;
            if (jsonObject.has("name")) {
                productName = jsonObject.getString("name");
                et_product_name.setText(productName);
            }

            if (jsonObject.has("part_number")) {
                partNumber = jsonObject.getString("part_number");
                et_part_number.setText(partNumber);
                et_part_number.setEnabled(false);
                et_part_number.setTextColor(ContextCompat.getColor(mActivity, R.color.grey_text_color));
            }
            if (jsonObject.has("brand")) {
                brand = jsonObject.getString("brand");
                et_brand.setText(brand);
            }
            if (jsonObject.has("description")) {
                desc = jsonObject.getString("description");
                et_desc.setText(desc);
            }
            // Any value other than "1" shows Disable. For example, "0" or "false" both display
            // Disable, while the raw string is kept in status.
            if (jsonObject.has("active")) {
                status = jsonObject.getString("active");
                if (status.equals("1")) {
                    tv_status.setText("Enable");
                } else {
                    tv_status.setText("Disable");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog opens with no item checked (-1), and the current status is selected just after
     * show.
     */
    @OnClick(R.id.tv_status)
    void tv_status() {
        List<String> list = new ArrayList<>();
        list.add("Enable");
        list.add("Disable");
        MaterialDialog dialog = new MaterialDialog.Builder(mActivity)
                .items(list)
                .title("Select Status")
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // which is below zero when nothing is chosen. In that case status and the
                        // label stay as they were.
                        if (which >= 0) {
                            if (which == 0) {
                                status = "1";
                            } else {
                                status = "0";
                            }
                            tv_status.setText(text.toString());
                        }
                        return true;
                    }
                }).show();
        // Checks the radio that matches the current value: "0" marks Disable (index 1), and
        // anything else marks Enable (index 0).
        if (status.equals("0")) {
            dialog.setSelectedIndex(1);
        } else {
            dialog.setSelectedIndex(0);
        }
    }


    private void setFont() {
        et_product_name.setTypeface(Fonts.getQUICKSAND_BOLD());
        et_part_number.setTypeface(Fonts.getQUICKSAND_BOLD());
        et_brand.setTypeface(Fonts.getQUICKSAND_BOLD());
        et_desc.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_status.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_status_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        btn_reset.setTypeface(Fonts.getQUICKSAND_BOLD());
        btn_next.setTypeface(Fonts.getQUICKSAND_BOLD());

    }

    /**
     * The page changes only when validation passes. A failure inside makeJSON is swallowed, so the
     * pager still moves on.
     */
    @OnClick(R.id.btn_next)
    public void next() {
        if (validation()) {
            makeJSON();
            ((V_ActivityAddProduct) getActivity()).vpHome.setCurrentItem(1);
        }
    }

    /**
     * Writes into the activity's existing jsonObject so that keys set by other pages are kept. A
     * new object is created only when the activity has none, and the result is stored back on the
     * activity. SessionLogin.getUser() must return a user here, or the catch stops the merge
     * before anything is stored.
     */
    public void makeJSON() {
        try {
            getValues();
            JSONObject jsonObject = ((V_ActivityAddProduct) getActivity()).jsonObject;
            if (jsonObject == null) {
                jsonObject = new JSONObject();
            }
            jsonObject.put("user_id", SessionLogin.getUser().getId());
            jsonObject.put("role_id", SessionLogin.getUser().getRole_id());
            jsonObject.put("name", productName);
            jsonObject.put("part_number", partNumber);
            jsonObject.put("brand", brand);
            jsonObject.put("description", desc);
            jsonObject.put("active", status);

            Log.e("jsonObject", "--->" + jsonObject);
            ((V_ActivityAddProduct) getActivity()).jsonObject = jsonObject;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Trims the text, so input made only of spaces counts as empty in validation.
     */
    private void getValues() {
        productName = et_product_name.getText().toString().trim();
        partNumber = et_part_number.getText().toString().trim();
        brand = et_brand.getText().toString().trim();
        desc = et_desc.getText().toString().trim();
    }

    /**
     * Checks name, brand, description and status in that order, and toasts only the first failure.
     * The part number is not checked, so it may be empty.
     */
    private boolean validation() {
        getValues();
        if (productName.length() == 0) {
            showToast("Product name is empty!");
        } else if (brand.length() == 0) {
            showToast("Select brand!");
        } else if (desc.length() == 0) {
            showToast("Description is empty!");
        } else if (status.length() == 0) {
            showToast("Select status!");
        } else {
            return true;
        }
        return false;
    }

    /**
     * Clears only the views. The cached fields and status keep their values until getValues runs
     * again or the dialog changes status.
     */
    @OnClick(R.id.btn_reset)
    void btn_reset() {
        et_product_name.setText("");
        if (et_part_number.isEnabled()) {
            et_part_number.setText("");
        }
        et_brand.setText("");
        et_desc.setText("");
        tv_status.setText("");
    }
}
