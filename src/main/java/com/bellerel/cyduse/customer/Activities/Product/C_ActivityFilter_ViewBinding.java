/*
 * Binds the views of the filter screen to the matching fields of C_ActivityFilter and connects its
 * clickable rows and buttons to the activity's handler methods. The constructor looks up every
 * view under the given root, stores each clickable view in a field of its own, and sets a
 * debouncing click listener that calls back into the target. unbind reverses this: it nulls the
 * target's view fields, detaches every listener, and then lets the base binding clear its own
 * views. It may run only once per binding.
 */
package com.bellerel.cyduse.customer.Activities.Product;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack_ViewBinding;

/**
 * Extends the base back-button binding, so the views that the superclass declares are bound before
 * the filter-specific ones and are released after them.
 */
public class C_ActivityFilter_ViewBinding extends BaseActivityBack_ViewBinding {
  /**
   * Holds the activity until unbind runs. A null value marks a binding that has already been
   * released.
   */
  private C_ActivityFilter target;

  /**
   * Each clickable view is kept so unbind can remove its listener. Those listeners are anonymous
   * classes that capture the target.
   */
  private View carMakerClickable;
  private View yearClickable;
  private View modelClickable;
  private View modificationClickable;
  private View categoryClickable;
  private View subCategoryClickable;
  private View selectVariantClickable;
  private View resetClickable;
  private View applyClickable;

