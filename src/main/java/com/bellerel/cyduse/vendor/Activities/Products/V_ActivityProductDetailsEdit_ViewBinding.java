/*
 * Binds the views of V_ActivityProductDetailsEdit into its fields and connects seven click targets
 * to its methods, in the form ButterKnife bindings take. The constructor calls super first, so the
 * inherited views are bound before these. A required view missing from the layout makes Utils
 * throw with the given description. Clickable views are also kept in private fields so unbind()
 * can remove their listeners. unbind() clears every target field, detaches the listeners, then
 * calls super.unbind(); a second call throws because target is already null.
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
 * Binding for V_ActivityProductDetailsEdit, hand-written in the form ButterKnife generates.
 * The header views are bound by BaseActivityBack_ViewBinding first; iv_close has only a click.
 */
public class V_ActivityProductDetailsEdit_ViewBinding extends BaseActivityBack_ViewBinding {
  /**
   * Set to null by unbind(); that null is what makes a second unbind() throw.
   */
  private V_ActivityProductDetailsEdit target;

  /**
   * Kept only so unbind() can detach the click listener; the same holds for the other view fields
   * below.
   */
  private View viewIvProduct;

  private View viewIvLeftInner;

  private View viewIvRightInner;

  private View viewTvViewMore;

  private View viewBtnAdd;

  private View viewBtnScrapList;

  private View viewIvClose;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public V_ActivityProductDetailsEdit_ViewBinding(V_ActivityProductDetailsEdit target) {
    this(target, target.getWindow().getDecorView());
  }

  public V_ActivityProductDetailsEdit_ViewBinding(final V_ActivityProductDetailsEdit target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The message names both the field and the method, so a missing id reports everything that
    // depended on it.
    view = Utils.findRequiredView(source, R.id.iv_product, "field 'iv_product' and method 'iv_product'");
    // castView throws if the found view is not an ImageView.
    target.iv_product = Utils.castView(view, R.id.iv_product, "field 'iv_product'", ImageView.class);
    viewIvProduct = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs the re-enable it
    // posts, so a quick double tap calls iv_product() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_product();
      }
    });
    // Same pattern as iv_product: field, kept view and debounced click all come from one lookup.
    view = Utils.findRequiredView(source, R.id.iv_left_inner, "field 'iv_left_inner' and method 'iv_left_inner'");
    target.iv_left_inner = Utils.castView(view, R.id.iv_left_inner, "field 'iv_left_inner'", ImageView.class);
    viewIvLeftInner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_left_inner();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_inner, "field 'iv_right_inner' and method 'iv_right_inner'");
    target.iv_right_inner = Utils.castView(view, R.id.iv_right_inner, "field 'iv_right_inner'", ImageView.class);
    viewIvRightInner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_right_inner();
      }
    });
    // Views from here on have no listeners, so unbind() only nulls their fields.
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
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_des'", TextView.class);
    // tv_ViewMore is both a field and a click target whose clicks run btn_desc().
    view = Utils.findRequiredView(source, R.id.tv_view_more, "field 'tv_ViewMore' and method 'btn_desc'");
    target.tv_ViewMore = Utils.castView(view, R.id.tv_view_more, "field 'tv_ViewMore'", TextView.class);
    viewTvViewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_desc();
      }
    });
    target.ll_price = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'll_price'", LinearLayout.class);
    target.tv_mrp_label = Utils.findRequiredViewAsType(source, R.id.tv_mrp_label, "field 'tv_mrp_label'", TextView.class);
    // The price and quantity inputs are only bound here; reading their text is up to the activity.
    target.et_mrp = Utils.findRequiredViewAsType(source, R.id.et_mrp, "field 'et_mrp'", EditText.class);
    target.tv_sale_price_label = Utils.findRequiredViewAsType(source, R.id.tv_sale_price_label, "field 'tv_sale_price_label'", TextView.class);
    target.et_sale_price = Utils.findRequiredViewAsType(source, R.id.et_sale_price, "field 'et_sale_price'", EditText.class);
    target.tv_qty_label = Utils.findRequiredViewAsType(source, R.id.tv_qty_label, "field 'tv_qty_label'", TextView.class);
    target.et_qty = Utils.findRequiredViewAsType(source, R.id.et_qty, "field 'et_qty'", EditText.class);
    // Clicks on btn_add call target.btn_add(), debounced like the other click targets.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btn_add' and method 'btn_add'");
    target.btn_add = Utils.castView(view, R.id.btn_add, "field 'btn_add'", Button.class);
    viewBtnAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_add();
      }
    });
    // rl_image_slide is a field here and also the name of the method that iv_close's click runs
    // below.
    target.rl_image_slide = Utils.findRequiredViewAsType(source, R.id.rl_image_slide, "field 'rl_image_slide'", RelativeLayout.class);
    target.iv_product_slide = Utils.findRequiredViewAsType(source, R.id.iv_product_slide, "field 'iv_product_slide'", ImageView.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.ll_scrap = Utils.findRequiredViewAsType(source, R.id.ll_scrap, "field 'll_scrap'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_scrap_list, "field 'btn_scrap_list' and method 'btn_scrap_list'");
    target.btn_scrap_list = Utils.castView(view, R.id.btn_scrap_list, "field 'btn_scrap_list'", Button.class);
    viewBtnScrapList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_scrap_list();
      }
    });
    // Looked up only for its click, so no target field is set, and unbind() only detaches its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'rl_image_slide'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_image_slide();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps a reference for clearing the fields after this.target is nulled.
    V_ActivityProductDetailsEdit target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled so the activity keeps no view references after
    // unbinding.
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
    target.ll_scrap = null;
    target.btn_scrap_list = null;

    // Listeners go before the views are dropped, since each anonymous listener holds the activity
    // as target.
    viewIvProduct.setOnClickListener(null);
    viewIvProduct = null;
    viewIvLeftInner.setOnClickListener(null);
    viewIvLeftInner = null;
    viewIvRightInner.setOnClickListener(null);
    viewIvRightInner = null;
    viewTvViewMore.setOnClickListener(null);
    viewTvViewMore = null;
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
    viewBtnScrapList.setOnClickListener(null);
    viewBtnScrapList = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;

    // The superclass unbinds last, the reverse of the constructor, where it bound first.
    super.unbind();
  }
}
