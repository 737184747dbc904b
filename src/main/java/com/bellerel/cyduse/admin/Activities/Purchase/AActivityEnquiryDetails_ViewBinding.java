/*
 * Connects the enquiry details screen to its activity. The constructor looks up each view by
 * resource ID under a root view and stores it in the matching activity field. It also wires seven
 * clickable views so that a tap calls the matching activity method. unbind undoes all of this
 * once: it nulls the activity's view fields, removes the click listeners, and then hands off to
 * the base binding. The base binding is set up first in the constructor and cleared last in
 * unbind, so the inherited views bracket this class's own work.
 */
package com.bellerel.cyduse.admin.Activities.Purchase;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack_ViewBinding;

/**
 * Holds the activity only between construction and unbind; a null target marks the binding as
 * already cleared.
 */
public class AActivityEnquiryDetails_ViewBinding extends BaseActivityBack_ViewBinding {
  private AActivityEnquiryDetails target;

  /**
   * Clickable views are kept here as well as in the activity fields, so unbind can still reach
   * them to detach listeners after those fields are nulled. ivCloseView has no activity field at
   * all.
   */
  private View tvMobileView;
  private View tvEmailView;
  private View ivProductView;
  private View ivLeftView;
  private View ivRightView;
  private View tvAssignVendorView;
  private View ivCloseView;

  @UiThread
  public AActivityEnquiryDetails_ViewBinding(AActivityEnquiryDetails target) {
    // Searching from the window's decor view lets the lookups find any view in the activity's
    // content layout. The activity must have set its content view before this runs, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AActivityEnquiryDetails_ViewBinding(final AActivityEnquiryDetails target, View source) {
    // The superclass binding runs first, so the inherited views are in place before this class
    // fills its own fields.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the quoted field if the ID is
    // missing from the layout or the view has a different type. A layout edit that drops or
    // retypes one of these views therefore fails at bind time, not later when the field is used.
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
    // Clickable views are fetched as plain Views first, so the same reference can be cast into the
    // typed field and also saved for listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.tv_mobile, "field 'tv_mobile' and method 'mobile'");
    target.tv_mobile = Utils.castView(view, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    tvMobileView = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the first has been
    // handled, so a quick double tap calls mobile() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mobile();
      }
    });
    target.tv_email_label = Utils.findRequiredViewAsType(source, R.id.tv_email_label, "field 'tv_email_label'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_email, "field 'tv_email' and method 'mail'");
    target.tv_email = Utils.castView(view, R.id.tv_email, "field 'tv_email'", TextView.class);
    tvEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mail();
      }
    });
    target.tv_address_label = Utils.findRequiredViewAsType(source, R.id.tv_address_label, "field 'tv_address_label'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_extra_details = Utils.findRequiredViewAsType(source, R.id.tv_extra_details, "field 'tv_extra_details'", TextView.class);
    target.tv_enquiry = Utils.findRequiredViewAsType(source, R.id.tv_enquiry, "field 'tv_enquiry'", TextView.class);
    target.ll_enquiry = Utils.findRequiredViewAsType(source, R.id.ll_enquiry, "field 'll_enquiry'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_product, "field 'iv_product' and method 'iv_product'");
    target.iv_product = Utils.castView(view, R.id.iv_product, "field 'iv_product'", ImageView.class);
    ivProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_product();
      }
    });
    // The slide container and its image get no click handler of their own; closing goes through
    // the iv_close view bound at the end.
    target.rl_image_slide = Utils.findRequiredViewAsType(source, R.id.rl_image_slide, "field 'rl_image_slide'", RelativeLayout.class);
    target.iv_product_slide = Utils.findRequiredViewAsType(source, R.id.iv_product_slide, "field 'iv_product_slide'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'iv_left'");
    target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_left();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'iv_right'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_right();
      }
    });
    target.rl_image = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rl_image'", RelativeLayout.class);
    target.ll_customer_details = Utils.findRequiredViewAsType(source, R.id.ll_customer_details, "field 'll_customer_details'", LinearLayout.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.llPrice, "field 'llPrice'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_assign_vendor, "field 'tv_assign_vendor' and method 'tv_assign_vendor'");
    target.tv_assign_vendor = Utils.castView(view, R.id.tv_assign_vendor, "field 'tv_assign_vendor'", TextView.class);
    tvAssignVendorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_assign_vendor();
      }
    });
    target.tv_assigned_vendor_label = Utils.findRequiredViewAsType(source, R.id.tv_assigned_vendor_label, "field 'tv_assigned_vendor_label'", TextView.class);
    target.tv_assigned_vendor = Utils.findRequiredViewAsType(source, R.id.tv_assigned_vendor, "field 'tv_assigned_vendor'", TextView.class);
    // The close icon is looked up only for its click, so its description names just the method. It
    // is saved in ivCloseView but never written to an activity field, and a tap calls
    // rl_image_slide().
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'rl_image_slide'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_image_slide();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before any views are cleared, so a
    // second unbind call hits the null check and throws instead of clearing twice.
    AActivityEnquiryDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity code that touches any of these views after unbind will find null.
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
    target.ll_enquiry = null;
    target.iv_product = null;
    target.rl_image_slide = null;
    target.iv_product_slide = null;
    target.iv_left = null;
    target.iv_right = null;
    target.rl_image = null;
    target.ll_customer_details = null;
    target.llPrice = null;
    target.tvPrice = null;
    target.tv_assign_vendor = null;
    target.tv_assigned_vendor_label = null;
    target.tv_assigned_vendor = null;

    // Listeners are removed through the saved View references, because the matching activity
    // fields were already nulled above; each saved reference is then cleared as well.
    tvMobileView.setOnClickListener(null);
    tvMobileView = null;
    tvEmailView.setOnClickListener(null);
    tvEmailView = null;
    ivProductView.setOnClickListener(null);
    ivProductView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    tvAssignVendorView.setOnClickListener(null);
    tvAssignVendorView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;

    // Base fields are cleared last, the reverse of the constructor's order.
    super.unbind();
  }
}
