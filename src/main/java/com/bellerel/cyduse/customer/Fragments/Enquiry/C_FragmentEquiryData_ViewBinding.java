/*
 * Binds the enquiry form's views to fields of a C_FragmentEquiryData and routes their clicks to
 * its handler methods, then undoes all of that in unbind. The constructor looks up each view in
 * the inflated source by resource id, casts it, and stores it on the target. For clickable views
 * it also keeps the view locally and attaches a listener that calls the matching target method.
 * unbind must run at most once, after which the target's view fields are null and the clicked
 * views no longer hold listeners.
 */
package com.bellerel.cyduse.customer.Fragments.Enquiry;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;

public class C_FragmentEquiryData_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects a second
   * call.
   */
  private C_FragmentEquiryData target;

  /**
   * Each of the nine view fields in this block keeps a clickable view so unbind can remove its
   * listener; views bound without a handler, such as tv_select_class and et_details, get no field
   * here.
   */
  private View carMakerView;

  private View modelView;

  private View yearView;

  private View variantView;

  private View modificationView;

  private View categoryView;

  private View subCategoryView;

  private View resetView;

  private View nextView;

  /**
   * The source must contain every id below. findRequiredView throws IllegalStateException carrying
   * the given description when an id is missing, and castView throws when the view is not the
   * given class. A throw partway through leaves the fields bound up to that point still set on the
   * target.
   */
  public C_FragmentEquiryData_ViewBinding(final C_FragmentEquiryData target, View source) {
    this.target = target;

    View carMaker;
    carMaker = Utils.findRequiredView(source, R.id.tv_select_car_maker, "field 'tv_select_car_maker' and method 'tv_select_car_maker'");
    target.tv_select_car_maker = Utils.castView(carMaker, R.id.tv_select_car_maker, "field 'tv_select_car_maker'", TextView.class);
    carMakerView = carMaker;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled on the main thread, so a double tap fires the target method once.
    carMaker.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_select_car_maker();
      }
    });
    View model;
    model = Utils.findRequiredView(source, R.id.tv_select_model, "field 'tv_select_model' and method 'tv_select_model'");
    target.tv_select_model = Utils.castView(model, R.id.tv_select_model, "field 'tv_select_model'", TextView.class);
    modelView = model;
    model.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_select_model();
      }
    });
    View year;
    year = Utils.findRequiredView(source, R.id.tv_select_year, "field 'tv_select_year' and method 'tv_select_year'");
    target.tv_select_year = Utils.castView(year, R.id.tv_select_year, "field 'tv_select_year'", TextView.class);
    yearView = year;
    year.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_select_year();
      }
    });
    View variant;
    variant = Utils.findRequiredView(source, R.id.tv_select_variant, "field 'tv_select_variant' and method 'tv_select_variant'");
    target.tv_select_variant = Utils.castView(variant, R.id.tv_select_variant, "field 'tv_select_variant'", TextView.class);
    variantView = variant;
    variant.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_select_variant();
      }
    });
    View modification;
    modification = Utils.findRequiredView(source, R.id.tv_select_modification, "field 'tv_select_modification' and method 'tv_select_modification'");
    target.tv_select_modification = Utils.castView(modification, R.id.tv_select_modification, "field 'tv_select_modification'", TextView.class);
    modificationView = modification;
    modification.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_select_modification();
      }
    });
    // This view has no click method, so a single findRequiredViewAsType call binds it and no view
    // field is kept for unbind.
    target.tv_select_class = Utils.findRequiredViewAsType(source, R.id.tv_select_class, "field 'tv_select_class'", TextView.class);
    View category;
    category = Utils.findRequiredView(source, R.id.tv_category, "field 'tv_category' and method 'tv_category'");
    target.tv_category = Utils.castView(category, R.id.tv_category, "field 'tv_category'", TextView.class);
    categoryView = category;
    category.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_category();
      }
    });
    View subCategory;
    subCategory = Utils.findRequiredView(source, R.id.tv_sub_category, "field 'tv_sub_category' and method 'tv_sub_category'");
    target.tv_sub_category = Utils.castView(subCategory, R.id.tv_sub_category, "field 'tv_sub_category'", TextView.class);
    subCategoryView = subCategory;
    subCategory.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_sub_category();
      }
    });
    target.tv_category_label = Utils.findRequiredViewAsType(source, R.id.tv_category_label, "field 'tv_category_label'", TextView.class);
    target.et_details = Utils.findRequiredViewAsType(source, R.id.et_details, "field 'et_details'", EditText.class);
    View reset;
    reset = Utils.findRequiredView(source, R.id.btn_reset, "field 'btn_reset' and method 'btn_reset'");
    target.btn_reset = Utils.castView(reset, R.id.btn_reset, "field 'btn_reset'", Button.class);
    resetView = reset;
    reset.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_reset();
      }
    });
    View next;
    // The button's field is btn_next, but its click calls target.next(), not a method named
    // btn_next.
    next = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'next'");
    target.btn_next = Utils.castView(next, R.id.btn_next, "field 'btn_next'", Button.class);
    nextView = next;
    next.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  public void unbind() {
    C_FragmentEquiryData target = this.target;
    // A second unbind fails here before any field is touched, because the first call set
    // this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_select_car_maker = null;
    target.tv_select_model = null;
    target.tv_select_year = null;
    target.tv_select_variant = null;
    target.tv_select_modification = null;
    target.tv_select_class = null;
    target.tv_category = null;
    target.tv_sub_category = null;
    target.tv_category_label = null;
    target.et_details = null;
    target.btn_reset = null;
    target.btn_next = null;

    // The anonymous listeners capture target. Clearing them means the views no longer keep the
    // fragment reachable through their click handlers.
    carMakerView.setOnClickListener(null);
    carMakerView = null;
    modelView.setOnClickListener(null);
    modelView = null;
    yearView.setOnClickListener(null);
    yearView = null;
    variantView.setOnClickListener(null);
    variantView = null;
    modificationView.setOnClickListener(null);
    modificationView = null;
    categoryView.setOnClickListener(null);
    categoryView = null;
    subCategoryView.setOnClickListener(null);
    subCategoryView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
