/*
 * Connects the filter screen's layout to fields of its activity, sends clicks on its selector rows
 * and buttons to the activity's handler methods, and undoes all of this on unbind. The constructor
 * first lets the parent bind its own views. It then finds each view in the source tree, stores it
 * in the activity's field, and for clickable views keeps the view in a private field and attaches
 * a debouncing listener that calls the matching activity method. unbind does the reverse: it
 * clears the activity's fields, detaches those listeners, drops the stored views and calls the
 * parent's unbind last. unbind may run only once, because the first call nulls target and a second
 * call throws.
 */
package com.bellerel.cyduse.vendor.Activities.Products;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack_ViewBinding;

public class V_ActivityFilter_ViewBinding extends BaseActivityBack_ViewBinding {
  /**
   * Held only so unbind can clear the activity's fields; setting it to null in unbind is what
   * marks the binding as cleared.
   */
  private V_ActivityFilter target;

  /**
   * Each of these ten fields keeps a view that has a click listener attached, so unbind can detach
   * that listener later.
   */
  private View vendorClick;
  private View carMakerClick;
  private View yearClick;
  private View modelClick;
  private View modificationClick;
  private View categoryClick;
  private View subCategoryClick;
  private View selectVariantClick;
  private View resetClick;
  private View applyClick;

  /**
   * Uses the activity's decor view as the search root, so the layout must already be set on the
   * window; otherwise the required lookups below throw.
   */
  public V_ActivityFilter_ViewBinding(V_ActivityFilter target) {
    this(target, target.getWindow().getDecorView());
  }

