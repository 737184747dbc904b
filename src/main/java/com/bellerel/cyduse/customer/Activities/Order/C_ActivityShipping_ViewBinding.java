/*
 * Fills the five text-view fields of C_ActivityShipping by looking up their ids in a view
 * hierarchy, and sets them back to null on unbind. The superclass constructor binds the base
 * activity's own fields first, and super.unbind releases them last.
 */
package com.bellerel.cyduse.customer.Activities.Order;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack_ViewBinding;

public class C_ActivityShipping_ViewBinding extends BaseActivityBack_ViewBinding {
  private C_ActivityShipping target;

  public C_ActivityShipping_ViewBinding(C_ActivityShipping target) {
    // Uses the activity window's decor view as the search root, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public C_ActivityShipping_ViewBinding(C_ActivityShipping target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not a TextView; the quoted
    // field name goes into that error message.
    target.tv_shipping_service = Utils.findRequiredViewAsType(source, R.id.tv_shipping_service, "field 'tv_shipping_service'", TextView.class);
    target.tv_shipped_date = Utils.findRequiredViewAsType(source, R.id.tv_shipped_date, "field 'tv_shipped_date'", TextView.class);
    target.tv_tracking_number = Utils.findRequiredViewAsType(source, R.id.tv_tracking_number, "field 'tv_tracking_number'", TextView.class);
    target.tv_shipped_charge = Utils.findRequiredViewAsType(source, R.id.tv_shipped_charge, "field 'tv_shipped_charge'", TextView.class);
    target.tv_shipped_tax = Utils.findRequiredViewAsType(source, R.id.tv_shipped_tax, "field 'tv_shipped_tax'", TextView.class);
  }

  @Override
  public void unbind() {
    C_ActivityShipping target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_shipping_service = null;
    target.tv_shipped_date = null;
    target.tv_tracking_number = null;
    target.tv_shipped_charge = null;
    target.tv_shipped_tax = null;

    super.unbind();
  }
}
