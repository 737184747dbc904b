/*
 * Collects a product's vehicle fitment, category and pricing on one step of the add-product flow,
 * and stores them in the host activity's shared JSON object. Each picker tap reads a NameId list
 * from SessionLogin and shows its labels in a single-choice MaterialDialog. The chosen item's id
 * goes into a String field, while its label goes into the TextView. Pickers form a chain: maker
 * before model, model before year and variant, variant before modification, and category before
 * sub category. Choosing a parent clears the children that depend on it. Next runs validation,
 * then makeJSON, then moves the host's pager to page index 2.
 */
package com.bellerel.cyduse.admin.Fragments.Products.AddProduct;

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
import com.bellerel.cyduse.admin.Activities.Product.A_ActivityAddProduct;
import com.bellerel.cyduse.admin.Utils.Fonts;
import com.bellerel.cyduse.vendor.Fragments.BaseFragment;
import com.bellerel.cyduse.vendor.Models.NameId;
import com.bellerel.cyduse.vendor.Session.SessionLogin;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Must be hosted by A_ActivityAddProduct, because next and makeJSON cast getActivity() to it to
 * reach vpHome and jsonObject.
 */
public class A_FragmentData extends BaseFragment
{


    /**
     * These views are assigned by A_FragmentData_ViewBinding and set back to null by its unbind,
     * so handlers may only touch them while bound.
     */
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
     * Each field holds the selected item's id, not its display name. An empty string means nothing
     * is chosen, which is what the pickers and validation test with length()==0.
     */
    String carMaker = "",model="",year="",variant="",engine="",category="",subCategory="";
    /**
     * Trimmed copies of the edit box text, refreshed by getValues just before they are validated
     * or written out.
     */
    String mrp = "", price = "", qty = "";


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Filled from the arguments bundle in onCreate when arguments exist, and left null otherwise.
     */
    private String mParam1;
    private String mParam2;