  public V_ActivityFilter_ViewBinding(final V_ActivityFilter target, View source) {
    // The parent binds its views first, and unbind releases them last, so the two run in mirror
    // order.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text only names the field in that error message.
    target.tv_sort_by_label = Utils.findRequiredViewAsType(source, R.id.tv_sort_by_label, "field 'tv_sort_by_label'", TextView.class);
    // The field tvSort is bound to the id tv_show, so a rename on either side must keep this
    // pairing.
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvSort'", TextView.class);
    target.ll_vendor = Utils.findRequiredViewAsType(source, R.id.ll_vendor, "field 'll_vendor'", LinearLayout.class);
    target.tv_product_vendor = Utils.findRequiredViewAsType(source, R.id.tv_product_vendor, "field 'tv_product_vendor'", TextView.class);
    target.tv_vendor_label = Utils.findRequiredViewAsType(source, R.id.tv_vendor_label, "field 'tv_vendor_label'", TextView.class);
    // Views with both a field and a handler are looked up once as a plain View, cast to TextView
    // for the field, and the same View is used for the listener.
    view = Utils.findRequiredView(source, R.id.tv_vendor, "field 'tv_vendor' and method 'tv_vendor'");
    target.tv_vendor = Utils.castView(view, R.id.tv_vendor, "field 'tv_vendor'", TextView.class);
    vendorClick = view;
    // The listener captures the constructor's final target parameter rather than this.target, so
    // it keeps calling the activity until unbind removes it.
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
    carMakerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_car_maker();
      }
    });
    target.tv_year_label = Utils.findRequiredViewAsType(source, R.id.tv_year_label, "field 'tv_year_label'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tv_year' and method 'tv_year'");
    target.tv_year = Utils.castView(view, R.id.tv_year, "field 'tv_year'", TextView.class);
    yearClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_year();
      }
    });
    target.tv_model_label = Utils.findRequiredViewAsType(source, R.id.tv_model_label, "field 'tv_model_label'", TextView.class);
    // The model row's click goes to tv_select_model, not to a method named after the field.
    view = Utils.findRequiredView(source, R.id.tv_model, "field 'tv_model' and method 'tv_select_model'");
    target.tv_model = Utils.castView(view, R.id.tv_model, "field 'tv_model'", TextView.class);
    modelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_select_model();
      }
    });
    target.tv_modification_label = Utils.findRequiredViewAsType(source, R.id.tv_modification_label, "field 'tv_modification_label'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_modification, "field 'tv_modification' and method 'tv_modification'");
    target.tv_modification = Utils.castView(view, R.id.tv_modification, "field 'tv_modification'", TextView.class);
    modificationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_modification();
      }
    });
    target.tv_category_label = Utils.findRequiredViewAsType(source, R.id.tv_category_label, "field 'tv_category_label'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_category, "field 'tv_category' and method 'tv_category'");
    target.tv_category = Utils.castView(view, R.id.tv_category, "field 'tv_category'", TextView.class);
    categoryClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_category();
      }
    });
    target.tv_sub_category_label = Utils.findRequiredViewAsType(source, R.id.tv_sub_category_label, "field 'tv_sub_category_label'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sub_category, "field 'tv_sub_category' and method 'tv_sub_category'");
    target.tv_sub_category = Utils.castView(view, R.id.tv_sub_category, "field 'tv_sub_category'", TextView.class);
    subCategoryClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_sub_category();
      }
    });
    target.tv_select_variant_label = Utils.findRequiredViewAsType(source, R.id.tv_select_variant_label, "field 'tv_select_variant_label'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_variant, "field 'tv_select_variant' and method 'tv_select_variant'");
    target.tv_select_variant = Utils.castView(view, R.id.tv_select_variant, "field 'tv_select_variant'", TextView.class);
    selectVariantClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_select_variant();
      }
    });
    target.tv_brand_label = Utils.findRequiredViewAsType(source, R.id.tv_brand_label, "field 'tv_brand_label'", TextView.class);
    // The text inputs for brand, part number and price range get fields only and no listeners; the
    // activity reads them itself.
    target.et_brand = Utils.findRequiredViewAsType(source, R.id.et_brand, "field 'et_brand'", EditText.class);
    target.tv_part_number_label = Utils.findRequiredViewAsType(source, R.id.tv_part_number_label, "field 'tv_part_number_label'", TextView.class);
    target.et_part_number = Utils.findRequiredViewAsType(source, R.id.et_part_number, "field 'et_part_number'", EditText.class);
    target.tv_price_range_label = Utils.findRequiredViewAsType(source, R.id.tv_price_range_label, "field 'tv_price_range_label'", TextView.class);
    // The price inputs use the ids et_from and et_to, which differ from their field names.
    target.et_price_from = Utils.findRequiredViewAsType(source, R.id.et_from, "field 'et_price_from'", EditText.class);
    target.et_price_to = Utils.findRequiredViewAsType(source, R.id.et_to, "field 'et_price_to'", EditText.class);
    // Reset and apply have handlers but no activity field, so the stored click view is the only
    // reference kept to them.
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'btn_reset'");
    resetClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_reset();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply, "method 'apply'");
    applyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.apply();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable for the clearing below after the field is
    // nulled.
    V_ActivityFilter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the activity from holding the views after unbind.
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

    // Removing each listener drops the anonymous class that references the activity; the view
    // fields are then nulled as well.
    vendorClick.setOnClickListener(null);
    vendorClick = null;
    carMakerClick.setOnClickListener(null);
    carMakerClick = null;
    yearClick.setOnClickListener(null);
    yearClick = null;
    modelClick.setOnClickListener(null);
    modelClick = null;
    modificationClick.setOnClickListener(null);
    modificationClick = null;
    categoryClick.setOnClickListener(null);
    categoryClick = null;
    subCategoryClick.setOnClickListener(null);
    subCategoryClick = null;
    selectVariantClick.setOnClickListener(null);
    selectVariantClick = null;
    resetClick.setOnClickListener(null);
    resetClick = null;
    applyClick.setOnClickListener(null);
    applyClick = null;

    // The parent's bindings are released last, the reverse of the constructor's order.
    super.unbind();
  }
}
