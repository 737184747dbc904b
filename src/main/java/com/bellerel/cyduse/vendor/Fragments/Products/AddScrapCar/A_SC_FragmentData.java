/*
 * Collects the vehicle details for a scrap-car listing through a chain of single-choice dialogs,
 * where each pick narrows the next list: maker leads to model, model leads to year and variant,
 * and variant leads to modification. Chosen ids live in string fields while display names go into
 * the matching text views, and changing an upstream pick blanks the picks that depend on it. When
 * the view is created, earlier values are restored from the host activity's shared JSON object.
 * Next validates the picks, writes ids, names, VIN and fixed listing defaults back into that same
 * object, then moves the activity's pager to index 2.
 */
package com.bellerel.cyduse.vendor.Fragments.Products.AddScrapCar;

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
import com.bellerel.cyduse.vendor.Activities.Products.V_ActivityAddScrapCar;
import com.bellerel.cyduse.vendor.Fragments.BaseFragment;
import com.bellerel.cyduse.vendor.Models.NameId;
import com.bellerel.cyduse.vendor.Session.SessionLogin;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Must be hosted by V_ActivityAddScrapCar, since restore, save and navigation all cast
 * getActivity() to it.
 */
public class A_SC_FragmentData extends BaseFragment {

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
    @BindView(R.id.et_vin_no)
    EditText et_vin_no;
    @BindView(R.id.btn_reset)
    Button btn_reset;
    @BindView(R.id.btn_next)
    Button btn_next;
    /**
     * Each holds a selected id, or "" for nothing chosen; every check tests length() == 0, so ""
     * is the only "unset" value.
     */
    String carMaker = "", model = "", year = "", engine = "", category = "",variant = "";
    /**
     * Filled from the text box only when Next passes validation, just before the JSON is built.
     */
    String vinNumber="";

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    public A_SC_FragmentData() {
    }
    /**
     * Stores both strings in the arguments bundle so onCreate can read them back into mParam1 and
     * mParam2.
     */
    public static A_SC_FragmentData newInstance(String param1, String param2) {
        A_SC_FragmentData fragment = new A_SC_FragmentData();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Touches every bound view, so it can only run once the view hierarchy exists.
     */
    private void setFont(){
        tv_select_car_maker.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_select_model.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_select_year.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_select_variant.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_select_modification.setTypeface(Fonts.getQUICKSAND_BOLD());
        et_vin_no.setTypeface(Fonts.getQUICKSAND_BOLD());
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
        View rootView = inflater.inflate(R.layout.v_sc_frag_addproduct_data, container, false);
        return rootView;
    }

    /**
     * Fonts are applied first, then saved picks are restored into the already-styled views.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI();
        setValues();
    }

    private void setValues() {
        try {
            // Takes the first category whose name contains "Scrap" or "scrap", for example "Scrap
            // Cars"; if none matches, category keeps its previous value, "" at first.
            for (NameId nameId : SessionLogin.getCategory()){
                if (nameId.getName().contains("Scrap") || nameId.getName().contains("scrap")){
                    category = nameId.getId();
                    break;
                }
            }
            // Any exception here is printed and stops the rest of the restore. If the activity has
            // no object yet, there is nothing to restore.
            JSONObject jsonObject = ((V_ActivityAddScrapCar) getActivity()).jsonObject;
            if (jsonObject == null) return;
            if (jsonObject.has("made_by")) {
                carMaker = jsonObject.getString("made_by");
                tv_select_car_maker.setText(jsonObject.getString("made_by_name"));
            }
            if (jsonObject.has("year")) {
                year = jsonObject.getString("year");
                tv_select_year.setText(jsonObject.getString("year_name"));
            }
            // Modification is restored only when both its id and display name are present.
            if (jsonObject.has("engine") && jsonObject.has("modification_name")) {
                engine = jsonObject.getString("engine");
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initUI() {
        setFont();
    }

    @OnClick(R.id.tv_select_car_maker)
    void tv_select_car_maker() {
        // The items list is built in the same order as makers, so the dialog index maps straight
        // back to the NameId.
        ArrayList<NameId> makers = SessionLogin.getVehicle_makers();
        ArrayList<String> items = new ArrayList<>();
        for (NameId nameId : makers) items.add(nameId.getName());
        new MaterialDialog.Builder(mActivity)
                .items(items)
                .title("Select Car Maker")
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // A negative index, such as the initial -1 selection, leaves the state
                        // untouched.
                        if (which >= 0) {
                            carMaker = makers.get(which).getId();
                            tv_select_car_maker.setText(text.toString());
                            // Model, year, variant and modification all hang off the maker, so
                            // they are cleared.
                            reset();
                        }
                        return true;
                    }
                })
                .show();
    }

    @OnClick(R.id.tv_select_model)
    void tv_select_model() {
        // The model list is keyed by maker id, so a maker must be chosen first.
        if (carMaker.length() == 0) showToast("Select Car Maker");
        else {
            ArrayList<NameId> models = SessionLogin.getChildMaster("vehicle_models", carMaker);
            ArrayList<String> items = new ArrayList<>();
            for (NameId nameId : models) items.add(nameId.getName());
            new MaterialDialog.Builder(mActivity)
                    .items(items)
                    .title("Select Model")
                    .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            if (which >= 0) {
                                model = models.get(which).getId();
                                tv_select_model.setText(text.toString());
                                // Keeps the maker but clears year, variant and modification, which
                                // depend on the model.
                                resetModification();
                            }
                            return true;
                        }
                    })
                    .show();
        }
    }

    /**
     * Clears the model-dependent picks: variant, modification and year.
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
     * Clears everything below the maker, including the model itself.
     */
    private void reset() {
        variant = "";
        engine = "";
        model = "";
        year = "";
        tv_select_variant.setText("");
        tv_select_modification.setText("");
        tv_select_model.setText("");
        tv_select_year.setText("");
    }

    @OnClick(R.id.tv_select_year)
    void tv_select_year() {
        // Years are keyed by model id, so a model must be chosen first.
        if (model.length() == 0) showToast("Select Car Model");
        else {
            ArrayList<NameId> years = SessionLogin.getChildMaster("vehicle_years", model);
            ArrayList<String> items = new ArrayList<>();
            // The dialog shows getYear() labels, but the stored value is the entry's getId().
            for (NameId nameId : years) items.add(nameId.getYear());
            new MaterialDialog.Builder(mActivity)
                    .items(items)
                    .title("Select Year")
                    .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            if (which >= 0) {
                                year = years.get(which).getId();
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
        // Modifications are keyed by variant id, so a variant must be chosen first.
        if (variant.length() == 0) showToast("Select Car Variant");
        else {
            ArrayList<NameId> engines = SessionLogin.getChildMaster("vehicle_engine", variant);
            ArrayList<String> items = new ArrayList<>();
            for (NameId nameId : engines) items.add(nameId.getName());
            new MaterialDialog.Builder(mActivity)
                    .items(items)
                    .title("Select Modification")
                    .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            if (which >= 0) {
                                engine = engines.get(which).getId();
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
        if (model.length() == 0) showToast("Select Car Model");
        else {
            // Variants are keyed by model id.
            ArrayList<NameId> variants = SessionLogin.getChildMaster("vehicle_variants", model);
            ArrayList<String> items = new ArrayList<>();
            for (NameId nameId : variants) items.add(nameId.getName());
            new MaterialDialog.Builder(mActivity)
                    .items(items)
                    .title("Select Variant")
                    .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            if (which >= 0) {
                                variant = variants.get(which).getId();
                                tv_select_variant.setText(text.toString());
                                // The modification list depends on the variant, so a new variant
                                // drops the old modification; the year is kept.
                                engine = "";
                                tv_select_modification.setText("");
                            }
                            return true;
                        }
                    })
                    .show();
        }
    }

    @OnClick(R.id.btn_next)
    public void next() {
        if (validation()) {
            vinNumber = et_vin_no.getText().toString();
            // The JSON is written before the page switch so the next page sees the updated object.
            makeJSON();
            ((V_ActivityAddScrapCar) getActivity()).vpHome.setCurrentItem(2);
        }
    }

    public void makeJSON() {
        try {
            JSONObject jsonObject = ((V_ActivityAddScrapCar) getActivity()).jsonObject;
            // With no existing object, a new one is created and stored on the activity at the end.
            if (jsonObject == null) jsonObject = new JSONObject();
            jsonObject.put("made_by", carMaker);
            jsonObject.put("made_by_name", tv_select_car_maker.getText().toString());
            jsonObject.put("model", model);
            jsonObject.put("model_name", tv_select_model.getText().toString());
            jsonObject.put("engine", engine);
            jsonObject.put("modification_name", tv_select_modification.getText().toString());
            jsonObject.put("year", year);
            jsonObject.put("year_name", tv_select_year.getText().toString());
            jsonObject.put("variant", variant);
            jsonObject.put("variant_name", tv_select_variant.getText().toString());
            jsonObject.put("category_id", category);
            // The rest are fixed listing defaults: one unit, zero prices, the name "Scrap car",
            // and active set to "1".
            jsonObject.put("sub_category_id", "");
            jsonObject.put("sale_price", "0");
            jsonObject.put("unit_price", "0");
            jsonObject.put("quantity", "1");
            // The user id and role come from the logged-in session.
            jsonObject.put("user_id", SessionLogin.getUser().getId());
            jsonObject.put("role_id", SessionLogin.getUser().getRole_id());
            jsonObject.put("name", "Scrap car");
            jsonObject.put("brand", "");
            jsonObject.put("description", "");
            jsonObject.put("active", "1");
            jsonObject.put("vin_number", vinNumber);

            ((V_ActivityAddScrapCar) getActivity()).jsonObject = jsonObject;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks stop at the first empty pick and show its toast; for example, with maker and model
     * set but no year, only "Select year!" appears and false is returned.
     */
    private boolean validation() {
        boolean value = false;
        if (carMaker.length() == 0) showToast("Select car maker!");
        else if (model.length() == 0) showToast("Select model!");
        else if (year.length() == 0) showToast("Select year!");
        else if (engine.length() == 0) showToast("Select modification!");
        else
            value = true;
        return value;
    }

    /**
     * Clears every pick and label, but leaves the VIN text and the category id as they are.
     */
    @OnClick(R.id.btn_reset)
    void btn_reset() {
        carMaker = "";
        model = "";
        year = "";
        variant = "";
        engine = "";
        tv_select_car_maker.setText("");
        tv_select_model.setText("");
        tv_select_year.setText("");
        tv_select_variant.setText("");
        tv_select_modification.setText("");
    }
}
