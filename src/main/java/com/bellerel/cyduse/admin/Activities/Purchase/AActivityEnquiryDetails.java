/*
 * Shows the details of a purchase order's enquiry to the signed-in user. The activity reads a
 * PurchaseOrder from the launching intent and fills product, customer, price and assigned-vendor
 * views from its enquiry, hiding or showing sections by the user's role id. setData runs from
 * initUI during onCreate and again in onResume, so on first start the views are filled twice, and
 * they are refreshed each time the screen returns to the front. Tapping the product image opens a
 * full-screen slider whose position lives in imagePos and is stepped by the arrow buttons. Tapping
 * the mobile or email text hands that text to a dialer or mail app.
 */
package com.bellerel.cyduse.admin.Activities.Purchase;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bogdwellers.pinchtozoom.ImageMatrixTouchHandler;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Activities.Product.A_ActivityProductDetails;
import com.bellerel.cyduse.admin.Constants.Constants_api;
import com.bellerel.cyduse.admin.Models.Customer;
import com.bellerel.cyduse.admin.Models.Product;
import com.bellerel.cyduse.admin.Models.PurchaseOrder;
import com.bellerel.cyduse.admin.Utils.Fonts;
import com.bellerel.cyduse.customer.Models.Enquiry;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack;
import com.bellerel.cyduse.vendor.Models.Image;
import com.bellerel.cyduse.vendor.Session.SessionLogin;

import java.util.ArrayList;

public class AActivityEnquiryDetails extends BaseActivityBack {

    /**
     * Replaced on every setData call with the parcel stored under the "enquiry" extra.
     */
    PurchaseOrder purchaseOrder;

    @BindView(R.id.tv_assign_vendor)
    TextView tv_assign_vendor;

    @BindView(R.id.tv_assigned_vendor)
    TextView tv_assigned_vendor;
    @BindView(R.id.tv_assigned_vendor_label)
    TextView tv_assigned_vendor_label;

