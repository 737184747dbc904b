/*
 * Shows one product, received as the parcelable intent extra "Product". From this screen the
 * customer can view its images in a zoomable slider, add or remove it from the session cart, open
 * the cart, or send an enquiry about it. onCreate sets up the layout, title, cart icon and fonts
 * once. onResume calls setValues on every resume, which re-reads the product and uses SessionCart
 * to choose between the add/enquiry button row and the remove/cart row. An enquiry first requires
 * a login session, then a confirmation, then an API_Create_Inquiry request whose result comes back
 * through the two listener callbacks at the end.
 */
package com.bellerel.cyduse.customer.Activities.Product;

import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.bellerel.cyduse.customer.Activities.Cart.C_ActivityCart;
import com.bellerel.cyduse.customer.Activities.Landing.C_ActivityLogin;
import com.bellerel.cyduse.customer.Session.SessionCart;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack;
import com.bellerel.cyduse.vendor.Models.Image;
import com.bellerel.cyduse.vendor.Session.SessionLogin;
import com.bellerel.cyduse.vendor.WebServices.API_Create_Inquiry;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

public class C_ActivityProductDetails extends BaseActivityBack implements API_Create_Inquiry.ListenerCreate_Enquiry {

    /**
     * Reassigned from the intent each time setValues runs. The click handlers all act on this
     * instance.
     */
    private Product product;
    /**
     * Overwritten by the "from" extra in setValues. Only the exact value "customer" changes the
     * screen.
     */
    private String from = "null";

