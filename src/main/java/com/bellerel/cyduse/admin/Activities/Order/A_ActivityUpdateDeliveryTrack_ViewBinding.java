/*
 * Binds the delivery-track form fields of A_ActivityUpdateDeliveryTrack and routes clicks to its
 * handlers through debouncing listeners: the date text calls date() and the save button calls
 * save(). The date view is both a field and a click target, but the save button is looked up only
 * for its listener and is never stored on the activity. unbind clears the five fields, detaches
 * both listeners and then calls the base class unbind. A second call throws IllegalStateException.
 */
package com.bellerel.cyduse.admin.Activities.Order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack_ViewBinding;

public class A_ActivityUpdateDeliveryTrack_ViewBinding extends BaseActivityBack_ViewBinding {
  private A_ActivityUpdateDeliveryTrack target;

  /**
   * Kept so unbind can detach the listener after the activity's tv_date field has been nulled.
   */
  private View tvDateView;

  private View btnSaveView;

  public A_ActivityUpdateDeliveryTrack_ViewBinding(A_ActivityUpdateDeliveryTrack target) {
    this(target, target.getWindow().getDecorView());
  }

  public A_ActivityUpdateDeliveryTrack_ViewBinding(final A_ActivityUpdateDeliveryTrack target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_no, "field 'etNumber'", EditText.class);
    target.et_service = Utils.findRequiredViewAsType(source, R.id.et_service, "field 'et_service'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'date'");
    target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.date();
      }
    });
    target.et_tax = Utils.findRequiredViewAsType(source, R.id.et_tax, "field 'et_tax'", EditText.class);
    target.et_ship_amount = Utils.findRequiredViewAsType(source, R.id.et_ship_amount, "field 'et_ship_amount'", EditText.class);
    // The error text names only the method, since no field is bound to this view.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'save'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  public void unbind() {
    A_ActivityUpdateDeliveryTrack target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a repeated unbind call fails the check above.
    this.target = null;

    target.etNumber = null;
    target.et_service = null;
    target.tv_date = null;
    target.et_tax = null;
    target.et_ship_amount = null;

    // Both anonymous listeners capture the activity, so they are removed through the retained
    // views.
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;

    super.unbind();
  }
}
