/*
 * Lets the user build a product search filter from vehicle, category, price, brand, vendor and
 * part-number choices, and hands it back to the calling screen as a JSON string. Each picker reads
 * its choices from SessionLogin and stores the chosen id in a field, and the label shows the name.
 * Vehicle choices form a chain (maker, then model, then year or variant, then engine), and a child
 * picker refuses to open until its parent id is set. Picking a parent clears the children below
 * it. Applying runs validation, then getParams_2, which saves the JSON through SessionData so
 * setSavedFilter can refill the screen the next time it opens.
 */
package com.bellerel.cyduse.vendor.Activities.Products;

import android.app.Activity;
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
import com.bellerel.cyduse.vendor.Models.Vendor;
import com.bellerel.cyduse.vendor.Session.SessionLogin;

import java.util.ArrayList;

import org.json.JSONObject;

public class V_ActivityFilter extends BaseActivityBack {

    /**
     * Id of the category whose name is "Scrap Car", ignoring case. It is only filled while
     * tv_category builds its dialog, so it stays empty until that dialog has been opened once.
     */
    String scrapid="";
    /**
     * Taken from the "from" intent extra. getParams_2 adds "active" only when this equals
     * "customer", ignoring case.
     */
    String from="";

    /**
     * Selected ids, not display names. An empty string means "not chosen", and the pickers test
     * length() of the parent id before opening a child list.
     */
    String carMaker="";
    String model="";
    String year="";
    String variant="";
    String modification="";
    String category="";
    String subCategory="";

    /**
     * Text-box values. They are only copied from the EditTexts in validation (and read from the
     * saved filter), so they are stale until apply runs.
     */
    String max_price="";
    String min_price="";
    String brand="";
    /**
     * Set only by the vendor picker. It is not restored by setSavedFilter and not cleared by
     * reset.
     */
    String vendor="";
    String part_number="";

    @BindView(R.id.tv_year_label)
    TextView tv_year_label;

    @BindView(R.id.tv_year)
    TextView tv_year;

    @BindView(R.id.tv_select_variant)
    TextView tv_select_variant;

    @BindView(R.id.tv_select_variant_label)
    TextView tv_select_variant_label;

    @BindView(R.id.tv_modification_label)
    TextView tv_modification_label;

    @BindView(R.id.tv_modification)
    TextView tv_modification;

    @BindView(R.id.tv_car_maker_label)
    TextView tv_car_maker_label;

    @BindView(R.id.tv_car_maker)
    TextView tv_car_maker;

    @BindView(R.id.tv_model_label)
    TextView tv_model_label;

    @BindView(R.id.tv_model)
    TextView tv_model;

    @BindView(R.id.tv_category_label)
    TextView tv_category_label;

    @BindView(R.id.tv_category)
    TextView tv_category;

    @BindView(R.id.tv_price_range_label)
    TextView tv_price_range_label;

    @BindView(R.id.tv_brand_label)
    TextView tv_brand_label;

    @BindView(R.id.tv_sort_by_label)
    TextView tv_sort_by_label;

    @BindView(R.id.tv_show)
    TextView tvSort;

    @BindView(R.id.tv_part_number_label)
    TextView tv_part_number_label;

    @BindView(R.id.tv_sub_category_label)
    TextView tv_sub_category_label;

    @BindView(R.id.tv_product_vendor)
    TextView tv_product_vendor;

    @BindView(R.id.tv_vendor_label)
    TextView tv_vendor_label;

    @BindView(R.id.tv_appliacablity)
    TextView tv_appliacablity;

    @BindView(R.id.tv_vendor)
    TextView tv_vendor;

    @BindView(R.id.et_from)
    EditText et_price_from;

    @BindView(R.id.et_to)
    EditText et_price_to;

    @BindView(R.id.et_brand)
    EditText et_brand;

    @BindView(R.id.et_part_number)
    EditText et_part_number;

    @BindView(R.id.tv_sub_category)
    TextView tv_sub_category;

    @BindView(R.id.ll_vendor)
    LinearLayout ll_vendor;

