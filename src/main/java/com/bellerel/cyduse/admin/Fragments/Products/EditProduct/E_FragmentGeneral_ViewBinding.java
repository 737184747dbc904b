/*
 * Connects an E_FragmentGeneral to its inflated layout. It looks up five EditTexts and two Buttons
 * by id, stores them into the fragment's package-visible fields, and routes taps on the reset and
 * next buttons to btn_reset() and next(). unbind() reverses this by clearing the fields and
 * listeners, so the fragment no longer references the view tree. Every lookup is required, so a
 * layout missing any of these ids fails here and not later.
 */
package com.bellerel.cyduse.admin.Fragments.Products.EditProduct;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;

public class E_FragmentGeneral_ViewBinding implements Unbinder {
  private E_FragmentGeneral target;

  private View btnResetView;
  private View btnNextView;

  @UiThread
  public E_FragmentGeneral_ViewBinding(final E_FragmentGeneral target, View source) {
    this.target = target;

    View view;
    target.et_product_name = Utils.findRequiredViewAsType(source, R.id.et_product_name, "field 'et_product_name'", EditText.class);
    target.et_part_number = Utils.findRequiredViewAsType(source, R.id.et_part_number, "field 'et_part_number'", EditText.class);
    target.et_brand = Utils.findRequiredViewAsType(source, R.id.et_brand, "field 'et_brand'", EditText.class);
    target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", EditText.class);
    target.et_vin_no = Utils.findRequiredViewAsType(source, R.id.et_vin_no, "field 'et_vin_no'", EditText.class);
    // Each button is also kept as a plain View so unbind can detach its listener after the typed
    // field is cleared.
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btn_reset' and method 'btn_reset'");
    target.btn_reset = Utils.castView(view, R.id.btn_reset, "field 'btn_reset'", Button.class);
    btnResetView = view;
    // DebouncingOnClickListener drops a repeat click that arrives while one is still being
    // handled, so a double tap does not call the method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_reset();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'next'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    E_FragmentGeneral target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_product_name = null;
    target.et_part_number = null;
    target.et_brand = null;
    target.et_desc = null;
    target.et_vin_no = null;
    target.btn_reset = null;
    target.btn_next = null;

    btnResetView.setOnClickListener(null);
    btnResetView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
