/*
 * Connects an A_FragmentGeneral to its inflated layout. The constructor finds each required view
 * by id, casts it and assigns it to the fragment's field, and attaches debounced click listeners
 * that call tv_status, btn_reset and next. The three clicked views are kept so that unbind can
 * detach their listeners. unbind then nulls every bound field and may run only once.
 */
package com.bellerel.cyduse.vendor.Fragments.Products.AddProduct;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;

public class A_FragmentGeneral_ViewBinding implements Unbinder {
  private A_FragmentGeneral target;

  private View statusClickView;

  private View resetClickView;

  private View nextClickView;

  /**
   * ButterKnife's Utils raises an error when a required id is missing from source or has the wrong
   * type, so the layout must contain all eight views.
   */
  public A_FragmentGeneral_ViewBinding(final A_FragmentGeneral target, View source) {
    this.target = target;

    View view;
    target.et_product_name = Utils.findRequiredViewAsType(source, R.id.et_product_name, "field 'et_product_name'", EditText.class);
    target.et_part_number = Utils.findRequiredViewAsType(source, R.id.et_part_number, "field 'et_part_number'", EditText.class);
    target.et_brand = Utils.findRequiredViewAsType(source, R.id.et_brand, "field 'et_brand'", EditText.class);
    target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", EditText.class);
    // One lookup serves as both the field and the click target. The view is found once and then
    // cast, and the description names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tv_status' and method 'tv_status'");
    target.tv_status = Utils.castView(view, R.id.tv_status, "field 'tv_status'", TextView.class);
    statusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_status();
      }
    });
    target.tv_status_label = Utils.findRequiredViewAsType(source, R.id.tv_status_label, "field 'tv_status_label'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btn_reset' and method 'btn_reset'");
    target.btn_reset = Utils.castView(view, R.id.btn_reset, "field 'btn_reset'", Button.class);
    resetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_reset();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'next'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  public void unbind() {
    A_FragmentGeneral target = this.target;
    // Setting target to null first marks the binding as cleared, so a second unbind throws instead
    // of touching the stored views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_product_name = null;
    target.et_part_number = null;
    target.et_brand = null;
    target.et_desc = null;
    target.tv_status = null;
    target.tv_status_label = null;
    target.btn_reset = null;
    target.btn_next = null;

    // Removing the listeners stops a late click from calling into a fragment whose fields are now
    // null.
    statusClickView.setOnClickListener(null);
    statusClickView = null;
    resetClickView.setOnClickListener(null);
    resetClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
  }
}