    /**
     * Must be index-aligned with vendorNameList, because the vendor dialog shows names from one
     * list and reads the id at the same position in the other.
     */
    ArrayList<Vendor> vendorArrayList;
    ArrayList<String> vendorNameList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v_activity_filter);
         // setFont and setSavedFilter both touch the bound views, so initUI has to run after
         // setContentView has inflated the layout.
         initUI();
    }

    private void initUI() {
        setTitle("Filter Results");
        setFont();
        Bundle bundle=getIntent().getExtras();
        if (bundle!=null){
            if (bundle.containsKey("from")){
                from=bundle.getString("from");
            }
        }
        // The extra is read before the saved filter is applied, though setSavedFilter does not
        // depend on it.
        setSavedFilter();
    }

    /**
     * Refills fields and labels from the last JSON that getParams_2 saved. getString throws if any
     * key is missing, and the catch then leaves the fields read so far set and the rest at their
     * old values, with the text boxes possibly unfilled.
     */
    private void setSavedFilter() {
        try{
            String filterParams = SessionData.getFilterParams();

            // An empty saved string means no filter has been applied yet, so the screen stays
            // blank.
            if (filterParams.length() > 0) {
                JSONObject jsonObject = new JSONObject(filterParams);
                carMaker = jsonObject.getString("made_by");
                year=jsonObject.getString("year");
                model=jsonObject.getString("model");
                variant=jsonObject.getString("variant");
                category=jsonObject.getString("category_id");
                subCategory=jsonObject.getString("sub_category_id");
                modification=jsonObject.getString("engine");
                min_price=jsonObject.getString("min_price");
                max_price=jsonObject.getString("max_price");
                brand=jsonObject.getString("brand");
                part_number=jsonObject.getString("Part_number");

                // The text boxes get the raw saved values. The id fields below are turned back
                // into display names instead.
                et_price_from.setText(min_price);
                et_price_to.setText(max_price);
                et_brand.setText(brand);
                et_part_number.setText(part_number);

                if (carMaker.length()>0){
                    String mkr_name=getName(carMaker,SessionLogin.getVehicle_makers());
                    tv_car_maker.setText(mkr_name);
                }

                // Year lists are keyed by model id, so the label can only be rebuilt when both
                // model and year are known. getYear shows the year text, not a name.
                if (model.length()>0&&year.length()>0){
                    String year_name=getYear(year,SessionLogin.getChildMaster("vehicle_years",model));
                    tv_year.setText(year_name);
                }

                // Each child list is fetched under its parent's id, for example models under the
                // maker id. Every lookup therefore needs both ids to be non-empty. If the saved id
                // no longer appears in the list, the label is set to "".
                if (carMaker.length()>0&&model.length()>0){
                    String model_name=getName(model,SessionLogin.getChildMaster("vehicle_models",carMaker));
                    tv_model.setText(model_name);
                }

                if (model.length()>0&&variant.length()>0){
                    String v_name=getName(variant,SessionLogin.getChildMaster("vehicle_variants",model));
                    tv_select_variant.setText(v_name);
                }

                if (variant.length()>0&&modification.length()>0){
                    String e_name=getName(modification,SessionLogin.getChildMaster("vehicle_engine",variant));
                    tv_modification.setText(e_name);
                }

                if (category.length()>0){
                    String cat_name=getName(category,SessionLogin.getCategory());
                    tv_category.setText(cat_name);
                }

                if (category.length()>0&&subCategory.length()>0){

                    String sub_cat_name=getName(subCategory,SessionLogin.getChildMaster("sub_category",category));
                    tv_sub_category.setText(sub_cat_name);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Linear search by id that returns the first match's name, or "" when the id is absent or the
     * list is empty. For example, an id of "7" in a list holding ids "3" and "7" returns the
     * second entry's name.
     */
    private String getName(String carMaker, ArrayList<NameId> vehicle_makers) {
        for (NameId nameId:vehicle_makers){
            if (carMaker.equals(nameId.getId())){
                return nameId.getName();
            }
        }
        return "";
    }


    /**
     * Same search as getName but returns the entry's year text. It is used because year entries
     * are shown by year rather than by name.
     */
    private String getYear(String carMaker, ArrayList<NameId> vehicle_makers) {
        for (NameId nameId:vehicle_makers){
            if (carMaker.equals(nameId.getId())){
                return nameId.getYear();
            }
        }
        return "";
    }



    /**
     * Applies one bold typeface to the labels, pickers and text boxes. et_part_number and
     * tv_sub_category_label keep their default typeface apart from the last line here.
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
        tv_price_range_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        et_price_from.setTypeface(Fonts.getQUICKSAND_BOLD());
        et_price_to.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_sub_category_label.setTypeface(Fonts.getQUICKSAND_BOLD());
    }

    @OnClick(R.id.tv_vendor)
    void tv_vendor(){
        // Opens a single-choice list with nothing preselected (-1). The picked index is used to
        // read the vendor id from vendorArrayList.
        new MaterialDialog.Builder(mActivity)
                .items(vendorNameList)
                .title("Select Vendor")
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // A negative index means no row was chosen, so the old vendor stays.
                        // Returning true lets the dialog accept the choice.
                        if (which>=0){
                            vendor=vendorArrayList.get(which).getId();
                            //and the name also display
                            tv_vendor.setText(text.toString());
                        }
                        return true;
                    }
                })
                .show();
    }

    @OnClick(R.id.tv_car_maker)
    void tv_car_maker(){
        // The list is final so the callback can map the picked index back to an id. The names are
        // shown in the same order, so index i in the dialog is list entry i.
        final ArrayList<NameId>list=SessionLogin.getVehicle_makers();
        ArrayList<String>nameList=new ArrayList<>();
        for (NameId nameId:list){
            nameList.add(nameId.getName());
        }
        new MaterialDialog.Builder(mActivity)
                .items(nameList)
                .title("Select Car Maker")
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        if (which>=0){
                            carMaker=list.get(which).getId();
                            tv_car_maker.setText(text.toString());
                            //car maker change lets reset other filter
                            resetAfterMaker();
                        }
                        return true;
                    }
                })
                .show();
    }

    @OnClick(R.id.tv_model)
    void tv_select_model(){
        // Models are fetched under the maker id, so without one there is nothing to list.
        if (carMaker.length()==0){
            showToast("Select Car Maker");
            return;
        }
        final ArrayList<NameId>list=SessionLogin.getChildMaster("vehicle_models",carMaker);
        ArrayList<String>nameList=new ArrayList<>();
        for (NameId nameId:list){
            nameList.add(nameId.getName());
        }
        new MaterialDialog.Builder(mActivity)
                .items(nameList)
                .title("Select Model")
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        if (which>=0){
                            model=list.get(which).getId();
                            tv_model.setText(text.toString());
                            // A new model invalidates year, variant and engine, which are all
                            // keyed under the model.
                            resetModification();
                        }
                        return true;
                    }
                })
                .show();
    }

    /**
     * Clears everything that hangs off the model. Maker and model themselves stay.
     */
    private void resetModification() {
        tv_select_variant.setText("");
        tv_modification.setText("");
        tv_year.setText("");
        variant="";
        modification="";
        year="";
    }

    /**
     * Clears the whole vehicle chain under the maker. Category, sub category, text boxes and
     * vendor are left alone.
     */
    private void resetAfterMaker() {
        tv_model.setText("");
        tv_year.setText("");
        tv_select_variant.setText("");
        tv_modification.setText("");
        model="";
        year="";
        variant="";
        modification="";
    }

    /**
     * Clears every filter field and its view. The vendor choice and scrapid are not touched.
     */
    private void reset(){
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
        carMaker="";
        model="";
        year="";
        variant="";
        modification="";
        category="";
        subCategory="";
        brand="";
        min_price="";
        max_price="";
        part_number="";
    }

    @OnClick(R.id.tv_year)
    void tv_year(){
        // Years are listed under the model id. The year does not depend on variant, so changing
        // variant keeps it.
        if (model.length()==0){
            showToast("Select Car Model");
            return;
        }
        final ArrayList<NameId>list=SessionLogin.getChildMaster("vehicle_years",model);
        ArrayList<String>nameList=new ArrayList<>();
        for (NameId nameId:list){
            // Year entries are shown by getYear while the stored value is the entry's id.
            nameList.add(nameId.getYear());
        }
        new MaterialDialog.Builder(mActivity)
                .items(nameList)
                .title("Select Year")
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        if (which>=0){
                            year=list.get(which).getId();
                            tv_year.setText(text.toString());
                        }
                        return true;
                    }
                })
                .show();
    }

    @OnClick(R.id.tv_modification)
    void tv_modification(){
        // Engines are listed under the variant id, so a variant must be chosen first.
        if (variant.length()==0){
            showToast("Select Car Variant");
            return;
        }
        final ArrayList<NameId>list=SessionLogin.getChildMaster("vehicle_engine",variant);
        ArrayList<String>nameList=new ArrayList<>();
        for (NameId nameId:list){
            nameList.add(nameId.getName());
        }
        new MaterialDialog.Builder(mActivity)
                .items(nameList)
                .title("Select Modification")
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        if (which>=0){
                            modification=list.get(which).getId();
                            tv_modification.setText(text.toString());
                        }
                        return true;
                    }
                })
                .show();
    }

    @OnClick(R.id.tv_select_variant)
    void tv_select_variant(){
        // Variants hang off the model, the same parent that years use.
        if (model.length()==0){
            showToast("Select Car Model");
            return;
        }
        final ArrayList<NameId>list=SessionLogin.getChildMaster("vehicle_variants",model);
        ArrayList<String>nameList=new ArrayList<>();
        for (NameId nameId:list){
            nameList.add(nameId.getName());
        }
        new MaterialDialog.Builder(mActivity)
                .items(nameList)
                .title("Select Variant")
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        if (which>=0){
                            variant=list.get(which).getId();
                            tv_select_variant.setText(text.toString());
                            //variant data is changing so reset modification data
                            modification="";
                            tv_modification.setText("");
                        }
                        return true;
                    }
                })
                .show();
    }
    @OnClick(R.id.tv_category)
    void tv_category(){
        // Category is gated on the car maker even though its list does not depend on the maker id.
        if (carMaker.length()==0){
            showToast("Select Car Maker");
            return;
        }
        final ArrayList<NameId>list=SessionLogin.getCategory();
        // Uses a custom layout instead of a plain list so the fixed "Scrap Car" button can sit
        // above the radio buttons built from the category list.
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title("Select category")
                .customView(R.layout.category_select, true)
                .show();
        View customView = dialog.getCustomView();
        RadioButton rb_scrap_car=customView.findViewById(R.id.rb_scrap_car);
        rb_scrap_car.setText("Scrap Car");
        LinearLayout ll_dynamic=customView.findViewById(R.id.ll_dynamic);
        // The listener reads scrapid when it fires, not when it is set. The loop below fills
        // scrapid before the user can tap, so a pick stores the current scrap id, or "" if no
        // category has that name.
        rb_scrap_car.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A radio button only changes state when it is checked here, so this runs once per
                // pick and the dialog closes right away.
                category=scrapid;
                //category should show as scrap
                tv_category.setText("Scrap Car");
                //reset for subcategory
                subCategory="";
                tv_sub_category.setText("");
                dialog.dismiss();
            }
        });
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i=0;i<list.size();i++){
            final NameId nameId=list.get(i);
            //scrap car is left out of the list because it has its own fixed button above;
            //only its id is kept here
            if (nameId.getName().equalsIgnoreCase("Scrap Car")){
                // Only the id is kept; no row is added for it. If several categories share the
                // name, the last one wins.
                scrapid=nameId.getId();
            }else{
                // A new layout is inflated for each category and added to ll_dynamic. The id
                // travels in the tag, so the listener does not need the list index.
                View view=inflater.inflate(R.layout.radio,null);
                final RadioButton radioButton=view.findViewById(R.id.rb_item);
                radioButton.setText(nameId.getName());
                radioButton.setTag(nameId.getId());
                radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The id is read back from the tag as a string, matching how getName
                        // compares ids elsewhere.
                        category=radioButton.getTag().toString();
                        Log.e("category","-->"+category);
                        tv_category.setText(radioButton.getText());
                        //on every category change sub category need to be reset.
                        subCategory="";
                        tv_sub_category.setText("");
                        dialog.dismiss();
                    }
                });
                ll_dynamic.addView(view);
            }
        }
    }

    @OnClick(R.id.tv_sub_category)
    void tv_sub_category(){
        // Sub categories are listed under the category id. The scrap choice also works here, since
        // it stores scrapid as the category.
        if (category.length()==0){
            showToast("Select Category");
            return;
        }
        final ArrayList<NameId>list=SessionLogin.getChildMaster("sub_category",category);
        ArrayList<String>nameList=new ArrayList<>();
        for (NameId nameId:list){
            nameList.add(nameId.getName());
        }
        new MaterialDialog.Builder(mActivity)
                .items(nameList)
                .title("Select Sub Category")
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        if (which>=0){
                            // Only the sub category changes; the category and vehicle chain are
                            // untouched.
                            subCategory=list.get(which).getId();
                            tv_sub_category.setText(text.toString());
                        }
                        return true;
                    }
                })
                .show();
    }

    @OnClick(R.id.btn_reset)
    void btn_reset(){
        // Clears the screen only. The saved filter in SessionData is replaced only when apply runs
        // again.
        reset();
    }

    @OnClick(R.id.apply)
    void apply(){
        // validation must run first because it copies the text boxes into the fields that
        // getParams_2 writes out. When it fails, the screen stays open.
        if (validation()){
            Intent intent= new Intent();
            // The caller receives the JSON under "filter" with RESULT_OK. If building it failed,
            // the extra is an empty string.
            intent.putExtra("filter",getParams_2());
            setResult(Activity.RESULT_OK,intent);
            finish();
        }
    }

    /**
     * Builds the filter JSON from the current fields. Its keys match the ones setSavedFilter
     * reads, plus user_id and vendor_id, which are written but not read back.
     */
    private String getParams_2() {
        String filterParams="";
        try{
            JSONObject jsonObject=new JSONObject();
            // SessionLogin.getUser() is needed here. If it or put throws, the catch leaves
            // filterParams as "" and nothing is saved.
            jsonObject.put("user_id", SessionLogin.getUser().getId());
            jsonObject.put("made_by", carMaker);
            jsonObject.put("year",year);
            jsonObject.put("model", model);
            jsonObject.put("variant", variant);
            jsonObject.put("category_id", category);
            jsonObject.put("sub_category_id",subCategory);
            jsonObject.put("engine",modification);
            jsonObject.put("min_price",min_price);
            jsonObject.put("max_price",max_price);
            jsonObject.put("brand",brand);
            jsonObject.put("vendor_id",vendor);
            jsonObject.put("Part_number",part_number);
            // For example, with from set to "Customer" the JSON gains "active": true. With from
            // empty, the key is left out entirely.
            if (from.equalsIgnoreCase("customer")){
                jsonObject.put("active",true);
            }
            filterParams=jsonObject.toString();
            // Saved only after toString succeeds, so the stored filter is always a whole JSON
            // object. Saving it here, not on back, means a cancelled screen keeps the previous
            // filter.
            SessionData.saveFilterParams(filterParams);
        }catch (Exception e){
            e.printStackTrace();
        }
        return filterParams;
    }

    /**
     * Copies the brand, price and part number boxes into their fields; apply calls this before
     * getParams_2, which reads those fields, so the order matters. A filter needs either a part
     * number or a car maker.
     */
    private boolean validation() {
        boolean status = true;
        // Values are trimmed, so a box holding only spaces counts as empty.
        brand=et_brand.getText().toString().trim();
        min_price=et_price_from.getText().toString().trim();
        max_price=et_price_to.getText().toString().trim();
        part_number=et_part_number.getText().toString().trim();
        // For example, part number "AB12" with no maker passes, and a maker with an empty part
        // number passes. Both empty shows the toast and blocks apply. Prices are not checked as
        // numbers or for order.
        if (part_number.length()==0&&carMaker.length()==0){
            showToast("Select car maker!");
            status=false;
        }
        return status;
    }
}
