/*
 * Binds the product details screen's views and click handlers to fields and methods of
 * A_ActivityProductDetails, then releases them again. The constructor looks up each view by
 * resource id, stores it in the activity's field, and attaches a debouncing click listener that
 * forwards to the matching activity method. A view that takes a click is also kept in one of the
 * viewNNN fields so that unbind can detach its listener. unbind must be called at most once, and
 * it clears this class's bindings before the base class clears its own.
 */
package com.bellerel.cyduse.admin.Activities.Product;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack_ViewBinding;

public class A_ActivityProductDetails_ViewBinding extends BaseActivityBack_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private A_ActivityProductDetails target;

  /**
   * Each viewNNN field holds a view that was given a click listener, kept only so unbind can set
   * its listener back to null.
   */
  private View view864;

  private View view863;

  private View view862;

  private View view1042;

  private View view1043;

  private View view934;

  private View view933;

  private View view854;

  private View view1127;

  private View view445;

  /**
   * Uses the window's decor view as the search root, so every required id must be in the
   * activity's current content view when this runs.
   */
  public A_ActivityProductDetails_ViewBinding(A_ActivityProductDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  public A_ActivityProductDetails_ViewBinding(final A_ActivityProductDetails target,
      View source) {
    // The base binding resolves its own fields first, so both sets are bound before any listener
    // here can fire.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the description string is used
    // in that error message.
    view = Utils.findRequiredView(source, R.id.iv_product, "field 'iv_product' and method 'iv_product'");
    // castView checks that the found view is an ImageView and throws with the given description if
    // it is not.
    target.iv_product = Utils.castView(view, R.id.iv_product, "field 'iv_product'", ImageView.class);
    view864 = view;
    // DebouncingOnClickListener drops a repeated click that comes before the main thread
    // re-enables clicks, so a quick double tap calls iv_product() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_product();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left_inner, "field 'iv_left_inner' and method 'iv_left_inner'");
    target.iv_left_inner = Utils.castView(view, R.id.iv_left_inner, "field 'iv_left_inner'", ImageView.class);
    view863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_left_inner();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_inner, "field 'iv_right_inner' and method 'iv_right_inner'");
    target.iv_right_inner = Utils.castView(view, R.id.iv_right_inner, "field 'iv_right_inner'", ImageView.class);
    view862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_right_inner();
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_maker_label = Utils.findRequiredViewAsType(source, R.id.tv_maker_label, "field 'tv_maker_label'", TextView.class);
    target.tv_maker = Utils.findRequiredViewAsType(source, R.id.tv_maker, "field 'tv_maker'", TextView.class);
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
    target.tv_desc_label = Utils.findRequiredViewAsType(source, R.id.tv_desc_label, "field 'tv_desc_label'", TextView.class);
    // The field is named tv_des but is bound to the R.id.tv_desc view, so renaming either side
    // must keep the two in step.
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_des'", TextView.class);
    // The same view fills tv_ViewMore and also triggers btn_desc(), so it is both read by the
    // activity and clickable.
    view = Utils.findRequiredView(source, R.id.tv_view_more, "field 'tv_ViewMore' and method 'btn_desc'");
    target.tv_ViewMore = Utils.castView(view, R.id.tv_view_more, "field 'tv_ViewMore'", TextView.class);
    view1042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_desc();
      }
    });
    target.tv_vendor_count = Utils.findRequiredViewAsType(source, R.id.tv_available_vendors, "field 'tv_vendor_count'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_enable, "field 'btn_enable' and method 'enable'");
    target.btn_enable = Utils.castView(view, R.id.btn_enable, "field 'btn_enable'", Button.class);
    view934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enable();
      }
    });
    target.ll_price = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'll_price'", LinearLayout.class);
    target.tv_mrp_label = Utils.findRequiredViewAsType(source, R.id.tv_mrp_label, "field 'tv_mrp_label'", TextView.class);
    target.tv_mrp = Utils.findRequiredViewAsType(source, R.id.tv_mrp, "field 'tv_mrp'", TextView.class);
    target.tv_sale_price_label = Utils.findRequiredViewAsType(source, R.id.tv_sale_price_label, "field 'tv_sale_price_label'", TextView.class);
    target.tv_sale_price = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tv_sale_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btn_update' and method 'btn_update'");
    target.btn_update = Utils.castView(view, R.id.btn_update, "field 'btn_update'", Button.class);
    view1043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_update();
      }
    });
    // rl_image_slide, iv_product_slide, iv_left and iv_right are bound as fields only, and get no
    // click listener here.
    target.rl_image_slide = Utils.findRequiredViewAsType(source, R.id.rl_image_slide, "field 'rl_image_slide'", RelativeLayout.class);
    target.iv_product_slide = Utils.findRequiredViewAsType(source, R.id.iv_product_slide, "field 'iv_product_slide'", ImageView.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.ll_scrap = Utils.findRequiredViewAsType(source, R.id.ll_scrap, "field 'll_scrap'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_scrap_list, "field 'btn_scrap_list' and method 'btn_scrap_list'");
    target.btn_scrap_list = Utils.castView(view, R.id.btn_scrap_list, "field 'btn_scrap_list'", Button.class);
    view854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_scrap_list();
      }
    });
    // iv_close has no field in the activity; its only binding is the click that calls
    // rl_image_slide().
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'rl_image_slide'");
    view1127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_image_slide();
      }
    });
    // A click on iv_delete calls btn_remove(), and the view itself is not kept in any activity
    // field.
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'btn_remove'");
    view445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_remove();
      }
    });
    // iv_compatible is likewise bound for its click only, which calls iv_compatible().
    view = Utils.findRequiredView(source, R.id.iv_compatible, "method 'iv_compatible'");
    view933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_compatible();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is read before the field is cleared, so the rest of unbind can still reach the
    // activity.
    A_ActivityProductDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the old view tree, so those views can
    // be collected.
    target.iv_product = null;
    target.iv_left_inner = null;
    target.iv_right_inner = null;
    target.tv_name = null;
    target.tv_maker_label = null;
    target.tv_maker = null;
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
    target.tv_desc_label = null;
    target.tv_des = null;
    target.tv_ViewMore = null;
    target.tv_vendor_count = null;
    target.recycler_view = null;
    target.btn_enable = null;
    target.ll_price = null;
    target.tv_mrp_label = null;
    target.tv_mrp = null;
    target.tv_sale_price_label = null;
    target.tv_sale_price = null;
    target.btn_update = null;
    target.rl_image_slide = null;
    target.iv_product_slide = null;
    target.iv_left = null;
    target.iv_right = null;
    target.ll_scrap = null;
    target.btn_scrap_list = null;

    // Each listener captures target, so it is removed from its view before the view reference is
    // dropped.
    view864.setOnClickListener(null);
    view864 = null;
    view863.setOnClickListener(null);
    view863 = null;
    view862.setOnClickListener(null);
    view862 = null;
    view1042.setOnClickListener(null);
    view1042 = null;
    view1043.setOnClickListener(null);
    view1043 = null;
    view934.setOnClickListener(null);
    view934 = null;
    view854.setOnClickListener(null);
    view854 = null;
    view1127.setOnClickListener(null);
    view1127 = null;
    view445.setOnClickListener(null);
    view445 = null;
    view933.setOnClickListener(null);
    view933 = null;

    // Called last, so the base class releases its own bindings only after this class's are gone.
    super.unbind();
  }
}
