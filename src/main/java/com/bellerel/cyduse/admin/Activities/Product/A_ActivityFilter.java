/*
 * Lets a user build a product search filter from cascading vehicle choices (maker, model, year,
 * variant, engine), a category and sub category, a vendor, a brand, a part number and a price
 * range. On start it requests the vendor list in the background and refills the form from the JSON
 * filter kept in SessionData. Each picker stores the chosen id in a String field and shows the
 * name; a parent choice clears the choices that depend on it. On apply, validation copies the
 * typed fields, getParams_2 turns every field into JSON and saves it back to SessionData, and the
 * JSON is returned to the caller either at once or after API_Admin_Save_Filter succeeds, depending
 * on the user's role.
 */
package com.bellerel.cyduse.admin.Activities.Product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Models.FilterRoot;
import com.bellerel.cyduse.admin.Session.SessionData;
import com.bellerel.cyduse.admin.Utils.Fonts;
import com.bellerel.cyduse.admin.WebServices.API_Admin_Save_Filter;
import com.bellerel.cyduse.admin.WebServices.API_Get_Vendors;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack;
import com.bellerel.cyduse.vendor.Models.NameId;
import com.bellerel.cyduse.vendor.Models.Vendor;
import com.bellerel.cyduse.vendor.Session.SessionLogin;

import java.util.ArrayList;

import org.json.JSONObject;

