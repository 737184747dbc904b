/*
 * Shows a customer product list filtered by vehicle maker, model, year, variant and engine
 * modification, plus extra filter values restored from the session. When the view is created,
 * setParams reads the saved filter JSON from SessionData. It copies ids into fields and names into
 * the text views, then calls apply, which validates and sends the JSON built by getParams through
 * API_Admin_Save_Filter. filterSuccess merges regular and compatible products, and setData shows
 * either the list or the empty-state text. The picker dialogs form a chain: maker before model,
 * model before year and variant, variant before modification; choosing a higher level clears the
 * levels below it.
 */
package com.bellerel.cyduse.customer.Fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Models.FilterRoot;
import com.bellerel.cyduse.admin.Models.Product;
import com.bellerel.cyduse.admin.Models.ProductRoot;
import com.bellerel.cyduse.admin.Session.SessionData;
import com.bellerel.cyduse.admin.Utils.Fonts;
import com.bellerel.cyduse.admin.WebServices.API_Admin_Save_Filter;
import com.bellerel.cyduse.customer.Activities.Enquiry.C_ActivityProductEnquiry;
import com.bellerel.cyduse.customer.Activities.Product.C_ActivityFilter;
import com.bellerel.cyduse.customer.Activities.Product.C_ActivityProductDetails;
import com.bellerel.cyduse.customer.Adapters.AdapterProducts;
import com.bellerel.cyduse.vendor.Fragments.BaseFragment;
import com.bellerel.cyduse.vendor.Models.NameId;
import com.bellerel.cyduse.vendor.Session.SessionLogin;

import java.util.ArrayList;

import org.json.JSONObject;

public class C_FragmentProducts extends BaseFragment implements API_Admin_Save_Filter.ListenerAddProduct, AdapterProducts.ListenerProductList {


    /**
     * Bundle keys written by newInstance and read back in onCreate; the values land in mParam1 and
     * mParam2 and are only logged here.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;


    @BindView(R.id.tv_car_maker_label)
    TextView tv_car_maker_label;
    @BindView(R.id.tv_car_maker)
    TextView tv_car_maker;

    @BindView(R.id.tv_year_label)
    TextView tv_year_label;
    @BindView(R.id.tv_year)
    TextView tv_year;

    @BindView(R.id.tv_model_label)
    TextView tv_model_label;
    @BindView(R.id.tv_model)
    TextView tv_model;

    @BindView(R.id.tv_modification_label)
    TextView tv_modification_label;
    @BindView(R.id.tv_modification)
    TextView tv_modification;

    @BindView(R.id.tv_select_variant_label)
    TextView tv_select_variant_label;
    @BindView(R.id.tv_select_variant)
    TextView tv_select_variant;

    @BindView(R.id.tv_no_data)
    TextView tv_no_data;


    @BindView(R.id.ll_filter)
    LinearLayout ll_filter;

    @BindView(R.id.tv_show)
    TextView tv_show;
    @BindView(R.id.tv_filter)
    TextView tv_filter;
    @BindView(R.id.tv_advanced)
    TextView tv_advanced;

    @BindView(R.id.rl_tour)
    RelativeLayout rl_tour;

    /**
     * Created by setData the first time there are products, and set back to null when a result is
     * empty, so the next non-empty result builds a fresh adapter.
     */
    AdapterProducts adapterProducts;

    /**
     * One list instance shared with the adapter; filterSuccess clears and refills it in place
     * rather than replacing it.
     */
    ArrayList<Product> productArrayList = new ArrayList<>();

    /**
     * Selected ids for each level of the vehicle chain; an empty string means nothing is chosen,
     * and the pickers test length() == 0 to enforce the selection order.
     */
    String carMaker = "";
    String model = "";
    String year = "";
    String variant = "";
    String modification = "";
    /**
     * Has no picker on this screen; it is only filled from the saved filter JSON in setParams and
     * sent back in getParams.
     */
    String Part_number = "";
    /**
     * JSON text holding the filter plus display names. setParams sets it from the session and each
     * getParams call overwrites it; add passes it to the enquiry screen.
     */
    String params = "";

