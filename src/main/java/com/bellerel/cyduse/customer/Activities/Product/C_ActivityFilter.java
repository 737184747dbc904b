/*
 * Lets a customer build a product filter from a vehicle chain (maker, model, year, variant,
 * modification), a category and sub-category, a brand, a part number and a price range. Choices
 * are held as id strings in fields, while the text views show the matching names. Each picker
 * reads its options from SessionLogin and needs its parent id set first. On open, setSavedFilter
 * turns the JSON string kept in SessionData back into ids and names. Apply validates, writes the
 * filter back to SessionData as JSON, and finishes with RESULT_OK.
 */
package com.bellerel.cyduse.customer.Activities.Product;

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
import com.bellerel.cyduse.admin.Session.SessionData;
import com.bellerel.cyduse.admin.Utils.Fonts;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack;
import com.bellerel.cyduse.vendor.Models.NameId;
import com.bellerel.cyduse.vendor.Session.SessionLogin;

import java.util.ArrayList;

import org.json.JSONObject;

public class C_ActivityFilter extends BaseActivityBack {
    @BindView(R.id.tv_sort_by_label)
    TextView tv_sort_by_label;
    @BindView(R.id.tv_show)
    TextView tvSort;
    @BindView(R.id.tv_appliacablity)
    TextView tv_appliacablity;
    @BindView(R.id.tv_car_maker_label)
    TextView tv_car_maker_label;
    @BindView(R.id.tv_year_label)
    TextView tv_year_label;
    @BindView(R.id.tv_model_label)
    TextView tv_model_label;
    @BindView(R.id.tv_modification_label)
    TextView tv_modification_label;
    @BindView(R.id.tv_category_label)
    TextView tv_category_label;
    @BindView(R.id.tv_select_variant_label)
    TextView tv_select_variant_label;
    @BindView(R.id.tv_brand_label)
    TextView tv_brand_label;
    @BindView(R.id.tv_price_range_label)
    TextView tv_price_range_label;

    @BindView(R.id.tv_part_number_label)
    TextView tv_part_number_label;

    @BindView(R.id.et_brand)
    EditText et_brand;
    @BindView(R.id.et_from)
    EditText et_price_from;
    @BindView(R.id.et_to)
    EditText et_price_to;

    @BindView(R.id.et_part_number)
    EditText et_part_number;

    @BindView(R.id.tv_car_maker)
    TextView tv_car_maker;
    @BindView(R.id.tv_year)
    TextView tv_year;
    @BindView(R.id.tv_model)
    TextView tv_model;
    @BindView(R.id.tv_select_variant)
    TextView tv_select_variant;
    @BindView(R.id.tv_modification)
    TextView tv_modification;
    @BindView(R.id.tv_category)
    TextView tv_category;
    @BindView(R.id.tv_sub_category)
    TextView tv_sub_category;

    /**
     * Current selections as ids, or as typed text. An empty string means unset, and every check
     * below tests length() == 0.
     */
    String carMaker = "";
    String model = "";
    String year = "";
    String variant = "";
    String modification = "";
    String category = "";
    String subCategory = "";
    /**
     * Price, brand and part number are copied from their EditTexts only by validation() (and by
     * setSavedFilter on open), so they can lag the screen until Apply is pressed.
     */
    String max_price = "";
    String min_price = "";
    String brand = "";
    String part_number = "";

