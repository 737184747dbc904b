/*
 * Shows one product's details and lets an admin add and remove the products marked as compatible
 * with it. On start it loads every product's part number into an autocomplete box, then chains a
 * fetch of the current compatible list into the recycler view, keeping one progress indicator up
 * across both calls. An item can be added either by typing a part number or by choosing vehicle
 * maker, model, variant and engine through cascading dialogs that run a filter search. Each add
 * sends two requests in sequence, product to item and then item to product, before reloading the
 * list. Swiping a row asks for confirmation, then calls the remove service and reloads.
 */
package com.bellerel.cyduse.admin.Activities.Product;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Adapters.AdapterCompatibleList;
import com.bellerel.cyduse.admin.Models.FilterRoot;
import com.bellerel.cyduse.admin.Models.Product;
import com.bellerel.cyduse.admin.Models.ProductRoot;
import com.bellerel.cyduse.admin.Session.SessionData;
import com.bellerel.cyduse.admin.Utils.Fonts;
import com.bellerel.cyduse.admin.WebServices.API_Add_Compatible;
import com.bellerel.cyduse.admin.WebServices.API_Admin_Save_Filter;
import com.bellerel.cyduse.admin.WebServices.API_Get_Compatible_Products;
import com.bellerel.cyduse.admin.WebServices.API_Remove_Compatible;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack;
import com.bellerel.cyduse.vendor.Models.NameId;
import com.bellerel.cyduse.vendor.Session.SessionLogin;
import com.bellerel.cyduse.vendor.WebServices.API_Get_PartNumbers;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each web service reports its result back through one of these listener callbacks, which drive
 * the next step of every flow.
 */