public class A_ActivityFilter extends BaseActivityBack implements API_Get_Vendors.ListenerGetVendors,
        API_Admin_Save_Filter.ListenerAddProduct {

    /**
     * Id of the category named "Scrap Car", found while the category dialog builds its list; the
     * fixed scrap radio button reads it only when clicked, so it holds the id found by the latest
     * opening of that dialog.
     */
    String scrapid = "";
    @BindView(R.id.tv_car_maker)
    TextView tv_car_maker;
    @BindView(R.id.tv_model)
    TextView tv_model;
    @BindView(R.id.tv_year)
    TextView tv_year;
    @BindView(R.id.tv_modification)
    TextView tv_modification;
    @BindView(R.id.tv_select_variant)
    TextView tv_select_variant;
    @BindView(R.id.tv_category)
    TextView tv_category;
    @BindView(R.id.tv_sub_category)
    TextView tv_sub_category;
    @BindView(R.id.tv_vendor)
    TextView tv_vendor;
    @BindView(R.id.tv_sort_by_label)
    TextView tv_sort_by_label;
    @BindView(R.id.tv_show)
    TextView tvSort;

    @BindView(R.id.et_part_number)
    EditText et_part_number;
    @BindView(R.id.et_brand)
    EditText et_brand;
    @BindView(R.id.et_from)
    EditText et_price_from;
    @BindView(R.id.et_to)
    EditText et_price_to;

    @BindView(R.id.ll_vendor)
    LinearLayout ll_vendor;

    /**
     * Chosen ids for each criterion, not display names; getParams_2 sends these while the
     * TextViews only show names. brand, part_number and both prices are copied from their edit
     * texts in validation, so they lag behind typing until apply runs.
     */
    String from = "", carMaker = "", model = "", year = "", variant = "",
            modification = "", category = "", subCategory = "",
            max_price = "", min_price = "", brand = "", vendor = "",
            part_number = "";


    @BindView(R.id.tv_product_vendor)
    TextView tv_product_vendor;
    @BindView(R.id.tv_vendor_label)
    TextView tv_vendor_label;
    @BindView(R.id.tv_appliacablity)
    TextView tv_appliacablity;
    @BindView(R.id.tv_car_maker_label)
    TextView tv_car_maker_label;
    @BindView(R.id.tv_model_label)
    TextView tv_model_label;
    @BindView(R.id.tv_year_label)
    TextView tv_year_label;
    @BindView(R.id.tv_modification_label)
    TextView tv_modification_label;
    @BindView(R.id.tv_category_label)
    TextView tv_category_label;
    @BindView(R.id.tv_sub_category_label)
    TextView tv_sub_category_label;
    @BindView(R.id.tv_select_variant_label)
    TextView tv_select_variant_label;
    @BindView(R.id.tv_brand_label)
    TextView tv_brand_label;
    @BindView(R.id.tv_part_number_label)
    TextView tv_part_number_label;
    @BindView(R.id.tv_price_range_label)
    TextView tv_price_range_label;

    /**
     * vendorArrayList stays null until getVendors runs; vendorNameList holds the same vendors'
     * company names in the same order, so a dialog index picks the matching Vendor.
     */
    ArrayList<Vendor> vendorArrayList;
    ArrayList<String> vendorNameList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_filter);
        initUI();
    }

    private void initUI() {
        setTitle("Filter Results");
        setFont();
        // The vendor request starts here and answers later through getVendors or
        // getVendorListFailure, so the vendor dialog may open before any names exist.
        getVendorsData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("from")) {
                from = bundle.getString("from");
            }
        }


        ll_vendor.setVisibility(View.VISIBLE);
        // Restoring the saved filter runs last, once the views are bound and their fonts set.
        setSavedFilter();
    }

    private void setSavedFilter() {
        try {

            // Holds the JSON written by the last getParams_2 call; an empty string means nothing
            // to restore.
            String filterParams = SessionData.getFilterParams();

            if (filterParams.length() > 0) {

                JSONObject jsonObject = new JSONObject(filterParams);
                // getString throws for a missing key, so one absent key sends control to the
                // catch: fields read before it stay assigned, but no view is filled.
                carMaker = jsonObject.getString("made_by");
                year = jsonObject.getString("year");
                model = jsonObject.getString("model");
                variant = jsonObject.getString("variant");
                category = jsonObject.getString("category_id");
                subCategory = jsonObject.getString("sub_category_id");
                modification = jsonObject.getString("engine");
                min_price = jsonObject.getString("min_price");
                max_price = jsonObject.getString("max_price");
                brand = jsonObject.getString("brand");
                part_number = jsonObject.getString("Part_number");

                et_price_from.setText(min_price);
                et_price_to.setText(max_price);

                et_brand.setText(brand);
                et_part_number.setText(part_number);

                // Names come from looking up the stored ids in the same master lists the pickers
                // use, and each child list is keyed by its parent id, so, for example, a saved
                // year with no saved model shows nothing.
                if (carMaker.length() > 0) {
                    String carMakerName = getName(carMaker, SessionLogin.getVehicle_makers());
                    tv_car_maker.setText(carMakerName);
                }

                if (model.length() > 0 && year.length() > 0) {
                    String yearName = getYear(year, SessionLogin.getChildMaster("vehicle_years", model));
                    tv_year.setText(yearName);
                }

                if (carMaker.length() > 0 && model.length() > 0) {
                    String modelName = getName(model, SessionLogin.getChildMaster("vehicle_models", carMaker));
                    tv_model.setText(modelName);
                }

                if (model.length() > 0 && variant.length() > 0) {
                    String variantName = getName(variant, SessionLogin.getChildMaster("vehicle_variants", model));
                    tv_select_variant.setText(variantName);
                }

                if (variant.length() > 0 && modification.length() > 0) {
                    String modificationName = getName(modification, SessionLogin.getChildMaster("vehicle_engine", variant));
                    tv_modification.setText(modificationName);
                }

                if (category.length() > 0) {
                    String categoryName = getName(category, SessionLogin.getCategory());
                    tv_category.setText(categoryName);
                }

                if (category.length() > 0 && subCategory.length() > 0) {
                    String subCategoryName = getName(subCategory, SessionLogin.getChildMaster("sub_category", category));
                    tv_sub_category.setText(subCategoryName);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The progress indicator is hidden before the request, and both vendor callbacks hide it
     * again, so this call never shows a spinner.
     */
    private void getVendorsData() {
        utils.hideProgress();
        new API_Get_Vendors(mActivity, this).get();
    }

    /**
     * Linear scan returning the first entry whose id matches, or an empty string when none does,
     * so an id missing from the list leaves a blank label rather than failing.
     */
    private String getName(String id, ArrayList<NameId> arrayList) {

        for (NameId nameId : arrayList) {
            if (id.equals(nameId.getId())) {
                return nameId.getName();
            }
        }

        return "";
    }

    /**
     * Same scan as getName but returns the entry's year label, matching the labels the year picker
     * displays.
     */
    private String getYear(String id, ArrayList<NameId> arrayList) {

        for (NameId nameId : arrayList) {
            if (id.equals(nameId.getId())) {
                return nameId.getYear();
            }
        }
        return "";
    }

    /**
     * Applies the bold font to every label and value view, including the editable fields.
     */
    private void setFont() {

        tv_sort_by_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        tvSort.setTypeface(Fonts.getQUICKSAND_BOLD());

        tv_product_vendor.setTypeface(Fonts.getQUICKSAND_BOLD());

        tv_vendor_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_vendor.setTypeface(Fonts.getQUICKSAND_BOLD());

        tv_appliacablity.setTypeface(Fonts.getQUICKSAND_BOLD());

        tv_car_maker_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_car_maker.setTypeface(Fonts.getQUICKSAND_BOLD());

        tv_year_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_year.setTypeface(Fonts.getQUICKSAND_BOLD());

        tv_model_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_model.setTypeface(Fonts.getQUICKSAND_BOLD());

        tv_modification_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_modification.setTypeface(Fonts.getQUICKSAND_BOLD());

        tv_category_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_category.setTypeface(Fonts.getQUICKSAND_BOLD());

        tv_sub_category.setTypeface(Fonts.getQUICKSAND_BOLD());

        tv_select_variant_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_select_variant.setTypeface(Fonts.getQUICKSAND_BOLD());

        tv_brand_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        et_brand.setTypeface(Fonts.getQUICKSAND_BOLD());

        tv_part_number_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        et_part_number.setTypeface(Fonts.getQUICKSAND_BOLD());

        tv_price_range_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        et_price_from.setTypeface(Fonts.getQUICKSAND_BOLD());
        et_price_to.setTypeface(Fonts.getQUICKSAND_BOLD());

        tv_sub_category_label.setTypeface(Fonts.getQUICKSAND_BOLD());
    }

    /**
     * Until getVendors fills vendorNameList the dialog has no items. The -1 preselects nothing,
     * the which check skips a missing selection, and returning true lets the choice stand.
     */
    @OnClick(R.id.tv_vendor)
    void tv_vendor() {
        new MaterialDialog.Builder(mActivity)
                .items(vendorNameList)
                .title("Select Vendor")
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        if (which >= 0) {

                            vendor = vendorArrayList.get(which).getId();
                            tv_vendor.setText(text.toString());
                        }
                        return true;
                    }
                })
                .show();
    }

    @OnClick(R.id.tv_car_maker)
    void tv_car_maker() {
        // Kept final so the callback maps the clicked index back to the same list the names were
        // built from.
        final ArrayList<NameId> list = SessionLogin.getVehicle_makers();

        ArrayList<String> strings = new ArrayList<>();
        for (NameId nameId : list) {
            strings.add(nameId.getName());
        }
        new MaterialDialog.Builder(mActivity)
                .items(strings)
                .title("Select Car Maker")
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        if (which >= 0) {

                            carMaker = list.get(which).getId();
                            tv_car_maker.setText(text.toString());
                            // A new maker makes model, year, variant and engine meaningless, so
                            // they are cleared; category and vendor are kept.
                            resetAfterMaker();
                        }
                        return true;
                    }
                })
                .show();
    }

    @OnClick(R.id.tv_model)
    void tv_select_model() {
        // Models are listed per maker, so this picker needs a maker first.
        if (carMaker.length() == 0) {
            showToast("Select Car Maker");
        } else {

            final ArrayList<NameId> list = SessionLogin.getChildMaster("vehicle_models", carMaker);
            ArrayList<String> strings = new ArrayList<>();
            for (NameId nameId : list) {
                strings.add(nameId.getName());
            }
            new MaterialDialog.Builder(mActivity)
                    .items(strings)
                    .title("Select Model")
                    .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            if (which >= 0) {

                                model = list.get(which).getId();
                                tv_model.setText(text.toString());
                                // A new model clears year, variant and engine, which are all
                                // listed per model or per variant.
                                resetModification();
                            }
                            return true;
                        }
                    })
                    .show();
        }

    }

    /**
     * Clears the choices that hang off the model: year, variant and the engine that depends on the
     * variant.
     */
    private void resetModification() {
        tv_select_variant.setText("");
        tv_modification.setText("");
        tv_year.setText("");
        year = "";
        variant = "";
        modification = "";
    }

    /**
     * Clears the whole vehicle chain below the maker; category, sub category, vendor, brand, part
     * number and prices are left alone.
     */
    private void resetAfterMaker() {
        tv_model.setText("");
        tv_year.setText("");
        tv_select_variant.setText("");
        tv_modification.setText("");
        model = "";
        year = "";
        variant = "";
        modification = "";
    }

    /**
     * Empties every view and id; the JSON in SessionData keeps the old filter until getParams_2
     * writes again.
     */
    private void reset() {
        tv_car_maker.setText("");
        tv_model.setText("");
        tv_year.setText("");
        tv_select_variant.setText("");
        tv_modification.setText("");
        tv_category.setText("");
        tv_sub_category.setText("");
        et_brand.setText("");
        et_price_to.setText("");
        et_price_from.setText("");
        et_part_number.setText("");
        tv_vendor.setText("");
        vendor = "";
        carMaker = "";
        model = "";
        year = "";
        variant = "";
        modification = "";
        category = "";
        subCategory = "";
        brand = "";
        min_price = "";
        max_price = "";
        part_number = "";
    }

    @OnClick(R.id.tv_year)
    void tv_year() {
        if (model.length() == 0) {
            showToast("Select Car Model");
        } else {

            // The dialog shows each entry's year label but stores its id, the same pairing getYear
            // uses when restoring.
            final ArrayList<NameId> list = SessionLogin.getChildMaster("vehicle_years", model);
            ArrayList<String> strings = new ArrayList<>();
            for (NameId nameId : list) {
                strings.add(nameId.getYear());
            }
            new MaterialDialog.Builder(mActivity)
                    .items(strings)
                    .title("Select Year")
                    .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            if (which >= 0) {

                                year = list.get(which).getId();
                                tv_year.setText(text.toString());
                            }
                            return true;
                        }
                    })
                    .show();
        }
    }

    @OnClick(R.id.tv_modification)
    void tv_modification() {

        // Engines are listed per variant, so a variant must be chosen first.
        if (variant.length() == 0) {
            showToast("Select Car Variant");
        } else {

            final ArrayList<NameId> list = SessionLogin.getChildMaster("vehicle_engine", variant);
            ArrayList<String> strings = new ArrayList<>();
            for (NameId nameId : list) {
                strings.add(nameId.getName());
            }
            new MaterialDialog.Builder(mActivity)
                    .items(strings)
                    .title("Select Modification")
                    .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            if (which >= 0) {

                                modification = list.get(which).getId();
                                tv_modification.setText(text.toString());
                            }
                            return true;
                        }
                    })
                    .show();
        }
    }

    @OnClick(R.id.tv_select_variant)
    void tv_select_variant() {
        // Variants are listed per model; the year is independent of the variant and stays as
        // chosen.
        if (model.length() == 0) {
            showToast("Select Car Model");
        } else {

            final ArrayList<NameId> list = SessionLogin.getChildMaster("vehicle_variants", model);

            ArrayList<String> strings = new ArrayList<>();
            for (NameId nameId : list) {
                strings.add(nameId.getName());
            }
            new MaterialDialog.Builder(mActivity)
                    .items(strings)
                    .title("Select Variant")
                    .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            if (which >= 0) {
                                variant = list.get(which).getId();
                                tv_select_variant.setText(text.toString());
                                // The old engine belonged to the previous variant, so it is
                                // cleared.
                                modification = "";
                                tv_modification.setText("");
                            }
                            return true;
                        }
                    })
                    .show();
        }
    }

    @OnClick(R.id.tv_category)
    void tv_category() {
        // Categories are gated on a car maker being chosen, although the category list itself does
        // not depend on it.
        if (carMaker.length() == 0) {
            showToast("Select Car Maker");
        } else {
            final ArrayList<NameId> category = SessionLogin.getCategory();

            // Each opening inflates a fresh custom view, so the radio buttons added below never
            // pile up across openings.
            final MaterialDialog dialog = new MaterialDialog.Builder(this)
                    .title("Select category")
                    .customView(R.layout.category_select, true)
                    .show();

            View view = dialog.getCustomView();


            RadioButton rb_scrap_car = (RadioButton) view.findViewById(R.id.rb_scrap_car);
            rb_scrap_car.setText("Scrap Car");
            final LinearLayout ll_dynamic = (LinearLayout) view.findViewById(R.id.ll_dynamic);

            // The handler ignores isChecked and acts on any change; since it dismisses the dialog,
            // only the first check counts.
            rb_scrap_car.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    A_ActivityFilter.this.category = scrapid;


                    tv_category.setText("Scrap Car");

                    // Sub categories are listed per category, so a new category clears the old sub
                    // category.
                    subCategory = "";
                    tv_sub_category.setText("");
                    dialog.dismiss();
                }
            });


            LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            for (int i = 0; i < category.size(); i++) {
                final NameId nameId = category.get(i);

                // The scrap category has its own fixed radio button; only remember its id
                if (nameId.getName().equalsIgnoreCase("Scrap Car")) {
                    scrapid = nameId.getId();

                } else {
                    // Inflated with no parent, then added to ll_dynamic; the tag carries the
                    // category id for the listener to read back.
                    View radioBoxCategory = inflater.inflate(R.layout.radio, null);

                    final RadioButton radioButton = (RadioButton) radioBoxCategory.findViewById(R.id.rb_item);

                    radioButton.setText(nameId.getName());
                    radioButton.setTag(nameId.getId());

                    radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                            // The id comes from the tag rather than the captured NameId; both hold
                            // the same value here.
                            A_ActivityFilter.this.category = radioButton.getTag().toString();

                            Log.e("category", "-->" + A_ActivityFilter.this.category);

                            tv_category.setText(radioButton.getText());

                            subCategory = "";
                            tv_sub_category.setText("");
                            dialog.dismiss();
                        }
                    });

                    ll_dynamic.addView(radioBoxCategory);
                }

            }

        }
    }

    @OnClick(R.id.tv_sub_category)
    void tv_sub_category() {
        // Sub categories need a category id, which may be the scrap id taken from the fixed
        // button.
        if (category.length() == 0) {
            showToast("Select Category");
        } else {
            final ArrayList<NameId> list = SessionLogin.getChildMaster("sub_category", category);
            ArrayList<String> strings = new ArrayList<>();
            for (NameId nameId : list) {
                strings.add(nameId.getName());
            }


            new MaterialDialog.Builder(mActivity)
                    .items(strings)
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

    @OnClick(R.id.btn_reset)
    void btn_reset() {
        // Clears the form only; the screen stays open and nothing is returned.
        reset();
    }

    @OnClick(R.id.apply)
    void apply() {
        // validation must run first because it copies brand, part number and prices from the edit
        // texts into the fields getParams_2 reads.
        if (validation()) {
            String role_id = SessionLogin.getUser().getRole_id();

            // Role "1" returns the filter to the caller straight away; any other role first saves
            // it through API_Admin_Save_Filter and returns it in filterSuccess.
            if (role_id.equals("1")) {
                Intent mIntent = new Intent();
                mIntent.putExtra("filter", getParams_2());
                setResult(RESULT_OK, mIntent);
                finish();
            } else {
                utils.showProgress();
                new API_Admin_Save_Filter(mActivity, this).update(getParams_2());
            }

        }
    }


    /**
     * Builds the JSON with the keys setSavedFilter reads plus user_id and vendor_id, and saves it
     * to SessionData on every call, so a non-role-1 apply writes it twice with the same content.
     * Returns an empty string if building throws.
     */
    private String getParams_2() {
        String data = "";
        try {

            JSONObject jsonObject = new JSONObject();

            jsonObject.put("user_id", SessionLogin.getUser().getId());
            jsonObject.put("made_by", carMaker);
            jsonObject.put("year", year);
            jsonObject.put("model", model);
            jsonObject.put("variant", variant);
            jsonObject.put("category_id", category);
            jsonObject.put("sub_category_id", subCategory);
            jsonObject.put("engine", modification);
            jsonObject.put("min_price", min_price);
            jsonObject.put("max_price", max_price);
            jsonObject.put("brand", brand);
            jsonObject.put("vendor_id", vendor);

            jsonObject.put("Part_number", part_number);

            // The active flag is added only when the screen was opened with from equal to
            // "customer", ignoring case; otherwise the key is absent.
            if (from.equalsIgnoreCase("customer")) {
                jsonObject.put("active", true);
            }

            data = jsonObject.toString();

            SessionData.saveFilterParams(data);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;
    }

    /**
     * Passes when at least one of part number, car maker or vendor is set. Example: only brand
     * "Bosch" typed fails with a toast; part number "X1" alone passes. Prices are not checked for
     * being numbers or in order.
     */
    private boolean validation() {
        boolean valid = true;

        brand = et_brand.getText().toString().trim();
        part_number = et_part_number.getText().toString().trim();
        min_price = et_price_from.getText().toString().trim();
        max_price = et_price_to.getText().toString().trim();

        if (part_number.length() == 0 && carMaker.length() == 0 && vendor.length() == 0) {
            valid = false;
            showToast("Select car maker!");
        }

        return valid;
    }

    /**
     * Rebuilds the JSON from the current fields and hands it back as the "filter" extra with
     * RESULT_OK, closing the screen.
     */
    @Override
    public void filterSuccess(FilterRoot filterRoot) {
        utils.hideProgress();
        Intent mIntent = new Intent();
        mIntent.putExtra("filter", getParams_2());
        setResult(RESULT_OK, mIntent);
        finish();
    }

    /**
     * The screen stays open with every choice intact, so apply can be pressed again.
     */
    @Override
    public void filterFailure(String error) {
        utils.hideProgress();
        showToast(error);
    }

    /**
     * Clearing first keeps vendorNameList the same length and order as vendorArrayList even if
     * this callback runs more than once.
     */
    @Override
    public void getVendors(ArrayList<Vendor> arrayList) {
        utils.hideProgress();
        vendorArrayList = arrayList;

        vendorNameList.clear();
        for (Vendor vendor : arrayList) {
            vendorNameList.add(vendor.getCompany_name());
        }

    }

    /**
     * The vendor lists keep their previous contents, which are empty on the first load, so the
     * vendor dialog then shows no items.
     */
    @Override
    public void getVendorListFailure(String error) {
        utils.hideProgress();
    }

}
