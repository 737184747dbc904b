/*
 * Binds the customer details screen by hand through the Unbinder interface, since this activity
 * has no base binding class to extend. The constructor stores each required view into the
 * activity's fields. It wires the back row to the activity's back method. unbind nulls those
 * fields and detaches the listener exactly once.
 */
package com.bellerel.cyduse.admin.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;

public class A_ActivityCustomerDetails_ViewBinding implements Unbinder {
  private A_ActivityCustomerDetails target;

  /**
   * The back row has no field on the activity, so its view is kept here so unbind can detach its
   * listener.
   */
  private View rlBackView;

  @UiThread
  public A_ActivityCustomerDetails_ViewBinding(A_ActivityCustomerDetails target) {
    // Binds against the decor view, which needs the activity's content view already set. Every
    // required id must then be present.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public A_ActivityCustomerDetails_ViewBinding(final A_ActivityCustomerDetails target,
      View source) {
    // Keeping the target lets unbind tell a live binding from one that was already cleared.
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or is not the stated view type. The
    // message names the field involved.
    target.iv_person = Utils.findRequiredViewAsType(source, R.id.iv_person, "field 'iv_person'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
    target.tv_mobile_label = Utils.findRequiredViewAsType(source, R.id.tv_mobile_label, "field 'tv_mobile_label'", TextView.class);
    target.tv_mobile1 = Utils.findRequiredViewAsType(source, R.id.tv_mobile1, "field 'tv_mobile1'", TextView.class);
    target.tv_email_label = Utils.findRequiredViewAsType(source, R.id.tv_email_label, "field 'tv_email_label'", TextView.class);
    target.tv_email1 = Utils.findRequiredViewAsType(source, R.id.tv_email1, "field 'tv_email1'", TextView.class);
    target.tv_address_label = Utils.findRequiredViewAsType(source, R.id.tv_address_label, "field 'tv_address_label'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_orders = Utils.findRequiredViewAsType(source, R.id.tv_orders, "field 'tv_orders'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    rlBackView = view;
    // The debounced listener calls back() once, even when the row is tapped twice in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    A_ActivityCustomerDetails target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_person = null;
    target.tv_name = null;
    target.tv_mobile = null;
    target.tv_email = null;
    target.tv_mobile_label = null;
    target.tv_mobile1 = null;
    target.tv_email_label = null;
    target.tv_email1 = null;
    target.tv_address_label = null;
    target.tv_address = null;
    target.tv_orders = null;

    // Removing the listener releases the reference its anonymous class holds to the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