    /**
     * Called through initUI from onViewCreated, once the layout has been inflated and the view
     * fields can be reached.
     */
    private void setFont()
    {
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

    public A_FragmentData() {
        // Required empty public constructor
    }


    /**
     * Puts both strings in the arguments bundle so onCreate can read them back; arguments also
     * survive when the system recreates the fragment.
     */
    public static A_FragmentData newInstance(String param1, String param2) {
        A_FragmentData fragment = new A_FragmentData();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built with the bare constructor rather than
        // newInstance.
        if (getArguments() != null)
        {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to container
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.a_frag_addproduct_data, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        initUI();
    }

    private void initUI() {
        setFont();
    }


    /**
     * Lists all vehicle makers. Picking one stores its id and calls reset, which clears every
     * field below the maker, including category and the price boxes.
     */
    @OnClick(R.id.tv_select_car_maker)
    void tv_select_car_maker()
    {
        final ArrayList<NameId> list = SessionLogin.getVehicle_makers();

        ArrayList<String> category_list = new ArrayList<>();
        for (NameId i : list) {
            category_list.add(i.getName());
        }

        // The -1 passed to itemsCallbackSingleChoice means no row starts preselected. The same
        // builder pattern is used by every picker below.
        new MaterialDialog.Builder(mActivity)
                .items(category_list)
                .title("Select Car Maker")
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // which indexes both category_list and list, because the labels were added
                        // in list order; for example, picking the third label gives which=2 and
                        // stores list.get(2).getId(). A negative index means no row, and then
                        // nothing changes.
                        if (which >= 0) {
                            carMaker = list.get(which).getId();
                            tv_select_car_maker.setText(text.toString());
                            reset();
                        }
                        return true;
                    }
                })
                .show();

    }
    @OnClick(R.id.tv_select_model)
    void tv_select_model()
    {
        if (carMaker.length()==0) {
            showToast("Select Car Maker");
            return;
        }
        // Models are the vehicle_models children of the chosen maker id.
        final ArrayList<NameId> list = SessionLogin.getChildMaster("vehicle_models",carMaker);
        ArrayList<String> category_list = new ArrayList<>();
        for (NameId i : list) {
            category_list.add(i.getName());
        }

        new MaterialDialog.Builder(mActivity)
                .items(category_list)
                .title("Select Model")
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        if (which >= 0)
                        {
                            model = list.get(which).getId();
                            tv_select_model.setText(text.toString());
                            // A new model invalidates year, variant and modification, but keeps
                            // category and prices.
                            resetModification();
                        }
                        return true;
                    }
                })
                .show();
    }

    /**
     * Clears only the fields that hang off the model: year, variant and modification.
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
     * Clears everything below the maker, including category, sub category and all three price
     * boxes. carMaker and its label are kept, because the maker picker calls this right after
     * setting them.
     */
    private void reset() {
        model = "";
        year = "";
        variant = "";
        engine = "";
        category = "";
        subCategory = "";
        tv_select_class.setText("");
        tv_select_variant.setText("");
        tv_select_modification.setText("");
        tv_select_model.setText("");
        tv_select_year.setText("");
        tv_category.setText("");
        tv_sub_category.setText("");
        et_mrp.setText("");
        et_price.setText("");
        et_qty.setText("");

    }

    @OnClick(R.id.tv_select_year)
    void tv_select_year()
    {
        if (model.length()==0) {
            showToast("Select Car Model");
            return;
        }
        // Years are the vehicle_years children of the chosen model id.
        final ArrayList<NameId> list = SessionLogin.getChildMaster("vehicle_years",model);
        ArrayList<String> category_list = new ArrayList<>();
        for (NameId i : list) {
            // Year rows are labelled with getYear() rather than getName(), while the stored value
            // is still getId().
            category_list.add(i.getYear());
        }

        new MaterialDialog.Builder(mActivity)
                .items(category_list)
                .title("Select Year")
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        if (which >= 0)
                        {
                            year = list.get(which).getId();
                            tv_select_year.setText(text.toString());
                        }
                        return true;
                    }
                })
                .show();
    }

    @OnClick(R.id.tv_select_modification)
    void tv_select_modification()
    {
        // The modification picker is gated on variant, not model, because engines are looked up
        // per variant.
        if (variant.length()==0) {
            showToast("Select Car Variant");
            return;
        }
        final ArrayList<NameId> list = SessionLogin.getChildMaster("vehicle_engine",variant);
        ArrayList<String> category_list = new ArrayList<>();
        for (NameId i : list) {
            category_list.add(i.getName());
        }

        new MaterialDialog.Builder(mActivity)
                .items(category_list)
                .title("Select Modification")
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        if (which >= 0)
                        {
                            engine = list.get(which).getId();
                            tv_select_modification.setText(text.toString());
                        }
                        return true;
                    }
                })
                .show();
    }

    @OnClick(R.id.tv_select_variant)
    void tv_select_variant()
    {
        if (model.length()==0) {
            showToast("Select Car Model");
            return;
        }
        final ArrayList<NameId> list = SessionLogin.getChildMaster("vehicle_variants",model);
        ArrayList<String> category_list = new ArrayList<>();
        for (NameId i : list) {
            category_list.add(i.getName());
        }

        new MaterialDialog.Builder(mActivity)
                .items(category_list)
                .title("Select Variant")
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        if (which >= 0)
                        {
                            variant = list.get(which).getId();
                            tv_select_variant.setText(text.toString());
                            // Engine options depend on the variant, so choosing a new variant
                            // drops the previous modification.
                            engine = "";
                            tv_select_modification.setText("");
                        }
                        return true;
                    }
                })
                .show();

    }



    @OnClick(R.id.tv_category)
    void tv_category()
    {
        // The category list is not keyed on the maker, yet a maker must be chosen first.
        if (carMaker.length()==0) {
            showToast("Select Car Maker");
            return;
        }

        final ArrayList<NameId> list = SessionLogin.getCategory();
        ArrayList<String> category_list = new ArrayList<>();
        for (NameId i : list) {
            category_list.add(i.getName());
        }

        new MaterialDialog.Builder(mActivity)
                .items(category_list)
                .title("Select Category")
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        if (which >= 0)
                        {
                            category = list.get(which).getId();
                            tv_category.setText(text.toString());
                            // Sub categories hang off the category, so changing the category drops
                            // the old sub category.
                            subCategory = "";
                            tv_sub_category.setText("");
                        }
                        return true;
                    }
                })
                .show();

    }



    @OnClick(R.id.tv_sub_category)
    void tv_sub_category()
    {
        if (category.length()==0) {
            showToast("Select Category");
            return;
        }
        // Sub categories are the sub_category children of the chosen category id.
        final ArrayList<NameId> list = SessionLogin.getChildMaster("sub_category",category);
        ArrayList<String> category_list = new ArrayList<>();
        for (NameId i : list) {
            category_list.add(i.getName());
        }

        new MaterialDialog.Builder(mActivity)
                .items(category_list)
                .title("Select Sub Category")
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        if (which >= 0)
                        {
                             subCategory = list.get(which).getId();
                            tv_sub_category.setText(text.toString());
                        }
                        return true;
                    }
                })
                .show();
    }
    @OnClick(R.id.btn_next)
    public void next()
    {
        if (validation())
        {
            // makeJSON runs before the page change so the next page finds these values in the
            // host's jsonObject. Index 2 is the third page of vpHome.
            makeJSON();
            ((A_ActivityAddProduct)getActivity()).vpHome.setCurrentItem(2);
        }
    }

    /**
     * Writes the ids and the trimmed price strings into the host activity's jsonObject, creating
     * it when null and then storing it back. Keys that other steps put in the same object are
     * kept. Prices are stored as strings: sale_price takes the price box and unit_price the MRP
     * box.
     */
    public void makeJSON()
    {
        try {


        // Re-reads the edit boxes, so the values written are the current text even if it changed
        // after validation.
        getValues();
        JSONObject jsonObject = ((A_ActivityAddProduct)getActivity()).jsonObject;
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }


            jsonObject.put("made_by",carMaker);
            jsonObject.put("model",model);
            jsonObject.put("engine", engine);
            jsonObject.put("year",year);
            jsonObject.put("variant",variant);
            jsonObject.put("category_id", category);
            jsonObject.put("sub_category_id", subCategory);
            jsonObject.put("sale_price",price);
            jsonObject.put("unit_price", mrp);
            jsonObject.put("quantity",qty);
            ((A_ActivityAddProduct)getActivity()).jsonObject = jsonObject;

        } catch (Exception e) {
            // Any failure while filling the object is only logged, and next still changes the page
            // afterwards.
            e.printStackTrace();
        }

    }

    private void getValues()
    {
        price = et_price.getText().toString().trim();
        mrp = et_mrp.getText().toString().trim();
        qty = et_qty.getText().toString().trim();
    }

    /**
     * Checks the selections in chain order and shows a toast only for the first missing one. It
     * returns true only when maker, model, year, modification, category and sub category are all
     * set. For example, with a maker and model chosen but no year, it shows "Select year!" and
     * returns false. Variant needs no check of its own: engine can only be picked after a variant,
     * and every path that clears variant also clears engine.
     */
    private boolean validation()
    {
        getValues();
        if (carMaker.length() == 0) {
            showToast("Select car maker!");
        } else if (model.length() == 0) {
            showToast("Select model!");
        } else if(year.length() == 0) {
            showToast("Select year!");
        } else if(engine.length() == 0) {
            showToast("Select modification!");
        } else if(category.length() == 0) {
            showToast("Select category!");
        }  else if(subCategory.length() == 0) {
            showToast("Select sub category!");
        }
        else
        {return true;}
        return false;
    }

    /**
     * Unlike reset, this also clears the maker and its label, which sends the chain back to its
     * start; the MRP and quantity boxes are emptied too.
     */
    @OnClick(R.id.btn_reset)
    void btn_reset()
    {
        carMaker = "";
        model = "";
        year = "";
        variant = "";
        engine = "";
        category = "";
        subCategory = "";
        tv_select_car_maker.setText("");
        tv_select_variant.setText("");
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