    @BindView(R.id.ll_customer_details)
    LinearLayout ll_customer_details;
    @BindView(R.id.tv_customer_details)
    TextView tv_customer_details;
    @BindView(R.id.tv_name_label)
    TextView tv_name_label;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_mobile_label)
    TextView tv_mobile_label;
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R.id.tv_email_label)
    TextView tv_email_label;
    @BindView(R.id.tv_email)
    TextView tv_email;
    @BindView(R.id.tv_address_label)
    TextView tv_address_label;
    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.ll_enquiry)
    LinearLayout ll_enquiry;
    @BindView(R.id.ll_product_details)
    LinearLayout ll_product_details;
    @BindView(R.id.tv_product_details)
    TextView tv_product_details;
    @BindView(R.id.tv_enquiry_no)
    TextView tv_enquiry_no;
    @BindView(R.id.tv_product_name_label)
    TextView tv_product_name_label;
    @BindView(R.id.tv_product_name)
    TextView tv_product_name;
    @BindView(R.id.tv_brand_label)
    TextView tv_brand_label;
    @BindView(R.id.tv_brand)
    TextView tv_brand;
    @BindView(R.id.tv_make_label)
    TextView tv_make_label;
    @BindView(R.id.tv_make)
    TextView tv_make;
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
    @BindView(R.id.tv_category_label)
    TextView tv_category_label;
    @BindView(R.id.tv_category)
    TextView tv_category;
    @BindView(R.id.tv_sub_category_label)
    TextView tv_sub_category_label;
    @BindView(R.id.tv_sub_category)
    TextView tv_sub_category;
    @BindView(R.id.rl_image)
    RelativeLayout rl_image;
    @BindView(R.id.iv_product)
    ImageView iv_product;
    @BindView(R.id.tv_extra_details)
    TextView tv_extra_details;
    @BindView(R.id.tv_enquiry)
    TextView tv_enquiry;
    @BindView(R.id.tvPrice)
    TextView tvPrice;

    @BindView(R.id.rl_image_slide)
    RelativeLayout rl_image_slide;

    @BindView(R.id.iv_product_slide)
    ImageView iv_product_slide;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.iv_right)
    ImageView iv_right;

    @BindView(R.id.llPrice)
    LinearLayout llPrice;

    private String vName = "";
    /**
     * Copied from the enquiry in setData and read by initUI for the role "2" price line.
     */
    private String price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_a_enquiry_details);
        initUI();
    }

    /**
     * setData must run before the role check below, or price would still be null and the label
     * would read "Rs. null".
     */
    private void initUI() {
        setTitle("Enquiry Details");
        setFont();
        setData();

        // Role "3" and role "2" both hide the customer block, and only role "2" also sees the
        // price. Any other role keeps the layout's default visibility. The role id must be
        // non-null, since equals is called on it.
        if (SessionLogin.getUser().getRole_id().equals("3")) {
            ll_customer_details.setVisibility(View.GONE);
        } else if (SessionLogin.getUser().getRole_id().equals("2")) {
            ll_customer_details.setVisibility(View.GONE);
            llPrice.setVisibility(View.VISIBLE);
            tvPrice.setVisibility(View.VISIBLE);
            // For example, a price of "1500" is shown as "Rs. 1500".
            tvPrice.setText("Rs. " + price);
        }

        // Lets the full-screen slide image be pinched and dragged to zoom.
        iv_product_slide.setOnTouchListener(new ImageMatrixTouchHandler(iv_product_slide.getContext()));
    }

    /**
     * Needs the intent extra to hold a PurchaseOrder with a non-null enquiry, product, vehicle
     * make, vendor and custom-enquiry flag. Model and year are optional: when they are absent the
     * view keeps its earlier text.
     */
    private void setData() {
        purchaseOrder = getIntent().getParcelableExtra("enquiry");
        enquiry = purchaseOrder.getEnquiry();
        Product product = enquiry.getProduct();

        tv_enquiry_no.setText("Enquiry number: " + enquiry.getId());
        tv_product_name.setText(product.getName());
        tv_brand.setText(product.getBrand());
        tv_make.setText(product.getVehicle_make().getName());
        if (product.getVehicle_model() != null)
            tv_model.setText(product.getVehicle_model().getName());
        if (product.getVehicle_year() != null)
            tv_year.setText(product.getVehicle_year().getYear());

        // If there is no engine, the variant stays empty. If a variant is present, a space plus
        // the variant name is appended to the value.
        String variant = "";
        if (product.getVehicle_engine() != null) {
            variant = product.getVehicle_engine().getName();
        } else variant = "";
        // For example, engine "1.2L" with variant "VX" gives "1.2L VX", and no engine with variant
        // "VX" gives " VX".
        if (product.getVehicle_variant() != null)
            variant += " " + product.getVehicle_variant().getName();
        tv_variant.setText(variant);

        //Price
        price = enquiry.getPrice();

        // A missing customer, or any single null field, leaves that view's text unchanged instead
        // of clearing it.
        Customer customer = enquiry.getCustomer();
        if (customer != null) {
            if (customer.getFirst_name() != null)
                tv_name.setText(customer.getFirst_name());
            if (customer.getMobile() != null)
                tv_mobile.setText(customer.getMobile());
            if (customer.getEmail() != null)
                tv_email.setText(customer.getEmail());
        }

        // A flag of "1" marks a custom enquiry. It shows the free-text details and the first
        // product image in place of a link to the catalogue product.
        if (enquiry.getIs_custom_enquiry().equals("1")) {
            //Custom Enquiry
            ll_enquiry.setVisibility(View.VISIBLE);
            tv_enquiry.setText(product.getOther_details());
            String image = "";
            // Only the first image is shown inline. An empty list leaves image as "", so the image
            // block is hidden.
            if (product.getProduct_images().size() > 0)
                image = product.getProduct_images().get(0).getUrl();
            if (image.length() > 0) {
                rl_image.setVisibility(View.VISIBLE);
                // Image URLs are stored relative to the API base URL and are joined to it here.
                String imgPath = Constants_api.baseURL + image;
                RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.cyduse_logo).error(R.drawable.cyduse_logo);
                Glide.with(mActivity).load(imgPath).apply(requestOptions).into(iv_product);
            } else {
                rl_image.setVisibility(View.GONE);
            }

        } else {
            //Product

            if (SessionLogin.getUser().getRole_id().equalsIgnoreCase("1"))
                ll_product_details.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", enquiry.getProduct_id());
                        // Request code 405. When the user returns, onResume runs setData again and
                        // refills the screen.
                        changeActivity(A_ActivityProductDetails.class, bundle, 405);
                    }
                });
        }

        // This screen always shows the vendor as already assigned: the assign button is hidden and
        // the vendor summary is shown.
        tv_assign_vendor.setVisibility(View.GONE);
        tv_assigned_vendor_label.setVisibility(View.VISIBLE);

        tv_assigned_vendor.setVisibility(View.VISIBLE);
        // For example, vendor "ABC" with amount "500" reads "Name : ABC" and "Amount : Rs.500" on
        // two lines.
        String vendor = "Name : " + purchaseOrder.getVendor().getCompany_name() + "\n" +
                "Amount : Rs." + purchaseOrder.getAmount();
        tv_assigned_vendor.setText(vendor);

    }

    /**
     * Filled when the inline image is tapped and shared with the arrow handlers and setImage.
     */
    ArrayList<Image> imageArrayList;
    Enquiry enquiry;
    /**
     * Index into imageArrayList of the slide being shown. It is not reset when the slider is
     * closed, so reopening shows the last image viewed.
     */
    int imagePos = 0;

    @OnClick(R.id.iv_product)
    void iv_product() {
        // The list is read again on every tap, so it follows the enquiry loaded by the latest
        // setData call.
        imageArrayList = enquiry.getProduct().getProduct_images();
        if (imageArrayList.size() > 0) {
            rl_image_slide.setVisibility(View.VISIBLE);
            setImage();
        }
    }

    @OnClick(R.id.iv_left)
    void iv_left() {
        // Keeps the index from going below zero. Reaching the first image hides the left arrow.
        if (imagePos - 1 >= 0) {
            imagePos = imagePos - 1;
            setImage();
            iv_right.setVisibility(View.VISIBLE);
            if (imagePos == 0) {
                iv_left.setVisibility(View.GONE);
                iv_right.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick(R.id.iv_right)
    void iv_right() {
        // For example, with 3 images and imagePos 1, the index moves to 2; since 2 + 1 equals 3,
        // the right arrow is hidden.
        if (imageArrayList.size() > (imagePos + 1)) {
            imagePos = imagePos + 1;
            setImage();
            if (iv_left.getVisibility() == View.GONE)
                iv_left.setVisibility(View.VISIBLE);
            if (imagePos + 1 == imageArrayList.size()) {
                iv_right.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Passes the enquiry id as "order_id", with "from" set to "enquiry", to the assign screen
     * under request code 125.
     */
    @OnClick(R.id.tv_assign_vendor)
    void tv_assign_vendor() {
        Bundle bundle = new Bundle();
        bundle.putString("order_id", enquiry.getId());
        bundle.putString("from", "enquiry");
        changeActivity(A_ActivityAssignOrder.class, bundle, 125);
    }


    /**
     * Loads the slide at imagePos into the zoomable view. The logo shows while it loads and a
     * different drawable shows if the load fails.
     */
    private void setImage() {
        String image = imageArrayList.get(imagePos).getUrl();
        String imgPath = Constants_api.baseURL + image;
        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.cyduse_logo).error(R.drawable.menu_user);
        Glide.with(mActivity).load(imgPath).apply(requestOptions).into(iv_product_slide);
    }

    /**
     * Rereads the intent extra and rebuilds every view, including the product click listener for
     * role "1".
     */
    @Override
    protected void onResume() {
        super.onResume();
        setData();
    }

    /**
     * Tapping the overlay only hides it. The slide index and arrow visibility stay as they were.
     */
    @OnClick(R.id.rl_image_slide)
    void rl_image_slide() {
        rl_image_slide.setVisibility(View.GONE);
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call. If no
     * customer mobile was set, the layout's text is dialled.
     */
    @OnClick(R.id.tv_mobile)
    void mobile() {
        String mobPath = tv_mobile.getText().toString();
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + mobPath));
        startActivity(intent);
    }

    /**
     * Using ACTION_SENDTO with a mailto URI limits the chooser to email apps. The subject is fixed
     * and the body greets the shown name. If no app can handle it, the exception is caught and
     * nothing happens.
     */
    @OnClick(R.id.tv_email)
    void mail() {
        final String mail[] = {tv_email.getText().toString()};
        String uName = tv_name.getText().toString();
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", mail[0], null));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "From Cyduse");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear " + uName);

        try {
            startActivity(Intent.createChooser(emailIntent, "Send email..."));
        } catch (ActivityNotFoundException ex) {
        }
    }

    /**
     * Applies the same bold Quicksand typeface to every label and value. It runs before setData,
     * so it only changes the font and not the text.
     */
    private void setFont() {
        tv_product_details.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_product_name_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_product_name.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_brand_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_brand.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_make_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_make.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_model_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_model.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_year_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_year.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_variant_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_variant.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_category_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_category.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_sub_category_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_sub_category.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_customer_details.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_name_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_name.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_mobile_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_mobile.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_email_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_email.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_address_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_address.setTypeface(Fonts.getQUICKSAND_BOLD());

        tv_extra_details.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_enquiry.setTypeface(Fonts.getQUICKSAND_BOLD());

        tv_assign_vendor.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_assigned_vendor_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_assigned_vendor.setTypeface(Fonts.getQUICKSAND_BOLD());
    }


}
