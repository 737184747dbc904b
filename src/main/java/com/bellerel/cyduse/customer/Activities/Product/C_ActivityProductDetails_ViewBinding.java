/*
 * Looks up every view that C_ActivityProductDetails uses by id inside a source view, casts each
 * one to its widget type and stores it in the activity's fields. It then attaches click listeners
 * that forward taps to the activity's handler methods. It keeps the target and each clickable view
 * so that unbind can later null the activity's fields, detach every listener and then hand off to
 * the parent binding. Construction and unbind each run once, in that order, and a second unbind
 * throws. A missing id or a wrong widget type fails during construction rather than at first use.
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

/**
 * Binding for C_ActivityProductDetails, hand-written in the form ButterKnife generates. The
 * header views are bound by BaseActivityBack_ViewBinding first.
 */
public class C_ActivityProductDetails_ViewBinding extends BaseActivityBack_ViewBinding {
  /**
   * Non-null from construction until unbind, and unbind treats null here as the sign of a second
   * call.
   */
  private C_ActivityProductDetails target;

  /**
   * Each view field below keeps the clickable view itself, apart from the typed field on the
   * activity, so unbind can still remove its listener after the activity's fields are cleared.
   */
  private View viewBtnAdd;

  private View viewBtnEnquiry;

  private View viewBtnCart;

  private View viewBtnRemove;

  private View viewIvProduct;

  private View viewRlImageSlide;

  private View viewIvLeft;

  private View viewIvRight;

  /**
   * Binds against the window's decor view, so any id in the activity's content can be found, but
   * only once the layout has been set with setContentView.
   */
  public C_ActivityProductDetails_ViewBinding(C_ActivityProductDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  public C_ActivityProductDetails_ViewBinding(final C_ActivityProductDetails target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Display-only views are just found and cast. Utils.findRequiredViewAsType throws
    // IllegalStateException naming the field when the id is absent or the view has another type,
    // so the layout must contain all sixteen of these ids.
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
    // Clickable views take two steps: find the view once, then cast it for the activity field and
    // keep the uncast reference for unbind. The description names both the field and the method,
    // so a failure message points at the handler too.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btn_add' and method 'addToCart'");
    target.btn_add = Utils.castView(view, R.id.btn_add, "field 'btn_add'", Button.class);
    viewBtnAdd = view;
    // DebouncingOnClickListener ignores clicks that arrive before its reset, posted to the main
    // thread, has run, so a burst of taps calls addToCart once. p0 is unused because every handler
    // takes no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addToCart();
      }
    });
    // The enquiry, cart and remove buttons follow the same pattern, and their handler methods
    // share the field names, so renaming either side means editing both the field line and the
    // doClick call.
    view = Utils.findRequiredView(source, R.id.btn_enquiry, "field 'btn_enquiry' and method 'btn_enquiry'");
    target.btn_enquiry = Utils.castView(view, R.id.btn_enquiry, "field 'btn_enquiry'", Button.class);
    viewBtnEnquiry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_enquiry();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cart, "field 'btn_cart' and method 'btn_cart'");
    target.btn_cart = Utils.castView(view, R.id.btn_cart, "field 'btn_cart'", Button.class);
    viewBtnCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_cart();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_remove, "field 'btn_remove' and method 'btn_remove'");
    target.btn_remove = Utils.castView(view, R.id.btn_remove, "field 'btn_remove'", Button.class);
    viewBtnRemove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_remove();
      }
    });
    // These two rows get no listener, so unbind only nulls their fields.
    target.ll_btns = Utils.findRequiredViewAsType(source, R.id.ll_btns, "field 'll_btns'", LinearLayout.class);
    target.ll_btn_reset = Utils.findRequiredViewAsType(source, R.id.ll_btn_reset, "field 'll_btn_reset'", LinearLayout.class);
    // The main product image and the slide container are both clickable and call iv_product and
    // rl_image_slide.
    view = Utils.findRequiredView(source, R.id.iv_product, "field 'iv_product' and method 'iv_product'");
    target.iv_product = Utils.castView(view, R.id.iv_product, "field 'iv_product'", ImageView.class);
    viewIvProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_product();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_image_slide, "field 'rl_image_slide' and method 'rl_image_slide'");
    target.rl_image_slide = Utils.castView(view, R.id.rl_image_slide, "field 'rl_image_slide'", RelativeLayout.class);
    viewRlImageSlide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_image_slide();
      }
    });
    // iv_product_slide is display-only, unlike iv_product above, so it has no stored view and no
    // listener.
    target.iv_product_slide = Utils.findRequiredViewAsType(source, R.id.iv_product_slide, "field 'iv_product_slide'", ImageView.class);
    // The left and right arrows are bound last, each with its own stored view for unbind.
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
  }

  /**
   * Clears the activity's fields, then the listeners, then the parent's bindings. Listeners matter
   * because each anonymous listener holds the final target, so a view that outlives the activity
   * would otherwise keep it reachable.
   */
  @Override
  public void unbind() {
    C_ActivityProductDetails target = this.target;
    // A second call finds target already null and throws instead of reaching the view fields that
    // were nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this before anything else makes the guard above trip on every later call.
    this.target = null;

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
    target.btn_add = null;
    target.btn_enquiry = null;
    target.btn_cart = null;
    target.btn_remove = null;
    target.ll_btns = null;
    target.ll_btn_reset = null;
    target.iv_product = null;
    target.rl_image_slide = null;
    target.iv_product_slide = null;
    target.iv_left = null;
    target.iv_right = null;

    // Each stored view is non-null here, because the constructor either set all eight or threw, so
    // no null checks are needed.
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
    viewBtnEnquiry.setOnClickListener(null);
    viewBtnEnquiry = null;
    viewBtnCart.setOnClickListener(null);
    viewBtnCart = null;
    viewBtnRemove.setOnClickListener(null);
    viewBtnRemove = null;
    viewIvProduct.setOnClickListener(null);
    viewIvProduct = null;
    viewRlImageSlide.setOnClickListener(null);
    viewRlImageSlide = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;

    // Runs last, so the parent clears its own fields after this class's fields, the reverse of
    // construction order.
    super.unbind();
  }
}
