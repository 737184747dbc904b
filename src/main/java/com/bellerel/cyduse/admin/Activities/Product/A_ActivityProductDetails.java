/*
 * Shows one product to an admin and lets them enable it for customers, disable it, remove it or
 * open related screens. The screen first fetches the product from the server by id, taking the id
 * from the "id" extra or from a Parcelable "Product" extra. The getProductDetails callback stores
 * the result in product and calls setValues, which fills the text fields, the image viewer, the
 * vendor list and the enable button. Enable, disable and remove each ask for confirmation, then
 * send the whole product as JSON through API_Admin_Edit_Product with a different "active" value. A
 * successful edit, or an OK result from the update screen, ends this screen with RESULT_OK.
 */
package com.bellerel.cyduse.admin.Activities.Product;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bogdwellers.pinchtozoom.ImageMatrixTouchHandler;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Adapters.AdapterProductDetails;
import com.bellerel.cyduse.admin.Constants.Constants_api;
import com.bellerel.cyduse.admin.Models.Product;
import com.bellerel.cyduse.admin.Utils.Fonts;
import com.bellerel.cyduse.admin.WebServices.API_Admin_Edit_Product;
import com.bellerel.cyduse.admin.WebServices.API_Get_Product_Details;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack;
import com.bellerel.cyduse.vendor.Models.Image;
import com.bellerel.cyduse.vendor.Models.ProductVendor;
import com.bellerel.cyduse.vendor.Session.SessionLogin;

import java.util.ArrayList;

import org.json.JSONObject;

public class A_ActivityProductDetails extends BaseActivityBack implements AdapterProductDetails.ListenerProductList, API_Get_Product_Details.ListenerGetProducts, API_Admin_Edit_Product.ListenerEditProduct {

