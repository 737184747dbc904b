/*
 * Binds the enquiry-details screen's layout views to fields of an A_ActivityEnquiryDetails
 * activity and routes taps on a dozen of those views to its handler methods. The two-argument
 * constructor looks up each view by resource id under a given root, stores it on the activity and,
 * for clickable views, keeps a private reference and attaches a debouncing listener that calls the
 * matching activity method. unbind() later nulls every stored field, detaches each listener and
 * then lets the base binding clear its own bindings. Construction must come before unbind, and
 * unbind may run only once per instance.
 */
package com.bellerel.cyduse.admin.Activities.Enquiry;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack_ViewBinding;

/**
 * Extends the back-navigation base binding, so the base class's views are bound before this class
 * binds the enquiry-specific ones.
 */
public class A_ActivityEnquiryDetails_ViewBinding extends BaseActivityBack_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses a null value here to detect a second
   * call.
   */
  private A_ActivityEnquiryDetails target;

  /**
   * Each private View field keeps the clicked view so unbind can remove its listener, including
   * views whose activity field is already nulled and iv_close, which has no activity field.
   */
  private View viewMobile;

  private View viewEmail;

  private View viewChat;

  private View viewChatVendor;

  private View viewCompleted;

  private View viewProduct;

  private View viewLeft;

  private View viewRight;

  private View viewIgnore;

  private View viewRespond;

  private View viewAssignVendor;

  private View viewClose;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window.
   */
  public A_ActivityEnquiryDetails_ViewBinding(A_ActivityEnquiryDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view; any required id missing under source, or of the wrong
   * widget type, throws, so the layout must contain every id listed here.
   */
  public A_ActivityEnquiryDetails_ViewBinding(final A_ActivityEnquiryDetails target, View source) {
    // The base binding runs first, so its fields are set before any of the lookups below.
    super(target, source);

    this.target = target;

    // Reused scratch variable for the views that get both a field and a click listener.
    View view;
    // Each description string only appears in the exception thrown when the id is absent or the
    // view cannot be cast to the requested class.
    target.ll_product_details = Utils.findRequiredViewAsType(source, R.id.ll_product_details, "field 'll_product_details'", LinearLayout.class);
    target.tv_enquiry_no = Utils.findRequiredViewAsType(source, R.id.tv_enquiry_no, "field 'tv_enquiry_no'", TextView.class);
    target.tv_product_details = Utils.findRequiredViewAsType(source, R.id.tv_product_details, "field 'tv_product_details'", TextView.class);
    target.tv_product_name_label = Utils.findRequiredViewAsType(source, R.id.tv_product_name_label, "field 'tv_product_name_label'", TextView.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_brand_label = Utils.findRequiredViewAsType(source, R.id.tv_brand_label, "field 'tv_brand_label'", TextView.class);
    target.tv_brand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tv_brand'", TextView.class);
    target.tv_make_label = Utils.findRequiredViewAsType(source, R.id.tv_make_label, "field 'tv_make_label'", TextView.class);
    target.tv_make = Utils.findRequiredViewAsType(source, R.id.tv_make, "field 'tv_make'", TextView.class);
    target.tv_model_label = Utils.findRequiredViewAsType(source, R.id.tv_model_label, "field 'tv_model_label'", TextView.class);
    target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
    target.tv_year_label = Utils.findRequiredViewAsType(source, R.id.tv_year_label, "field 'tv_year_label'", TextView.class);
    target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
    target.tv_variant_label = Utils.findRequiredViewAsType(source, R.id.tv_variant_label, "field 'tv_variant_label'", TextView.class);
    target.tv_variant = Utils.findRequiredViewAsType(source, R.id.tv_variant, "field 'tv_variant'", TextView.class);
    target.tv_category_label = Utils.findRequiredViewAsType(source, R.id.tv_category_label, "field 'tv_category_label'", TextView.class);
    target.tv_category = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tv_category'", TextView.class);
    target.tv_sub_category_label = Utils.findRequiredViewAsType(source, R.id.tv_sub_category_label, "field 'tv_sub_category_label'", TextView.class);
    target.tv_sub_category = Utils.findRequiredViewAsType(source, R.id.tv_sub_category, "field 'tv_sub_category'", TextView.class);
    target.tv_customer_details = Utils.findRequiredViewAsType(source, R.id.tv_customer_details, "field 'tv_customer_details'", TextView.class);
    target.tv_name_label = Utils.findRequiredViewAsType(source, R.id.tv_name_label, "field 'tv_name_label'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_mobile_label = Utils.findRequiredViewAsType(source, R.id.tv_mobile_label, "field 'tv_mobile_label'", TextView.class);
    // Clickable views are found as plain Views first so the same object can be cast for the field
    // and also given the listener; the description names both the field and the handler for error
    // messages.
    view = Utils.findRequiredView(source, R.id.tv_mobile, "field 'tv_mobile' and method 'mobile'");
    target.tv_mobile = Utils.castView(view, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    // Saved before the listener is attached so unbind can later clear exactly this view's
    // listener.
    viewMobile = view;
    // DebouncingOnClickListener drops further clicks until the current click has been dispatched,
    // so a quick double tap runs mobile() once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mobile();
      }
    });
    target.tv_email_label = Utils.findRequiredViewAsType(source, R.id.tv_email_label, "field 'tv_email_label'", TextView.class);
    // Same pattern as tv_mobile: tapping the email text calls mail() on the activity.
    view = Utils.findRequiredView(source, R.id.tv_email, "field 'tv_email' and method 'mail'");
    target.tv_email = Utils.castView(view, R.id.tv_email, "field 'tv_email'", TextView.class);
    viewEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mail();
      }
    });
    target.tv_address_label = Utils.findRequiredViewAsType(source, R.id.tv_address_label, "field 'tv_address_label'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_extra_details = Utils.findRequiredViewAsType(source, R.id.tv_extra_details, "field 'tv_extra_details'", TextView.class);
    target.tv_enquiry = Utils.findRequiredViewAsType(source, R.id.tv_enquiry, "field 'tv_enquiry'", TextView.class);
    // The handler shares the field's name, so target.tv_chat is the TextView while
    // target.tv_chat() is the click method.
    view = Utils.findRequiredView(source, R.id.tv_chat, "field 'tv_chat' and method 'tv_chat'");
    target.tv_chat = Utils.castView(view, R.id.tv_chat, "field 'tv_chat'", TextView.class);
    viewChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tv_chat();
      }
    });
    // Separate chat entry point; taps call tv_chat_vendor() rather than tv_chat().
    view = Utils.findRequiredView(source, R.id.tv_chat_vendor, "field 'tv_chat_vendor' and method 'tv_chat_vendor'");
    target.tv_chat_vendor = Utils.castView(view, R.id.tv_chat_vendor, "field 'tv_chat_vendor'", TextView.class);
    viewChatVendor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tv_chat_vendor();
      }
    });
    // Bound as Button, unlike the TextView and ImageView click targets, so the layout element must
    // be a Button or the cast throws.
    view = Utils.findRequiredView(source, R.id.btn_completed, "field 'btn_completed' and method 'btn_completed'");
    target.btn_completed = Utils.castView(view, R.id.btn_completed, "field 'btn_completed'", Button.class);
    viewCompleted = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btn_completed();
      }
    });
    target.ll_enquiry = Utils.findRequiredViewAsType(source, R.id.ll_enquiry, "field 'll_enquiry'", LinearLayout.class);
    // The product image is both shown and tappable; its handler is iv_product().
    view = Utils.findRequiredView(source, R.id.iv_product, "field 'iv_product' and method 'iv_product'");
    target.iv_product = Utils.castView(view, R.id.iv_product, "field 'iv_product'", ImageView.class);
    viewProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.iv_product();
      }
    });
    // rl_image_slide is bound here as a RelativeLayout field, and a method of the same name is
    // also the handler for iv_close below.
    target.rl_image_slide = Utils.findRequiredViewAsType(source, R.id.rl_image_slide, "field 'rl_image_slide'", RelativeLayout.class);
    target.iv_product_slide = Utils.findRequiredViewAsType(source, R.id.iv_product_slide, "field 'iv_product_slide'", ImageView.class);
    // The left and right arrows call iv_left() and iv_right(); this binding only wires the taps.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'iv_left'");
    target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
    viewLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.iv_left();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'iv_right'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.iv_right();
      }
    });
    target.rl_image = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rl_image'", RelativeLayout.class);
    target.ll_customer_details = Utils.findRequiredViewAsType(source, R.id.ll_customer_details, "field 'll_customer_details'", LinearLayout.class);
    target.tvCustomerCount = Utils.findRequiredViewAsType(source, R.id.tvCustomerCount, "field 'tvCustomerCount'", TextView.class);
    target.tvVendorCount = Utils.findRequiredViewAsType(source, R.id.tvVendorCount, "field 'tvVendorCount'", TextView.class);
    // Ignore and respond buttons each get their own listener and saved view, following the same
    // find, cast, save, listen order.
    view = Utils.findRequiredView(source, R.id.btn_ignore, "field 'btn_ignore' and method 'btn_ignore'");
    target.btn_ignore = Utils.castView(view, R.id.btn_ignore, "field 'btn_ignore'", Button.class);
    viewIgnore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btn_ignore();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_respond, "field 'btn_respond' and method 'btn_respond'");
    target.btn_respond = Utils.castView(view, R.id.btn_respond, "field 'btn_respond'", Button.class);
    viewRespond = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btn_respond();
      }
    });
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.llPrice, "field 'llPrice'", LinearLayout.class);
    target.tvPriceLabel = Utils.findRequiredViewAsType(source, R.id.tvPriceLabel, "field 'tvPriceLabel'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    // Tapping the assign-vendor text calls tv_assign_vendor(); the label and value views bound
    // after it are display-only.
    view = Utils.findRequiredView(source, R.id.tv_assign_vendor, "field 'tv_assign_vendor' and method 'tv_assign_vendor'");
    target.tv_assign_vendor = Utils.castView(view, R.id.tv_assign_vendor, "field 'tv_assign_vendor'", TextView.class);
    viewAssignVendor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tv_assign_vendor();
      }
    });
    target.tv_assigned_vendor_label = Utils.findRequiredViewAsType(source, R.id.tv_assigned_vendor_label, "field 'tv_assigned_vendor_label'", TextView.class);
    target.tv_assigned_vendor = Utils.findRequiredViewAsType(source, R.id.tv_assigned_vendor, "field 'tv_assigned_vendor'", TextView.class);
    // iv_close is bound only for its click, with no field on the activity, so viewClose is the
    // only reference to it and unbind clears no target field for it.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'rl_image_slide'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.rl_image_slide();
      }
    });
  }

  /**
   * Order matters: the target reference is taken and cleared first, then activity fields, then
   * listeners, and finally the base class's bindings.
   */
  @Override
  public void unbind() {
    A_ActivityEnquiryDetails target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the instance is marked unbound even if a later step
    // throws.
    this.target = null;

    // Every bound activity field is set back to null so the activity no longer refers to the views
    // after unbinding.
    target.ll_product_details = null;
    target.tv_enquiry_no = null;
    target.tv_product_details = null;
    target.tv_product_name_label = null;
    target.tv_product_name = null;
    target.tv_brand_label = null;
    target.tv_brand = null;
    target.tv_make_label = null;
    target.tv_make = null;
    target.tv_model_label = null;
    target.tv_model = null;
    target.tv_year_label = null;
    target.tv_year = null;
    target.tv_variant_label = null;
    target.tv_variant = null;
    target.tv_category_label = null;
    target.tv_category = null;
    target.tv_sub_category_label = null;
    target.tv_sub_category = null;
    target.tv_customer_details = null;
    target.tv_name_label = null;
    target.tv_name = null;
    target.tv_mobile_label = null;
    target.tv_mobile = null;
    target.tv_email_label = null;
    target.tv_email = null;
    target.tv_address_label = null;
    target.tv_address = null;
    target.tv_extra_details = null;
    target.tv_enquiry = null;
    target.tv_chat = null;
    target.tv_chat_vendor = null;
    target.btn_completed = null;
    target.ll_enquiry = null;
    target.iv_product = null;
    target.rl_image_slide = null;
    target.iv_product_slide = null;
    target.iv_left = null;
    target.iv_right = null;
    target.rl_image = null;
    target.ll_customer_details = null;
    target.tvCustomerCount = null;
    target.tvVendorCount = null;
    target.btn_ignore = null;
    target.btn_respond = null;
    target.llPrice = null;
    target.tvPriceLabel = null;
    target.tvPrice = null;
    target.tv_assign_vendor = null;
    target.tv_assigned_vendor_label = null;
    target.tv_assigned_vendor = null;

    // Each saved view had its listener set in the constructor, so none of these references is null
    // here on a first unbind; removing the listener stops later taps from calling into the
    // activity.
    viewMobile.setOnClickListener(null);
    viewMobile = null;
    viewEmail.setOnClickListener(null);
    viewEmail = null;
    viewChat.setOnClickListener(null);
    viewChat = null;
    viewChatVendor.setOnClickListener(null);
    viewChatVendor = null;
    viewCompleted.setOnClickListener(null);
    viewCompleted = null;
    viewProduct.setOnClickListener(null);
    viewProduct = null;
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewIgnore.setOnClickListener(null);
    viewIgnore = null;
    viewRespond.setOnClickListener(null);
    viewRespond = null;
    viewAssignVendor.setOnClickListener(null);
    viewAssignVendor = null;
    // The close view is handled like the rest even though it has no activity field.
    viewClose.setOnClickListener(null);
    viewClose = null;

    // Called last so the base binding's own views and listeners are cleared after this class's.
    super.unbind();
  }
}
