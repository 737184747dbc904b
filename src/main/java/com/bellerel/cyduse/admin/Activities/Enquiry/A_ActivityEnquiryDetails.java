/*
 * Shows one enquiry, taken from a static field on A_ActivityEnquiries, and decides what is visible
 * from the logged-in user's role id: "3", "2", or any other value. onCreate binds the layout and
 * calls initUI, which sets fonts, fills the data and then applies the role rules. onResume runs
 * setData again, so a first open fills the screen twice and later returns refresh the badges and
 * buttons. Ignore and respond send a status update through API_Enquiry_Details, and complete goes
 * through API_Complete_Enquiry; each reports back through this class's listener callbacks. Vendor
 * assignment returns through onActivityResult with request code 125.
 */
package com.bellerel.cyduse.admin.Activities.Enquiry;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.bellerel.cyduse.admin.Activities.A_ActivityChat;
import com.bellerel.cyduse.admin.Activities.A_ActivityChatVendors;
import com.bellerel.cyduse.admin.Activities.Product.A_ActivityProductDetails;
import com.bellerel.cyduse.admin.Activities.Purchase.A_ActivityAssignOrder;
import com.bellerel.cyduse.admin.Constants.Constants_api;
import com.bellerel.cyduse.admin.Models.Customer;
import com.bellerel.cyduse.admin.Models.Product;
import com.bellerel.cyduse.admin.Models.PurchaseOrder;
import com.bellerel.cyduse.admin.Utils.Fonts;
import com.bellerel.cyduse.admin.WebServices.API_Enquiry_Details;
import com.bellerel.cyduse.customer.Models.Enquiry;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack;
import com.bellerel.cyduse.vendor.Activities.VendorActivity;
import com.bellerel.cyduse.vendor.Models.Image;
import com.bellerel.cyduse.vendor.Models.NameId;
import com.bellerel.cyduse.vendor.Session.SessionLogin;
import com.bellerel.cyduse.vendor.WebServices.API_Complete_Enquiry;

import java.util.ArrayList;

import org.json.JSONObject;