    /**
     * Together with Part_number, a non-empty search_key lets validation pass when no car maker is
     * chosen.
     */
    String search_key = "";
    String category = "", subCategory = "", min_price = "", max_price = "", brand = "";

    /**
     * Stores both strings in the arguments Bundle so they survive fragment recreation and can be
     * read back in onCreate.
     */
    public static C_FragmentProducts newInstance(String param1, String param2) {

        C_FragmentProducts fragment = new C_FragmentProducts();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;

    }

    public C_FragmentProducts() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built through the no-arg constructor instead
        // of newInstance, and the mParam fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

        Log.e("mParam1", "--->" + mParam1);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View v = inflater.inflate(R.layout.c_fragment_products, container, false);
        return v;
    }

    @Override
    public void onViewCreated(
            View view,
            Bundle savedInstanceState
    ) {

        super.onViewCreated(view,
                savedInstanceState
        );
        // initUI reads and writes the bound view fields, so it runs only once the layout has been
        // inflated and the view created.
        initUI();

    }

    /**
     * Runs in order: tour overlay, layout manager, fonts, then refresh, which restores the saved
     * filter and starts the first search; the swipe listener repeats the same refresh.
     */
    private void initUI() {
        manageTour();
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        setFont();
        refresh();
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh
                    () {
                try {
                    refresh();
                    // The swipe spinner is hidden right away; progress for the request itself is
                    // shown through utils.showProgress in apply.
                    refreshLayout.setRefreshing(false);
                } catch (Exception
                        e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void manageTour() {
        // Hides the tour overlay when the saved tour string already contains this fragment's key,
        // which rl_tour() stores on the first tap.
        if (SessionLogin.getTour().contains("C_FragmentProducts")) {
            rl_tour.setVisibility(View.GONE);
        }
    }

    private void setFont() {
        tv_car_maker_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_car_maker.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_year_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_year.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_model_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_model.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_modification_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_modification.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_select_variant_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_select_variant.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_filter.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_advanced.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_show.setTypeface(Fonts.getQUICKSAND_BOLD());

    }

    @OnClick(R.id.rl_tour)
    void rl_tour() {
        // Saves the key that manageTour checks, so the overlay stays hidden on later visits.
        SessionLogin.saveTour("C_FragmentProducts");
        rl_tour.setVisibility(View.GONE);
    }


    @OnClick(R.id.tv_car_maker)
    void tv_car_maker() {

        // The dialog shows names but the code stores ids; the chosen index is mapped back into
        // this same list, so the two lists must keep the same order.
        ArrayList<NameId> list = SessionLogin.getVehicle_makers();


        ArrayList<String> arrayList = new ArrayList<>();

        for (NameId nameId : list) {
            arrayList.add(nameId.getName());
        }

        new MaterialDialog.Builder(mActivity)
                .items(arrayList)
                .title("Select Car Maker")
                .itemsCallbackSingleChoice(
                        -1,
                        new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {

                                // The dialog opens with -1 as the preselected index, so a negative
                                // which means nothing was picked and no state changes.
                                if (which >= 0) {
                                    // For example, picking the third maker stores
                                    // list.get(2).getId() and shows its name. Model, year, variant
                                    // and modification are then empty, so their pickers ask for a
                                    // model first.
                                    carMaker = list.get(which).getId();
                                    tv_car_maker.setText(text.toString());

                                    //on change the item other data reset..
                                    reset();
                                }
                                return true;
                            }
                        }
                )
                .show();
    }

    @OnClick(R.id.rl_add)
    void add() {

        Bundle bundle = new Bundle();
        bundle.putString("params", params);
        changeActivity(C_ActivityProductEnquiry.class, bundle);
    }

    @OnClick(R.id.tv_model)
    void tv_select_model() {


        // Models are looked up as children of the selected maker id, so a maker must be chosen
        // first.
        if (carMaker.length() == 0) {
            showToast("Select Car Maker");
        } else {

            // Lists the "vehicle_models" rows under carMaker; the lower levels use the same
            // getChildMaster pattern with "vehicle_years", "vehicle_variants" and
            // "vehicle_engine".
            ArrayList<NameId> list = SessionLogin.getChildMaster("vehicle_models", carMaker);

            ArrayList<String> arrayList = new ArrayList<>();

            for (NameId nameId : list) {
                arrayList.add(nameId.getName());
            }

            new MaterialDialog.Builder(mActivity)
                    .items(arrayList)
                    .title("Select Model")
                    .itemsCallbackSingleChoice(
                            -1,
                            new MaterialDialog.ListCallbackSingleChoice() {
                                @Override
                                public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {

                                    if (which >= 0) {
                                        model = list.get(which).getId();
                                        tv_model.setText(text.toString());

                                        //on change the item other data reset..
                                        resetModification();

                                    }
                                    return true;
                                }
                            }
                    )
                    .show();
        }
    }

    /**
     * Clears the values that depend on the model (variant, modification, year) but keeps maker and
     * model; called after a new model is picked.
     */
    private void resetModification() {
        variant = "";
        modification = "";
        year = "";
        tv_select_variant.setText("");
        tv_modification.setText("");
        tv_year.setText("");
    }

    /**
     * Clears the same values as resetModification plus the model itself; called when the maker
     * changes.
     */
    private void reset() {
        variant = "";
        modification = "";
        model = "";
        year = "";
        tv_select_variant.setText("");
        tv_modification.setText("");
        tv_model.setText("");
        tv_year.setText("");
    }

    @OnClick(R.id.tv_year)
    void tv_year() {

        // Years are children of the model, not of the variant, so only a model is required here.
        if (model.length() == 0) {
            showToast("Select Car Model");
        } else {

            ArrayList<NameId> list = SessionLogin.getChildMaster("vehicle_years", model);

            ArrayList<String> arrayList = new ArrayList<>();

            for (NameId nameId : list) {
                // The year dialog shows getYear() instead of getName(), while the value stored on
                // selection is still the id.
                arrayList.add(nameId.getYear());
            }

            new MaterialDialog.Builder(mActivity)
                    .items(arrayList)
                    .title("Select Year")
                    .itemsCallbackSingleChoice(
                            -1,
                            new MaterialDialog.ListCallbackSingleChoice() {
                                @Override
                                public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                    if (which >= 0) {
                                        year = list.get(which).getId();
                                        tv_year.setText(text.toString());
                                    }
                                    return true;
                                }
                            }
                    )
                    .show();

        }
    }

    @OnClick(R.id.tv_modification)
    void tv_modification() {

        // The modification is sent as "engine" and hangs off the variant, so it is the last level
        // of the chain.
        if (variant.length() == 0) {
            showToast("Select Car Variant");
        } else {

            ArrayList<NameId> list = SessionLogin.getChildMaster("vehicle_engine", variant);

            ArrayList<String> arrayList = new ArrayList<>();

            for (NameId nameId : list) {
                arrayList.add(nameId.getName());
            }

            new MaterialDialog.Builder(mActivity)
                    .items(arrayList)
                    .title("Select Modification")
                    .itemsCallbackSingleChoice(
                            -1,
                            new MaterialDialog.ListCallbackSingleChoice() {
                                @Override
                                public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                    if (which >= 0) {
                                        modification = list.get(which).getId();
                                        tv_modification.setText(text.toString());
                                    }
                                    return true;
                                }
                            }
                    )
                    .show();

        }
    }

    @OnClick(R.id.tv_select_variant)
    void tv_select_variant() {
        if (model.length() == 0) {
            showToast("Select Car Model");
        } else {

            ArrayList<NameId> list = SessionLogin.getChildMaster("vehicle_variants", model);

            ArrayList<String> arrayList = new ArrayList<>();

            for (NameId nameId : list) {
                arrayList.add(nameId.getName());
            }

            new MaterialDialog.Builder(mActivity)
                    .items(arrayList)
                    .title("Select Variant")
                    .itemsCallbackSingleChoice(
                            -1,
                            new MaterialDialog.ListCallbackSingleChoice() {
                                @Override
                                public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                    if (which >= 0) {
                                        variant = list.get(which).getId();
                                        tv_select_variant.setText(text.toString());

                                        // A new variant clears only the modification, because year
                                        // and model do not depend on the variant.
                                        modification = "";
                                        tv_modification.setText("");
                                    }
                                    return true;
                                }
                            }
                    )
                    .show();

        }
    }

    @OnClick(R.id.btn_apply)
    void apply() {
        if (validation()) {

            utils.showProgress();
            // getParams also overwrites the params field before the request is sent.
            new API_Admin_Save_Filter(mActivity, this).update(getParams());
        }
    }

    /**
     * Passes when at least one of car maker, part number or search key is set; a restored filter
     * with only a search key therefore searches without a maker.
     */
    private boolean validation() {
        boolean valid = true;
        if (carMaker.length() == 0 &&
                Part_number.length() == 0 && search_key.length() == 0) {
            valid = false;
            showToast("Select car maker!");
        }

        return valid;
    }

    /**
     * Builds the request JSON. A logged-in user is sent as user_id; otherwise a fixed role_id is
     * sent instead.
     */
    private String getParams() {
        String result = "";
        try {
            JSONObject jRegister = new JSONObject();
            if (SessionLogin.getLoginSession()) {
                jRegister.put("user_id", SessionLogin.getUser().getId());

            } else {
                jRegister.put("role_id", "3");

            }


            jRegister.put("made_by", carMaker);
            jRegister.put("year", year);
            jRegister.put("model", model);
            jRegister.put("variant", variant);
            jRegister.put("category_id", category);
            jRegister.put("sub_category_id", subCategory);
            jRegister.put("engine", modification);
            jRegister.put("min_price", min_price);
            jRegister.put("max_price", max_price);
            jRegister.put("brand", brand);
            jRegister.put("vendor_id", "");
            jRegister.put("Part_number", Part_number);
            jRegister.put("search_key", search_key);
            jRegister.put("active", true);
            jRegister.put("with_compatible", "1");

            // result is taken before any names are added, so the request never carries the *_name
            // keys; only params does.
            result = jRegister.toString();

            // Copies the request by reparsing its text, so adding the names leaves result
            // unchanged.
            JSONObject jRegisterName = new JSONObject(jRegister.toString());

            jRegisterName.put("made_by_name", tv_car_maker.getText().toString());
            jRegisterName.put("year_name", tv_year.getText().toString());
            jRegisterName.put("model_name", tv_model.getText().toString());
            jRegisterName.put("variant_name", tv_select_variant.getText().toString());
            jRegisterName.put("modification_name", tv_modification.getText().toString());
            params = jRegisterName.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }
        // If an exception is thrown before result is assigned, an empty string is returned.
        return result;
    }

    /**
     * Public so callers can rerun the saved filter; all the work happens in setParams.
     */
    public void refresh() {
        setParams();

    }

    @Override
    public void filterSuccess(FilterRoot filterRoot) {
        utils.hideProgress();
        ProductRoot productRoot = filterRoot.getProducts();
        ProductRoot productRoot2 = filterRoot.getCompatible_products();
        productArrayList.clear();
        productArrayList.addAll(productRoot.getData());

        if (productRoot2 != null && productRoot2.getData() != null) {
            productArrayList.addAll(productRoot2.getData());
        }
        setData();

    }

    @Override
    public void filterFailure(String msg) {
        utils.hideProgress();
        showToast(msg);
    }

    /**
     * Shows the list when there are products and the no-data text otherwise.
     */
    private void setData() {

        if (productArrayList != null && productArrayList.size() > 0) {

            recyclerView.setVisibility(View.VISIBLE);
            tv_no_data.setVisibility(View.GONE);

            if (adapterProducts == null) {
                adapterProducts = new AdapterProducts(
                        mActivity,
                        productArrayList,
                        this
                );
                recyclerView.setAdapter(adapterProducts);
            } else {

                // Reuses the existing adapter by passing it the same list instance that was just
                // refilled.
                adapterProducts.refresh(productArrayList);
            }

        } else {

            // Dropping the adapter here means the next non-empty result takes the creation branch.
            adapterProducts = null;
            recyclerView.setAdapter(null);

            recyclerView.setVisibility(View.GONE);
            tv_no_data.setVisibility(View.VISIBLE);
        }

    }

    @OnClick(R.id.tv_advanced)
    void tv_advanced() {
        changeActivity(C_ActivityFilter.class, new Bundle(), 1005);
    }

    @OnClick(R.id.tv_show)
    void show() {

        if (ll_filter.getVisibility() == View.VISIBLE) {
            ll_filter.setVisibility(View.GONE);
            tv_show.setText("Show");
            tv_show.setCompoundDrawablesWithIntrinsicBounds(0, 0, (R.drawable.ic_down), 0);

        } else {
            ll_filter.setVisibility(View.VISIBLE);
            tv_show.setText("Hide");
            tv_show.setCompoundDrawablesWithIntrinsicBounds(0, 0, (R.drawable.ic_up), 0);

        }


    }

    @Override
    public void clickProduct(Product product) {

        Bundle bundle = new Bundle();
        bundle.putParcelable("Product", product);
        changeActivity(C_ActivityProductDetails.class, bundle);
    }

    /**
     * Restores the saved filter: each key present overwrites its field and label, and the matching
     * name key is read with getString, so a missing name throws and ends the restore before apply.
     */
    private void setParams() {
        try {
            params = SessionData.getFilterParams();
            // params keeps the raw session string, so add() forwards it unchanged until the next
            // getParams call.
            JSONObject jRegister = new JSONObject(params);

            if (jRegister.has("made_by")) {
                carMaker = jRegister.getString("made_by");
                tv_car_maker.setText(jRegister.getString("made_by_name"));
            }
            if (jRegister.has("year")) {
                year = jRegister.getString("year");
                tv_year.setText(jRegister.getString("year_name"));
            }

            // Modification is restored only when both the id and its name are present.
            if (jRegister.has("engine") && jRegister.has("modification_name")) {
                modification = jRegister.getString("engine");
                tv_modification.setText(jRegister.getString("modification_name"));
            }

            if (jRegister.has("variant")) {
                variant = jRegister.getString("variant");
                tv_select_variant.setText(jRegister.getString("variant_name"));
            }

            if (jRegister.has("model")) {
                model = jRegister.getString("model");
                tv_model.setText(jRegister.getString("model_name"));
            }

            if (jRegister.has("Part_number")) {
                Part_number = jRegister.getString("Part_number");
            }
            if (jRegister.has("search_key")) {
                search_key = jRegister.getString("search_key");
            }
            // optString yields "" for missing keys, so these fields are reset on every restore,
            // unlike the has()-guarded ones, which keep their old value when the key is absent.
            category = jRegister.optString("category_id");
            subCategory = jRegister.optString("sub_category_id");
            min_price = jRegister.optString("min_price");
            max_price = jRegister.optString("max_price");
            brand = jRegister.optString("brand");
            // Every successful restore ends by running the search, so opening or swiping the
            // fragment queries right away when validation passes.
            apply();

        } catch (Exception e) {
            // A session string that is not valid JSON lands here, which skips apply and leaves the
            // list as it was.
            e.printStackTrace();

        }

    }

}
