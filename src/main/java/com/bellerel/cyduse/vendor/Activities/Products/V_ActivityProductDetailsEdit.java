/*
 * Lets a vendor change the MRP, sale price and quantity of one of their products, while the
 * product's catalogue details stay read-only. `setValues` reads a ProductVendor from the "Product"
 * intent extra and fills the labels, the description, the first image and the three edit fields.
 * It also shows a scrap-list button for scrap categories. The inner arrows step `imagePOsInner`
 * through `imageArrayList`, and tapping the image opens a pinch-zoom overlay on the current index.
 * The update button runs `validation()`, which also stores the trimmed inputs, and then shows a
 * confirmation dialog. On OK, `add()` sends the JSON from `getAddParams()` through
 * API_Edit_MasterProduct, and the result comes back to `editProductSuccess` or
 * `editProductFailure`.
 */
package com.bellerel.cyduse.vendor.Activities.Products;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bogdwellers.pinchtozoom.ImageMatrixTouchHandler;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Constants.Constants_api;
import com.bellerel.cyduse.admin.Models.Product;
import com.bellerel.cyduse.admin.Utils.Fonts;
import com.bellerel.cyduse.admin.WebServices.API_Edit_MasterProduct;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack;
import com.bellerel.cyduse.vendor.Activities.ScrapCar.V_ActivityScrapList;
import com.bellerel.cyduse.vendor.Models.Image;
import com.bellerel.cyduse.vendor.Models.ProductVendor;
import com.bellerel.cyduse.vendor.Session.SessionLogin;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Implements ListenerEditProduct so that the edit request can report back to this activity, which
 * then hides its progress indicator.
 */
public class V_ActivityProductDetailsEdit extends BaseActivityBack implements API_Edit_MasterProduct.ListenerEditProduct {


