/*
 * Collects the vehicle and catalogue data for a new product. It uses chained picker dialogs for
 * maker, model, year, variant, modification, category and sub category, plus text fields for MRP
 * and quantity. Once the view exists, setValues fills the fields and labels from the JSON object
 * held by the hosting V_ActivityAddProduct, so returning to this page shows earlier choices. Each
 * picker stores the chosen item's id in a String field and its display text in a TextView, and
 * clears the choices that depend on it. Next runs validation, writes ids and labels back into that
 * JSON through makeJSON, and then moves the activity's pager to page 2.
 */
package com.bellerel.cyduse.vendor.Fragments.Products.AddProduct;

import android.os.Bundle;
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
import com.bellerel.cyduse.admin.Utils.Fonts;
import com.bellerel.cyduse.vendor.Activities.Products.V_ActivityAddProduct;
import com.bellerel.cyduse.vendor.Fragments.BaseFragment;
import com.bellerel.cyduse.vendor.Models.NameId;
import com.bellerel.cyduse.vendor.Session.SessionLogin;

import java.util.ArrayList;

import org.json.JSONObject;

public class A_FragmentData extends BaseFragment {

    @BindView(R.id.tv_select_car_maker)
    TextView tv_select_car_maker;
    @BindView(R.id.tv_select_model)
    TextView tv_select_model;
    @BindView(R.id.tv_select_year)
    TextView tv_select_year;
    @BindView(R.id.tv_select_variant)
    TextView tv_select_variant;
    @BindView(R.id.tv_select_modification)
    TextView tv_select_modification;
    @BindView(R.id.tv_select_class)
    TextView tv_select_class;
    @BindView(R.id.tv_category)
    TextView tv_category;
    @BindView(R.id.tv_sub_category)
    TextView tv_sub_category;
    @BindView(R.id.et_mrp)
    EditText et_mrp;
    @BindView(R.id.et_qty)
    EditText et_qty;
    @BindView(R.id.tv_category_label)
    TextView tv_category_label;
    @BindView(R.id.btn_reset)
    Button btn_reset;
    @BindView(R.id.btn_next)
    Button btn_next;

