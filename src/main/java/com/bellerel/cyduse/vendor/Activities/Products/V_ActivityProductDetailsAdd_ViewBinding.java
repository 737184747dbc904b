/*
 * Connects the fields and click handlers of a V_ActivityProductDetailsAdd to the views of its
 * layout, then releases them again. The constructor first lets BaseActivityBack_ViewBinding bind
 * its own views, then finds each required view by id in `source`, stores it in the matching field
 * of `target`, and for six clickable views attaches a debounced listener that calls a method on
 * `target`. Those six views are also kept here so that `unbind()` can detach their listeners. The
 * order of calls is fixed: construct once after the layout exists, call `unbind()` once, and a
 * second `unbind()` throws.
 */
package com.bellerel.cyduse.vendor.Activities.Products;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack_ViewBinding;

/**
 * Each lookup in this class is required, so the layout passed in must contain every id used below,
 * or construction fails part way through.
 */
public class V_ActivityProductDetailsAdd_ViewBinding extends BaseActivityBack_ViewBinding {
  /**
   * Holds the bound activity until `unbind()`; a null value here is how a repeated `unbind()` is
   * detected.
   */
  private V_ActivityProductDetailsAdd target;

  /**
   * This field and the five below hold the views that got click listeners, so `unbind()` can
   * remove those listeners even though some of the views have no field on `target`.
   */
  private View vendor2131231062;

  private View vendor2131231054;

  private View vendor2131231067;

  private View vendor2131231656;

  private View vendor2131230821;

  private View vendor2131231049;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity has set its
   * content view; otherwise the required lookups find nothing and throw.
   */
  public V_ActivityProductDetailsAdd_ViewBinding(V_ActivityProductDetailsAdd target) {
    this(target, target.getWindow().getDecorView());
  }