    // id of the "Scrap Car" category, found while building the category list
    String scrapid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c_activity_filter);
        initUI();
    }

    private void initUI() {
        setTitle("Filter Results");
        setFont();
        // Runs after setContentView and setFont, so the views it writes into already exist.
        setSavedFilter();
    }

    /**
     * Restores the last applied filter. Raw ids go into the fields and typed values into the
     * EditTexts. Each stored id is then resolved back into a display name through the same
     * SessionLogin lists the pickers use.
     */
    private void setSavedFilter() {
        try {
            String filters = SessionData.getFilterParams();
            // An empty saved string means no filter was applied yet (getParams_2 also yields "" on
            // failure), so the screen stays blank.
            if (filters.length() > 0) {
                // getString throws on any missing key, so a partial JSON stops restoring at that
                // key. Fields read before it keep their values.
                JSONObject params = new JSONObject(filters);
                carMaker = params.getString("made_by");
                year = params.getString("year");
                model = params.getString("model");
                variant = params.getString("variant");
                category = params.getString("category_id");
                subCategory = params.getString("sub_category_id");
                modification = params.getString("engine");
                min_price = params.getString("min_price");
                max_price = params.getString("max_price");
                brand = params.getString("brand");
                // The key has a capital P, matching what getParams_2 writes; the two must stay in
                // step.
                part_number = params.getString("Part_number");

                et_price_from.setText(min_price);
                et_price_to.setText(max_price);
                et_brand.setText(brand);
                et_part_number.setText(part_number);

                // Each label is looked up only when the ids its list depends on are non-empty. An
                // id not found in its list leaves an empty label, because getName returns "".
                if (carMaker.length() > 0) {
                    String name = getName(carMaker, SessionLogin.getVehicle_makers());
                    tv_car_maker.setText(name);
                }
                // Years are listed per model, and getYear returns the entry's year text rather
                // than a name.
                if (model.length() > 0 && year.length() > 0) {
                    String name = getYear(year, SessionLogin.getChildMaster("vehicle_years", model));
                    tv_year.setText(name);
                }
                if (carMaker.length() > 0 && model.length() > 0) {
                    String name = getName(model, SessionLogin.getChildMaster("vehicle_models", carMaker));
                    tv_model.setText(name);
                }
                if (model.length() > 0 && variant.length() > 0) {
                    String name = getName(variant, SessionLogin.getChildMaster("vehicle_variants", model));
                    tv_select_variant.setText(name);
                }
                // Engine options are keyed by variant, so both variant and modification must be
                // set.
                if (variant.length() > 0 && modification.length() > 0) {
                    String name = getName(modification, SessionLogin.getChildMaster("vehicle_engine", variant));
                    tv_modification.setText(name);
                }
                if (category.length() > 0) {
                    String name = getName(category, SessionLogin.getCategory());
                    tv_category.setText(name);
                }
                if (category.length() > 0 && subCategory.length() > 0) {
                    String name = getName(subCategory, SessionLogin.getChildMaster("sub_category", category));
                    tv_sub_category.setText(name);
                }
            }
        } catch (Exception ex) {
            // Bad JSON or a missing key is only logged. Views and fields filled before the failure
            // stay as set.
            ex.printStackTrace();
        }
    }

    /**
     * Linear search for the first entry whose id equals id. It returns that entry's name, or ""
     * when the list is empty or nothing matches. For example, id "7" in [{3,"A"},{7,"B"}] returns
     * "B".
     */
    private String getName(String id, ArrayList<NameId> arr) {
        for (NameId idd : arr) {
            if (id.equals(idd.getId())) {
                return idd.getName();
            }
        }
        return "";
    }


    /**
     * Same search as getName, but returns the year text, because year entries are shown by year
     * instead of by name.
     */
    private String getYear(String id, ArrayList<NameId> arr) {
        for (NameId idd : arr) {
            if (id.equals(idd.getId())) {
                return idd.getYear();
            }
        }
        return "";
    }

    private void setFont() {
        tv_sort_by_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        tvSort.setTypeface(Fonts.getQUICKSAND_BOLD());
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
    }

    /**
     * Lists every vehicle maker in a single-choice dialog. items is built in the same order as
     * list, so the chosen index maps straight back to the maker's id.
     */
    @OnClick(R.id.tv_car_maker)
    void tv_car_maker() {
        final ArrayList<NameId> list = SessionLogin.getVehicle_makers();

        ArrayList<String> items = new ArrayList<>();
        for (NameId str : list) {
            items.add(str.getName());
        }

        new MaterialDialog.Builder(mActivity)
                .items(items)
                .title("Select Car Maker")
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // which is checked because the dialog starts with no item selected (-1),
                        // and only a real pick should change state.
                        if (which >= 0) {
                            carMaker = list.get(which).getId();
                            tv_car_maker.setText(text.toString());
                            // The model, year, variant and modification chosen earlier belong to
                            // the old maker, so they are cleared.
                            resetAfterMaker();
                        }
                        // Returning true lets the dialog accept the selection.
                        return true;
                    }
                })
                .show();
    }


    /**
     * Opened from the view with id tv_select_model. Models are listed per maker, so a toast blocks
     * the picker until a maker is set.
     */
    @OnClick(R.id.tv_select_model)
    void tv_select_model() {
        if (carMaker.length() == 0) {
            showToast("Select Car Maker");
        } else {
            final ArrayList<NameId> list = SessionLogin.getChildMaster("vehicle_models", carMaker);

            ArrayList<String> items = new ArrayList<>();
            for (NameId str : list) {
                items.add(str.getName());
            }

            new MaterialDialog.Builder(mActivity)
                    .items(items)
                    .title("Select Model")
                    .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            if (which >= 0) {
                                model = list.get(which).getId();
                                tv_model.setText(text.toString());
                                // Year, variant and modification all hang off the model, so a new
                                // model clears them. The maker and category are kept.
                                resetModification();
                            }
                            return true;
                        }
                    })
                    .show();
        }
    }

    /**
     * Clears the year, variant and modification, both the shown text and the ids, leaving maker
     * and model untouched.
     */
    private void resetModification() {
        tv_select_variant.setText("");
        tv_modification.setText("");
        tv_year.setText("");

        year = variant = modification = "";
    }

    /**
     * Clears the whole vehicle chain below the maker. Category, sub-category, brand, prices and
     * part number are kept.
     */
    private void resetAfterMaker() {
        tv_model.setText("");
        tv_year.setText("");
        tv_select_variant.setText("");
        tv_modification.setText("");

        model = year = variant = modification = "";
    }


    /**
     * Empties every selection and typed value, on screen and in the fields. Nothing is written to
     * SessionData here, so the saved filter stays as it was until Apply.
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

    /**
     * Year options show their year text but store the entry id, so year holds an id.
     * setSavedFilter later turns it back into text through getYear.
     */
    @OnClick(R.id.tv_year)
    void tv_year() {
        if (model.length() == 0) {
            showToast("Select Car Model");
        } else {
            final ArrayList<NameId> list = SessionLogin.getChildMaster("vehicle_years", model);

            ArrayList<String> years = new ArrayList<>();
            for (NameId str : list) {
                years.add(str.getYear());
            }

            new MaterialDialog.Builder(mActivity)
                    .items(years)
                    .title("Select Year")
                    .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            if (which >= 0) {
                                year = list.get(which).getId();
                                // Nothing else depends on the year, so no other selection is
                                // cleared.
                                tv_year.setText(text.toString());
                            }
                            return true;
                        }
                    })
                    .show();
        }
    }

    /**
     * Engine options come from the chosen variant, so a variant must be picked first.
     */
    @OnClick(R.id.tv_modification)
    void tv_modification() {
        if (variant.length() == 0) {
            showToast("Select Car Variant");
        } else {
            final ArrayList<NameId> list = SessionLogin.getChildMaster("vehicle_engine", variant);

            ArrayList<String> years = new ArrayList<>();
            for (NameId str : list) {
                years.add(str.getName());
            }

            new MaterialDialog.Builder(mActivity)
                    .items(years)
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

    /**
     * Variants are listed per model. A new variant keeps the model and year.
     */
    @OnClick(R.id.tv_select_variant)
    void tv_select_variant() {
        if (model.length() == 0) {
            showToast("Select Car Model");
        } else {
            final ArrayList<NameId> list = SessionLogin.getChildMaster("vehicle_variants", model);

            ArrayList<String> years = new ArrayList<>();
            for (NameId str : list) {
                years.add(str.getName());
            }

            new MaterialDialog.Builder(mActivity)
                    .items(years)
                    .title("Select Variant")
                    .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            if (which >= 0) {
                                variant = list.get(which).getId();
                                tv_select_variant.setText(text.toString());
                                // Engines are listed per variant, so the previous modification no
                                // longer applies.
                                modification = "";
                                tv_modification.setText("");
                            }
                            return true;
                        }
                    })
                    .show();
        }
    }


    /**
     * Builds a custom dialog of radio buttons: a fixed Scrap Car button plus one inflated button
     * for each other category, each carrying its id as a tag. Picking any button stores the id,
     * shows its text, clears the sub-category and closes the dialog. A car maker must be chosen
     * first.
     */
    @OnClick(R.id.tv_category)
    void tv_category() {
        if (carMaker.length() == 0) {
            showToast("Select Car Maker");
        } else {
            final ArrayList<NameId> list = SessionLogin.getCategory();

            final MaterialDialog dialog = new MaterialDialog.Builder(this)
                    .title("Select category")
                    .customView(R.layout.category_select, true)
                    .show();

            View view = dialog.getCustomView();

            RadioButton rb_scrap_car = (RadioButton) view.findViewById(R.id.rb_scrap_car);
            rb_scrap_car.setText("Scrap Car");

            final LinearLayout ll_dynamic = (LinearLayout) view.findViewById(R.id.ll_dynamic);

            rb_scrap_car.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // scrapid is filled by the loop below, which finishes before the dialog can
                    // receive a tap. It holds the id of the entry named Scrap Car (matched
                    // ignoring case), or stays "" if the list has no such entry.
                    category = scrapid;
                    tv_category.setText("Scrap Car");
                    // Sub-categories belong to a category, so an old one is dropped whenever the
                    // category changes.
                    subCategory = "";
                    tv_sub_category.setText("");
                    dialog.dismiss();
                }
            });
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            for (int i = 0; i < list.size(); i++) {
                final NameId nameId = list.get(i);

                // The fixed Scrap Car button stands for this entry, so it gets no inflated button;
                // only its id is kept.
                if (nameId.getName().equalsIgnoreCase("Scrap Car")) {
                    scrapid = nameId.getId();
                } else {
                    View child = inflater.inflate(R.layout.radio, null);

                    final RadioButton rb_item = (RadioButton) child.findViewById(R.id.rb_item);
                    rb_item.setText(nameId.getName());
                    // The id rides in the tag so the listener can read it back without an index
                    // into list.
                    rb_item.setTag(nameId.getId());

                    rb_item.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            category = rb_item.getTag().toString();
                            Log.e("category", "-->" + category);
                            tv_category.setText(rb_item.getText());
                            subCategory = "";
                            tv_sub_category.setText("");
                            dialog.dismiss();
                        }
                    });
                    ll_dynamic.addView(child);
                }
            }
        }
    }


    @OnClick(R.id.tv_sub_category)
    void tv_sub_category() {
        // Sub-categories are listed per category, so a category must be chosen first.
        if (category.length() == 0) {
            showToast("Select Category");
        } else {
            final ArrayList<NameId> list = SessionLogin.getChildMaster("sub_category", category);

            ArrayList<String> years = new ArrayList<>();
            for (NameId str : list) {
                years.add(str.getName());
            }

            new MaterialDialog.Builder(mActivity)
                    .items(years)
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
        // Clears the screen only; the saved filter is replaced only when Apply succeeds.
        reset();
    }


    /**
     * Saves the filter only when validation passes, then closes with RESULT_OK. The result intent
     * carries no extras, so SessionData holds the only copy of the filter.
     */
    @OnClick(R.id.btn_apply)
    void apply() {
        if (validation()) {
            Intent intent = new Intent();
            // validation() has already copied brand, part number and prices from the EditTexts
            // into the fields that getParams_2 writes. Calling it first is what makes the typed
            // values reach the saved JSON.
            SessionData.saveFilterParams(getParams_2());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Serialises the filter to a JSON string. Ids go under the keys setSavedFilter reads back,
     * next to display names for the vehicle chain and fixed vendor_id and active values. user_id
     * is added only when a login session exists. If building the object throws, "" is returned,
     * which setSavedFilter treats as no saved filter.
     */
    private String getParams_2() {
        String params = "";
        try {
            JSONObject object = new JSONObject();
            if (SessionLogin.getLoginSession())
                object.put("user_id", SessionLogin.getUser().getId());
            object.put("made_by", carMaker);
            object.put("year", year);
            object.put("model", model);
            object.put("variant", variant);
            object.put("category_id", category);
            object.put("sub_category_id", subCategory);
            object.put("engine", modification);
            object.put("min_price", min_price);
            object.put("max_price", max_price);
            object.put("brand", brand);
            object.put("vendor_id", "");
            object.put("active", true);
            object.put("Part_number", part_number);

            // Display names are taken from the text views, so they match what the screen shows at
            // the moment of Apply.
            object.put("made_by_name", tv_car_maker.getText().toString());
            object.put("year_name", tv_year.getText().toString());
            object.put("model_name", tv_model.getText().toString());
            object.put("variant_name", tv_select_variant.getText().toString());
            object.put("modification_name", tv_modification.getText().toString());

            params = object.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return params;
    }

    /**
     * Copies the trimmed typed values into the fields, then requires a car maker or a part number.
     * For example, a part number of "  " trims to "", so with no maker the check fails with a
     * toast. Brand and price values are not checked.
     */
    private boolean validation() {
        brand = et_brand.getText().toString().trim();
        part_number = et_part_number.getText().toString().trim();
        min_price = et_price_from.getText().toString().trim();
        max_price = et_price_to.getText().toString().trim();

        boolean validate = true;

        if (part_number.length() == 0 && carMaker.length() == 0) {
            showToast("Select car maker!");
            validate = false;
        }
        return validate;
    }
}
