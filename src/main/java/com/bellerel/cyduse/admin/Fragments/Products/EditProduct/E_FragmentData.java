/*
 * Lets an admin review and change a product's vehicle fitment, category and prices as one page of
 * the edit screen hosted by A_ActivityEditProduct. When the view is created it reads the
 * activity's shared jsonObject, storing each id in a String field and its display name in the
 * matching label. Each tappable label opens a single-choice dialog fed from SessionLogin lists,
 * with a chain of prerequisites: maker, then model, then year or variant, then modification from
 * the variant, and separately category, then sub category. A pick clears the picks that depend on
 * it. Next validates the picks and price boxes, writes them back into the same jsonObject and
 * moves the activity's pager to item 2.
 */
package com.bellerel.cyduse.admin.Fragments.Products.EditProduct;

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

import com.afollestad.materialdialogs.MaterialDialog;
import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Activities.Product.A_ActivityEditProduct;
import com.bellerel.cyduse.admin.Utils.Fonts;
import com.bellerel.cyduse.vendor.Fragments.BaseFragment;
import com.bellerel.cyduse.vendor.Models.NameId;
import com.bellerel.cyduse.vendor.Session.SessionLogin;

import java.util.ArrayList;

import org.json.JSONObject;


public class E_FragmentData extends BaseFragment {
    /**
     * Bundle keys for newInstance's two strings: the first is read into from and the second into
     * mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Ids of the current picks plus the trimmed text of the three boxes. An empty string means
     * "not chosen", which is exactly what the dialog guards and validation() test with length() ==
     * 0.
     */
    String carMaker = "";
    String model = "";
    String year = "";
    String engine = "";
    String class_ = "";
    String category = "";
    String subCategory = "";
    String mrp = "";
    String price = "";
    String qty = "";
    String variant = "";
    /**
     * Filled by E_FragmentData_ViewBinding and set back to null by its unbind, so these may only
     * be used while the view is bound.
     */
    @BindView(R.id.tv_select_car_maker)
    TextView tv_select_car_maker;
    @BindView(R.id.tv_select_model)
    TextView tv_select_model;
    @BindView(R.id.tv_select_year)
    TextView tv_select_year;
    @BindView(R.id.tv_select_modification)
    TextView tv_select_modification;
    @BindView(R.id.tv_select_class)
    TextView tv_select_class;
    @BindView(R.id.tv_category)
    TextView tv_category;
    @BindView(R.id.tv_select_variant)
    TextView tv_select_variant;

    @BindView(R.id.tv_sub_category)
    TextView tv_sub_category;
    @BindView(R.id.et_mrp)
    EditText et_mrp;
    @BindView(R.id.et_price)
    EditText et_price;
    @BindView(R.id.et_qty)
    EditText et_qty;

    @BindView(R.id.tv_category_label)
    TextView tv_category_label;

    @BindView(R.id.btn_reset)
    Button btn_reset;
    @BindView(R.id.btn_next)
    Button btn_next;
    /**
     * Name of the screen that opened this page. setValues blanks both prices when it equals
     * FragmentProductsToBeApproved, ignoring case.
     */
    private String from;
    private String mParam2;