public class A_ActivityEnquiryDetails extends BaseActivityBack implements API_Complete_Enquiry.ListenerCompleteEnquiry, API_Enquiry_Details.ListenerIgnoredEnquiry
{
    @BindView(R.id.tv_product_details)
    TextView tv_product_details;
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
    @BindView(R.id.tv_extra_details)
    TextView tv_extra_details;
    @BindView(R.id.tv_enquiry)
    TextView tv_enquiry;
    @BindView(R.id.tv_chat)
    TextView tv_chat;
    @BindView(R.id.iv_product_slide)
    ImageView iv_product_slide;
    @BindView(R.id.rl_image_slide)
    RelativeLayout rl_image_slide;
    @BindView(R.id.ll_product_details)
    LinearLayout ll_product_details;
    @BindView(R.id.tv_enquiry_no)
    TextView tv_enquiry_no;
    @BindView(R.id.tv_chat_vendor)
    TextView tv_chat_vendor;
    @BindView(R.id.ll_customer_details)
    LinearLayout ll_customer_details;
    @BindView(R.id.ll_enquiry)
    LinearLayout ll_enquiry;
    @BindView(R.id.btn_ignore)
    Button btn_ignore;
    @BindView(R.id.btn_respond)
    Button btn_respond;
    @BindView(R.id.btn_completed)
    Button btn_completed;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_address_label)
    TextView tv_address_label;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_assign_vendor)
    TextView tv_assign_vendor;
    @BindView(R.id.tv_assigned_vendor)
    TextView tv_assigned_vendor;
    @BindView(R.id.tv_assigned_vendor_label)
    TextView tv_assigned_vendor_label;
    @BindView(R.id.llPrice)
    LinearLayout llPrice;
    @BindView(R.id.tvPriceLabel)
    TextView tvPriceLabel;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.rl_image)
    RelativeLayout rl_image;
    @BindView(R.id.iv_product)
    ImageView iv_product;
    /**
     * Images for the full-screen slide, loaded when the product image is tapped; imagePos indexes
     * it. imagePos is not reset when the slide closes, so reopening it shows the image last
     * viewed.
     */
    ArrayList<Image> imageArrayList;
    int imagePos = 0;
    /**
     * The enquiry being shown. tv_chat and the status callbacks change it in place, so the setData
     * run from onResume draws those changes.
     */
    Enquiry enquiry;
    private String status;
    private String unread_messages;
    /**
     * Sum of all per-vendor unread counts as a string, filled only for roles other than "2" and
     * "3".
     */
    private String vendor_unread_messages;
    @BindView(R.id.tvCustomerCount)
    TextView tvCustomerCount;
    @BindView(R.id.tvVendorCount)
    TextView tvVendorCount;
    /**
     * Copied from the enquiry in setData. It is used for the role "2" price label and is passed to
     * the chat screen.
     */
    private String price;
    /**
     * Empty until a vendor is chosen on the assign screen. Once set, setData no longer redraws the
     * assigned-vendor text, so the value set in onActivityResult stays.
     */
    private String vName = "";
    /**
     * 0 for ignore and 1 for respond. It is stored before the request so OnStatusUpdateSuccess
     * knows which action succeeded.
     */
    private int statusResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_enquiry_details);
        initUI();
    }

    /**
     * setData must run before the role branches, because the role "2" branch prints price, which
     * setData fills.
     */
    private void initUI()
    {
        setTitle("Enquiry Details");
        setFont();
        setData();

        // Role "3" sees no customer details and none of the three action buttons.
        if (SessionLogin.getUser().getRole_id().equals("3"))
        {
            ll_customer_details.setVisibility(View.GONE);
            btn_ignore.setVisibility(View.GONE);
            btn_respond.setVisibility(View.GONE);
            btn_completed.setVisibility(View.GONE);
            tv_chat.setText("Chat with cyduse");
        }
        else if(SessionLogin.getUser().getRole_id().equals("2"))
        {
            ll_customer_details.setVisibility(View.GONE);
            llPrice.setVisibility(View.VISIBLE);
            tvPrice.setVisibility(View.VISIBLE);
            tvPrice.setText("Rs. " + price);
            tv_chat.setText("Chat with cyduse");
        }
        else
        {
            tv_chat_vendor.setVisibility(View.VISIBLE);
            tvVendorCount.setVisibility(View.VISIBLE);
            btn_ignore.setVisibility(View.GONE);
            btn_respond.setVisibility(View.GONE);
            btn_completed.setVisibility(View.VISIBLE);
        }

        // Lets the user pinch-zoom and drag the slide image.
        iv_product_slide.setOnTouchListener(new ImageMatrixTouchHandler(iv_product_slide.getContext()));
    }

    private void setData()
    {
        // The enquiry comes from a static field, so the list screen must set it before starting
        // this one. A null there fails on the next line.
        enquiry = A_ActivityEnquiries.enquiry;
        Product product = enquiry.getProduct();

        tv_enquiry_no.setText("Enquiry number: " + enquiry.getId());

        tv_product_name.setText(product.getName());
        tv_brand.setText(product.getBrand());
        // Unlike model and year, make has no null check.
        tv_make.setText(product.getVehicle_make().getName());

        if (product.getVehicle_model() != null)
        {
            tv_model.setText(product.getVehicle_model().getName());
        }

        if (product.getVehicle_year() != null)
        {
            tv_year.setText(product.getVehicle_year().getYear());
        }

        // The variant text joins the engine name and the variant name. For example, engine "1.2"
        // and variant "VX" give "1.2 VX", and variant "VX" alone gives " VX" with a leading space.
        String variant = "";
        NameId vehicle_engine = product.getVehicle_engine();
        if (vehicle_engine != null)
        {
            variant = vehicle_engine.getName();
        }
        if (product.getVehicle_variant() != null)
        {
            variant += " " + product.getVehicle_variant().getName();
        }
        tv_variant.setText(variant);

        price = enquiry.getPrice();

        status = enquiry.getStatus();

        //noinspection ConstantConditions
        Customer customer = enquiry.getCustomer();
        if (customer != null)
        {
            if (customer.getFirst_name() != null)
            {
                tv_name.setText(customer.getFirst_name());
            }
            if (customer.getMobile() != null)
            {
                tv_mobile.setText(customer.getMobile());
            }
            if (customer.getEmail() != null)
            {
                tv_email.setText(customer.getEmail());
            }
        }

        // A custom enquiry ("1") shows its free-text details and its first product image.
        // Otherwise, only role "1" can tap the product block to open the product page.
        if (enquiry.getIs_custom_enquiry().equals("1"))
        {
            ll_enquiry.setVisibility(View.VISIBLE);
            //noinspection ConstantConditions
            tv_enquiry.setText(product.getOther_details());

            String img_url = "";
            // An empty image list or an empty first URL leaves img_url empty, which hides the
            // image area.
            if (product.getProduct_images().size()>0) img_url = product.getProduct_images().get(0).getUrl();
            if (img_url.length()>0)
            {
                rl_image.setVisibility(View.VISIBLE);
                // Image URLs are relative and get the API base URL in front. The logo is shown
                // while loading and if loading fails.
                String img = Constants_api.baseURL + img_url;
                //noinspection ConstantConditions
                Glide.with(mActivity).load(img).apply(new RequestOptions().placeholder(R.drawable.cyduse_logo).error(R.drawable.cyduse_logo)).into(iv_product);
            }
            else rl_image.setVisibility(View.GONE);
        }
        else
        {
            if (SessionLogin.getUser().getRole_id().equalsIgnoreCase("1"))
            {
                ll_product_details.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", enquiry.getProduct_id());
                        // Opens the product page for this enquiry's product, with request code
                        // 405.
                        changeActivity(A_ActivityProductDetails.class, bundle, 405);
                    }
                });
            }
        }

        // A completed enquiry ("1") never shows the complete button. For role "2", the responded
        // branch below applies the same check again.
        if (enquiry.getIs_completed().equals("1"))
        {
            btn_completed.setVisibility(View.GONE);
        }

        // For role "3", the customer badge shows the unread count and hides it when the count is
        // "0".
        if (SessionLogin.getUser().getRole_id().equals("3"))
        {
            unread_messages = enquiry.getUnread_messages();
            if (!unread_messages.equals("0"))
            {
                tvCustomerCount.setVisibility(View.VISIBLE);
                tvCustomerCount.setText(unread_messages);
            }
            else
            {
                tvCustomerCount.setVisibility(View.GONE);
            }
        }
        else if (SessionLogin.getUser().getRole_id().equals("2"))
        {
            unread_messages = enquiry.getUnread_messages();

            // Role "2" treats a status of "0" and a missing status alike, as not yet responded. In
            // that case it offers ignore and respond and hides chat and the badge.
            if (status != null)
            {
                if (status.equals("0"))    // not responded
                {
                    btn_ignore.setVisibility(View.VISIBLE);
                    btn_respond.setVisibility(View.VISIBLE);
                    btn_completed.setVisibility(View.GONE);
                    tv_chat.setVisibility(View.GONE);
                    tvCustomerCount.setVisibility(View.GONE);
                }
                else  // responded
                {
                    tv_chat.setText("Chat with cyduse");
                    tv_chat.setVisibility(View.VISIBLE);
                    btn_ignore.setVisibility(View.GONE);
                    btn_respond.setVisibility(View.GONE);
                    // After a response, complete is offered only while the enquiry is not
                    // completed.
                    btn_completed.setVisibility(enquiry.getIs_completed().equals("1") ? View.GONE : View.VISIBLE);

                    if (!unread_messages.equals("0"))
                    {
                        tvCustomerCount.setVisibility(View.VISIBLE);
                        tvCustomerCount.setText(unread_messages);
                    }
                    else    //no new msg
                    {
                        tvCustomerCount.setVisibility(View.GONE);
                    }
                }
            }
            else    // status is null
            {
                btn_ignore.setVisibility(View.VISIBLE);
                btn_respond.setVisibility(View.VISIBLE);
                btn_completed.setVisibility(View.GONE);
                tv_chat.setVisibility(View.GONE);
                tvCustomerCount.setVisibility(View.GONE);
            }
        }
        else
        {
            // For other roles, this shows both badges and the assigned-vendor block. An exception
            // anywhere in the try block is caught and dropped, so any view not yet reached keeps
            // its earlier state.
            try
            {
                unread_messages = enquiry.getCustomer_unread_messaged();
                int total_messages = 0;

                // The per-vendor counts are added up. For example, [2, 0, 3] gives a total of 5
                // and a badge reading "5". A null array leaves the total at 0, which hides the
                // badge.
                if (enquiry.getVendor_unread_messages() != null)
                {
                    // get EACH COMPANIES UNREAD MESSAGES and total the messages---
                    for (int i = 0; i < enquiry.getVendor_unread_messages().length ; i++)
                    {
                        total_messages += enquiry.getVendor_unread_messages()[i];
                    }
                }

                vendor_unread_messages = String.valueOf(total_messages);

                if (!unread_messages.equals("0"))
                {
                    tvCustomerCount.setVisibility(View.VISIBLE);
                    tvCustomerCount.setText(unread_messages);
                }
                else
                {
                    tvCustomerCount.setVisibility(View.GONE);
                }

                if (!vendor_unread_messages.equals("0"))
                {
                    tvVendorCount.setVisibility(View.VISIBLE);
                    tvVendorCount.setText(vendor_unread_messages);
                }
                else
                {
                    tvVendorCount.setVisibility(View.GONE);
                }

                // This is skipped once a vendor has been picked on the assign screen, so the text
                // set in onActivityResult is not replaced.
                if (vName.isEmpty())
                {
                    if (enquiry.getPurchase_order().size() > 0)
                    {
                        tv_assign_vendor.setVisibility(View.GONE);
                        tv_assigned_vendor_label.setVisibility(View.VISIBLE);
                        tv_assigned_vendor.setVisibility(View.VISIBLE);
                        // The first purchase order's vendor company and amount are shown, on two
                        // lines.
                        String html = "Name : " + ((PurchaseOrder) enquiry.getPurchase_order().get(0)).getVendor().getCompany_name() + "\nAmount : Rs." +  ((PurchaseOrder) enquiry.getPurchase_order().get(0)).getAmount();
                        tv_assigned_vendor.setText(html);
                    }
                    else
                    {
                        tv_assign_vendor.setVisibility(View.VISIBLE);
                        tv_assigned_vendor_label.setVisibility(View.GONE);
                        tv_assigned_vendor.setVisibility(View.GONE);
                    }
                }
            }
            catch (Exception e){}
        }
    }

    @OnClick(R.id.iv_product)
    void iv_product()
    {
        // The list is read fresh from the product on each tap. If it is empty, the slide does not
        // open.
        imageArrayList = enquiry.getProduct().getProduct_images();

        if (imageArrayList.size() > 0)
        {
            rl_image_slide.setVisibility(View.VISIBLE);
            setImage();
        }
    }

    @OnClick(R.id.iv_left)
    void iv_left()
    {
        // Moves back one image. For example, going from 1 to 0 hides the left arrow because there
        // is nothing further back; the right arrow is always shown again.
        if (imagePos-1 >= 0)
        {
            imagePos = imagePos -1;
            setImage();
            iv_right.setVisibility(View.VISIBLE);

            if (imagePos == 0)
            {
                iv_left.setVisibility(View.GONE);
                iv_right.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick(R.id.iv_right)
    void iv_right()
    {
        // Moves forward while another image exists. For example, with 3 images, going from 1 to 2
        // makes pos 3 equal the size, so the right arrow is hidden.
        if (imageArrayList.size() > imagePos+1)
        {
            imagePos = imagePos +1;
            setImage();

            if (iv_left.getVisibility() == View.GONE) iv_left.setVisibility(View.VISIBLE);

            int pos = imagePos + 1;
            if (pos == imageArrayList.size())
            {
                iv_right.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens the assign screen with this enquiry's id sent as "order_id" and the source marked as
     * "enquiry". Request code 125 matches the check in onActivityResult.
     */
    @OnClick(R.id.tv_assign_vendor)
    void tv_assign_vendor()
    {
        Bundle bundle = new Bundle();
        bundle.putString("order_id", enquiry.getId());
        bundle.putString("from", "enquiry");
        changeActivity(A_ActivityAssignOrder.class, bundle, 125);
    }

    /**
     * Loads the image at imagePos into the slide. imagePos must be a valid index into
     * imageArrayList. A failed load shows the user icon instead of the logo.
     */
    private void setImage()
    {
        String img_url = imageArrayList.get(imagePos).getUrl();
        String img = Constants_api.baseURL + img_url;
        //noinspection ConstantConditions
        Glide.with(mActivity).load(img).apply(new RequestOptions().placeholder(R.drawable.cyduse_logo).error(R.drawable.menu_user)).into(iv_product_slide);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Refilling here picks up changes made while away, such as cleared unread counts or a new
        // status, because the shared enquiry object is changed in place.
        setData();
    }

    @OnClick(R.id.rl_image_slide)
    void rl_image_slide()
    {
        rl_image_slide.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_chat)
    void tv_chat()
    {
        Bundle bundle = new Bundle();
        bundle.putString("enquiry_id", enquiry.getId());
        // Roles "3" and "2" chat with the fixed recipient "15", and role "2" also sends the price.
        // Other roles chat with the customer, and nothing opens when the enquiry has no customer.
        if (SessionLogin.getUser().getRole_id().equals("3"))
        {
            bundle.putString("to", "15");
        }
        else if(SessionLogin.getUser().getRole_id().equals("2"))
        {
            bundle.putString("to", "15");
            bundle.putString("price", price);
        }
        else
        {
            if (enquiry.getCustomer() == null)
            {
                return;
            }
            else bundle.putString("to", enquiry.getCustomer().getUser_id());
        }

        // The local counts are cleared before leaving, so the setData run on resume keeps the
        // customer badge hidden.
        enquiry.setUnread_messages("0");
        enquiry.setCustomer_unread_messaged("0");
        tvCustomerCount.setVisibility(View.GONE);

        changeActivity(A_ActivityChat.class, bundle);
    }

    @OnClick(R.id.tv_chat_vendor)
    void tv_chat_vendor()
    {
        Bundle bundle = new Bundle();
        // The whole enquiry is passed as a Parcelable, along with its price.
        bundle.putParcelable("Enquiry", enquiry);
        bundle.putString("price", enquiry.getPrice());
        changeActivity(A_ActivityChatVendors.class, bundle, 111);
    }

    @OnClick(R.id.btn_ignore)
    void btn_ignore()
    {
        // Status 0 marks the enquiry as ignored; the outcome arrives in OnStatusUpdateSuccess or
        // OnStatusUpdateFailure.
        statusResponse = 0;
        new API_Enquiry_Details(mActivity, this).statusUpdate(getStatusParams(statusResponse));
    }

    @OnClick(R.id.btn_respond)
    void btn_respond()
    {
        // Status 1 marks it as responded.
        statusResponse = 1;
        new API_Enquiry_Details(mActivity, this).statusUpdate(getStatusParams(statusResponse));
    }

    @OnClick(R.id.tv_mobile)
    void mobile()
    {
        String mobile = tv_mobile.getText().toString();
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        Intent i = new Intent(Intent.ACTION_DIAL);
        i.setData(Uri.parse("tel:" + mobile));
        startActivity(i);
    }

    @OnClick(R.id.btn_completed)
    void btn_completed()
    {
        // The progress indicator is hidden again in both completeEnquiry and
        // completeEnquiryFailure.
        utils.showProgress();
        new API_Complete_Enquiry(mActivity, this).get(enquiry.getId());
    }

    @OnClick(R.id.tv_email)
    void mail()
    {
        String email = tv_email.getText().toString();
        String subject = "From Cyduse";
        String message = "Dear " + tv_name.getText().toString();
        Intent intent = new Intent(Intent.ACTION_SENDTO , Uri.fromParts("mailto", email, null));

        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, message);

        try
        {
            startActivity(Intent.createChooser(intent, "Send email..."));
        }
        catch (ActivityNotFoundException ignored)
        {

        }
    }

    /**
     * Applies the bold Quicksand face to every label, value and action on the screen.
     */
    private void setFont()
    {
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

        btn_completed.setTypeface(Fonts.getQUICKSAND_BOLD());

        tv_chat_vendor.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_chat.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_chat.setTypeface(Fonts.getQUICKSAND_BOLD());

        tv_assign_vendor.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_assigned_vendor_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_assigned_vendor.setTypeface(Fonts.getQUICKSAND_BOLD());

        tvPriceLabel.setTypeface(Fonts.getQUICKSAND_BOLD());
        tvPrice.setTypeface(Fonts.getQUICKSAND_BOLD());
    }

    /**
     * Builds the JSON body for a status update, for example
     * {"enquiry_id":"12","vendor_id":"4","status":1}. If building fails, the stack trace is
     * printed and an empty string is returned.
     */
    private String getStatusParams(int status)
    {
        String params = "";

        try
        {
            JSONObject object = new JSONObject();
            object.put("enquiry_id", enquiry.getId());
            object.put("vendor_id", SessionLogin.getVendor().getId());
            object.put("status", status);
            params = object.toString();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return params;
    }

    /**
     * The enquiry was completed on the server. This returns RESULT_OK to the caller and closes the
     * screen.
     */
    @Override
    public void completeEnquiry()
    {
        utils.hideProgress();
        showToast("Completed!");
        setResult(RESULT_OK);
        finish();
    }

    /**
     * On failure the screen stays open with its buttons unchanged, and the server's message is
     * shown.
     */
    @Override
    public void completeEnquiryFailure(String message)
    {
        utils.hideProgress();
        showToast(message);
    }

    /**
     * Only a successful assign result (request 125) with data is handled. Saving the vendor name
     * into vName stops setData from replacing this text on resume.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode == RESULT_OK && requestCode == 125 && data != null)
        {
            vName = data.getStringExtra("vendor");
            String amount = data.getStringExtra("amount");
            tv_assign_vendor.setVisibility(View.GONE);
            tv_assigned_vendor_label.setVisibility(View.VISIBLE);
            tv_assigned_vendor.setVisibility(View.VISIBLE);
            String html = "Name : " + vName + "\nAmount : Rs." +  amount;
            tv_assigned_vendor.setText(html);
        }
    }

    @Override
    public void OnStatusUpdateSuccess(String response)
    {
        // An ignored enquiry closes this screen and opens VendorActivity. A responded one is
        // switched locally to status "1", so the buttons change now and the setData run on the
        // next resume draws the responded state.
        if (statusResponse == 0)
        {
            finish();
            changeActivity(VendorActivity.class);
        }
        else
        {
            enquiry.setStatus("1");
            btn_completed.setVisibility(View.VISIBLE);
            btn_respond.setVisibility(View.GONE);
            btn_ignore.setVisibility(View.GONE);
            tv_chat.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void OnStatusUpdateFailure(String reason)
    {
        // The buttons are left as they were, so the user can try again.
        showToast(reason);
    }
}
