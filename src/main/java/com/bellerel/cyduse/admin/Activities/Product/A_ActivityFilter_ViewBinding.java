/*
 * Binds the filter screen's layout views into fields of A_ActivityFilter through ButterKnife, and
 * routes clicks on the vendor, car maker, year, model, modification, category, sub category and
 * variant selectors and on the reset and apply buttons to the matching methods on that activity.
 * The constructor looks up every view by ID and fails at once if one is missing or has the wrong
 * type. The clickable views are also kept here so that unbind can detach their listeners. unbind
 * clears all of this and then lets the base binding clear its own views; it may run only once per
 * binding.
 */
package com.bellerel.cyduse.admin.Activities.Product;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack_ViewBinding;

public class A_ActivityFilter_ViewBinding extends BaseActivityBack_ViewBinding {
  /**
   * Holds the bound activity until unbind sets it to null, which also marks this binding as
   * already cleared.
   */
  private A_ActivityFilter target;

  /**
   * Only views that got a click listener are kept here, so unbind can remove those listeners;
   * views bound only as fields need no entry.
   */
  private View tvVendorView;
  private View tvCarMakerView;
  private View tvYearView;
  private View tvModelView;
  private View tvModificationView;
  private View tvCategoryView;
  private View tvSubCategoryView;
  private View tvSelectVariantView;
  private View btnResetView;
  private View btnApplyView;