  public V_ActivityProductDetailsAdd_ViewBinding(final V_ActivityProductDetailsAdd target,
      View source) {
    // The base binding is set up first so that the base activity's views are ready before this
    // subclass binds its own.
    super(target, source);

    this.target = target;

    View view;
    // The description string names both the field and the method so that a missing id produces an
    // error saying which binding failed; the view is then cast to ImageView and stored on
    // `target`.
    view = Utils.findRequiredView(source, R.id.iv_product, "field 'iv_product' and method 'iv_product'");
    target.iv_product = Utils.castView(view, R.id.iv_product, "field 'iv_product'", ImageView.class);
    vendor2131231062 = view;
    // The debounced listener lets rapid repeat taps through only once, so `iv_product()` is not
    // called twice for one burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_product();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left_inner, "field 'iv_left_inner' and method 'iv_left_inner'");
    target.iv_left_inner = Utils.castView(view, R.id.iv_left_inner, "field 'iv_left_inner'", ImageView.class);
    vendor2131231054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_left_inner();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_inner, "field 'iv_right_inner' and method 'iv_right_inner'");
    target.iv_right_inner = Utils.castView(view, R.id.iv_right_inner, "field 'iv_right_inner'", ImageView.class);
    vendor2131231067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_right_inner();
      }
    });
    // From here on, views that need no click handler are looked up and cast in a single call.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_part_number_label = Utils.findRequiredViewAsType(source, R.id.tv_part_number_label, "field 'tv_part_number_label'", TextView.class);
    target.tv_part_number = Utils.findRequiredViewAsType(source, R.id.tv_part_number, "field 'tv_part_number'", TextView.class);
    target.tv_model_label = Utils.findRequiredViewAsType(source, R.id.tv_model_label, "field 'tv_model_label'", TextView.class);
    target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
    target.tv_brand_label = Utils.findRequiredViewAsType(source, R.id.tv_brand_label, "field 'tv_brand_label'", TextView.class);
    target.tv_brand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tv_brand'", TextView.class);
    target.tv_year_label = Utils.findRequiredViewAsType(source, R.id.tv_year_label, "field 'tv_year_label'", TextView.class);
    target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
    target.tv_variant_label = Utils.findRequiredViewAsType(source, R.id.tv_variant_label, "field 'tv_variant_label'", TextView.class);
    target.tv_variant = Utils.findRequiredViewAsType(source, R.id.tv_variant, "field 'tv_variant'", TextView.class);
    target.tv_engine_label = Utils.findRequiredViewAsType(source, R.id.tv_engine_label, "field 'tv_engine_label'", TextView.class);
    target.tv_engine = Utils.findRequiredViewAsType(source, R.id.tv_engine, "field 'tv_engine'", TextView.class);
    target.tv_maker_label = Utils.findRequiredViewAsType(source, R.id.tv_maker_label, "field 'tv_maker_label'", TextView.class);
    target.tv_maker = Utils.findRequiredViewAsType(source, R.id.tv_maker, "field 'tv_maker'", TextView.class);
    target.tv_desc_label = Utils.findRequiredViewAsType(source, R.id.tv_desc_label, "field 'tv_desc_label'", TextView.class);
    // The id tv_desc is stored in the field named tv_des; the id and the field name differ, so a
    // rename must keep both in step.
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_des'", TextView.class);
    // The view with id tv_view_more fills field tv_ViewMore, and its clicks call `btn_desc()`, not
    // a method named after the view.
    view = Utils.findRequiredView(source, R.id.tv_view_more, "field 'tv_ViewMore' and method 'btn_desc'");
    target.tv_ViewMore = Utils.castView(view, R.id.tv_view_more, "field 'tv_ViewMore'", TextView.class);
    vendor2131231656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_desc();
      }
    });
    target.ll_price = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'll_price'", LinearLayout.class);
    target.tv_mrp_label = Utils.findRequiredViewAsType(source, R.id.tv_mrp_label, "field 'tv_mrp_label'", TextView.class);
    target.et_mrp = Utils.findRequiredViewAsType(source, R.id.et_mrp, "field 'et_mrp'", EditText.class);
    target.tv_sale_price_label = Utils.findRequiredViewAsType(source, R.id.tv_sale_price_label, "field 'tv_sale_price_label'", TextView.class);
    target.et_sale_price = Utils.findRequiredViewAsType(source, R.id.et_sale_price, "field 'et_sale_price'", EditText.class);
    target.tv_qty_label = Utils.findRequiredViewAsType(source, R.id.tv_qty_label, "field 'tv_qty_label'", TextView.class);
    target.et_qty = Utils.findRequiredViewAsType(source, R.id.et_qty, "field 'et_qty'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btn_add' and method 'btn_add'");
    target.btn_add = Utils.castView(view, R.id.btn_add, "field 'btn_add'", Button.class);
    vendor2131230821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_add();
      }
    });
    target.rl_image_slide = Utils.findRequiredViewAsType(source, R.id.rl_image_slide, "field 'rl_image_slide'", RelativeLayout.class);
    target.iv_product_slide = Utils.findRequiredViewAsType(source, R.id.iv_product_slide, "field 'iv_product_slide'", ImageView.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    // The view with id iv_close gets only a listener and no field on `target`; its clicks call
    // `rl_image_slide()`, which hides the overlay.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'rl_image_slide'");
    vendor2131231049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_image_slide();
      }
    });
  }

  /**
   * Undoes the constructor. The activity's view fields are cleared first, then the listeners, and
   * the base binding is released last.
   */
  @Override
  public void unbind() {
    V_ActivityProductDetailsAdd target = this.target;
    // A second call fails fast instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before any other work, so even a partial failure below still marks
    // these bindings as released.
    this.target = null;

    // Nulls every view field on the activity so that no field keeps a reference to the old view
    // hierarchy.
    target.iv_product = null;
    target.iv_left_inner = null;
    target.iv_right_inner = null;
    target.tv_name = null;
    target.tv_part_number_label = null;
    target.tv_part_number = null;
    target.tv_model_label = null;
    target.tv_model = null;
    target.tv_brand_label = null;
    target.tv_brand = null;
    target.tv_year_label = null;
    target.tv_year = null;
    target.tv_variant_label = null;
    target.tv_variant = null;
    target.tv_engine_label = null;
    target.tv_engine = null;
    target.tv_maker_label = null;
    target.tv_maker = null;
    target.tv_desc_label = null;
    target.tv_des = null;
    target.tv_ViewMore = null;
    target.ll_price = null;
    target.tv_mrp_label = null;
    target.et_mrp = null;
    target.tv_sale_price_label = null;
    target.et_sale_price = null;
    target.tv_qty_label = null;
    target.et_qty = null;
    target.btn_add = null;
    target.rl_image_slide = null;
    target.iv_product_slide = null;
    target.iv_left = null;
    target.iv_right = null;

    // Each listener is an inner class that captured `target`. Setting it to null on its view drops
    // that reference before the stored view is itself released.
    vendor2131231062.setOnClickListener(null);
    vendor2131231062 = null;
    vendor2131231054.setOnClickListener(null);
    vendor2131231054 = null;
    vendor2131231067.setOnClickListener(null);
    vendor2131231067 = null;
    vendor2131231656.setOnClickListener(null);
    vendor2131231656 = null;
    vendor2131230821.setOnClickListener(null);
    vendor2131230821 = null;
    vendor2131231049.setOnClickListener(null);
    vendor2131231049 = null;

    // The base class is released last, mirroring the constructor, where the base class was bound
    // first.
    super.unbind();
  }
}
