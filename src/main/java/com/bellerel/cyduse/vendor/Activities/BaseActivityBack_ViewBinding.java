/*
 * ButterKnife binding for BaseActivityBack: the constructor looks up each header view in the given
 * root, stores it in the activity's fields and attaches click listeners that call back into the
 * activity, and unbind undoes all of it. The clickable views are also kept here so their listeners
 * can be removed later. Every lookup is required, so a layout lacking one of the ids makes binding
 * throw, with the quoted field or method description in its message.
 */
package com.bellerel.cyduse.vendor.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;

public class BaseActivityBack_ViewBinding implements Unbinder {
  private BaseActivityBack target;

  private View rlBackView;

  private View rlCartView;

  private View ivBackView;

  @UiThread
  public BaseActivityBack_ViewBinding(BaseActivityBack target) {
    // Without an explicit root, the activity window's decor view is searched, which covers the
    // whole inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivityBack_ViewBinding(final BaseActivityBack target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'rlBack'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap on
    // back does not run rlBack twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.rlBack();
      }
    });
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.iv_compatible = Utils.findRequiredViewAsType(source, R.id.iv_compatible, "field 'iv_compatible'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_cart, "field 'rl_cart' and method 'rl_cart'");
    target.rl_cart = Utils.castView(view, R.id.rl_cart, "field 'rl_cart'", LinearLayout.class);
    rlCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.rl_cart();
      }
    });
    target.iv_cart = Utils.findRequiredViewAsType(source, R.id.iv_cart, "field 'iv_cart'", ImageView.class);
    target.tv_cart_count = Utils.findRequiredViewAsType(source, R.id.tv_cart_count, "field 'tv_cart_count'", TextView.class);
    // iv_back has a click handler but no field on the activity, so it is looked up and kept here
    // only for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ivBack();
      }
    });
  }

  /**
   * A second call throws because target is cleared first; fields are nulled and listeners detached
   * so the views no longer reach the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    BaseActivityBack target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlBack = null;
    target.ivMore = null;
    target.iv_delete = null;
    target.iv_compatible = null;
    target.rl_cart = null;
    target.iv_cart = null;
    target.tv_cart_count = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlCartView.setOnClickListener(null);
    rlCartView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
