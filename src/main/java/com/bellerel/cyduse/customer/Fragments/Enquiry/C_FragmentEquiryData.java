/*
 * Collects the vehicle and part category for a custom enquiry through a chain of single-choice
 * dialogs fed by SessionLogin lists. Each pick stores the chosen entry's id in a String field and
 * shows its name in the matching TextView. Choices depend on earlier ones: maker comes before
 * model and category, model before year and variant, variant before modification, and category
 * before sub category; picking a new maker or model clears the choices below it. The first
 * argument, when it parses as JSON, pre-fills ids and labels, and Next checks maker and model,
 * writes every id into the host activity's jsonObject and moves the activity's pager to item 2.
 */
package com.bellerel.cyduse.customer.Fragments.Enquiry;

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
import com.bellerel.cyduse.admin.Utils.Fonts;
import com.bellerel.cyduse.customer.Activities.Enquiry.C_ActivityProductEnquiry;
import com.bellerel.cyduse.vendor.Fragments.BaseFragment;
import com.bellerel.cyduse.vendor.Models.NameId;
import com.bellerel.cyduse.vendor.Session.SessionLogin;

import java.util.ArrayList;

import org.json.JSONObject;

public class C_FragmentEquiryData extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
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
    @BindView(R.id.tv_category_label)
    TextView tv_category_label;
    @BindView(R.id.et_details)
    EditText et_details;
    @BindView(R.id.btn_reset)
    Button btn_reset;
    @BindView(R.id.btn_next)
    Button btn_next;
    /**
     * Ids of the current choices; "" means nothing chosen, and every dependency check tests
     * length() == 0.
     */
    String carMaker = "";
    String model = "";
    String year = "";
    String variant = "";
    String engine = "";
    String category = "";
    String subCategory = "";
    String details = "";

    public C_FragmentEquiryData() {
        // Required empty public constructor
    }

    public static C_FragmentEquiryData newInstance(String param1, String param2) {
        C_FragmentEquiryData fragment = new C_FragmentEquiryData();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    private void setFont() {
        tv_select_car_maker.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_select_model.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_select_year.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_select_variant.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_select_modification.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_select_class.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_category.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_sub_category.setTypeface(Fonts.getQUICKSAND_BOLD());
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.c_frag_enquiry_data, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI();
    }

    private void initUI() {
        setFont();
        setParams(mParam1);
    }

    @OnClick(R.id.tv_select_car_maker)
    void tv_select_car_maker() {
        // Labels are built in the same order as list, so the dialog index which selects
        // list.get(which): picking the third name stores list.get(2).getId().
        final ArrayList<NameId> list = SessionLogin.getVehicle_makers();
        ArrayList<String> moduleList = new ArrayList<>();
        for (NameId nameId : list)
            moduleList.add(nameId.getName());

        new MaterialDialog.Builder(mActivity)
                .items(moduleList)
                .title("Select Car Maker")
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // A negative index means no item was chosen, and nothing changes.
                        if (which >= 0) {
                            carMaker = list.get(which).getId();
                            tv_select_car_maker.setText(text.toString());
                            // reset() clears the model, year, variant, engine, category and
                            // subCategory choices, labels and ids.
                            reset();
                        }
                        return true; // allow selection
                    }
                })
                .show();
    }

    @OnClick(R.id.tv_select_model)
    void tv_select_model() {
        if (carMaker.length() == 0)
            showToast("Select Car Maker");
        else {
            // Models are looked up under "vehicle_models" by the chosen maker's id.
            final ArrayList<NameId> list = SessionLogin.getChildMaster("vehicle_models", carMaker);
            ArrayList<String> moduleList = new ArrayList<>();
            for (NameId nameId : list)
                moduleList.add(nameId.getName());

            new MaterialDialog.Builder(mActivity)
                    .items(moduleList)
                    .title("Select Model")
                    .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            if (which >= 0) {
                                model = list.get(which).getId();
                                tv_select_model.setText(text.toString());
                                // A new model clears the variant, modification and year labels
                                // and ids.
                                resetModification();
                            }
                            return true; // allow selection
                        }
                    })
                    .show();
        }
    }

    /**
     * Leaves the maker, model and category choices untouched.
     */
    private void resetModification() {
        tv_select_variant.setText("");
        tv_select_modification.setText("");
        tv_select_year.setText("");
        variant = "";
        engine = "";
        year = "";
    }

    /**
     * Leaves carMaker and its label alone, because this runs right after a new maker is stored;
     * btn_reset clears those itself.
     */
    private void reset() {
        tv_select_class.setText("");
        tv_select_variant.setText("");
        tv_select_modification.setText("");
        tv_select_model.setText("");
        tv_select_year.setText("");
        tv_category.setText("");
        tv_sub_category.setText("");
        variant = "";
        engine = "";
        model = "";
        year = "";
        category = "";
        subCategory = "";
    }

    @OnClick(R.id.tv_select_year)
    void tv_select_year() {
        if (model.length() == 0)
            showToast("Select Car Model");
        else {
            // The dialog shows each entry's getYear() text, but the stored value is its getId().
            final ArrayList<NameId> list = SessionLogin.getChildMaster("vehicle_years", model);
            ArrayList<String> moduleList = new ArrayList<>();
            for (NameId nameId : list)
                moduleList.add(nameId.getYear());

            new MaterialDialog.Builder(mActivity)
                    .items(moduleList)
                    .title("Select Year")
                    .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            if (which >= 0) {
                                year = list.get(which).getId();
                                tv_select_year.setText(text.toString());
                            }
                            return true; // allow selection
                        }
                    })
                    .show();
        }
    }

    @OnClick(R.id.tv_select_modification)
    void tv_select_modification() {
        if (model.length() == 0)
            showToast("Select Car Model");
        else if (variant.length() == 0)
            showToast("Select Variant");
        else {
            // Modifications are looked up under "vehicle_engine" by the variant id, not the model
            // id, so a variant is required.
            final ArrayList<NameId> list = SessionLogin.getChildMaster("vehicle_engine", variant);
            ArrayList<String> moduleList = new ArrayList<>();
            for (NameId nameId : list)
                moduleList.add(nameId.getName());

            new MaterialDialog.Builder(mActivity)
                    .items(moduleList)
                    .title("Select Modification")
                    .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            if (which >= 0) {
                                engine = list.get(which).getId();
                                tv_select_modification.setText(text.toString());
                            }
                            return true; // allow selection
                        }
                    })
                    .show();
        }
    }

    @OnClick(R.id.tv_select_variant)
    void tv_select_variant() {
        if (model.length() == 0)
            showToast("Select Car Model");
        else {
            // Variants are looked up under "vehicle_variants" by the model id.
            final ArrayList<NameId> list = SessionLogin.getChildMaster("vehicle_variants", model);
            ArrayList<String> moduleList = new ArrayList<>();
            for (NameId nameId : list)
                moduleList.add(nameId.getName());

            new MaterialDialog.Builder(mActivity)
                    .items(moduleList)
                    .title("Select Variant")
                    .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            if (which >= 0) {
                                variant = list.get(which).getId();
                                tv_select_variant.setText(text.toString());
                            }
                            return true; // allow selection
                        }
                    })
                    .show();
        }
    }

    @OnClick(R.id.tv_category)
    void tv_category() {
        if (carMaker.length() == 0)
            showToast("Select Car Maker");
        else {
            // The category list is not filtered by maker; the maker only gates it, and picking a
            // new maker clears the category through reset().
            final ArrayList<NameId> list = SessionLogin.getCategory();
            ArrayList<String> moduleList = new ArrayList<>();
            for (NameId nameId : list)
                moduleList.add(nameId.getName());

            new MaterialDialog.Builder(mActivity)
                    .items(moduleList)
                    .title("Select Category")
                    .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            if (which >= 0) {
                                category = list.get(which).getId();
                                tv_category.setText(text.toString());
                            }
                            return true; // allow selection
                        }
                    })
                    .show();
        }
    }

    @OnClick(R.id.tv_sub_category)
    void tv_sub_category() {
        if (category.length() == 0)
            showToast("Select Category");
        else {
            // Sub categories are looked up under "sub_category" by the chosen category id.
            final ArrayList<NameId> list = SessionLogin.getChildMaster("sub_category", category);
            ArrayList<String> moduleList = new ArrayList<>();
            for (NameId nameId : list)
                moduleList.add(nameId.getName());

            new MaterialDialog.Builder(mActivity)
                    .items(moduleList)
                    .title("Select Sub Category")
                    .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            if (which >= 0) {
                                subCategory = list.get(which).getId();
                                tv_sub_category.setText(text.toString());
                            }
                            return true; // allow selection
                        }
                    })
                    .show();
        }
    }

    @OnClick(R.id.btn_next)
    public void next() {
        // Pages move only after validation passes, and makeJSON has already written to the
        // activity's object by then.
        if (validation()) {
            makeJSON();
            ((C_ActivityProductEnquiry) getActivity()).vpHome.setCurrentItem(2);
        }
    }

    /**
     * Reuses the activity's jsonObject when one exists, so keys written elsewhere are kept and
     * each put here overwrites only its own key. customer_id is added only for a logged-in
     * session, and is_custom_enquiry is sent as the string "1". If a put throws, an existing
     * object is left partly updated and a newly created one is never stored.
     */
    public void makeJSON() {
        try {
            getValues();

            JSONObject jsonObject = ((C_ActivityProductEnquiry) getActivity()).jsonObject;
            if (jsonObject == null) jsonObject = new JSONObject();

            jsonObject.put("made_by", carMaker);
            jsonObject.put("model", model);
            jsonObject.put("engine", engine);
            jsonObject.put("year", year);
            jsonObject.put("variant", variant);
            jsonObject.put("category_id", category);
            jsonObject.put("sub_category_id", subCategory);
            jsonObject.put("other_details", et_details.getText().toString());

            if (SessionLogin.getLoginSession())
                jsonObject.put("customer_id", SessionLogin.getCustomer().getId());

            jsonObject.put("is_custom_enquiry", "1");

            ((C_ActivityProductEnquiry) getActivity()).jsonObject = jsonObject;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getValues() {
        // Stores the trimmed text in details; makeJSON reads et_details again for other_details.
        details = et_details.getText().toString().trim();
    }

    /**
     * Only maker and model are required; year, variant, engine, category and sub category may go
     * out as "".
     */
    private boolean validation() {
        getValues();
        if (carMaker.length() == 0)
            showToast("Select car maker!");
        else if (model.length() == 0)
            showToast("Select model!");
        else
            return true;
        return false;
    }

    @OnClick(R.id.btn_reset)
    void btn_reset() {
        // Clears every choice, its label and id, and the details text.
        tv_select_car_maker.setText("");
        tv_select_model.setText("");
        tv_select_year.setText("");
        tv_select_modification.setText("");
        tv_select_class.setText("");
        tv_category.setText("");
        tv_sub_category.setText("");
        et_details.setText("");
        // carMaker is cleared here because reset() leaves it alone.
        carMaker = "";
        reset();
    }

    /**
     * Each key is optional, and ids are assigned directly, so no reset runs and pre-filled values
     * never clear one another. Labels come from the matching *_name keys; getString throws if an
     * id key is present without its name, the exception is caught, and every later key is skipped.
     * For example, "made_by" without "made_by_name" sets carMaker but leaves year, engine, variant
     * and model at "". engine is read only when modification_name is also present.
     */
    private void setParams(String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            Log.e("params", "->" + params);

            if(jsonObject.has("made_by")){
                carMaker = jsonObject.getString("made_by");
                tv_select_car_maker.setText(jsonObject.getString("made_by_name"));
            }
            if(jsonObject.has("year")){
                year = jsonObject.getString("year");
                tv_select_year.setText(jsonObject.getString("year_name"));
            }
            if(jsonObject.has("engine") && jsonObject.has("modification_name")){
                engine = jsonObject.getString("engine");
                tv_select_modification.setText(jsonObject.getString("modification_name"));
            }
            if(jsonObject.has("variant")){
                variant = jsonObject.getString("variant");
                tv_select_variant.setText(jsonObject.getString("variant_name"));
            }
            if(jsonObject.has("model")){
                model = jsonObject.getString("model");
                tv_select_model.setText(jsonObject.getString("model_name"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