    @BindView(R.id.iv_product)
    ImageView iv_product;
    @BindView(R.id.iv_left_inner)
    ImageView iv_left_inner;
    @BindView(R.id.iv_right_inner)
    ImageView iv_right_inner;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_part_number_label)
    TextView tv_part_number_label;
    @BindView(R.id.tv_part_number)
    TextView tv_part_number;
    @BindView(R.id.tv_model_label)
    TextView tv_model_label;
    @BindView(R.id.tv_model)
    TextView tv_model;
    @BindView(R.id.tv_brand_label)
    TextView tv_brand_label;
    @BindView(R.id.tv_brand)
    TextView tv_brand;
    @BindView(R.id.tv_year_label)
    TextView tv_year_label;
    @BindView(R.id.tv_year)
    TextView tv_year;
    @BindView(R.id.tv_variant_label)
    TextView tv_variant_label;
    @BindView(R.id.tv_variant)
    TextView tv_variant;
    @BindView(R.id.tv_engine_label)
    TextView tv_engine_label;
    @BindView(R.id.tv_engine)
    TextView tv_engine;
    @BindView(R.id.tv_maker_label)
    TextView tv_maker_label;
    @BindView(R.id.tv_maker)
    TextView tv_maker;
    @BindView(R.id.tv_desc_label)
    TextView tv_desc_label;
    @BindView(R.id.tv_desc)
    TextView tv_des;
    @BindView(R.id.tv_view_more)
    TextView tv_ViewMore;
    @BindView(R.id.ll_price)
    LinearLayout ll_price;
    @BindView(R.id.tv_mrp_label)
    TextView tv_mrp_label;
    @BindView(R.id.et_mrp)
    EditText et_mrp;
    @BindView(R.id.tv_sale_price_label)
    TextView tv_sale_price_label;
    @BindView(R.id.et_sale_price)
    EditText et_sale_price;
    @BindView(R.id.tv_qty_label)
    TextView tv_qty_label;
    @BindView(R.id.et_qty)
    EditText et_qty;
    @BindView(R.id.btn_add)
    Button btn_add;
    @BindView(R.id.rl_image_slide)
    RelativeLayout rl_image_slide;
    @BindView(R.id.iv_product_slide)
    ImageView iv_product_slide;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    /**
     * Stays in its layout state unless `setValues` finds a category name containing "scrap" or
     * "Scrap".
     */
    @BindView(R.id.ll_scrap)
    LinearLayout ll_scrap;
    @BindView(R.id.btn_scrap_list)
    Button btn_scrap_list;

    /**
     * Taken from `productVendor` in `setValues`; supplies the catalogue fields and the ids that
     * are sent back on update.
     */
    private Product product;
    private ProductVendor productVendor;
    ArrayList<Image> imageArrayList;
    AlertDialog dialog;
    /**
     * Index of the image currently shown in `iv_product`. It starts at 0, and the arrow handlers
     * keep it between 0 and `imageArrayList.size() - 1`.
     */
    int imagePOsInner = 0;

    /**
     * Set first from the ProductVendor's stored values, then replaced with the trimmed user input
     * by `validation()`; `getAddParams()` sends whatever these hold at that moment.
     */
    String mrp = "", sale_price = "", qty = "";

    /**
     * The content view is set before `initUI()` because every helper it calls reads the bound view
     * fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.v_activity_product_details);
        initUI();
    }

    private void initUI() {
        setTitle("Edit Product");
        setFont();
        setValues();
    }

    /**
     * Expects the "Product" extra plus a vehicle model, year, variant, engine and make on the
     * product; each of these is read without a null check.
     */
    private void setValues() {

        productVendor = getIntent().getParcelableExtra("Product");
        product = productVendor.getProduct();

        tv_name.setText(product.getName());
        tv_part_number.setText(product.getPart_number());
        tv_model.setText(product.getVehicle_model().getName());
        tv_brand.setText(product.getBrand());
        tv_year.setText(product.getVehicle_year().getYear());
        tv_variant.setText(product.getVehicle_variant().getName());
        tv_engine.setText(product.getVehicle_engine().getName());
        tv_maker.setText(product.getVehicle_make().getName());

        // The layout is shared with the add screen, so the button label is changed here to match
        // the edit action.
        btn_add.setText("Update");

        String desc = product.getDescription();
        // The two-argument `Html.fromHtml` exists only from API 24 (N). Older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            tv_des.setText(Html.fromHtml(desc, Html.FROM_HTML_MODE_COMPACT));
        else
            tv_des.setText(Html.fromHtml(desc));

        imageArrayList = product.getProduct_images();

        // With an empty list the path stays empty, so only `baseURL` is requested.
        String imagePath = "";
        if (imageArrayList.size() > 0) {
            imagePath = imageArrayList.get(0).getUrl();
        }

        // With zero or one image there is nothing to step to, so both inner arrows are hidden.
        if (imageArrayList.size() <= 1) {
            iv_left_inner.setVisibility(View.GONE);
            iv_right_inner.setVisibility(View.GONE);
        }

        imagePath = Constants_api.baseURL + imagePath;
        Glide.with(mActivity).load(imagePath).apply(new RequestOptions().placeholder(R.drawable.menu_user).
                error(R.drawable.menu_user)).into(iv_product);

        // Adds pinch and drag zoom to the overlay image opened by `iv_product()`.
        iv_product_slide.setOnTouchListener(new ImageMatrixTouchHandler(iv_product_slide.getContext()));

        sale_price = productVendor.getSale_price();
        mrp = productVendor.getUnit_price();
        qty = productVendor.getQuantity();

        et_mrp.setText(mrp);
        et_sale_price.setText(sale_price);
        et_qty.setText(qty);

        if (product.getCategory() != null) {
            String catName = product.getCategory().getName();
            // The check is case-sensitive for these two spellings only. "Car Scrap" shows the
            // scrap section, but "SCRAP PARTS" does not.
            if (catName.contains("scrap") || catName.contains("Scrap")) {
                ll_scrap.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setFont() {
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
        tv_maker_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_maker.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_qty_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        et_qty.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_mrp_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        et_mrp.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_sale_price_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        et_sale_price.setTypeface(Fonts.getQUICKSAND_BOLD());
        btn_add.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_des.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_desc_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_ViewMore.setTypeface(Fonts.getQUICKSAND_BOLD());
        btn_scrap_list.setTypeface(Fonts.getQUICKSAND_BOLD());
    }

    /**
     * Opens V_ActivityScrapList for this product, passing the logged-in vendor's id and the
     * product id in a Bundle.
     */
    @OnClick(R.id.btn_scrap_list)
    void btn_scrap_list() {

        Bundle bundle = new Bundle();
        bundle.putString("vendor_id", SessionLogin.getVendor().getId());
        bundle.putString("product_id", product.getId());
        changeActivity(V_ActivityScrapList.class, bundle);
    }

    /**
     * Toggles on the label text. "View More" contains "View", so the description expands to all
     * lines and the label becomes "Hide Desc". The next tap finds no "View" and collapses it to
     * one line. This relies on the layout's first label containing "View".
     */
    @OnClick(R.id.tv_view_more)
    void btn_desc() {
        String btnText = tv_ViewMore.getText().toString();

        if (btnText.contains("View")) {
            tv_ViewMore.setText("Hide Desc");
            tv_des.setMaxLines(Integer.MAX_VALUE);
        } else {
            tv_ViewMore.setText("View More");
            tv_des.setMaxLines(1);
        }
    }

    @OnClick(R.id.iv_product)
    void iv_product() {

        // Opens the overlay on imagePOsInner with its arrows hidden, so only that one image is shown
        // there.
        if (imageArrayList.size() > 0) {
            rl_image_slide.setVisibility(View.VISIBLE);
            iv_left.setVisibility(View.GONE);
            iv_right.setVisibility(View.GONE);
            setImage(imagePOsInner, iv_product_slide);
        }
    }

    /**
     * Example: at index 1, a tap moves to 0, loads image 0, hides the left arrow and shows the
     * right one. At index 0 the tap does nothing.
     */
    @OnClick(R.id.iv_left_inner)
    void iv_left_inner() {
        if (imagePOsInner - 1 >= 0) {
            imagePOsInner = imagePOsInner - 1;
            setImage(imagePOsInner, iv_product);
            if (imagePOsInner == 0) {
                iv_left_inner.setVisibility(View.GONE);
            }
            iv_right_inner.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Example with 3 images: at index 1, a tap moves to 2, shows the left arrow, and hides the
     * right arrow because 2 + 1 == 3.
     */
    @OnClick(R.id.iv_right_inner)
    void iv_right_inner() {

        int imageSize = imageArrayList.size();

        if (imageSize > imagePOsInner + 1) {
            imagePOsInner = imagePOsInner + 1;
            setImage(imagePOsInner, iv_product);
            if (iv_left_inner.getVisibility() == View.GONE)
                iv_left_inner.setVisibility(View.VISIBLE);
            if (imagePOsInner + 1 == imageArrayList.size())
                iv_right_inner.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the image at `pos`, prefixed with `baseURL`, into `iv`. Callers must keep `pos` inside
     * the list, because `get` throws otherwise. This method uses the logo as its placeholder,
     * while the first load in `setValues` uses `menu_user`.
     */
    private void setImage(int pos, ImageView iv) {
        String imagePath = imageArrayList.get(pos).getUrl();
        imagePath = Constants_api.baseURL + imagePath;

        Glide.with(mActivity).load(imagePath).
                apply(new RequestOptions().placeholder(R.drawable.cyduse_logo).
                        error(R.drawable.cyduse_logo)).into(iv);
    }

    @OnClick(R.id.iv_close)
    void rl_image_slide() {
        rl_image_slide.setVisibility(View.GONE);
    }

    /**
     * The confirmation dialog appears only after validation passes; only its OK button calls
     * `add()`.
     */
    @OnClick(R.id.btn_add)
    void btn_add() {

        if (validation())
            new MaterialDialog.Builder(mActivity).
                    content("Are you sure to update this product?").
                    positiveColor(ContextCompat.getColor(mActivity, R.color.black)).
                    negativeColor(ContextCompat.getColor(mActivity, R.color.black)).
                    backgroundColorRes(R.color.white).
                    contentColorRes(R.color.black).
                    positiveText("OK").onPositive((MaterialDialog dialog, DialogAction which) -> add()).
                    negativeText("Cancel").show();
    }

    /**
     * Copies the trimmed inputs into the fields as a side effect, then requires a non-empty sale
     * price and quantity. MRP is not checked here, so a blank MRP is sent as an empty string.
     */
    private boolean validation() {
        mrp = et_mrp.getText().toString().trim();
        sale_price = et_sale_price.getText().toString().trim();
        qty = et_qty.getText().toString().trim();

        if (sale_price.length() == 0) {
            showToast("Sale price is empty!");
        } else if (qty.length() == 0) {
            showToast("Quantity is empty!");
        } else {
            return true;
        }
        return false;
    }

    /**
     * Shows progress before sending the request, and each callback hides it again. An empty list
     * is passed as the request's first argument.
     */
    private void add() {

        utils.showProgress();
        new API_Edit_MasterProduct(mActivity, this).add(new ArrayList<>(), getAddParams());
    }

    /**
     * Combines the vendor's new price and quantity with the product's unchanged catalogue fields.
     * `is_block_listed` is always "1" and `active` is always "0". The description is the displayed
     * TextView text, so it is the rendered plain text rather than the original HTML.
     */
    private String getAddParams() {

        String result = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", SessionLogin.getUser().getId());
            jsonObject.put("role_id", SessionLogin.getUser().getRole_id());
            jsonObject.put("is_block_listed", "1");
            jsonObject.put("active", "0");
            jsonObject.put("sale_price", sale_price);
            jsonObject.put("unit_price", mrp);
            jsonObject.put("quantity", qty);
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

            // A null VIN is sent as the string "nil" rather than being left out.
            if (product.getVin_number() != null) {
                jsonObject.put("vin_number", product.getVin_number());
            } else {
                jsonObject.put("vin_number", "nil");
            }
            result = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Returns RESULT_OK so the calling screen can tell that an update happened, then closes this
     * screen.
     */
    @Override
    public void editProductSuccess() {

        utils.hideProgress();
        showToast("Updated successfully!");
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Leaves the screen open with the user's edits in place, so they can adjust the values and try
     * again.
     */
    @Override
    public void editProductFailure(String msg) {
        utils.hideProgress();
        showToast(msg);

    }

}
