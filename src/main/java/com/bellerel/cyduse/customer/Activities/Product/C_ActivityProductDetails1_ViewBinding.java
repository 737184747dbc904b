/*
 * Connects C_ActivityProductDetails1's annotated fields and click handlers to the views of its
 * layout through ButterKnife. The constructor first lets the base binding bind its own views. It
 * then looks up each view by id, assigns it to the matching field and, for clickable views,
 * installs a DebouncingOnClickListener that calls the handler method. unbind clears the fields,
 * detaches each listener and then calls the base unbind, and it may run only once per binding.
 */
package com.bellerel.cyduse.customer.Activities.Product;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack_ViewBinding;

public class C_ActivityProductDetails1_ViewBinding extends BaseActivityBack_ViewBinding {
  /**
   * The activity being bound; unbind sets it to null so that a second unbind is detected.
   */
  private C_ActivityProductDetails1 target;

  /**
   * The clickable views are kept so unbind can detach their listeners. iv_close, btn_remove and
   * btn_cart have no field in the activity, so these are the only references to them.
   */
  private View viewIvProduct;

  private View viewIvClose;

  private View viewIvLeft;

  private View viewBtnCart;

  private View viewBtnRemove;

  private View viewIvRight;

  private View viewBtnCancel;

  private View viewBtnAdd;

  public C_ActivityProductDetails1_ViewBinding(C_ActivityProductDetails1 target) {
    // Uses the window's decor view as the search root, so every view in the activity content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public C_ActivityProductDetails1_ViewBinding(final C_ActivityProductDetails1 target,
      View source) {
    // The base class binds its own views from the same source before this class binds its fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method, when the id is
    // absent from the layout. A missing layout id therefore fails at bind time rather than on
    // first use.
    view = Utils.findRequiredView(source, R.id.iv_product, "field 'iv_product' and method 'iv_product'");
    // castView checks that the found view is an ImageView, and uses the description in its error
    // if it is not.
    target.iv_product = Utils.castView(view, R.id.iv_product, "field 'iv_product'", ImageView.class);
    viewIvProduct = view;
    // The debouncing listener ignores further clicks until its posted reset runs, so a fast double
    // tap calls iv_product only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_product();
      }
    });
    // Views without click handlers are looked up and cast in a single call.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_part_number_label = Utils.findRequiredViewAsType(source, R.id.tv_part_number_label, "field 'tv_part_number_label'", TextView.class);
    target.tv_part_number = Utils.findRequiredViewAsType(source, R.id.tv_part_number, "field 'tv_part_number'", TextView.class);
    target.tv_maker_label = Utils.findRequiredViewAsType(source, R.id.tv_maker_label, "field 'tv_maker_label'", TextView.class);
    target.tv_maker = Utils.findRequiredViewAsType(source, R.id.tv_maker, "field 'tv_maker'", TextView.class);
    target.tv_model_label = Utils.findRequiredViewAsType(source, R.id.tv_model_label, "field 'tv_model_label'", TextView.class);
    target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
    target.tv_year_label = Utils.findRequiredViewAsType(source, R.id.tv_year_label, "field 'tv_year_label'", TextView.class);
    target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
    target.tv_variant_label = Utils.findRequiredViewAsType(source, R.id.tv_variant_label, "field 'tv_variant_label'", TextView.class);
    target.tv_variant = Utils.findRequiredViewAsType(source, R.id.tv_variant, "field 'tv_variant'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_mrp = Utils.findRequiredViewAsType(source, R.id.tv_mrp, "field 'tv_mrp'", TextView.class);
    target.tv_stock_status = Utils.findRequiredViewAsType(source, R.id.tv_stock_status, "field 'tv_stock_status'", TextView.class);
    target.tv_desc_label = Utils.findRequiredViewAsType(source, R.id.tv_desc_label, "field 'tv_desc_label'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.rl_image_slide = Utils.findRequiredViewAsType(source, R.id.rl_image_slide, "field 'rl_image_slide'", RelativeLayout.class);
    target.iv_product_slide = Utils.findRequiredViewAsType(source, R.id.iv_product_slide, "field 'iv_product_slide'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'iv_left'");
    target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_left();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'iv_right'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_right();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'cancel'");
    target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btn_add' and method 'addToCart'");
    target.btn_add = Utils.castView(view, R.id.btn_add, "field 'btn_add'", Button.class);
    viewBtnAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addToCart();
      }
    });
    target.ll_btn_reset = Utils.findRequiredViewAsType(source, R.id.ll_btn_reset, "field 'll_btn_reset'", LinearLayout.class);
    target.ll_btns = Utils.findRequiredViewAsType(source, R.id.ll_btns, "field 'll_btns'", LinearLayout.class);
    // iv_close, btn_remove and btn_cart are bound only for their clicks, so the description names
    // just the method.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'rl_image_slide'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_image_slide();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_remove, "method 'btn_remove'");
    viewBtnRemove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_remove();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cart, "method 'btn_cart'");
    viewBtnCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_cart();
      }
    });
  }

  @Override
  public void unbind() {
    C_ActivityProductDetails1 target = this.target;
    // A second unbind throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields lets the views be released while the activity object lives on;
    // after this, the activity's view fields read null.
    target.iv_product = null;
    target.tv_name = null;
    target.tv_part_number_label = null;
    target.tv_part_number = null;
    target.tv_maker_label = null;
    target.tv_maker = null;
    target.tv_model_label = null;
    target.tv_model = null;
    target.tv_year_label = null;
    target.tv_year = null;
    target.tv_variant_label = null;
    target.tv_variant = null;
    target.tv_price = null;
    target.tv_mrp = null;
    target.tv_stock_status = null;
    target.tv_desc_label = null;
    target.tv_desc = null;
    target.rl_image_slide = null;
    target.iv_product_slide = null;
    target.iv_left = null;
    target.iv_right = null;
    target.btn_cancel = null;
    target.btn_add = null;
    target.ll_btn_reset = null;
    target.ll_btns = null;

    // Each listener is removed before its kept reference is dropped, so no click reaches the
    // activity after unbinding.
    viewIvProduct.setOnClickListener(null);
    viewIvProduct = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewBtnRemove.setOnClickListener(null);
    viewBtnRemove = null;
    viewBtnCart.setOnClickListener(null);
    viewBtnCart = null;

    // Base bindings are cleared last, in reverse of the constructor, which bound them first.
    super.unbind();
  }
}
