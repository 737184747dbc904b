/*
 * Shows one product passed in the launching Intent under "Product" and lets the customer add it to
 * or remove it from SessionCart. onCreate inflates the layout and sets the title, cart icon and
 * fonts once, while onResume calls setValues every time, so the text, main image and visible
 * button row follow the current cart contents. Tapping the main image opens an overlay gallery;
 * its position, imagePos, is shared by the arrow handlers and setImage. Removal goes through a
 * confirmation dialog, and the enquiry callbacks hide the progress indicator and report the
 * result.
 */
package com.bellerel.cyduse.customer.Activities.Product;

import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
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
import com.bellerel.cyduse.customer.Session.SessionCart;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack;
import com.bellerel.cyduse.vendor.Models.Image;
import com.bellerel.cyduse.vendor.WebServices.API_Create_Inquiry;

import java.util.ArrayList;

public class C_ActivityProductDetails1 extends BaseActivityBack implements API_Create_Inquiry.ListenerCreate_Enquiry {

    @BindView(R.id.iv_product)
    ImageView iv_product;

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

    @BindView(R.id.rl_image_slide)
    RelativeLayout rl_image_slide;

    @BindView(R.id.iv_product_slide)
    ImageView iv_product_slide;

    @BindView(R.id.iv_left)
    ImageView iv_left;

    @BindView(R.id.iv_right)
    ImageView iv_right;

    @BindView(R.id.btn_cancel)
    Button btn_cancel;

    @BindView(R.id.btn_add)
    Button btn_add;

    @BindView(R.id.ll_btn_reset)
    LinearLayout ll_btn_reset;

    @BindView(R.id.ll_btns)
    LinearLayout ll_btns;