    /**
     * Taken from the intent in getValues only when no "id" extra is present, then replaced by the
     * server copy in getProductDetails; every button handler and parameter builder reads it.
     */
    private Product product;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_part_number)
    TextView tv_part_number;

    @BindView(R.id.tv_part_number_label)
    TextView tv_part_number_label;

    @BindView(R.id.tv_maker)
    TextView tv_maker;

    @BindView(R.id.tv_maker_label)
    TextView tv_maker_label;

    @BindView(R.id.tv_model)
    TextView tv_model;

    @BindView(R.id.tv_model_label)
    TextView tv_model_label;

    @BindView(R.id.tv_brand)
    TextView tv_brand;

    @BindView(R.id.tv_brand_label)
    TextView tv_brand_label;

    @BindView(R.id.tv_year)
    TextView tv_year;

    @BindView(R.id.tv_year_label)
    TextView tv_year_label;

    @BindView(R.id.tv_variant)
    TextView tv_variant;

    @BindView(R.id.tv_variant_label)
    TextView tv_variant_label;

    @BindView(R.id.tv_engine)
    TextView tv_engine;

    @BindView(R.id.tv_engine_label)
    TextView tv_engine_label;

    @BindView(R.id.tv_available_vendors)
    TextView tv_vendor_count;

    @BindView(R.id.tv_mrp_label)
    TextView tv_mrp_label;

    @BindView(R.id.tv_mrp)
    TextView tv_mrp;

    @BindView(R.id.tv_sale_price_label)
    TextView tv_sale_price_label;

    @BindView(R.id.tv_sale_price)
    TextView tv_sale_price;

    @BindView(R.id.tv_desc_label)
    TextView tv_desc_label;

    @BindView(R.id.tv_desc)
    TextView tv_des;

    @BindView(R.id.iv_product)
    ImageView iv_product;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.iv_product_slide)
    ImageView iv_product_slide;

    @BindView(R.id.rl_image_slide)
    RelativeLayout rl_image_slide;

    @BindView(R.id.iv_left_inner)
    ImageView iv_left_inner;

    @BindView(R.id.iv_left)
    ImageView iv_left;

    @BindView(R.id.iv_right_inner)
    ImageView iv_right_inner;

    @BindView(R.id.iv_right)
    ImageView iv_right;

    @BindView(R.id.tv_view_more)
    TextView tv_ViewMore;

    @BindView(R.id.btn_enable)
    Button btn_enable;

    @BindView(R.id.ll_price)
    LinearLayout ll_price;

    @BindView(R.id.btn_update)
    Button btn_update;

    @BindView(R.id.ll_scrap)
    LinearLayout ll_scrap;

    @BindView(R.id.btn_scrap_list)
    Button btn_scrap_list;

    /**
     * Index into imageArrayList of the image shown in iv_product. It starts at 0, matching the
     * first image that setValues loads; the inner arrows move it and the full-screen overlay reads
     * it.
     */
    int imagePOsInner = 0;

    private AdapterProductDetails adapterProductDetails;
    /**
     * Product images, assigned in setValues and null until the details request succeeds.
     */
    ArrayList<Image> imageArrayList;
    /**
     * Copy of the product's active flag. "1" counts as enabled for customers and decides whether
     * btn_enable opens the disable or the enable confirmation.
     */
    String isEnabled = "";

    AlertDialog dialog;

    /**
     * The layout is set before initUI so the views it touches come from
     * a_activity_product_details.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_product_details);
        initUI();
    }

    /**
     * The layout manager is installed here so that setValues only has to attach an adapter later.
     * The integer "pCount" in the private "notification" preferences is reset to 0 each time the
     * screen opens; apply writes it asynchronously.
     */
    private void initUI() {
        setTitle("Product Details");
        showCompatible();
        recycler_view.setLayoutManager(new LinearLayoutManager(mActivity));
        setFont();
        getValues();

        SharedPreferences pref = getSharedPreferences("notification", 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("pCount", 0);
        editor.apply();

    }

    /**
     * The progress indicator shown here is hidden in both getProductDetails and
     * getProductsFailure. When "id" is present, product stays null until the server answers.
     * Otherwise the Parcelable's id is fetched again, so the displayed data always comes from the
     * server response.
     */
    private void getValues() {

        utils.showProgress();

        String id = getIntent().getStringExtra("id");

        if(id == null) {
            product = getIntent().getParcelableExtra("Product");
            new API_Get_Product_Details(mActivity, this).get(product.getId());
        }else{
            new API_Get_Product_Details(mActivity, this).get(id);
        }
    }

    /**
     * Runs only from getProductDetails. It expects the make, model, year, variant and engine
     * objects to be present, because it calls getName or getYear on each. The thumbnail and arrows
     * depend on the image count: with 0 images imageLink stays empty, both arrows are hidden and
     * nothing is loaded; with 1 image the arrows are hidden and that image is loaded; with 3
     * images the arrows stay as the layout has them and image 0 is shown.
     */
    private void setValues() {

        tv_maker.setText(product.getVehicle_make().getName());
        tv_name.setText(product.getName());
        tv_part_number.setText(product.getPart_number());
        tv_model.setText(product.getVehicle_model().getName());
        tv_brand.setText(product.getBrand());
        tv_year.setText(product.getVehicle_year().getYear());
        tv_variant.setText(product.getVehicle_variant().getName());
        tv_engine.setText(product.getVehicle_engine().getName());
        String des = product.getDescription();

        tv_des.setText(des);
        tv_vendor_count.setText("Available Vendors");

        imageArrayList = product.getProduct_images();

        // Passes this as the listener, but clickProduct is empty, so tapping a vendor row does
        // nothing on this screen.
        adapterProductDetails = new AdapterProductDetails(mActivity, product.getProduct_vendors(),this);
        recycler_view.setAdapter(adapterProductDetails);

        String imageLink = "";
        if(imageArrayList.size() > 0){
            imageLink = imageArrayList.get(0).getUrl();
        }

        if(imageArrayList.size() <= 1){
            iv_left_inner.setVisibility(View.GONE);
            iv_right_inner.setVisibility(View.GONE);
        }

        if(imageLink.length() > 0) {

            // Image URLs from the server are paths, so baseURL is prefixed. Only this first load
            // is circle-cropped with the menu_user placeholder; later loads through setImage are
            // not.
            String url = Constants_api.baseURL + imageLink;

            Glide.with(mActivity).load(url).apply(RequestOptions.circleCropTransform())
                    .apply(new RequestOptions().placeholder(R.drawable.menu_user)
                            .error(R.drawable.menu_user))
                    .into(iv_product);

            // Pinch-to-zoom is attached to the overlay image only when the product has at least
            // one image.
            ImageMatrixTouchHandler imageMatrixTouchHandler = new ImageMatrixTouchHandler(iv_product_slide.getContext());
            iv_product_slide.setOnTouchListener(imageMatrixTouchHandler);

        }

        isEnabled = product.getActive();

        // An active product gets the "Disable" label, the primary colour and a visible price
        // block. Any other value hides the prices and offers "Enable".
        if(isEnabled.equalsIgnoreCase("1")){

            btn_enable.setText("Disable for customer");
            btn_enable.setBackgroundColor(ContextCompat.getColor(mActivity,R.color.colorPrimary));

            ll_price.setVisibility(View.VISIBLE);
            tv_mrp.setText(product.getUnit_price());
            tv_sale_price.setText(product.getSale_price());
            tv_des.setText(product.getDescription());

        }else{
            btn_enable.setText("Enable to customer");
            ll_price.setVisibility(View.GONE);
        }

        // The scrap section appears when the category name contains "scrap" or "Scrap". For
        // example, "Car Scrap" matches but "SCRAP" does not. This code never hides the section, so
        // its default comes from the layout.
        if(product.getCategory() != null){

            String catName = product.getCategory().getName();

            if(catName.contains("scrap") ||
                    catName.contains("Scrap")) {
                ll_scrap.setVisibility(View.VISIBLE);
            }

        }

    }


    /**
     * Applies the same bold typeface to every label, value and button on the screen.
     */
    private void setFont() {

        tv_maker_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_maker.setTypeface(Fonts.getQUICKSAND_BOLD());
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
        tv_vendor_count.setTypeface(Fonts.getQUICKSAND_BOLD());
        btn_enable.setTypeface(Fonts.getQUICKSAND_BOLD());

        tv_mrp_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_mrp.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_sale_price_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_sale_price.setTypeface(Fonts.getQUICKSAND_BOLD());

        btn_update.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_des.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_desc_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_ViewMore.setTypeface(Fonts.getQUICKSAND_BOLD());

        btn_scrap_list.setTypeface(Fonts.getQUICKSAND_BOLD());

    }

    /**
     * Opens the scrap list and passes the product id under "product_id".
     */
    @OnClick(R.id.btn_scrap_list)
    void btn_scrap_list(){

        Bundle bundle = new Bundle();
        bundle.putString("product_id", product.getId());
        changeActivity(A_ActivityScrapList.class, bundle);

    }

    /**
     * The link's own text holds the toggle state. Text containing "View" expands the description
     * to unlimited lines and relabels the link "Hide Desc"; any other text collapses it to one
     * line. Changing these strings changes the toggle.
     */
    @OnClick(R.id.tv_view_more)
    void btn_desc(){

        if(tv_ViewMore.getText().toString().contains("View")){
            tv_ViewMore.setText("Hide Desc");
            tv_des.setMaxLines(Integer.MAX_VALUE);
        }else {
            tv_ViewMore.setText("View More");
            tv_des.setMaxLines(1);
        }

    }

    @OnClick(R.id.iv_product)
    void iv_product() {

        // The full-screen overlay shows the image at imagePOsInner, the one currently displayed,
        // and hides its own arrows, so it only displays a single image.
        if (imageArrayList.size() > 0) {

            rl_image_slide.setVisibility(View.VISIBLE);
            iv_left.setVisibility(View.GONE);
            iv_right.setVisibility(View.GONE);
            setImage(imagePOsInner, iv_product_slide);
        }

    }

    /**
     * Moves back only when a previous image exists. For example, from index 1 it loads index 0 and
     * hides the left arrow. The right arrow is always reshown, because stepping left leaves a next
     * image.
     */
    @OnClick(R.id.iv_left_inner)
    void iv_left_inner() {

        if (imagePOsInner - 1 >= 0) {

            setImage(--imagePOsInner, iv_product);
            iv_right_inner.setVisibility(View.VISIBLE);

            if(imagePOsInner == 0){
                iv_left_inner.setVisibility(View.GONE);
                iv_right_inner.setVisibility(View.VISIBLE);
            }

        }

    }

    /**
     * Moves forward only while a next image exists. With 3 images and index 1, it loads index 2,
     * and because 2 + 1 == 3 it hides the right arrow. The left arrow is shown because a previous
     * image now exists.
     */
    @OnClick(R.id.iv_right_inner)
    void iv_right_inner() {

        if (imageArrayList.size() > imagePOsInner + 1) {
            setImage(++imagePOsInner, iv_product);

            if(iv_left_inner.getVisibility() == View.GONE){
                iv_left_inner.setVisibility(View.VISIBLE);
            }

            if(imagePOsInner+1 == imageArrayList.size()){
               iv_right_inner.setVisibility(View.GONE);
            }
        }

    }

    /**
     * position must be a valid index into imageArrayList. The image is loaded from baseURL plus
     * the stored path, with the logo as placeholder and error image.
     */
    private void setImage(int position, ImageView imageView) {

        String url = imageArrayList.get(position).getUrl();
        String imageLink = Constants_api.baseURL + url;
        Glide.with(mActivity).load(imageLink).
                apply(new RequestOptions().placeholder(R.drawable.cyduse_logo)
                        .error(R.drawable.cyduse_logo))
                .into(imageView);

    }

    /**
     * Hides the overlay; imagePOsInner is left unchanged, so the thumbnail keeps its position.
     */
    @OnClick(R.id.iv_close)
    void rl_image_slide() {
        rl_image_slide.setVisibility(View.GONE);
    }

    /**
     * Returns early while product is still null, which happens after an "id" launch before the
     * fetch returns. An empty or missing part number is treated as not yet approved and stops the
     * action.
     */
    @OnClick(R.id.btn_enable)
    void enable() {

        if(product == null){
            return;
        }

        if(product.getPart_number()==null || product.getPart_number().length() == 0){
            showToast("Approve this product to continue!");
            return;
        }

        if(isEnabled.equalsIgnoreCase("1")){
            confirmDisable();
        }else {
            confirmEnable();
        }

    }



    /**
     * Sends the current product to ActivityEnableProduct with "from" set to "update"; its result
     * arrives in onActivityResult under request code 505.
     */
    @OnClick(R.id.btn_update)
    void btn_update() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("Product", product);
        bundle.putString("from", "update");
        changeActivity(ActivityEnableProduct.class, bundle, 505);
    }

    /**
     * Only an OK result for request 505 is passed on. The screen then closes so its caller gets
     * RESULT_OK. Request 777 from the compatibility screen is not handled here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == 505 && resultCode == RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }

    }

    /**
     * Shared by enable, disable and remove, since all three pass this activity as the edit
     * listener. Any of them closes the screen with RESULT_OK.
     */
    @Override
    public void editProductSuccess() {
        utils.hideProgress();
        showToast("Product Updated Successfully!");
        setResult(RESULT_OK);
        finish();
    }

    /**
     * On failure the screen stays open and shows the server's message.
     */
    @Override
    public void editProductFailure(String failureMessage) {
        utils.hideProgress();
        showToast(failureMessage);
    }

    @OnClick(R.id.iv_delete)
    void btn_remove() {
        confirmRemove();
    }

    /**
     * remove runs only on OK; Cancel just dismisses the dialog.
     */
    private void confirmRemove() {

        new MaterialDialog.Builder(mActivity)
                .content("Are you sure want to remove?")
                .positiveColor(ContextCompat.getColor(mActivity, R.color.black))
                .negativeColor(ContextCompat.getColor(mActivity, R.color.black))
                .backgroundColorRes(R.color.white)
                .contentColorRes(R.color.black)
                .positiveText("OK")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        remove();
                    }
                })
                .negativeText("Cancel")
                .show();


    }

    private void confirmEnable() {

        new MaterialDialog.Builder(mActivity)
                .content("Are you sure to enable this product to customer?")
                .positiveColor(ContextCompat.getColor(mActivity, R.color.black))
                .negativeColor(ContextCompat.getColor(mActivity, R.color.black))
                .backgroundColorRes(R.color.white)
                .contentColorRes(R.color.black)
                .positiveText("OK")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        enableToCustomer();
                    }
                })
                .negativeText("Cancel")
                .show();


    }

    /**
     * Sends an empty image list together with the JSON built below. The progress indicator is
     * hidden by editProductSuccess or editProductFailure.
     */
    private void enableToCustomer() {

        utils.showProgress();
        new API_Admin_Edit_Product(mActivity, this).
                add(new ArrayList<>(), getEnableParams());


    }

    /**
     * Builds the full product record, with "active" set to "1", so the edit request carries every
     * field alongside the new state. The description is read from tv_des, not from product. The
     * org.json put call drops a key whose value is null, so vin_number gets the literal "nil" to
     * keep it in the payload. If building throws, the method returns an empty string, and
     * enableToCustomer sends that.
     */
    private String getEnableParams() {


        String params = "";

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", SessionLogin.getUser().getId());
            jsonObject.put("role_id", SessionLogin.getUser().getRole_id());
            jsonObject.put("is_block_listed", product.getIs_block_listed());

            jsonObject.put("active", "1");
            jsonObject.put("sale_price", product.getSale_price());
            jsonObject.put("unit_price", product.getUnit_price());
            jsonObject.put("quantity", product.getQuantity());
            jsonObject.put("product_id", product.getId());
            jsonObject.put("description", tv_des.getText().toString());
            jsonObject.put("name", product.getName());
            jsonObject.put("part_number", product.getPart_number());
            jsonObject.put("made_by", product.getMade_by());
            jsonObject.put("model", product.getModel());
            jsonObject.put("variant", product.getVariant());
            jsonObject.put("engine", product.getEngine());
            jsonObject.put("year", product.getYear());
            jsonObject.put("brand", product.getBrand());
            jsonObject.put("category_id", product.getCategory_id());
            jsonObject.put("sub_category_id", product.getSub_category_id());



            if(product.getVin_number() != null){
                jsonObject.put("vin_number", product.getVin_number());
            } else {
                jsonObject.put("vin_number", "nil");
            }

            params = jsonObject.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }


        return params;

    }

    /**
     * disable runs only on OK.
     */
    private void confirmDisable() {

        new MaterialDialog.Builder(mActivity)
                .content("Are you sure to disable this product to customer?")
                .positiveColor(ContextCompat.getColor(mActivity, R.color.black))
                .negativeColor(ContextCompat.getColor(mActivity, R.color.black))
                .backgroundColorRes(R.color.white)
                .contentColorRes(R.color.black)
                .positiveText("OK")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        disable();
                    }
                })
                .negativeText("Cancel")
                .show();

    }

    private void disable() {

        // Uses the same endpoint and listener as enableToCustomer; only the payload's "active"
        // value differs.
        utils.showProgress();
        new API_Admin_Edit_Product(mActivity, this).
                add(new ArrayList<>(), getDisableParams());

    }

    /**
     * Same fields and null handling as getEnableParams, except "active" is "0".
     */
    private String getDisableParams() {

        String params = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", SessionLogin.getUser().getId());
            jsonObject.put("role_id", SessionLogin.getUser().getRole_id());
            jsonObject.put("is_block_listed", product.getIs_block_listed());
            jsonObject.put("active", "0");
            jsonObject.put("sale_price", product.getSale_price());
            jsonObject.put("unit_price", product.getUnit_price());
            jsonObject.put("quantity", product.getQuantity());
            jsonObject.put("product_id", product.getId());
            jsonObject.put("description", tv_des.getText().toString());
            jsonObject.put("name", product.getName());
            jsonObject.put("part_number", product.getPart_number());
            jsonObject.put("made_by", product.getMade_by());
            jsonObject.put("model", product.getModel());
            jsonObject.put("variant", product.getVariant());
            jsonObject.put("engine", product.getEngine());
            jsonObject.put("year", product.getYear());
            jsonObject.put("brand", product.getBrand());
            jsonObject.put("category_id", product.getCategory_id());
            jsonObject.put("sub_category_id", product.getSub_category_id());
            if(product.getVin_number() != null){
                jsonObject.put("vin_number", product.getVin_number());
            } else {
                jsonObject.put("vin_number", "nil");
            }

            params = jsonObject.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return params;

    }

    /**
     * Shares the edit endpoint and success path with enable and disable.
     */
    private void remove() {

        utils.showProgress();
        new API_Admin_Edit_Product(mActivity, this).
                add(new ArrayList<>(), getRemoveParams());
    }

    /**
     * In the shown code this payload is field-for-field the same as getDisableParams, including
     * "active" set to "0", with no other marker added.
     */
    private String getRemoveParams() {

        String params = "";

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", SessionLogin.getUser().getId());
            jsonObject.put("role_id", SessionLogin.getUser().getRole_id());
            jsonObject.put("is_block_listed", product.getIs_block_listed());

            jsonObject.put("active", "0");
            jsonObject.put("sale_price", product.getSale_price());
            jsonObject.put("unit_price", product.getUnit_price());
            jsonObject.put("quantity", product.getQuantity());
            jsonObject.put("product_id", product.getId());
            jsonObject.put("description", tv_des.getText().toString());
            jsonObject.put("name", product.getName());
            jsonObject.put("part_number", product.getPart_number());
            jsonObject.put("made_by", product.getMade_by());
            jsonObject.put("model", product.getModel());
            jsonObject.put("variant", product.getVariant());
            jsonObject.put("engine", product.getEngine());
            jsonObject.put("year", product.getYear());
            jsonObject.put("brand", product.getBrand());
            jsonObject.put("category_id", product.getCategory_id());
            jsonObject.put("sub_category_id", product.getSub_category_id());
            if(product.getVin_number() != null){
                jsonObject.put("vin_number", product.getVin_number());
            } else {
                jsonObject.put("vin_number", "nil");
            }

            params = jsonObject.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }


        return params;
    }

    /**
     * Required by AdapterProductDetails.ListenerProductList; vendor taps are ignored here.
     */
    @Override
    public void clickProduct(ProductVendor productVendor) {

    }

    /**
     * Uses the same approval check as enable, then opens the compatibility screen with request
     * code 777.
     */
    @OnClick(R.id.iv_compatible)
    void iv_compatible(){

        if(product.getPart_number()==null || product.getPart_number().length() == 0){
            showToast("Approve this product to continue!");
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putParcelable("Product",  product);
        changeActivity(ActivityProductCompatible.class, bundle, 777);
    }

    /**
     * The only path into setValues. It replaces any intent-supplied product with the server's copy
     * before the views are filled.
     */
    @Override
    public void getProductDetails(Product product) {
        utils.hideProgress();
        this.product = product;
        setValues();
    }

    /**
     * Shows a fixed message and ignores failureMessage. setValues is never called, so the views
     * keep their layout defaults.
     */
    @Override
    public void getProductsFailure(String failureMessage) {
        utils.hideProgress();
        showToast("Fail to get product details! Contact Admin!");
    }
}
