/*
 * Shows a product passed in the Intent extra "Product" and lets the vendor enter a sale price, MRP
 * and quantity to add it to their listings. onCreate sets the layout, then initUI sets the title
 * and fonts and fills the views from the product, loading its first image. The inner arrows step
 * imagePOsInner through the product's images in iv_product. Tapping the image opens a full-screen
 * overlay with pinch zoom that shows the same image. The add button validates the input, asks for
 * confirmation, builds a JSON string and sends it through API_Add_MasterProduct; the activity is
 * that call's listener, so the request's outcome returns through addProductSuccess or
 * addProductFailure.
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

import androidx.annotation.NonNull;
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
import com.bellerel.cyduse.admin.WebServices.API_Add_MasterProduct;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack;
import com.bellerel.cyduse.vendor.Models.Image;
import com.bellerel.cyduse.vendor.Session.SessionLogin;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Implements the add listener so the request started in add() reports back to this screen.
 */
public class V_ActivityProductDetailsAdd extends BaseActivityBack implements API_Add_MasterProduct.ListenerAddProduct {

    @BindView(R.id.tv_part_number)
    TextView tv_part_number;
    @BindView(R.id.tv_mrp_label)
    TextView tv_mrp_label;
    @BindView(R.id.tv_sale_price_label)
    TextView tv_sale_price_label;
    @BindView(R.id.et_mrp)
    EditText et_mrp;
    @BindView(R.id.et_sale_price)
    EditText et_sale_price;
    @BindView(R.id.tv_qty_label)
    TextView tv_qty_label;
    @BindView(R.id.et_qty)
    EditText et_qty;
    @BindView(R.id.btn_add)
    Button btn_add;
    /**
     * Read from the Intent in setValues and dereferenced by every later step, so it must be
     * present when the screen opens.
     */
    private Product product;
    /**
     * Index into imageArrayList of the image now in iv_product; it starts at 0 to match the first
     * image loaded by setValues and only the inner arrows change it.
     */
    int imagePOsInner = 0;
    @BindView(R.id.iv_product)
    ImageView iv_product;
    @BindView(R.id.iv_product_slide)
    ImageView iv_product_slide;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.iv_left_inner)
    ImageView iv_left_inner;
    @BindView(R.id.iv_right_inner)
    ImageView iv_right_inner;
    @BindView(R.id.rl_image_slide)
    RelativeLayout rl_image_slide;

    @BindView(R.id.tv_maker_label)
    TextView tv_maker_label;
    @BindView(R.id.tv_maker)
    TextView tv_maker;
    @BindView(R.id.tv_engine_label)
    TextView tv_engine_label;
    @BindView(R.id.tv_engine)
    TextView tv_engine;
    @BindView(R.id.tv_variant_label)
    TextView tv_variant_label;
    @BindView(R.id.tv_variant)
    TextView tv_variant;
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
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_view_more)
    TextView tv_ViewMore;
    @BindView(R.id.tv_desc)
    TextView tv_des;
    @BindView(R.id.tv_desc_label)
    TextView tv_desc_label;
    @BindView(R.id.tv_part_number_label)
    TextView tv_part_number_label;
    /**
     * Filled by validation() from trimmed input; getAddParams reads sale_price and qty, so
     * validation must run before it.
     */
    String mrp = "";
    String sale_price = "";
    String qty = "";
    @BindView(R.id.ll_price)
    LinearLayout ll_price;
    AlertDialog dialog;
    /**
     * Set in setValues from the product; the arrows and the overlay index into it.
     */
    ArrayList<Image> imageArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initUI, because every step there touches its views.
        setContentView(R.layout.v_activity_product_details);
        initUI();
    }

    private void initUI() {
        setTitle("Add New Product");
        setFont();
        setValues();
    }

    private void setValues() {
        // getParcelableExtra returns null when the extra is missing, and the product and its
        // vehicle sub-objects are then dereferenced at once, so all of them must be set.
        product = (Product) getIntent().getParcelableExtra("Product");
        tv_name.setText(product.getName());
        tv_part_number.setText(product.getPart_number());
        tv_model.setText(product.getVehicle_model().getName());
        tv_brand.setText(product.getBrand());
        tv_year.setText(product.getVehicle_year().getYear());
        tv_variant.setText(product.getVehicle_variant().getName());
        tv_engine.setText(product.getVehicle_engine().getName());
        tv_maker.setText(product.getVehicle_make().getName());
        String desc = product.getDescription();

        // The two-argument Html.fromHtml exists from API 24; older devices use the one-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv_des.setText(Html.fromHtml(desc, Html.FROM_HTML_MODE_COMPACT));
        } else {
            tv_des.setText(Html.fromHtml(desc));
        }
        String imgUrl = "";
        imageArrayList = product.getProduct_images();
        if (imageArrayList.size() > 0)
            imgUrl = imageArrayList.get(0).getUrl();
        // With zero or one image there is nothing to step through, so both inner arrows are
        // hidden.
        if (imageArrayList.size() <= 1) {
            iv_left_inner.setVisibility(View.GONE);
            iv_right_inner.setVisibility(View.GONE);
        }
        imgUrl = Constants_api.baseURL + imgUrl;
        // The first image uses menu_user as its placeholder, while images loaded later through
        // setImage use cyduse_logo.
        final RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.menu_user)
                .error(R.drawable.menu_user);
        Glide.with(mActivity)
                .load(imgUrl)
                .apply(options)
                .into(iv_product);
        // Only the overlay image gets the pinch-to-zoom touch handler; iv_product keeps plain
        // click handling.
        iv_product_slide.setOnTouchListener(new ImageMatrixTouchHandler(iv_product_slide.getContext()));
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
    }

    //<editor-fold desc="TouchEvents">
    @OnClick(R.id.tv_view_more)
    void btn_desc() {
        // The toggle is keyed on the label text: "View More" contains "View", so the text expands
        // to unlimited lines, while "Hide Desc" does not, so the text collapses to one line.
        // Changing either label would break this.
        if (tv_ViewMore.getText().toString().contains("View")) {
            tv_ViewMore.setText("Hide Desc");
            tv_des.setMaxLines(Integer.MAX_VALUE);
        } else {
            tv_ViewMore.setText("View More");
            tv_des.setMaxLines(1);
        }
    }

    @OnClick(R.id.iv_product)
    void iv_product() {
        // The full-screen viewer opens only when images exist, and its own arrows are hidden. It
        // shows the image at imagePOsInner, the one currently displayed.
        if (imageArrayList.size() > 0) {
            rl_image_slide.setVisibility(View.VISIBLE);
            iv_left.setVisibility(View.GONE);
            iv_right.setVisibility(View.GONE);
            setImage(imagePOsInner, iv_product_slide);
        }
    }

    //for left and right inner slide via images
    @OnClick(R.id.iv_left_inner)
    void iv_left_inner() {
        // The guard keeps the index at 0 or above. For example, with 3 images at position 2, the
        // index moves to 1 and the right arrow shows; a second tap reaches 0 and hides the left
        // arrow.
        if (imagePOsInner - 1 >= 0) {
            imagePOsInner = imagePOsInner - 1;
            setImage(imagePOsInner, iv_product);
            iv_right_inner.setVisibility(View.VISIBLE);
            if (imagePOsInner == 0) {
                iv_left_inner.setVisibility(View.GONE);
                iv_right_inner.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick(R.id.iv_right_inner)
    void iv_right_inner() {
        // The guard keeps the index at most size minus 1. For example, with 3 images at position
        // 1, 3 > 2, so the index moves to 2, and since 2 + 1 == 3 the right arrow is hidden.
        if (imageArrayList.size() > imagePOsInner + 1) {
            imagePOsInner = imagePOsInner + 1;
            setImage(imagePOsInner, iv_product);
            if (iv_left_inner.getVisibility() == View.GONE)
                iv_left_inner.setVisibility(View.VISIBLE);
            if (imagePOsInner + 1 == imageArrayList.size()) {
                iv_right_inner.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Prefixes the image's relative URL with baseURL and loads it into the given view; callers
     * pass only indices that their guards have checked.
     */
    private void setImage(int pos, ImageView imageView) {
        String imgUrl = imageArrayList.get(pos).getUrl();
        imgUrl = Constants_api.baseURL + imgUrl;
        final RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.cyduse_logo)
                .error(R.drawable.cyduse_logo);
        Glide.with(mActivity)
                .load(imgUrl)
                .apply(options)
                .into(imageView);
    }

    /**
     * Tapping anywhere on the overlay hides it; imagePOsInner is unchanged, so reopening it shows
     * the same image.
     */
    @OnClick(R.id.rl_image_slide)
    void rl_image_slide() {
        rl_image_slide.setVisibility(View.GONE);
    }


    @OnClick(R.id.btn_add)
    void btn_add() {
        // The dialog opens only when validation passes; add() runs only on OK, and Cancel just
        // closes the dialog.
        if (validation()) {
            new MaterialDialog.Builder(mActivity)
                    .content("Are you sure to add this product?")
                    .positiveColor(ContextCompat.getColor(mActivity, R.color.black))
                    .negativeColor(ContextCompat.getColor(mActivity, R.color.black))
                    .backgroundColorRes(R.color.white)
                    .contentColorRes(R.color.black)
                    .positiveText("OK")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            add();
                        }
                    })
                    .negativeText("Cancel")
                    .show();
        }

    }

    /**
     * All three inputs are read, but only sale price and quantity are required; input of only
     * spaces trims to empty and fails. An empty MRP passes.
     */
    private boolean validation() {
        //<editor-fold desc="Getting values">
        mrp = et_mrp.getText().toString().trim();
        sale_price = et_sale_price.getText().toString().trim();
        qty = et_qty.getText().toString().trim();


        //</editor-fold>

        //<editor-fold desc="Basics Validations">
        if (sale_price.length() == 0) {
            showToast("Sale price is empty!");
            return false;
        } else if (qty.length() == 0) {
            showToast("Quantity is empty!");
            return false;
        }
        //</editor-fold>

        return true;
    }

    private void add() {
        // When the category name equals "scrap car", ignoring case, the parameters are built and
        // discarded; no request is sent and no progress is shown.
        if (product.getCategory().getName().equalsIgnoreCase("scrap car")) {
            getAddParams();
        } else {
            // Progress is shown before the request, and both callbacks hide it.
            utils.showProgress();
            // Sends an empty image list along with the JSON string.
            new API_Add_MasterProduct(mActivity, this).add(new ArrayList<>(), getAddParams());
        }
    }

    /**
     * Returns an empty string if building the JSON throws; the exception is only printed and the
     * caller still sends the result.
     */
    private String getAddParams() {
        String data = "";
        try {
            JSONObject jsonObject = new JSONObject();
            // Requires a logged-in user in SessionLogin.
            jsonObject.put("user_id", SessionLogin.getUser().getId());
            jsonObject.put("role_id", SessionLogin.getUser().getRole_id());
            // These flags are always sent as the fixed strings "1" and "0".
            jsonObject.put("is_block_listed", "1");
            jsonObject.put("active", "0");
            jsonObject.put("sale_price", sale_price);
            // unit_price repeats the entered sale price.
            jsonObject.put("unit_price", sale_price);
            jsonObject.put("quantity", qty);
            jsonObject.put("product_id", product.getId());
            // Takes the displayed description, which is the HTML rendered to text, not the raw
            // product description.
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
            jsonObject.put("vin_number", product.getVin_number());
            data = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }


    //</editor-fold>

    //<editor-fold desc="success failure">
    @Override
    public void addProductSuccess() {
        // On success the caller gets RESULT_OK and the screen closes.
        utils.hideProgress();
        showToast("Added successfully!");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void addProductFailure(String message) {
        // On failure the screen stays open with its input kept, so the user can retry after seeing
        // the message.
        utils.hideProgress();
        showToast(message);
    }
    //</editor-fold>
}