    /**
     * Stores both strings as fragment arguments, so onCreate can read them back even when the
     * system re-creates the fragment.
     */
    public static E_FragmentData newInstance(String param1, String param2) {
        E_FragmentData fragment = new E_FragmentData();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Gives every bound view the same bold typeface. It dereferences each view, so it may run only
     * after binding.
     */
    private void setFont() {
        tv_select_car_maker.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_select_model.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_select_year.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_select_modification.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_select_variant.setTypeface(Fonts.getQUICKSAND_BOLD());

        tv_select_class.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_category.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_sub_category.setTypeface(Fonts.getQUICKSAND_BOLD());
        et_mrp.setTypeface(Fonts.getQUICKSAND_BOLD());
        et_price.setTypeface(Fonts.getQUICKSAND_BOLD());
        et_qty.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_category_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        btn_reset.setTypeface(Fonts.getQUICKSAND_BOLD());
        btn_next.setTypeface(Fonts.getQUICKSAND_BOLD());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent if the fragment was built without newInstance; from then stays
        // null.
        if (getArguments() != null) {
            from = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.a_frag_addproduct_data, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setFont and setValues both write to the bound views, so they run once the view exists
        // rather than in onCreate.
        initUI();
    }

    private void initUI() {
        setFont();
        setValues();
    }

    /**
     * Copies the shared product JSON into the id fields and labels. Most keys put the id in the
     * field and the companion "_name" key in the label, while class uses one value for both. Each
     * id key is checked with has(), but its "_name" partner is not, so a missing partner throws
     * and the catch below stops all later keys. For example, with "year" present but "year_name"
     * absent, year is set while variant, model, category and the prices stay empty.
     */
    private void setValues() {
        try {
            // The cast expects the host to be A_ActivityEditProduct. A different host, or a null
            // jsonObject, throws into the catch, and nothing is filled.
            JSONObject jsonObject = ((A_ActivityEditProduct) getActivity()).jsonObject;

            if (jsonObject.has("class")) {
                class_ = jsonObject.getString("class");
                tv_select_class.setText(class_);
            }
            if (jsonObject.has("made_by")) {
                carMaker = jsonObject.getString("made_by");
                tv_select_car_maker.setText(jsonObject.getString("made_by_name"));
            }
            if (jsonObject.has("year")) {
                year = jsonObject.getString("year");
                tv_select_year.setText(jsonObject.getString("year_name"));
            }
            // Unlike the other keys, modification needs both its id and its name before anything
            // is set.
            if (jsonObject.has("modification") && jsonObject.has("modification_name")) {
                engine = jsonObject.getString("modification");
                tv_select_modification.setText(jsonObject.getString("modification_name"));
            }
            if (jsonObject.has("variant")) {
                variant = jsonObject.getString("variant");
                tv_select_variant.setText(jsonObject.getString("variant_name"));
            }

            if (jsonObject.has("model")) {
                model = jsonObject.getString("model");
                tv_select_model.setText(jsonObject.getString("model_name"));
            }
            if (jsonObject.has("category_id")) {
                category = jsonObject.getString("category_id");
                tv_category.setText(jsonObject.getString("category_id_name"));
            }
            if (jsonObject.has("sub_category_id")) {
                subCategory = jsonObject.getString("sub_category_id");
                tv_sub_category.setText(jsonObject.getString("sub_category_id_name"));
            }
            // The price and quantity values are shown exactly as stored, with no formatting.
            if (jsonObject.has("sale_price")) {
                price = jsonObject.getString("sale_price");
                et_price.setText(price);
            }
            if (jsonObject.has("unit_price")) {
                mrp = jsonObject.getString("unit_price");
                et_mrp.setText(mrp);
            }
            if (jsonObject.has("quantity")) {
                qty = jsonObject.getString("quantity");
                et_qty.setText(qty);
            }
            // On this path the quantity is kept but both price boxes are emptied. Because
            // validation() rejects an empty MRP or sale price, the admin has to enter them again
            // before Next succeeds.
            if (from.equalsIgnoreCase("FragmentProductsToBeApproved")) {
                et_price.setText("");
                et_mrp.setText("");
            }
        } catch (Exception e) {
            // Any failure is only logged, and the page keeps whatever was filled before the error.
            e.printStackTrace();
        }
    }

    /**
     * Builds the label list in the same order as the NameId list, so the dialog's index maps back
     * to the chosen item's id.
     */
    @OnClick(R.id.tv_select_car_maker)
    void tv_select_car_maker() {

        final ArrayList<NameId> list = SessionLogin.getVehicle_makers();
        ArrayList<String> cats = new ArrayList<>();
        for (NameId data : list) {
            cats.add(data.getName());
        }

        new MaterialDialog.Builder(mActivity)
                .items(cats)
                .title("Select Car Maker")
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        if (which >= 0) {
                            carMaker = list.get(which).getId();
                            tv_select_car_maker.setText(text.toString());
                            // A new maker invalidates everything below it. Both the id fields and
                            // the visible texts below it are cleared here.
                            reset();
                        }
                        // Returning true accepts the selection.
                        return true;
                    }
                })
                .show();
    }

    /**
     * A model list exists only for a maker, so without a maker id this shows a toast instead of a
     * dialog.
     */
    @OnClick(R.id.tv_select_model)
    void tv_select_model() {
        if (carMaker.length() == 0) {
            showToast("Select Car Maker");
        } else {
            // Loads the models whose parent is the chosen maker id.
            final ArrayList<NameId> list = SessionLogin.getChildMaster("vehicle_models", carMaker);
            ArrayList<String> cats = new ArrayList<>();
            for (NameId data : list) {
                cats.add(data.getName());
            }

            new MaterialDialog.Builder(mActivity)
                    .items(cats)
                    .title("Select Model")
                    .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            if (which >= 0) {
                                model = list.get(which).getId();
                                tv_select_model.setText(text.toString());
                                // Year, variant and modification depend on the model, so their
                                // ids and labels are cleared.
                                resetModification();
                            }
                            return true;
                        }
                    })
                    .show();
        }
    }

    /**
     * Clears only the picks that come from the model: year, variant and modification. Class,
     * category and the price boxes are left as they are.
     */
    private void resetModification() {
        year = "";
        variant = "";
        engine = "";
        tv_select_variant.setText("");
        tv_select_modification.setText("");
        tv_select_year.setText("");
    }

    /**
     * Clears every pick below the maker, including class, category, sub category and all three
     * boxes. It leaves carMaker and its label alone, so the maker the caller just picked survives.
     * After a new maker, category must therefore be chosen again even though the category list
     * does not depend on the maker.
     */
    private void reset() {
        Log.e("reset", "reset");
        model = "";
        year = "";
        engine = "";
        variant = "";
        class_ = "";
        category = "";
        subCategory = "";
        tv_select_variant.setText("");
        tv_select_class.setText("");
        tv_select_modification.setText("");
        tv_select_model.setText("");
        tv_select_year.setText("");

        tv_category.setText("");
        tv_sub_category.setText("");

        et_mrp.setText("");
        et_price.setText("");
        et_qty.setText("");
    }

    /**
     * Years hang off the model. Picking a year clears nothing else.
     */
    @OnClick(R.id.tv_select_year)
    void tv_select_year() {
        if (model.length() == 0) {
            showToast("Select Car Model");
        } else {
            final ArrayList<NameId> list = SessionLogin.getChildMaster("vehicle_years", model);
            ArrayList<String> cats = new ArrayList<>();
            for (NameId data : list) {
                // Year entries are labelled with getYear(), not getName(), unlike every other list
                // here.
                cats.add(data.getYear());
            }

            new MaterialDialog.Builder(mActivity)
                    .items(cats)
                    .title("Select Year")
                    .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            if (which >= 0) {
                                year = list.get(which).getId();
                                tv_select_year.setText(text.toString());
                            }
                            return true;
                        }
                    })
                    .show();
        }

    }

    /**
     * Modifications are keyed by the variant id, not the model, so a variant must be picked first.
     */
    @OnClick(R.id.tv_select_modification)
    void tv_select_modification() {

        if (variant.length() == 0) {
            showToast("Select Car Variant");
        } else {
            final ArrayList<NameId> list = SessionLogin.getChildMaster("vehicle_engine", variant);
            ArrayList<String> cats = new ArrayList<>();
            for (NameId data : list) {
                cats.add(data.getName());
            }

            new MaterialDialog.Builder(mActivity)
                    .items(cats)
                    .title("Select Modification")
                    .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            if (which >= 0) {
                                engine = list.get(which).getId();
                                tv_select_modification.setText(text.toString());
                            }
                            return true;
                        }
                    })
                    .show();
        }

    }

    /**
     * Variants hang off the model.
     */
    @OnClick(R.id.tv_select_variant)
    void tv_select_variant() {
        if (model.length() == 0) {
            showToast("Select Car Model");
        } else {
            final ArrayList<NameId> list = SessionLogin.getChildMaster("vehicle_variants", model);
            ArrayList<String> cats = new ArrayList<>();
            for (NameId data : list) {
                cats.add(data.getName());
            }

            new MaterialDialog.Builder(mActivity)
                    .items(cats)
                    .title("Select Variant")
                    .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            if (which >= 0) {
                                variant = list.get(which).getId();
                                tv_select_variant.setText(text.toString());
                                // The modification list depends on the variant, so a new variant
                                // empties the modification id and its label.
                                engine = "";
                                tv_select_modification.setText("");
                            }
                            return true;
                        }
                    })
                    .show();
        }
    }

    /**
     * The category list is global, but this still requires a maker first.
     */
    @OnClick(R.id.tv_category)
    void tv_category() {
        if (carMaker.length() == 0) {
            showToast("Select Car Maker");
        } else {

            final ArrayList<NameId> list = SessionLogin.getCategory();
            ArrayList<String> cats = new ArrayList<>();
            for (NameId data : list) {
                cats.add(data.getName());
            }

            new MaterialDialog.Builder(mActivity)
                    .items(cats)
                    .title("Select Category")
                    .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            if (which >= 0) {
                                category = list.get(which).getId();
                                tv_category.setText(text.toString());
                                // Sub categories depend on the category, so the previous sub
                                // category is cleared.
                                subCategory = "";
                                tv_sub_category.setText("");
                            }
                            return true;
                        }
                    })
                    .show();
        }
    }

    /**
     * Sub categories are loaded as children of the chosen category id.
     */
    @OnClick(R.id.tv_sub_category)
    void tv_sub_category() {
        if (category.length() == 0) {
            showToast("Select Category");
        } else {
            final ArrayList<NameId> list = SessionLogin.getChildMaster("sub_category", category);
            ArrayList<String> cats = new ArrayList<>();
            for (NameId data : list) {
                cats.add(data.getName());
            }

            new MaterialDialog.Builder(mActivity)
                    .items(cats)
                    .title("Select Sub Category")
                    .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            if (which >= 0) {
                                subCategory = list.get(which).getId();
                                tv_sub_category.setText(text.toString());
                            }
                            return true;
                        }
                    })
                    .show();
        }
    }

    /**
     * Only valid input is written and paged forward. On failure the page stays put, and
     * validation() has already shown a toast.
     */
    @OnClick(R.id.btn_next)
    public void next() {
        if (validation()) {
            makeJSON();
            ((A_ActivityEditProduct) getActivity()).vpHome.setCurrentItem(2);
        }
    }

    /**
     * Refreshes the box values first, then writes the ids into the activity's jsonObject, changing
     * that object in place, or into a new object if it is null. The modification id is stored
     * under the key engine. Class is not written.
     */
    public void makeJSON() {
        try {
            getValues();
            JSONObject obj = ((A_ActivityEditProduct) getActivity()).jsonObject;
            if (obj == null) {
                obj = new JSONObject();
            }
            obj.put("made_by", carMaker);
            obj.put("model", model);
            obj.put("engine", engine);
            obj.put("year", year);
            obj.put("variant", variant);
            obj.put("category_id", category);
            obj.put("sub_category_id", subCategory);
            obj.put("sale_price", price);
            obj.put("unit_price", mrp);
            obj.put("quantity", qty);
            ((A_ActivityEditProduct) getActivity()).jsonObject = obj;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Trimming means a box holding only spaces counts as empty in validation().
     */
    private void getValues() {
        price = et_price.getText().toString().trim();
        mrp = et_mrp.getText().toString().trim();
        qty = et_qty.getText().toString().trim();
    }

    /**
     * Checks the required values in a fixed order and shows a toast only for the first one
     * missing, then returns false. For example, with maker and model set but year and price empty,
     * only "Select year!" appears. Variant, class and quantity are not required.
     */
    private boolean validation() {
        getValues();
        if (carMaker.length() == 0) {
            showToast("Select car maker!");
        } else if (model.length() == 0) {
            showToast("Select model!");
        } else if (year.length() == 0) {
            showToast("Select year!");
        } else if (engine.length() == 0) {
            showToast("Select modification!");
        } else if (category.length() == 0) {
            showToast("Select category!");
        } else if (subCategory.length() == 0) {
            showToast("Select sub category!");
        } else if (mrp.length() == 0) {
            showToast("Mrp is empty!");
        } else if (price.length() == 0) {
            showToast("Sale price is empty!");
        } else {
            return true;
        }
        return false;
    }

    /**
     * Clears every pick's id and label and the MRP, price and quantity boxes.
     */
    @OnClick(R.id.btn_reset)
    void btn_reset() {
        carMaker = "";
        // Clears the picks under the maker, their labels and the price boxes.
        reset();
        // reset() leaves the maker label untouched, so it is blanked here. The following lines
        // repeat clears that reset() has already done.
        tv_select_car_maker.setText("");
        tv_select_model.setText("");
        tv_select_year.setText("");
        tv_select_modification.setText("");
        tv_select_class.setText("");
        tv_category.setText("");
        tv_sub_category.setText("");
        et_mrp.setText("");
        et_qty.setText("");
    }
}