  public A_ActivityFilter_ViewBinding(A_ActivityFilter target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public A_ActivityFilter_ViewBinding(final A_ActivityFilter target, View source) {
    // The base binding binds the views it manages first, from the same source view.
    super(target, source);

    this.target = target;

    // Reused for each view that becomes both a field and a click target, so the same object is
    // stored, cast and given its listener.
    View view;
    // Throws if the ID is absent from source or the view is not a TextView; the quoted text names
    // the field in that error message.
    target.tv_sort_by_label = Utils.findRequiredViewAsType(source, R.id.tv_sort_by_label, "field 'tv_sort_by_label'", TextView.class);
    // The field is tvSort, but the layout ID it reads is tv_show.
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvSort'", TextView.class);
    target.ll_vendor = Utils.findRequiredViewAsType(source, R.id.ll_vendor, "field 'll_vendor'", LinearLayout.class);
    target.tv_product_vendor = Utils.findRequiredViewAsType(source, R.id.tv_product_vendor, "field 'tv_product_vendor'", TextView.class);
    target.tv_vendor_label = Utils.findRequiredViewAsType(source, R.id.tv_vendor_label, "field 'tv_vendor_label'", TextView.class);
    // findRequiredView and then castView let one lookup serve both the field and the click
    // handler, as the description names both.
    view = Utils.findRequiredView(source, R.id.tv_vendor, "field 'tv_vendor' and method 'tv_vendor'");
    target.tv_vendor = Utils.castView(view, R.id.tv_vendor, "field 'tv_vendor'", TextView.class);
    tvVendorView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread resets it, so
    // a quick double tap calls tv_vendor once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_vendor();
      }
    });
    target.tv_appliacablity = Utils.findRequiredViewAsType(source, R.id.tv_appliacablity, "field 'tv_appliacablity'", TextView.class);
    target.tv_car_maker_label = Utils.findRequiredViewAsType(source, R.id.tv_car_maker_label, "field 'tv_car_maker_label'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_car_maker, "field 'tv_car_maker' and method 'tv_car_maker'");
    target.tv_car_maker = Utils.castView(view, R.id.tv_car_maker, "field 'tv_car_maker'", TextView.class);
    tvCarMakerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_car_maker();
      }
    });
    target.tv_year_label = Utils.findRequiredViewAsType(source, R.id.tv_year_label, "field 'tv_year_label'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tv_year' and method 'tv_year'");
    target.tv_year = Utils.castView(view, R.id.tv_year, "field 'tv_year'", TextView.class);
    tvYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_year();
      }
    });
    target.tv_model_label = Utils.findRequiredViewAsType(source, R.id.tv_model_label, "field 'tv_model_label'", TextView.class);
    // The model selector's click goes to tv_select_model, not to a method named after the field.
    view = Utils.findRequiredView(source, R.id.tv_model, "field 'tv_model' and method 'tv_select_model'");
    target.tv_model = Utils.castView(view, R.id.tv_model, "field 'tv_model'", TextView.class);
    tvModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_select_model();
      }
    });
    target.tv_modification_label = Utils.findRequiredViewAsType(source, R.id.tv_modification_label, "field 'tv_modification_label'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_modification, "field 'tv_modification' and method 'tv_modification'");
    target.tv_modification = Utils.castView(view, R.id.tv_modification, "field 'tv_modification'", TextView.class);
    tvModificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_modification();
      }
    });
    target.tv_category_label = Utils.findRequiredViewAsType(source, R.id.tv_category_label, "field 'tv_category_label'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_category, "field 'tv_category' and method 'tv_category'");
    target.tv_category = Utils.castView(view, R.id.tv_category, "field 'tv_category'", TextView.class);
    tvCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_category();
      }
    });
    target.tv_sub_category_label = Utils.findRequiredViewAsType(source, R.id.tv_sub_category_label, "field 'tv_sub_category_label'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sub_category, "field 'tv_sub_category' and method 'tv_sub_category'");
    target.tv_sub_category = Utils.castView(view, R.id.tv_sub_category, "field 'tv_sub_category'", TextView.class);
    tvSubCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_sub_category();
      }
    });
    // The variant selector follows the same pattern: a label field, then a clickable field wired
    // to tv_select_variant.
    target.tv_select_variant_label = Utils.findRequiredViewAsType(source, R.id.tv_select_variant_label, "field 'tv_select_variant_label'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_variant, "field 'tv_select_variant' and method 'tv_select_variant'");
    target.tv_select_variant = Utils.castView(view, R.id.tv_select_variant, "field 'tv_select_variant'", TextView.class);
    tvSelectVariantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_select_variant();
      }
    });
    target.tv_brand_label = Utils.findRequiredViewAsType(source, R.id.tv_brand_label, "field 'tv_brand_label'", TextView.class);
    // The brand, part number and price inputs are plain EditText fields with no listener, so the
    // activity has to read their text itself.
    target.et_brand = Utils.findRequiredViewAsType(source, R.id.et_brand, "field 'et_brand'", EditText.class);
    target.tv_part_number_label = Utils.findRequiredViewAsType(source, R.id.tv_part_number_label, "field 'tv_part_number_label'", TextView.class);
    target.et_part_number = Utils.findRequiredViewAsType(source, R.id.et_part_number, "field 'et_part_number'", EditText.class);
    target.tv_price_range_label = Utils.findRequiredViewAsType(source, R.id.tv_price_range_label, "field 'tv_price_range_label'", TextView.class);
    // The price fields read the IDs et_from and et_to, not IDs matching the field names.
    target.et_price_from = Utils.findRequiredViewAsType(source, R.id.et_from, "field 'et_price_from'", EditText.class);
    target.et_price_to = Utils.findRequiredViewAsType(source, R.id.et_to, "field 'et_price_to'", EditText.class);
    // The reset and apply buttons are not stored on the activity; they are only looked up to
    // attach click handlers, and are kept here for unbind.
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'btn_reset'");
    btnResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_reset();
      }
    });
    // Tapping apply calls the activity's apply method, with the same debouncing as the other
    // handlers.
    view = Utils.findRequiredView(source, R.id.btn_apply, "method 'apply'");
    btnApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.apply();
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field first makes a second unbind throw
    // IllegalStateException instead of touching views again.
    A_ActivityFilter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field on the activity is null, so code in the activity that runs
    // after unbind must not use these views.
    target.tv_sort_by_label = null;
    target.tvSort = null;
    target.ll_vendor = null;
    target.tv_product_vendor = null;
    target.tv_vendor_label = null;
    target.tv_vendor = null;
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
    target.tv_sub_category_label = null;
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

    // Each anonymous listener captures target, so clearing the listeners stops the views from
    // holding the activity.
    tvVendorView.setOnClickListener(null);
    tvVendorView = null;
    tvCarMakerView.setOnClickListener(null);
    tvCarMakerView = null;
    tvYearView.setOnClickListener(null);
    tvYearView = null;
    tvModelView.setOnClickListener(null);
    tvModelView = null;
    tvModificationView.setOnClickListener(null);
    tvModificationView = null;
    tvCategoryView.setOnClickListener(null);
    tvCategoryView = null;
    tvSubCategoryView.setOnClickListener(null);
    tvSubCategoryView = null;
    tvSelectVariantView.setOnClickListener(null);
    tvSelectVariantView = null;
    btnResetView.setOnClickListener(null);
    btnResetView = null;
    btnApplyView.setOnClickListener(null);
    btnApplyView = null;

    // The base class clears its own views last, after this class's fields and listeners are gone.
    super.unbind();
  }
}