    /**
     * Bundle keys used by newInstance to store the two arguments and by onCreate to read them back
     * into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Selection state holds item ids, not display labels, and an empty string means "not chosen".
     * The pickers and validation test these fields with length() == 0. engine holds the id picked
     * in the modification dialog.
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

    public A_FragmentData() {
    }

    /**
     * Puts both strings into the fragment's arguments Bundle rather than into fields, so onCreate
     * can read them from getArguments().
     */
    public static A_FragmentData newInstance(String param1, String param2) {
        A_FragmentData fragment = new A_FragmentData();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Gives every bound label, input and button the same bold typeface. It needs the views bound,
     * so it only runs from initUI after the view is created.
     */
    private void setFont() {
        tv_select_car_maker.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_select_model.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_select_year.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_select_variant.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_select_modification.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_select_class.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_category.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_sub_category.setTypeface(Fonts.getQUICKSAND_BOLD());
        et_mrp.setTypeface(Fonts.getQUICKSAND_BOLD());
        et_qty.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_category_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        btn_reset.setTypeface(Fonts.getQUICKSAND_BOLD());
        btn_next.setTypeface(Fonts.getQUICKSAND_BOLD());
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.v_frag_addproduct_data, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: fonts first, then setValues, which writes into the same views and fields.
        initUI();
        setValues();
    }

    private void setValues() {
        try {
            // The host activity's jsonObject is shared across the add-product pages. If it is
            // null, jo.has throws, the catch below swallows it, and every field keeps its empty
            // default.
            JSONObject jo = ((V_ActivityAddProduct) getActivity()).jsonObject;

            // Each id key is guarded by has(), and its label comes from the matching "_name" key.
            // If an id is present but its name key is absent, getString throws and all later keys
            // are skipped, because one catch covers the whole block. Class is the one value shown
            // as its own label.
            if (jo.has("class")) {
                class_ = jo.getString("class");
                tv_select_class.setText(class_);
            }

            if (jo.has("made_by")) {
                carMaker = jo.getString("made_by");
                tv_select_car_maker.setText(jo.getString("made_by_name"));
            }

            if (jo.has("year")) {
                year = jo.getString("year");
                tv_select_year.setText(jo.getString("year_name"));
            }

            // Unlike the other keys, modification is restored only when both its id and its name
            // are present.
            if (jo.has("modification") && jo.has("modification_name")) {
                engine = jo.getString("modification");
                tv_select_modification.setText(jo.getString("modification_name"));
            }

            if (jo.has("variant")) {
                variant = jo.getString("variant");
                tv_select_variant.setText(jo.getString("variant_name"));
            }

            if (jo.has("model")) {
                model = jo.getString("model");
                tv_select_model.setText(jo.getString("model_name"));
            }

            if (jo.has("category_id")) {
                category = jo.getString("category_id");
                tv_category.setText(jo.getString("category_id_name"));
            }

            if (jo.has("sub_category_id")) {
                subCategory = jo.getString("sub_category_id");
                tv_sub_category.setText(jo.getString("sub_category_id_name"));
            }

            if (jo.has("sale_price")) {
                mrp = jo.getString("sale_price");
                et_mrp.setText(mrp);
            }

            // unit_price has no view here. It is only held in price so makeJSON can write it back
            // unchanged.
            if (jo.has("unit_price")) {
                price = jo.getString("unit_price");
            }

            if (jo.has("quantity")) {
                qty = jo.getString("quantity");
                et_qty.setText(qty);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initUI() {
        setFont();
    }

    @OnClick(R.id.tv_select_car_maker)
    void tv_select_car_maker() {
        // The dialog lists the names in the same order as this list, so the chosen index `which`
        // maps straight back to list.get(which) for the id.
        final ArrayList<NameId> list = SessionLogin.getVehicle_makers();
        ArrayList<String> carsHeading = new ArrayList<>();
        for (NameId nameId : list) {
            carsHeading.add(nameId.getName());
        }
        new MaterialDialog.Builder(mActivity)
                .items(carsHeading)
                .title("Select Car Maker")
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        if (which >= 0) {
                            carMaker = list.get(which).getId();
                            tv_select_car_maker.setText(text.toString());
                            // A new maker invalidates everything below it, including category.
                            // Only carMaker, MRP and quantity survive. For example, switching
                            // maker from the first entry to the third clears a previously chosen
                            // model, year and sub category.
                            reset();
                        }
                        return true;
                    }
                })
                .show();
    }

    @OnClick(R.id.tv_select_model)
    void tv_select_model() {
        // A model can only be picked after a maker, because the model list is looked up by the
        // maker's id.
        if (carMaker.length() == 0) {
            showToast("Select Car Maker");
        } else {
            final ArrayList<NameId> list = SessionLogin.getChildMaster("vehicle_models", carMaker);
            ArrayList<String> carsHeading = new ArrayList<>();
            for (NameId nameId : list) {
                carsHeading.add(nameId.getName());
            }
            new MaterialDialog.Builder(mActivity)
                    .items(carsHeading)
                    .title("Select Model")
                    .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            if (which >= 0) {
                                model = list.get(which).getId();
                                tv_select_model.setText(text.toString());
                                // A new model clears variant, modification and year, which all
                                // depend on the model, but keeps maker, category and sub category.
                                resetModification();
                            }
                            return true;
                        }
                    })
                    .show();
        }
    }

    /**
     * Clears the three choices that depend on the model, both the ids and the labels.
     */
    private void resetModification() {
        variant = "";
        engine = "";
        year = "";
        tv_select_variant.setText("");
        tv_select_modification.setText("");
        tv_select_year.setText("");
    }

    /**
     * Clears every choice except the maker itself, along with the matching labels. The MRP and
     * quantity inputs are left as typed.
     */
    private void reset() {
        class_ = "";
        variant = "";
        engine = "";
        model = "";
        year = "";
        category = "";
        subCategory = "";
        tv_select_class.setText("");
        tv_select_variant.setText("");
        tv_select_modification.setText("");
        tv_select_model.setText("");
        tv_select_year.setText("");
        tv_category.setText("");
        tv_sub_category.setText("");
    }

    @OnClick(R.id.tv_select_year)
    void tv_select_year() {
        // Year depends on the model, not on the variant, so it can be picked before a variant.
        if (model.length() == 0) {
            showToast("Select Car Model");
        } else {
            final ArrayList<NameId> list = SessionLogin.getChildMaster("vehicle_years", model);
            ArrayList<String> carsHeading = new ArrayList<>();
            for (NameId nameId : list) {
                // Year entries show getYear() instead of getName(), but the stored value is still
                // the entry's id.
                carsHeading.add(nameId.getYear());
            }
            new MaterialDialog.Builder(mActivity)
                    .items(carsHeading)
                    .title("Select Year")
                    .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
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

    @OnClick(R.id.tv_select_modification)
    void tv_select_modification() {
        // The modification list is looked up by variant id, so a variant must be chosen first.
        if (variant.length() == 0) {
            showToast("Select Car Variant");
        } else {
            final ArrayList<NameId> list = SessionLogin.getChildMaster("vehicle_engine", variant);
            ArrayList<String> carsHeading = new ArrayList<>();
            for (NameId nameId : list) {
                carsHeading.add(nameId.getName());
            }
            new MaterialDialog.Builder(mActivity)
                    .items(carsHeading)
                    .title("Select Modification")
                    .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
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

    @OnClick(R.id.tv_select_variant)
    void tv_select_variant() {
        if (model.length() == 0) {
            showToast("Select Car Model");
        } else {
            final ArrayList<NameId> list = SessionLogin.getChildMaster("vehicle_variants", model);
            ArrayList<String> carsHeading = new ArrayList<>();
            for (NameId nameId : list) {
                carsHeading.add(nameId.getName());
            }
            new MaterialDialog.Builder(mActivity)
                    .items(carsHeading)
                    .title("Select Variant")
                    .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            if (which >= 0) {
                                variant = list.get(which).getId();
                                tv_select_variant.setText(text.toString());

                                // A different variant makes the current modification invalid, so
                                // it is cleared.
                                engine = "";
                                tv_select_modification.setText("");
                            }
                            return true;
                        }
                    })
                    .show();
        }
    }

    @OnClick(R.id.tv_category)
    void tv_category() {
        // Category is gated on a maker even though the category list itself is not filtered by it.
        // This matches reset(), which clears category when the maker changes.
        if (carMaker.length() == 0) {
            showToast("Select Car Maker");
        } else {
            final ArrayList<NameId> list = SessionLogin.getCategory();
            ArrayList<String> carsHeading = new ArrayList<>();
            for (NameId nameId : list) {
                carsHeading.add(nameId.getName());
            }
            new MaterialDialog.Builder(mActivity)
                    .items(carsHeading)
                    .title("Select Category")
                    .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            if (which >= 0) {
                                category = list.get(which).getId();
                                tv_category.setText(text.toString());

                                // Sub categories belong to a category, so picking a new category
                                // drops the old sub category.
                                subCategory = "";
                                tv_sub_category.setText("");
                            }
                            return true;
                        }
                    })
                    .show();
        }
    }

    @OnClick(R.id.tv_sub_category)
    void tv_sub_category() {
        if (category.length() == 0) {
            showToast("Select Category");
        } else {
            // The sub category list is looked up by the chosen category id.
            final ArrayList<NameId> list = SessionLogin.getChildMaster("sub_category", category);
            ArrayList<String> carsHeading = new ArrayList<>();
            for (NameId nameId : list) {
                carsHeading.add(nameId.getName());
            }
            new MaterialDialog.Builder(mActivity)
                    .items(carsHeading)
                    .title("Select Sub Category")
                    .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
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

    @OnClick(R.id.btn_next)
    public void next() {
        // Saves to the shared JSON and moves to pager page 2 only when every check passes.
        // Otherwise validation has already shown a toast and nothing changes.
        if (validation()) {
            makeJSON();
            ((V_ActivityAddProduct) getActivity()).vpHome.setCurrentItem(2);
        }
    }

    /**
     * Writes the same keys setValues reads, so leaving and returning to this page round-trips the
     * choices. The modification id is stored under both "engine" and "modification". Labels are
     * read from the TextViews, so they stay in step with the ids set by the pickers.
     */
    public void makeJSON() {
        try {
            getValues();
            JSONObject jo = ((V_ActivityAddProduct) getActivity()).jsonObject;
            // If the activity has no object yet, a new one is created here and assigned back to
            // the activity at the end.
            if (jo == null) {
                jo = new JSONObject();
            }

            jo.put("made_by", carMaker);
            jo.put("made_by_name", tv_select_car_maker.getText().toString());
            jo.put("model", model);
            jo.put("model_name", tv_select_model.getText().toString());
            jo.put("engine", engine);
            jo.put("modification", engine);
            jo.put("modification_name", tv_select_modification.getText().toString());
            jo.put("year", year);
            jo.put("year_name", tv_select_year.getText().toString());
            jo.put("variant", variant);
            jo.put("variant_name", tv_select_variant.getText().toString());
            jo.put("category_id", category);
            jo.put("category_id_name", tv_category.getText().toString());
            jo.put("sub_category_id", subCategory);
            jo.put("sub_category_id_name", tv_sub_category.getText().toString());
            jo.put("sale_price", mrp);
            jo.put("unit_price", price);
            jo.put("quantity", qty);

            ((V_ActivityAddProduct) getActivity()).jsonObject = jo;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Copies the two inputs into mrp and qty with surrounding whitespace trimmed, so an input of
     * only spaces counts as empty.
     */
    private void getValues() {
        mrp = et_mrp.getText().toString().trim();
        qty = et_qty.getText().toString().trim();
    }

    /**
     * Checks run in a fixed order, and only the first empty value produces a toast. For example,
     * with no year and no category chosen, only "Select year!" is shown. Variant and class are not
     * among the checks.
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
        } else if (qty.length() == 0) {
            showToast("Qty is empty!");
        } else {
            return true;
        }
        return false;
    }

    /**
     * Unlike reset(), this also clears the maker, MRP and quantity. price is not touched. The
     * activity's JSON keeps its old values until makeJSON runs again.
     */
    @OnClick(R.id.btn_reset)
    void btn_reset() {
        carMaker = "";
        model = "";
        year = "";
        variant = "";
        engine = "";
        class_ = "";
        category = "";
        subCategory = "";
        tv_select_car_maker.setText("");
        tv_select_model.setText("");
        tv_select_year.setText("");
        tv_select_variant.setText("");
        tv_select_modification.setText("");
        tv_select_class.setText("");
        tv_category.setText("");
        tv_sub_category.setText("");
        et_mrp.setText("");
        et_qty.setText("");
    }
}