    /**
     * Filled when the thumbnail is tapped. The slider arrows and setImage index into this list.
     */
    ArrayList<Image> imageArrayList;
    /**
     * Index of the image shown in the slider. Opening the slider again does not reset it, so it
     * resumes at the last image shown.
     */
    int imagePos = 0;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_part_number_label)
    TextView tv_part_number_label;

    @BindView(R.id.tv_part_number)
    TextView tv_part_number;

    @BindView(R.id.tv_maker_label)
    TextView tv_maker_label;

    @BindView(R.id.tv_maker)
    TextView tv_maker;

    @BindView(R.id.tv_model_label)
    TextView tv_model_label;

    @BindView(R.id.tv_model)
    TextView tv_model;

    @BindView(R.id.tv_year_label)
    TextView tv_year_label;

    @BindView(R.id.tv_year)
    TextView tv_year;

    @BindView(R.id.tv_variant_label)
    TextView tv_variant_label;

    @BindView(R.id.tv_variant)
    TextView tv_variant;

    @BindView(R.id.tv_price)
    TextView tv_price;

    @BindView(R.id.tv_mrp)
    TextView tv_mrp;

    @BindView(R.id.tv_stock_status)
    TextView tv_stock_status;

    @BindView(R.id.tv_desc_label)
    TextView tv_desc_label;

    @BindView(R.id.tv_desc)
    TextView tv_desc;

    @BindView(R.id.btn_add)
    Button btn_add;

    @BindView(R.id.btn_enquiry)
    Button btn_enquiry;

    @BindView(R.id.btn_cart)
    Button btn_cart;

    @BindView(R.id.btn_remove)
    Button btn_remove;

    @BindView(R.id.ll_btns)
    LinearLayout ll_btns;

    @BindView(R.id.ll_btn_reset)
    LinearLayout ll_btn_reset;

    @BindView(R.id.iv_product)
    ImageView iv_product;

    @BindView(R.id.rl_image_slide)
    RelativeLayout rl_image_slide;

    @BindView(R.id.iv_product_slide)
    ImageView iv_product_slide;

    @BindView(R.id.iv_left)
    ImageView iv_left;

    @BindView(R.id.iv_right)
    ImageView iv_right;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c_activity_product_details);
        initUI();
    }

    private void initUI() {
        setTitle("Product Details");
        showCart();
        setFont();
    }

    @Override
    protected void onResume() {
        // setValues runs before super.onResume, so every return to this screen, for example from
        // the cart or from login, redraws it against the current cart state.
        setValues();
        super.onResume();
    }

    private void setValues() {

        String symbol = mActivity.getString(R.string.rs);
        product = getIntent().getParcelableExtra("Product");

        tv_name.setText(product.getName());
        tv_part_number.setText(product.getPart_number());
        // Maker, model and year are filled together only when a vehicle make is present. Otherwise
        // they keep whatever text the layout gives them.
        if (product.getVehicle_make()!=null){
            tv_maker.setText(product.getVehicle_make().getName());
            tv_model.setText(product.getVehicle_model().getName());
            tv_year.setText(product.getVehicle_year().getYear());
        }
        // Engine and variant names are joined. For example, engine "1.2 Petrol" and variant "VX"
        // give "1.2 Petrol , VX", and a variant alone shows just "VX".
        tv_variant.setText("");
        if (product.getVehicle_engine() != null && product.getVehicle_engine().getName() != null)
            tv_variant.setText(product.getVehicle_engine().getName());
        if (product.getVehicle_variant() != null && product.getVehicle_variant().getName() != null) {
            if (tv_variant.getText().toString().length() > 0) {
                tv_variant.setText(tv_variant.getText().toString() + " , " + product.getVehicle_variant().getName());
            } else {
                tv_variant.setText(product.getVehicle_variant().getName());
            }
        }

        String desc = product.getDescription();

        tv_desc.setText(desc);

        // The sale price is shown as the price. The unit price is drawn struck through, and the OR
        // adds the strike flag while keeping the existing paint flags.
        tv_price.setText(symbol + " " + product.getSale_price());
        tv_mrp.setText(symbol + " " + product.getUnit_price());
        tv_mrp.setPaintFlags(tv_mrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Only the first image's relative URL is used for the thumbnail. With no images the string
        // stays empty, so nothing is loaded and no zoom handler is attached.
        String image = "";

        if (product.getProduct_images().size() > 0)
            image = product.getProduct_images().get(0).getUrl();

        if (image.length() > 0) {
            image = Constants_api.baseURL + image;
            Glide.with(mActivity).load(image)
                    .apply(RequestOptions.circleCropTransform())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.menu_user)
                            .error(R.drawable.menu_user))
                    .into(iv_product);
            // Pinch-to-zoom is attached to the slider image, not to the circular thumbnail.
            iv_product_slide.setOnTouchListener(new ImageMatrixTouchHandler(this.iv_product_slide.getContext()));
        }

        // There are three cases. If this product is in the cart, the remove/cart row shows. If the
        // cart is empty, the add/enquiry row shows. If another item is in the cart, the add row
        // still shows with a toast, and validation later blocks the add.
        if (SessionCart.isCartContains(product)) {
            ll_btn_reset.setVisibility(View.VISIBLE);
            ll_btns.setVisibility(View.GONE);
        } else {
            if (SessionCart.getCartQty() == 0) {
                ll_btns.setVisibility(View.VISIBLE);
                ll_btns.setEnabled(true);
                ll_btn_reset.setVisibility(View.GONE);
            } else {
                ll_btns.setVisibility(View.VISIBLE);
                showToast("Please empty the cart to add new product Item");
                ll_btn_reset.setVisibility(View.GONE);
            }
        }

        setCount();

        // A missing "from" extra leaves the buttons and cart as they are
        try {
            // Any other value, or a null value, leaves the button row and the cart icon as set
            // above.
            from = getIntent().getStringExtra("from");
            if (from.equals("customer")) {
                ll_btns.setVisibility(View.GONE);
                hideCart();
            }
        } catch (Exception e) {

        }

    }


    private void setFont() {
        tv_name.setTypeface(Fonts.getQUICKSAND_BOLD());

        tv_part_number_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_part_number.setTypeface(Fonts.getQUICKSAND_BOLD());

        tv_maker_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_maker.setTypeface(Fonts.getQUICKSAND_BOLD());

        tv_model_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_model.setTypeface(Fonts.getQUICKSAND_BOLD());

        tv_year_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_year.setTypeface(Fonts.getQUICKSAND_BOLD());

        tv_variant_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_variant.setTypeface(Fonts.getQUICKSAND_BOLD());

        tv_price.setTypeface(Fonts.getQUICKSAND_BOLD());

        tv_stock_status.setTypeface(Fonts.getQUICKSAND_BOLD());

        tv_desc_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_desc.setTypeface(Fonts.getQUICKSAND_BOLD());

        btn_add.setTypeface(Fonts.getQUICKSAND_BOLD());


        tv_maker_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_maker.setTypeface(Fonts.getQUICKSAND_BOLD());

        btn_enquiry.setTypeface(Fonts.getQUICKSAND_BOLD());
        btn_add.setTypeface(Fonts.getQUICKSAND_BOLD());
        btn_remove.setTypeface(Fonts.getQUICKSAND_BOLD());
        btn_cart.setTypeface(Fonts.getQUICKSAND_BOLD());
    }

    /**
     * Opens the slider overlay at the current imagePos. Nothing happens for a product without
     * images.
     */
    @OnClick(R.id.iv_product)
    void iv_product() {
        imageArrayList = product.getProduct_images();
        if (imageArrayList.size() > 0) {
            rl_image_slide.setVisibility(View.VISIBLE);
            setImage();
        }
    }

    /**
     * Steps back one image and shows the right arrow. At index 0 the left arrow hides. For
     * example, going from position 1 to 0 hides the left arrow.
     */
    @OnClick(R.id.iv_left)
    void iv_left() {
        if (imagePos - 1 >= 0) {
            imagePos--;
            setImage();
            iv_right.setVisibility(View.VISIBLE);
            if (imagePos == 0) {
                iv_left.setVisibility(View.GONE);
                iv_right.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Steps forward one image. With 3 images, going from position 1 to 2 makes 2 + 1 equal 3, so
     * the right arrow hides.
     */
    @OnClick(R.id.iv_right)
    void iv_right() {
        if (imageArrayList.size() > imagePos + 1) {
            imagePos++;
            setImage();
            if (iv_left.getVisibility() == View.GONE)
                iv_left.setVisibility(View.VISIBLE);

            if (imagePos + 1 == imageArrayList.size())
                iv_right.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the full URL by prefixing baseURL to the image's relative URL. The logo shows while
     * the image loads.
     */
    private void setImage() {
        String image = imageArrayList.get(imagePos).getUrl();

        image = Constants_api.baseURL + image;
        Glide.with(mActivity).load(image)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.cyduse_logo)
                        .error(R.drawable.menu_user))
                .into(iv_product_slide);
    }

    /**
     * Tapping the overlay closes the slider. imagePos is kept.
     */
    @OnClick(R.id.rl_image_slide)
    void rl_image_slide() {
        rl_image_slide.setVisibility(View.GONE);
    }

    /**
     * The buttons switch rows only when validation passes and SessionCart.saveCart reports
     * success.
     */
    @OnClick(R.id.btn_add)
    void addToCart() {

        if (validation()) {
            if (SessionCart.saveCart(product)) {
                showToast("Product Added to Cart!");
                setCount();
                ll_btn_reset.setVisibility(View.VISIBLE);
                ll_btns.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Passes only when stock is positive and the cart is empty. For example, stock 0 with one item
     * in the cart fails and shows both toasts.
     */
    private boolean validation() {

        boolean is_valid = false;

        int stock = Integer.parseInt(product.getQuantity());

        if (stock > 0 && SessionCart.getCartQty() <= 0) {
            is_valid = true;
        } else {

            if (stock <= 0)
                showToast("Out of stock! Click enquiry to get details from admin!");

            if (SessionCart.getCartQty() > 0)
                showToast("Please empty cart to add new product.");
        }
        return is_valid;
    }

    @OnClick(R.id.btn_remove)
    void btn_remove() {
        // The product is removed only when OK is pressed, which also updates the buttons and
        // count.
        confirm();
    }

    /**
     * Opens the cart screen.
     */
    @OnClick(R.id.btn_cart)
    void btn_cart() {

        changeActivity(C_ActivityCart.class);
    }

    /**
     * The dialog cannot be dismissed by touching outside it or by pressing back. If removeFromCart
     * returns false, the toast and the button change are skipped.
     */
    private void confirm() {
        new MaterialDialog.Builder(mActivity)
                .content("Are you sure to remove?")
                .backgroundColorRes(R.color.white)
                .contentColorRes(R.color.black)
                .positiveText("OK")
                .negativeText("Cancel")
                .canceledOnTouchOutside(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        if (!SessionCart.removeFromCart(product))
                            return;
                        showToast("Product removed successfully!");
                        ll_btn_reset.setVisibility(View.GONE);
                        ll_btns.setVisibility(View.VISIBLE);
                        setCount();
                    }
                }).show().setCancelable(false);
    }

    /**
     * Without a login session, opens the login screen with finishAfterLogin set to "yes" instead
     * of sending anything.
     */
    @OnClick(R.id.btn_enquiry)
    void btn_enquiry() {
        if (SessionLogin.getLoginSession()) {
            enquiry();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("finishAfterLogin", "yes");
            changeActivity(C_ActivityLogin.class, bundle);
        }
    }

    /**
     * On OK, shows progress and sends the enquiry with an empty file list and the JSON body. The
     * progress is hidden in createEnquirySuccess or createEnquiryFailure.
     */
    private void enquiry() {
        new MaterialDialog.Builder(mActivity)
                .content("Click ok to send Enquiry!")
                .backgroundColorRes(R.color.white)
                .contentColorRes(R.color.black)
                .positiveText("OK")
                .negativeText("Cancel")
                .canceledOnTouchOutside(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        ArrayList<File> files = new ArrayList<>();
                        utils.showProgress();
                        API_Create_Inquiry api_create_inquiry = new API_Create_Inquiry(mActivity, C_ActivityProductDetails.this);
                        api_create_inquiry.add(files, getParams_2());
                    }
                }).show().setCancelable(false);
    }

    /**
     * Builds the enquiry body from the logged-in customer's id, the product id and
     * is_custom_enquiry "0". If a put throws, the trace is printed and the keys added so far are
     * still returned.
     */
    private String getParams_2() {

        JSONObject params = new JSONObject();

        try {
            params.put("customer_id", SessionLogin.getCustomer().getId());
            params.put("product_id", product.getId());
            params.put("is_custom_enquiry", "0");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return params.toString();
    }

    /**
     * On success, hides the progress, confirms with a toast and closes this screen.
     */
    @Override
    public void createEnquirySuccess() {
        utils.hideProgress();
        showToast("Enquiry sent successfully.! Cyduse team will contact you soon! ");
        finish();
    }

    /**
     * On failure, hides the progress and only logs the message. The user sees no toast and the
     * screen stays open.
     */
    @Override
    public void createEnquiryFailure(String msg) {
        utils.hideProgress();
        Log.d("Error >>", msg);
    }
}
