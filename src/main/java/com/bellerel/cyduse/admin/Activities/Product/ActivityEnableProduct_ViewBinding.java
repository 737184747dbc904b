/*
 * Attaches the views of the enable-product layout to fields on an ActivityEnableProduct and routes
 * clicks on the enable and cancel buttons to its btn_enable() and cancel() methods. The
 * constructor looks up every view in the given root, and unbind() later clears those fields and
 * removes both click listeners. The superclass binds and unbinds its own views around this class's
 * work.
 */
package com.bellerel.cyduse.admin.Activities.Product;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack_ViewBinding;

public class ActivityEnableProduct_ViewBinding extends BaseActivityBack_ViewBinding {
  /**
   * Holds the bound activity until unbind(), which sets it to null to mark the bindings as
   * cleared.
   */
  private ActivityEnableProduct target;

  /**
   * Kept only so unbind() can detach the enable button's click listener.
   */
  private View view7f0900a2;

  /**
   * Kept only so unbind() can detach the cancel button's click listener.
   */
  private View view7f090094;

  public ActivityEnableProduct_ViewBinding(ActivityEnableProduct target) {
    // Uses the window's decor view as the root, so the lookups search the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityEnableProduct_ViewBinding(final ActivityEnableProduct target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails with an exception if the id is missing or has the wrong type, and the
    // quoted text names the field in that error.
    target.tv_pls = Utils.findRequiredViewAsType(source, R.id.tv_pls, "field 'tv_pls'", TextView.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_maker_part_no = Utils.findRequiredViewAsType(source, R.id.tv_maker_part_no, "field 'tv_maker_part_no'", TextView.class);
    target.tv_mrp = Utils.findRequiredViewAsType(source, R.id.tv_mrp, "field 'tv_mrp'", TextView.class);
    target.et_mrp = Utils.findRequiredViewAsType(source, R.id.et_mrp, "field 'et_mrp'", EditText.class);
    target.et_qty = Utils.findRequiredViewAsType(source, R.id.et_qty, "field 'et_qty'", EditText.class);
    target.tv_selling_price = Utils.findRequiredViewAsType(source, R.id.tv_selling_price, "field 'tv_selling_price'", TextView.class);
    target.et_selling_price = Utils.findRequiredViewAsType(source, R.id.et_selling_price, "field 'et_selling_price'", EditText.class);
    target.tv_edit_desc = Utils.findRequiredViewAsType(source, R.id.tv_edit_desc, "field 'tv_edit_desc'", TextView.class);
    target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_enable, "field 'btn_enable' and method 'btn_enable'");
    target.btn_enable = Utils.castView(view, R.id.btn_enable, "field 'btn_enable'", Button.class);
    view7f0900a2 = view;
    // The debouncing listener drops a second click that arrives right after the first, so
    // btn_enable() runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_enable();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'cancel'");
    target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    view7f090094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityEnableProduct target = this.target;
    // A second unbind() call fails here instead of dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_pls = null;
    target.tv_product_name = null;
    target.tv_maker_part_no = null;
    target.tv_mrp = null;
    target.et_mrp = null;
    target.et_qty = null;
    target.tv_selling_price = null;
    target.et_selling_price = null;
    target.tv_edit_desc = null;
    target.et_desc = null;
    target.btn_enable = null;
    target.btn_cancel = null;

    // Removing the listeners stops the button views from holding onto the target activity through
    // the anonymous listeners.
    view7f0900a2.setOnClickListener(null);
    view7f0900a2 = null;
    view7f090094.setOnClickListener(null);
    view7f090094 = null;

    // The base bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