    /**
     * Read in setValues; the click handlers and the dialog callback all act on it, so they rely on
     * setValues having run first.
     */
    private Product product;
    /**
     * The product's images, assigned when the main image is tapped; the arrow handlers and
     * setImage index into this list.
     */
    ArrayList<Image> imageArrayList;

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
        // Running on every resume re-checks SessionCart, so the add and remove rows match the cart
        // when returning from C_ActivityCart, which btn_cart opens.
        setValues();
        super.onResume();
    }

    private void setValues() {
        String rupee = mActivity.getString(R.string.rs);
        // Precondition: the launching Intent must carry a Parcelable Product under the key
        // "Product".
        product = getIntent().getParcelableExtra("Product");
        tv_name.setText(product.getName());
        tv_part_number.setText(product.getPart_number());
        tv_maker.setText(product.getVehicle_make().getName());
        tv_model.setText(product.getVehicle_model().getName());
        tv_year.setText(product.getVehicle_year().getYear());
        // Engine and variant names share one line: engine "1.2" and variant "VXI" give "1.2 ,
        // VXI", and when only one of them is present that name is shown alone.
        boolean hasEngine = product.getVehicle_engine() != null && product.getVehicle_engine().getName() != null;
        if (hasEngine) {
            tv_variant.setText(product.getVehicle_engine().getName());
        }
        if (product.getVehicle_variant() != null && product.getVehicle_variant().getName() != null) {
            // only append to text set above, not to text left from an earlier onResume
            if (hasEngine && tv_variant.getText().toString().length() > 0) {
                tv_variant.setText(tv_variant.getText().toString() + " , " + product.getVehicle_variant().getName());
            } else {
                tv_variant.setText(product.getVehicle_variant().getName());
            }
        }
        String desc = product.getDescription();
        // FROM_HTML_MODE_COMPACT needs API 24 (N); older devices use the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv_desc.setText(Html.fromHtml(desc, Html.FROM_HTML_MODE_COMPACT));
        } else {
            tv_desc.setText(Html.fromHtml(desc));
        }


        // The sale price is the displayed price and the unit price is the struck-through one. Each
        // is prefixed by the R.string.rs text and a space, so a sale price of 450 shows as that
        // text, a space, then 450.
        tv_price.setText(rupee + " " + product.getSale_price());
        tv_mrp.setText(rupee + " " + product.getUnit_price());
        // ORing in STRIKE_THRU_TEXT_FLAG keeps the existing paint flags, and repeating it on later
        // resumes changes nothing.
        tv_mrp.setPaintFlags(tv_mrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Only the first product image is shown here, with its relative URL joined to
        // Constants_api.baseURL.
        String url = "";
        if (product.getProduct_images().size() > 0) {
            url = product.getProduct_images().get(0).getUrl();
        }
        String strURL = Constants_api.baseURL + url;
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.menu_user)
                .error(R.drawable.menu_user);
        Glide.with(mActivity).load(strURL).apply(options).into(iv_product);
        // The pinch-to-zoom handler for the gallery image is installed again on each resume.
        iv_product_slide.setOnTouchListener(new ImageMatrixTouchHandler(iv_product_slide.getContext()));

        // Exactly one of the two button rows is visible: ll_btn_reset when the product is already
        // in the cart, ll_btns otherwise.
        if (SessionCart.isCartContains(product)) {
            ll_btn_reset.setVisibility(View.VISIBLE);
            ll_btns.setVisibility(View.GONE);
        } else {
            ll_btns.setVisibility(View.VISIBLE);
            ll_btn_reset.setVisibility(View.GONE);
        }
        setCount();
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
        btn_cancel.setTypeface(Fonts.getQUICKSAND_BOLD());
        btn_add.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_maker_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_maker.setTypeface(Fonts.getQUICKSAND_BOLD());
    }

    @OnClick(R.id.iv_product)
    void iv_product() {
        // The gallery opens only when the product has at least one image. imagePos keeps the value
        // it had the last time the gallery was used.
        imageArrayList = product.getProduct_images();
        if (imageArrayList.size() > 0) {
            rl_image_slide.setVisibility(View.VISIBLE);
            setImage();
        }
    }

    /**
     * Index into imageArrayList of the gallery image on screen; only the arrow handlers change it.
     */
    int imagePos = 0;

    @OnClick(R.id.iv_left)
    void iv_left() {
        // Moving left stops at 0: from 1 it goes to 0, hides the left arrow and shows the right
        // one; at 0 a click does nothing.
        int pos = imagePos - 1;
        if (pos >= 0) {
            imagePos = pos;
            setImage();
            if (imagePos == 0) {
                iv_left.setVisibility(View.GONE);
                iv_right.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick(R.id.iv_right)
    void iv_right() {
        // Moving right stops at the last index. With 3 images, clicks take imagePos from 0 to 1
        // (showing the left arrow) and from 1 to 2, where 2+1 equals 3 so the right arrow is
        // hidden; a further click fails the size check.
        if (imageArrayList.size() > imagePos + 1) {
            imagePos = imagePos + 1;
            setImage();
            if (iv_left.getVisibility() == View.GONE) {
                iv_left.setVisibility(View.VISIBLE);
            }
            if (imagePos + 1 == imageArrayList.size()) {
                iv_right.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Loads the image at imagePos into the gallery view, prefixing Constants_api.baseURL as for
     * the main image, with the logo as placeholder.
     */
    private void setImage() {
        String url = imageArrayList.get(imagePos).getUrl();
        String strURL = Constants_api.baseURL + url;
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.cyduse_logo)
                .error(R.drawable.menu_user);
        Glide.with(mActivity).load(strURL).apply(options).into(iv_product_slide);
    }

    @OnClick(R.id.iv_close)
    void rl_image_slide() {
        // Hides the overlay without resetting imagePos or the arrow visibility.
        rl_image_slide.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_cancel)
    void cancel() {
        finish();
    }

    @OnClick(R.id.btn_add)
    void addToCart() {
        // The UI switches to the remove row only when saveCart reports success; otherwise nothing
        // changes and no toast appears.
        if (SessionCart.saveCart(product)) {
            showToast("Product Added to Cart!");
            setCount();
            ll_btn_reset.setVisibility(View.VISIBLE);
            ll_btns.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btn_remove)
    void btn_remove() {
        // The product leaves SessionCart only when OK is pressed, which also updates the toast,
        // buttons and count.
        confirm();
    }

    @OnClick(R.id.btn_cart)
    void btn_cart() {
        changeActivity(C_ActivityCart.class);
    }


    /**
     * Touching outside cannot dismiss the dialog, and after setCancelable(false) neither can the
     * back key, so the user must choose OK or Cancel; Cancel leaves the cart unchanged.
     */
    private void confirm() {
        MaterialDialog dialog = new MaterialDialog.Builder(mActivity)
                .content("Are you sure to remove?")
                .backgroundColorRes(R.color.white)
                .contentColorRes(R.color.black)
                .positiveText("OK")
                .negativeText("Cancel")
                .canceledOnTouchOutside(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // If removeFromCart reports failure, the toast, button rows and count stay
                        // as they were.
                        if (!SessionCart.removeFromCart(product))
                            return;
                        showToast("Product removed successfully!");
                        ll_btn_reset.setVisibility(View.GONE);
                        ll_btns.setVisibility(View.VISIBLE);
                        setCount();
                    }
                })
                .show();
        dialog.setCancelable(false);
    }

    @Override
    public void createEnquirySuccess() {
        utils.hideProgress();
        showToast("Enquiry sent successfully.! Cyduse team will contact you soon! ");
        finish();
    }

    @Override
    public void createEnquiryFailure(String error) {
        utils.hideProgress();
        showToast(error);
    }
}