public class ActivityProductCompatible extends BaseActivityBack implements API_Get_Compatible_Products.ListenerGetProducts,
        API_Add_Compatible.ListenerAPI_Add_Compatible, API_Remove_Compatible.ListenerAPI_Remove_Compatible,
        API_Get_PartNumbers.ListenerGetPartNumbers, AdapterCompatibleList.ListenerProductList,
        API_Admin_Save_Filter.ListenerAddProduct {

    /**
     * Filled by getAddParams with the reverse-direction request and read once by
     * API_Add_CompatibleSuccess.
     */
    JSONObject reverseJsonObject = null;
    /**
     * True while the first of the two add requests is in flight; the success callback uses it to
     * decide whether to send the reverse request.
     */
    boolean isReverseCompatible = false;

    /**
     * All products from the part-number service; index i matches partNumberList index i because
     * both are filled in the same loop.
     */
    ArrayList<Product> productList = new ArrayList<>();
    /**
     * The compatible products currently shown, replaced on each fetch.
     */
    ArrayList<Product> selectedProductList = new ArrayList<>();
    ArrayList<String> partNumberList = new ArrayList<>();

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.tv_brand)
    TextView tv_brand;

    @BindView(R.id.tv_brand_label)
    TextView tv_brand_label;

    @BindView(R.id.tv_car_maker)
    TextView tv_car_maker;

    @BindView(R.id.tv_engine)
    TextView tv_engine;

    @BindView(R.id.tv_engine_label)
    TextView tv_engine_label;

    @BindView(R.id.tv_label)
    TextView tv_label;

    @BindView(R.id.tv_model)
    TextView tv_model;

    @BindView(R.id.tv_model_label)
    TextView tv_model_label;

    @BindView(R.id.tv_select_modification)
    TextView tv_modification;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_part_number)
    TextView tv_part_number;

    @BindView(R.id.tv_part_number_label)
    TextView tv_part_number_label;

    @BindView(R.id.tv_select_model)
    TextView tv_s_model;

    @BindView(R.id.tv_select_variant)
    TextView tv_s_variant;

    @BindView(R.id.tv_variant)
    TextView tv_variant;

    @BindView(R.id.tv_variant_label)
    TextView tv_variant_label;

    @BindView(R.id.tv_year)
    TextView tv_year;

    @BindView(R.id.tv_year_label)
    TextView tv_year_label;

    @BindView(R.id.act_part_number)
    AppCompatAutoCompleteTextView actPartNumber;


    /**
     * The product whose compatible list is being edited, read from the "Product" intent extra.
     */
    Product product;
    /**
     * Stays null until the first fetch that returns at least one product, so the swipe helper is
     * attached only once.
     */
    AdapterCompatibleList adapterCompatibleList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_compatible);
        initUI();
    }



    private void initUI() {
        product = getIntent().getParcelableExtra("Product");
        setTitle("Compatible list");
        setFont();
        setValues();
        // Starts the load chain: the part-number callback calls getCompatible, and the progress
        // shown there is hidden only when the compatible list arrives or a call fails.
        getPartNumbers();
    }

    private void getPartNumbers() {
        utils.showProgress();
        new API_Get_PartNumbers(mActivity, this).get();
    }


    private void setValues() {
        recycler_view.setLayoutManager(new LinearLayoutManager(mActivity));
        product = getIntent().getParcelableExtra("Product");
        // Assumes the product carries model, year, variant and engine objects; a null one throws a
        // NullPointerException on the nested getter.
        tv_name.setText(product.getName());
        tv_part_number.setText(product.getPart_number());
        tv_model.setText(product.getVehicle_model().getName());
        tv_brand.setText(product.getBrand());
        tv_year.setText(product.getVehicle_year().getYear());
        tv_variant.setText(product.getVehicle_variant().getName());
        tv_engine.setText(product.getVehicle_engine().getName());
    }


    private void setFont() {
        /*TextView*/
        tv_name.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_part_number_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_part_number.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_model_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_model.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_brand_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_brand.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_year_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_year.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_variant_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_variant.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_engine_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_engine.setTypeface(Fonts.getQUICKSAND_BOLD());
        /*AutoCompleteTextView*/
        actPartNumber.setTypeface(Fonts.getQUICKSAND_BOLD());
        /*TextView*/
        tv_label.setTypeface(Fonts.getQUICKSAND_BOLD());
    }


    /**
     * The parameter is the chosen item, while this.product is the screen's product. For screen
     * product id 5 and item id 9 the result is {"product_id":5,"compatible_product_ids":[9]}, and
     * the stored reverse request is {"product_id":9,"compatible_product_ids":[5]}.
     */
    private JSONObject getAddParams(Product product) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("product_id", this.product.getId());

            JSONArray jsonArray = new JSONArray();
            jsonArray.put(product.getId());
            jsonObject.put("compatible_product_ids", jsonArray);

            reverseJsonObject = new JSONObject();
            reverseJsonObject.put("product_id", product.getId());
            JSONArray jsonArray1 = new JSONArray();
            jsonArray1.put(this.product.getId());
            reverseJsonObject.put("compatible_product_ids", jsonArray1);

            // Set only after both objects are built, so the success callback sends the reverse
            // request next.
            isReverseCompatible = true;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }



    /*Maker*/

    String carMaker = "";
    /*Model*/
    String model = "";
    /**
     * No method of this class assigns year, so getParams_2 sends it at its initial empty value.
     */
    String year = "";
    String variant = "";
    String engine = "";

    /**
     * Start of the selection cascade: each level's choices come from the id picked one level up,
     * so changing the maker clears model, variant and engine through reset().
     */
    @OnClick(R.id.tv_car_maker)
    void tv_car_maker() {
        // Names are added in list order, so the dialog position indexes straight back into list
        // for the id.
        ArrayList<NameId> list = SessionLogin.getVehicle_makers();
        ArrayList<String> name_list = new ArrayList<>();
        for (NameId nameId : list) {
            name_list.add(nameId.getName());
        }
        new MaterialDialog.Builder(mActivity)
                .items(name_list)
                .title("Select Car Maker")
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        if (position >= 0) {
                            carMaker = list.get(position).getId();
                            tv_car_maker.setText(text.toString());
                            reset();
                        }
                        return true;
                    }
                }).show();
    }

    @OnClick(R.id.tv_select_model)
    void tv_select_model() {
        // An empty id means no maker has been picked yet, so the model list cannot be looked up.
        if (carMaker.length() == 0)
            showToast("Select Car Maker");
        else {
            // Fetches the "vehicle_models" entries for the chosen maker id; choosing one clears
            // variant and engine through resetM().
            ArrayList<NameId> list = SessionLogin.getChildMaster("vehicle_models", carMaker);
            ArrayList<String> name_list = new ArrayList<>();
            for (NameId nameId : list) {
                name_list.add(nameId.getName());
            }
            new MaterialDialog.Builder(mActivity)
                    .items(name_list)
                    .title("Select Model")
                    .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                            if (position >= 0) {
                                model = list.get(position).getId();
                                tv_s_model.setText(text.toString());
                                resetM();
                            }
                            return true;
                        }
                    }).show();
        }
    }


    @OnClick(R.id.tv_select_variant)
    void tv_select_variant() {
        if (model.length() == 0)
            showToast("Select Car Model");
        else {
            ArrayList<NameId> list = SessionLogin.getChildMaster("vehicle_variants", model);
            ArrayList<String> name_list = new ArrayList<>();
            for (NameId nameId : list) {
                name_list.add(nameId.getName());
            }
            new MaterialDialog.Builder(mActivity)
                    .items(name_list)
                    .title("Select Variant")
                    .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                            if (position >= 0) {
                                variant = list.get(position).getId();
                                tv_s_variant.setText(text.toString());
                                // Engine is the only level below variant, so only it is cleared.
                                tv_modification.setText("");
                                engine = "";
                            }
                            return true;
                        }
                    }).show();
        }
    }


    @OnClick(R.id.tv_select_modification)
    void tv_select_modification() {
        if (variant.length() == 0) {
            showToast("Select Car Variant");
        } else {
            // The "Modification" picker stores its choice in engine, which getParams_2 sends as
            // the filter's engine value.
            ArrayList<NameId> list = SessionLogin.getChildMaster("vehicle_engine", variant);
            ArrayList<String> name_list = new ArrayList<>();
            for (NameId nameId : list) {
                name_list.add(nameId.getName());
            }
            new MaterialDialog.Builder(mActivity)
                    .items(name_list)
                    .title("Select Modification")
                    .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                            if (position >= 0) {
                                engine = list.get(position).getId();
                                tv_modification.setText(text.toString());
                            }
                            return true;
                        }
                    }).show();
        }
    }

    @OnClick(R.id.btn_add)
    void add() {
        // A typed part number takes priority; any vehicle selections are then ignored, and the
        // filter search runs only when the box is empty.
        if (validation()) {
            if (actPartNumber.getText().length() != 0) {
                addInList();
            }else {
                searchList();
            }
        }
    }

    @OnClick(R.id.btn_reset)
    void btn_reset() {
        resetAll();
    }


    /**
     * Clears every level of the cascade and the typed part number, leaving validation() false
     * until something is chosen again.
     */
    private void resetAll() {
        tv_car_maker.setText("");
        tv_modification.setText("");
        tv_s_model.setText("");
        tv_s_variant.setText("");
        carMaker = "";
        model = "";
        variant = "";
        engine = "";
        actPartNumber.setText("");
    }

    /**
     * Clears everything below the maker after a new maker is picked.
     */
    private void reset() {
        tv_modification.setText("");
        tv_s_model.setText("");
        tv_s_variant.setText("");
        model = "";
        variant = "";
        engine = "";
    }

    /**
     * Clears everything below the model after a new model is picked.
     */
    private void resetM() {
        tv_modification.setText("");
        tv_s_variant.setText("");
        variant = "";
        engine = "";
    }

    private void addInList() {
        String partNum  = actPartNumber.getText().toString();
        // Needs an exact, case-sensitive match; with duplicate part numbers indexOf returns the
        // first, and the same index picks the product from productList.
        int index = partNumberList.indexOf(partNum);
        if (index < 0) {
            showToast("Part number not found!");
            return;
        }
        Product product2 = productList.get(index);
        JSONObject jsonObject = getAddParams(product2);
        utils.showProgress();
        apiCall(jsonObject);
    }

    private void searchList() {
        utils.showProgress();
        // Runs the vehicle filter search; filterSuccess handles the result and may start the add
        // requests.
        new API_Admin_Save_Filter(mActivity, this).update(getParams_2());
    }

    private void apiCall(JSONObject jsonObject) {
        new API_Add_Compatible(mActivity, this).API_Add_Compatible(jsonObject);
    }

    /**
     * Passes if any single field is set. For example, with only a maker chosen and an empty
     * part-number box it returns true, and add() takes the filter path.
     */
    private boolean validation() {
        boolean valid = true;
        if (actPartNumber.getText().length() == 0 && carMaker.length() == 0 && model.length() == 0 && variant.length() == 0 && engine.length() == 0){
            showToast("Select product or Select category!");
            valid = false;
        }
        return valid;
    }

    private void refreshList() {
        // The first call creates the adapter and attaches the swipe handler; later calls only
        // refresh the data, so a second handler is never attached.
        if (adapterCompatibleList == null) {
            adapterCompatibleList = new AdapterCompatibleList(mActivity, selectedProductList, this);
            recycler_view.setAdapter(adapterCompatibleList);
            // Swipes left or right are allowed and dragging is not, so onMove always declines.
            ItemTouchHelper.SimpleCallback simpleCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
                @Override
                public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                    return false;
                }

                @Override
                public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                    // The row only looks removed after the swipe; the confirmation dialog decides
                    // whether a delete request is sent.
                    confirmDelete(viewHolder.getAdapterPosition());
                }
            };
            new ItemTouchHelper(simpleCallback).attachToRecyclerView(recycler_view);
        } else {
            adapterCompatibleList.refresh(selectedProductList);
        }


    }

    private void confirmDelete(int adapterPosition) {
        new MaterialDialog.Builder(mActivity)
                .content("Are you sure to delete this product")
                .backgroundColorRes(R.color.white)
                .contentColorRes(R.color.black)
                .positiveText("OK")
                .negativeText("Cancel")
                .canceledOnTouchOutside(false)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Redrawing the list brings the swiped row back after the user cancels.
                        recycler_view.getAdapter().notifyDataSetChanged();
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        delete(adapterPosition);
                    }
                })
                .show().setCancelable(false);
    }

    private void delete(int position) {
        // The adapter position indexes selectedProductList, the same list the adapter was given in
        // refreshList().
        JSONObject jsonObject = getDeleteParams(selectedProductList.get(position));
        utils.showProgress();
        new API_Remove_Compatible(mActivity, this).API_Remove_Compatible(jsonObject);
    }

    /**
     * The parameter is the row's product, while the field product is the screen's product; for ids
     * 5 and 9 this gives {"product_id":5,"compatible_product_id":9}.
     */
    private JSONObject getDeleteParams(Product product1) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("product_id", product.getId());
            jsonObject.put("compatible_product_id", product1.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject;
    }


    private void setAdapter() {
        // The autocomplete suggestions come from partNumberList, in the same order as productList.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_dropdown_item_1line, partNumberList);
        actPartNumber.setAdapter(adapter);
    }

    @Override
    public void getPartNumbers(ArrayList<Product> productList) {
        // The response replaces the list, and partNumberList is rebuilt in the same order so
        // indexes keep matching.
        this.productList = productList;
        partNumberList.clear();
        for (Product p : productList) {
            partNumberList.add(p.getPart_number());
        }
        setAdapter();
        // The progress shown in getPartNumbers stays up until this fetch reports back.
        getCompatible();
    }

    @Override
    public void getPartNumberFailure(String message) {
        // A failure here ends the chain, so the compatible list is not loaded.
        utils.hideProgress();
        showToast(message);
    }

    private void getCompatible() {
        new API_Get_Compatible_Products(mActivity, this).get(product.getId());
    }


    /**
     * Taps on rows have no effect on this screen.
     */
    @Override
    public void clickProduct(Product product) {

    }

    @Override
    public void getCompatibleProducts(ArrayList<Product> selectedProductList) {
        // Hides the progress left up by the start-up chain, an add or a remove, since each of
        // these ends with this fetch.
        utils.hideProgress();
        // An already shown list must also be refreshed when it becomes empty
        if (selectedProductList.size() > 0 || adapterCompatibleList != null) {
            this.selectedProductList = selectedProductList;
            refreshList();
        }
    }

    @Override
    public void getCompatibleProductsFailure(String message) {
        utils.hideProgress();
        showToast(message);
    }

    @Override
    public void API_Add_CompatibleSuccess(String message) {
        // The first success sends the reverse request with the progress still shown; the second
        // clears the input and reloads the list, whose callback hides the progress.
        if (isReverseCompatible) {
            isReverseCompatible = false;
            apiCall(reverseJsonObject);
        } else {
            actPartNumber.setText("");
            reverseJsonObject = null;
            showToast(message);
            getCompatible();
        }
    }

    @Override
    public void API_Add_CompatibleFailure(String message) {
        // Hides the progress and shows the message without reloading, so the list stays as it was.
        utils.hideProgress();
        showToast(message);
    }

    @Override
    public void API_Remove_CompatibleSuccess(String message) {
        // Progress stays up until the reload's callback hides it.
        showToast(message);
        actPartNumber.setText("");
        getCompatible();
    }

    @Override
    public void API_Remove_CompatibleFailure(String message) {
        utils.hideProgress();
        showToast(message);
        // Brings the swiped row back, since it was not removed.
        recycler_view.getAdapter().notifyDataSetChanged();
    }

    /**
     * Builds the filter request from the cascade selections and stores the same string through
     * SessionData.saveFilterParams before returning it. A logged-in admin is sent by user id and
     * otherwise by role id. With maker "12" and model "40" chosen, made_by is "12", model is "40",
     * and the unused filters go as empty strings.
     */
    private String getParams_2() {
        String params = "";
        try {
            JSONObject jsonObject = new JSONObject();
            if (SessionLogin.getLoginSession()) {
                jsonObject.put("user_id", SessionLogin.getUser().getId());
            } else {
                jsonObject.put("role_id", "3");
            }
            jsonObject.put("made_by", carMaker);
            jsonObject.put("year", year);
            jsonObject.put("model", model);
            jsonObject.put("variant", variant);
            jsonObject.put("engine", engine);
            jsonObject.put("category_id", "");
            jsonObject.put("sub_category_id", "");
            jsonObject.put("min_price", "");
            jsonObject.put("max_price", "");
            jsonObject.put("brand", "");
            jsonObject.put("vendor_id", "");
            jsonObject.put("Part_number", "");
            jsonObject.put("search_key", "");
            jsonObject.put("Part_number", "");
            params = jsonObject.toString();
            SessionData.saveFilterParams(params);
        } catch (Exception e) {
            // params is assigned only after the object is fully built, so on failure an empty
            // string is returned.
            e.printStackTrace();
        }
        return params;
    }




    /*Get Search*/
    ArrayList<Product> productArrayList = new ArrayList<>();
    ArrayList<Product> filteredList = new ArrayList<>();

    /**
     * Merges the main and compatible results, then looks for an entry whose name equals the screen
     * product's name. The loop stops at the first match, so at most one item is added.
     */
    @Override
    public void filterSuccess(FilterRoot filterRoot) {
        utils.hideProgress();
        ProductRoot productRoot = filterRoot.getProducts();
        ProductRoot compatible_products = filterRoot.getCompatible_products();

        productArrayList.clear();
        // The main result's data is used without a null check, unlike compatible_products below.
        productArrayList.addAll(productRoot.getData());
        if (compatible_products!=null && compatible_products.getData()!=null) {
            productArrayList.addAll(compatible_products.getData());
        }

        if (productArrayList.size() > 0) {

            filteredList.clear();
            for (int i = 0; i < productArrayList.size(); i++) {
                if (product.getName().equals(productArrayList.get(i).getName())) {
                    filteredList.add(productArrayList.get(i));
                    break;
                }
            }

            if (filteredList.size() > 0) {
                // filteredList holds at most one entry because of the break above, so at most one
                // add pair is started.
                for (int i = 0; i < filteredList.size(); i++) {
                    JSONObject jsonObject = getAddParams(filteredList.get(i));
                    utils.showProgress();
                    apiCall(jsonObject);
                }
            } else {
                // Results came back, but none had the screen product's name.
                showToast("No products match to add!");
            }


        } else {
            showToast("No products found!");
        }
    }

    @Override
    public void filterFailure(String message) {
        // Clears the progress that searchList showed and reports the error; no add is attempted.
        utils.hideProgress();
        showToast(message);
    }
}