  public C_ActivityFilter_ViewBinding(C_ActivityFilter target) {
    // Uses the window's decor view as the search root, so any view in the activity's whole
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  public C_ActivityFilter_ViewBinding(final C_ActivityFilter target, View source) {
    // The superclass binds its own views first, from the same root.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // description only appears in that error message.
    target.tv_sort_by_label = Utils.findRequiredViewAsType(source, R.id.tv_sort_by_label, "field 'tv_sort_by_label'", TextView.class);
    // The tvSort field is bound to the layout id tv_show, not to an id of the same name.
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvSort'", TextView.class);
    target.tv_appliacablity = Utils.findRequiredViewAsType(source, R.id.tv_appliacablity, "field 'tv_appliacablity'", TextView.class);
    target.tv_car_maker_label = Utils.findRequiredViewAsType(source, R.id.tv_car_maker_label, "field 'tv_car_maker_label'", TextView.class);
    // Looked up once as a plain View so the same instance can be both cast into the field and used
    // as the click source.
    view = Utils.findRequiredView(source, R.id.tv_car_maker, "field 'tv_car_maker' and method 'tv_car_maker'");
    target.tv_car_maker = Utils.castView(view, R.id.tv_car_maker, "field 'tv_car_maker'", TextView.class);
    carMakerClickable = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so one tap
    // triggers a single tv_car_maker call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_car_maker();
      }
    });
    target.tv_year_label = Utils.findRequiredViewAsType(source, R.id.tv_year_label, "field 'tv_year_label'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tv_year' and method 'tv_year'");
    target.tv_year = Utils.castView(view, R.id.tv_year, "field 'tv_year'", TextView.class);
    yearClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_year();
      }
    });
    target.tv_model_label = Utils.findRequiredViewAsType(source, R.id.tv_model_label, "field 'tv_model_label'", TextView.class);
    // The view bound to the tv_model field dispatches clicks to tv_select_model, not to a method
    // named tv_model.
    view = Utils.findRequiredView(source, R.id.tv_model, "field 'tv_model' and method 'tv_select_model'");
    target.tv_model = Utils.castView(view, R.id.tv_model, "field 'tv_model'", TextView.class);
    modelClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_select_model();
      }
    });
    target.tv_modification_label = Utils.findRequiredViewAsType(source, R.id.tv_modification_label, "field 'tv_modification_label'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_modification, "field 'tv_modification' and method 'tv_modification'");
    target.tv_modification = Utils.castView(view, R.id.tv_modification, "field 'tv_modification'", TextView.class);
    modificationClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_modification();
      }
    });
    target.tv_category_label = Utils.findRequiredViewAsType(source, R.id.tv_category_label, "field 'tv_category_label'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_category, "field 'tv_category' and method 'tv_category'");
    target.tv_category = Utils.castView(view, R.id.tv_category, "field 'tv_category'", TextView.class);
    categoryClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_category();
      }
    });
    // Unlike the rows above, the sub-category row has no label view bound here.
    view = Utils.findRequiredView(source, R.id.tv_sub_category, "field 'tv_sub_category' and method 'tv_sub_category'");
    target.tv_sub_category = Utils.castView(view, R.id.tv_sub_category, "field 'tv_sub_category'", TextView.class);
    subCategoryClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_sub_category();
      }
    });
    target.tv_select_variant_label = Utils.findRequiredViewAsType(source, R.id.tv_select_variant_label, "field 'tv_select_variant_label'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_variant, "field 'tv_select_variant' and method 'tv_select_variant'");
    target.tv_select_variant = Utils.castView(view, R.id.tv_select_variant, "field 'tv_select_variant'", TextView.class);
    selectVariantClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_select_variant();
      }
    });
    // Brand, part number and price range are plain fields with no click handling. The price inputs
    // use the ids et_from and et_to.
    target.tv_brand_label = Utils.findRequiredViewAsType(source, R.id.tv_brand_label, "field 'tv_brand_label'", TextView.class);
    target.et_brand = Utils.findRequiredViewAsType(source, R.id.et_brand, "field 'et_brand'", EditText.class);
    target.tv_part_number_label = Utils.findRequiredViewAsType(source, R.id.tv_part_number_label, "field 'tv_part_number_label'", TextView.class);
    target.et_part_number = Utils.findRequiredViewAsType(source, R.id.et_part_number, "field 'et_part_number'", EditText.class);
    target.tv_price_range_label = Utils.findRequiredViewAsType(source, R.id.tv_price_range_label, "field 'tv_price_range_label'", TextView.class);
    target.et_price_from = Utils.findRequiredViewAsType(source, R.id.et_from, "field 'et_price_from'", EditText.class);
    target.et_price_to = Utils.findRequiredViewAsType(source, R.id.et_to, "field 'et_price_to'", EditText.class);
    // Reset and apply are bound only for their clicks. No activity field receives these buttons.
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'btn_reset'");
    resetClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_reset();
      }
    });
    // The apply button calls the target's apply method.
    view = Utils.findRequiredView(source, R.id.btn_apply, "method 'apply'");
    applyClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.apply();
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied and then nulled before any other work, so a second call fails at the
    // check below.
    C_ActivityFilter target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity holding no references to the bound views.
    target.tv_sort_by_label = null;
    target.tvSort = null;
    target.tv_appliacablity = null;
    target.tv_car_maker_label = null;
    target.tv_car_maker = null;
    target.tv_year_label = null;
    target.tv_year = null;
    target.tv_model_label = null;
    target.tv_model = null;
    target.tv_modification_label = null;
    target.tv_modification = null;
    target.tv_category_label = null;
    target.tv_category = null;
    target.tv_sub_category = null;
    target.tv_select_variant_label = null;
    target.tv_select_variant = null;
    target.tv_brand_label = null;
    target.et_brand = null;
    target.tv_part_number_label = null;
    target.et_part_number = null;
    target.tv_price_range_label = null;
    target.et_price_from = null;
    target.et_price_to = null;

    // Listeners are removed before the views are dropped, because each listener still refers to
    // the target.
    carMakerClickable.setOnClickListener(null);
    carMakerClickable = null;
    yearClickable.setOnClickListener(null);
    yearClickable = null;
    modelClickable.setOnClickListener(null);
    modelClickable = null;
    modificationClickable.setOnClickListener(null);
    modificationClickable = null;
    categoryClickable.setOnClickListener(null);
    categoryClickable = null;
    subCategoryClickable.setOnClickListener(null);
    subCategoryClickable = null;
    selectVariantClickable.setOnClickListener(null);
    selectVariantClickable = null;
    resetClickable.setOnClickListener(null);
    resetClickable = null;
    applyClickable.setOnClickListener(null);
    applyClickable = null;

    // The base binding is released last, after this subclass has cleared everything it bound.
    super.unbind();
  }
}
