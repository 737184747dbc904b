/*
 * Binds the assign screen's vendor field, amount field and assign button into the activity. Taps
 * on the vendor field and the button go to tv_vendor() and assign() through debouncing listeners,
 * so a quick double tap triggers one call. unbind nulls the fields, detaches both listeners
 * through the saved references, and then clears the base binding; calling it a second time throws.
 */
package com.bellerel.cyduse.admin.Activities.Purchase;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack_ViewBinding;

public class A_ActivityAssignOrder_ViewBinding extends BaseActivityBack_ViewBinding {
  private A_ActivityAssignOrder target;

  /**
   * Saved so unbind can still remove the listeners after the activity's own fields are nulled.
   */
  private View tvVendorView;
  private View btnAssignView;

  @UiThread
  public A_ActivityAssignOrder_ViewBinding(A_ActivityAssignOrder target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public A_ActivityAssignOrder_ViewBinding(final A_ActivityAssignOrder target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_vendor, "field 'tv_vendor' and method 'tv_vendor'");
    target.tv_vendor = Utils.castView(view, R.id.tv_vendor, "field 'tv_vendor'", TextView.class);
    tvVendorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_vendor();
      }
    });
    // et_amount gets no listener; its text is read only when the assign button is pressed.
    target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_assign, "field 'btn_assign' and method 'assign'");
    target.btn_assign = Utils.castView(view, R.id.btn_assign, "field 'btn_assign'", Button.class);
    btnAssignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.assign();
      }
    });
  }

  @Override
  public void unbind() {
    A_ActivityAssignOrder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind call fail at the check above instead of
    // clearing again.
    this.target = null;

    target.tv_vendor = null;
    target.et_amount = null;
    target.btn_assign = null;

    tvVendorView.setOnClickListener(null);
    tvVendorView = null;
    btnAssignView.setOnClickListener(null);
    btnAssignView = null;

    super.unbind();
  }
}
