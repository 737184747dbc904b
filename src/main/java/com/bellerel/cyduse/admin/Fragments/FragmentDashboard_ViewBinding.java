/*
 * Binds FragmentDashboard to its inflated layout. The constructor looks up each view by id in
 * source, casts it to TextView, and stores it in the fragment's matching field. For each view
 * except tv_total_tobeapproved it also attaches a DebouncingOnClickListener that forwards the
 * click to the fragment method of the same name. It keeps its own reference to each clickable view
 * so that unbind can later remove the listeners. unbind clears the fragment's fields and those
 * listeners, and may run only once per binding.
 */
package com.bellerel.cyduse.admin.Fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;

public class FragmentDashboard_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that is how a second unbind is detected.
   */
  private FragmentDashboard target;

  /**
   * Each of the twelve view fields holds one clickable view found in the constructor, only so that
   * unbind can remove its listener and drop the reference.
   */
  private View view2131231636;

  private View view2131231479;

  private View view2131231567;

  private View view2131231458;

  private View view2131231634;

  private View view2131231478;

  private View view2131231637;

  private View view2131231437;

  private View view2131231593;

  private View view2131231549;

  private View view2131231653;

  private View view2131231548;

  /**
   * Each lookup fails with its description string when the id is missing from source, and castView
   * fails when the view is not a TextView, so a layout missing any of the thirteen ids cannot be
   * bound.
   */
  public FragmentDashboard_ViewBinding(final FragmentDashboard target, View source) {
    this.target = target;

    // One local is reused for every clickable view; its value is copied into the matching field
    // before the next lookup replaces it.
    View view;
    // The description names both the field and the click method, so a lookup failure shows which
    // of the two needed the view.
    view = Utils.findRequiredView(source, R.id.tv_total_orders, "field 'tv_total_orders' and method 'tv_total_orders'");
    target.tv_total_orders = Utils.castView(view, R.id.tv_total_orders, "field 'tv_total_orders'", TextView.class);
    view2131231636 = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap runs tv_total_orders (and its finish and changeActivity)
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_total_orders();
      }
    });
    // Completed, pending and cancelled orders follow the same pattern, each forwarding to its own
    // method, even though all three open the same screen.
    view = Utils.findRequiredView(source, R.id.tv_completed_orders, "field 'tv_completed_orders' and method 'tv_completed_orders'");
    target.tv_completed_orders = Utils.castView(view, R.id.tv_completed_orders, "field 'tv_completed_orders'", TextView.class);
    view2131231479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_completed_orders();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pending_orders, "field 'tv_pending_orders' and method 'tv_pending_orders'");
    target.tv_pending_orders = Utils.castView(view, R.id.tv_pending_orders, "field 'tv_pending_orders'", TextView.class);
    view2131231567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_pending_orders();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancelled_orders, "field 'tv_cancelled_orders' and method 'tv_cancelled_orders'");
    target.tv_cancelled_orders = Utils.castView(view, R.id.tv_cancelled_orders, "field 'tv_cancelled_orders'", TextView.class);
    view2131231458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_cancelled_orders();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_total_enquiries, "field 'tv_total_enquiries' and method 'tv_total_enquiries'");
    target.tv_total_enquiries = Utils.castView(view, R.id.tv_total_enquiries, "field 'tv_total_enquiries'", TextView.class);
    view2131231634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_total_enquiries();
      }
    });
    // The fragment's handler for this view passes an extra Bundle; the binding only forwards the
    // click.
    view = Utils.findRequiredView(source, R.id.tv_completed_enquiries, "field 'tv_completed_enquiries' and method 'tv_completed_enquiries'");
    target.tv_completed_enquiries = Utils.castView(view, R.id.tv_completed_enquiries, "field 'tv_completed_enquiries'", TextView.class);
    view2131231478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_completed_enquiries();
      }
    });
    // Total, active and scrap car product views forward to three separate methods that each call
    // into AdminActivity.
    view = Utils.findRequiredView(source, R.id.tv_total_products, "field 'tv_total_products' and method 'tv_total_products'");
    target.tv_total_products = Utils.castView(view, R.id.tv_total_products, "field 'tv_total_products'", TextView.class);
    view2131231637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_total_products();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_active_products, "field 'tv_active_products' and method 'tv_active_products'");
    target.tv_active_products = Utils.castView(view, R.id.tv_active_products, "field 'tv_active_products'", TextView.class);
    view2131231437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_active_products();
      }
    });
    // Found and cast in one step, with no listener and no held view field, so unbind only sets
    // this field to null and has no listener to remove.
    target.tv_total_tobeapproved = Utils.findRequiredViewAsType(source, R.id.tv_total_tobeapproved, "field 'tv_total_tobeapproved'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_scrap_cars, "field 'tv_scrap_cars' and method 'tv_scrap_cars'");
    target.tv_scrap_cars = Utils.castView(view, R.id.tv_scrap_cars, "field 'tv_scrap_cars'", TextView.class);
    view2131231593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_scrap_cars();
      }
    });
    // Forwards to the only handler that hides the slide menu before changing fragments.
    view = Utils.findRequiredView(source, R.id.tv_no_of_vendors, "field 'tv_no_of_vendors' and method 'tv_no_of_vendors'");
    target.tv_no_of_vendors = Utils.castView(view, R.id.tv_no_of_vendors, "field 'tv_no_of_vendors'", TextView.class);
    view2131231549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_no_of_vendors();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vendors_due, "field 'tv_vendors_due' and method 'tv_vendors_due'");
    target.tv_vendors_due = Utils.castView(view, R.id.tv_vendors_due, "field 'tv_vendors_due'", TextView.class);
    view2131231653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_vendors_due();
      }
    });
    // Last binding; the constructor leaves all thirteen fragment fields set.
    view = Utils.findRequiredView(source, R.id.tv_no_of_customers, "field 'tv_no_of_customers' and method 'tv_no_of_customers'");
    target.tv_no_of_customers = Utils.castView(view, R.id.tv_no_of_customers, "field 'tv_no_of_customers'", TextView.class);
    view2131231548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_no_of_customers();
      }
    });
  }

  /**
   * Must be called at most once per binding object.
   */
  @Override
  public void unbind() {
    FragmentDashboard target = this.target;
    // A second call throws here instead of dereferencing the already cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above catches any later call.
    this.target = null;

    // Drops the fragment's references to the views, including tv_total_tobeapproved, so setValues
    // or a handler running after this point would see null fields.
    target.tv_total_orders = null;
    target.tv_completed_orders = null;
    target.tv_pending_orders = null;
    target.tv_cancelled_orders = null;
    target.tv_total_enquiries = null;
    target.tv_completed_enquiries = null;
    target.tv_total_products = null;
    target.tv_active_products = null;
    target.tv_total_tobeapproved = null;
    target.tv_scrap_cars = null;
    target.tv_no_of_vendors = null;
    target.tv_vendors_due = null;
    target.tv_no_of_customers = null;

    // Each listener is removed before its reference is dropped, so a later tap on that view no
    // longer reaches the fragment.
    view2131231636.setOnClickListener(null);
    view2131231636 = null;
    view2131231479.setOnClickListener(null);
    view2131231479 = null;
    view2131231567.setOnClickListener(null);
    view2131231567 = null;
    view2131231458.setOnClickListener(null);
    view2131231458 = null;
    view2131231634.setOnClickListener(null);
    view2131231634 = null;
    view2131231478.setOnClickListener(null);
    view2131231478 = null;
    view2131231637.setOnClickListener(null);
    view2131231637 = null;
    view2131231437.setOnClickListener(null);
    view2131231437 = null;
    view2131231593.setOnClickListener(null);
    view2131231593 = null;
    view2131231549.setOnClickListener(null);
    view2131231549 = null;
    view2131231653.setOnClickListener(null);
    view2131231653 = null;
    view2131231548.setOnClickListener(null);
    view2131231548 = null;
  }
}
