/*
 * Connects A_FragmentData to its inflated layout. The constructor finds each required view in
 * source, casts it to the field's type and assigns it. For clickable views, it also installs a
 * DebouncingOnClickListener that forwards to the fragment's matching handler and keeps the view in
 * a private field. unbind later uses those fields to detach the listeners, nulls the fragment's
 * view fields, and may run only once per binding.
 */
package com.bellerel.cyduse.admin.Fragments.Products.AddProduct;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;

public class A_FragmentData_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks this binding as already released.
   */
  private A_FragmentData target;

  /**
   * Each of these fields holds one clickable view from the constructor so that unbind can remove
   * its listener. Views bound without a click handler are not kept here.
   */
  private View view2131231594;

  private View view2131231596;

  private View view2131231602;

  private View view2131231600;

  private View view2131231597;

  private View view2131231466;

  private View view2131231618;

  private View view2131230850;

  private View view2131230838;

  /**
   * findRequiredView throws when an id is missing from source, and the quoted description names
   * the field and method in the message, so a layout mismatch fails here rather than later as a
   * null field.
   */
  public A_FragmentData_ViewBinding(final A_FragmentData target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_select_car_maker, "field 'tv_select_car_maker' and method 'tv_select_car_maker'");
    target.tv_select_car_maker = Utils.castView(view, R.id.tv_select_car_maker, "field 'tv_select_car_maker'", TextView.class);
    view2131231594 = view;
    // The debouncing listener ignores further clicks until the current one has been handled on the
    // main thread, so a quick double tap opens one dialog instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_select_car_maker();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_model, "field 'tv_select_model' and method 'tv_select_model'");
    target.tv_select_model = Utils.castView(view, R.id.tv_select_model, "field 'tv_select_model'", TextView.class);
    view2131231596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_select_model();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_year, "field 'tv_select_year' and method 'tv_select_year'");
    target.tv_select_year = Utils.castView(view, R.id.tv_select_year, "field 'tv_select_year'", TextView.class);
    view2131231602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_select_year();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_variant, "field 'tv_select_variant' and method 'tv_select_variant'");
    target.tv_select_variant = Utils.castView(view, R.id.tv_select_variant, "field 'tv_select_variant'", TextView.class);
    view2131231600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_select_variant();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_modification, "field 'tv_select_modification' and method 'tv_select_modification'");
    target.tv_select_modification = Utils.castView(view, R.id.tv_select_modification, "field 'tv_select_modification'", TextView.class);
    view2131231597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_select_modification();
      }
    });
    // tv_select_class has no click handler, so findRequiredViewAsType finds and casts it in one
    // step and the view is not kept for unbind.
    target.tv_select_class = Utils.findRequiredViewAsType(source, R.id.tv_select_class, "field 'tv_select_class'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_category, "field 'tv_category' and method 'tv_category'");
    target.tv_category = Utils.castView(view, R.id.tv_category, "field 'tv_category'", TextView.class);
    view2131231466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_category();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sub_category, "field 'tv_sub_category' and method 'tv_sub_category'");
    target.tv_sub_category = Utils.castView(view, R.id.tv_sub_category, "field 'tv_sub_category'", TextView.class);
    view2131231618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_sub_category();
      }
    });
    // The edit boxes and tv_category_label are also bound as fields only, with no listener
    // attached.
    target.et_mrp = Utils.findRequiredViewAsType(source, R.id.et_mrp, "field 'et_mrp'", EditText.class);
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    target.et_qty = Utils.findRequiredViewAsType(source, R.id.et_qty, "field 'et_qty'", EditText.class);
    target.tv_category_label = Utils.findRequiredViewAsType(source, R.id.tv_category_label, "field 'tv_category_label'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btn_reset' and method 'btn_reset'");
    target.btn_reset = Utils.castView(view, R.id.btn_reset, "field 'btn_reset'", Button.class);
    view2131230850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_reset();
      }
    });
    // The view and field are named btn_next, but the click goes to next(), the method that carries
    // the OnClick annotation for this id.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'next'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    view2131230838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  public void unbind() {
    A_FragmentData target = this.target;
    // target is nulled right after this check, so a second call to unbind throws here instead of
    // touching stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment must not use any bound field until a new binding is made, or
    // it will hit a null.
    target.tv_select_car_maker = null;
    target.tv_select_model = null;
    target.tv_select_year = null;
    target.tv_select_variant = null;
    target.tv_select_modification = null;
    target.tv_select_class = null;
    target.tv_category = null;
    target.tv_sub_category = null;
    target.et_mrp = null;
    target.et_price = null;
    target.et_qty = null;
    target.tv_category_label = null;
    target.btn_reset = null;
    target.btn_next = null;

    // Each listener holds the fragment as its final target, so it is detached before the view
    // reference is dropped; otherwise a view kept elsewhere would keep the fragment reachable.
    view2131231594.setOnClickListener(null);
    view2131231594 = null;
    view2131231596.setOnClickListener(null);
    view2131231596 = null;
    view2131231602.setOnClickListener(null);
    view2131231602 = null;
    view2131231600.setOnClickListener(null);
    view2131231600 = null;
    view2131231597.setOnClickListener(null);
    view2131231597 = null;
    view2131231466.setOnClickListener(null);
    view2131231466 = null;
    view2131231618.setOnClickListener(null);
    view2131231618 = null;
    view2131230850.setOnClickListener(null);
    view2131230850 = null;
    view2131230838.setOnClickListener(null);
    view2131230838 = null;
  }
}
