/*
 * Connects C_FragmentProducts to its layout. The constructor finds each required view in the
 * source view, stores it in the fragment's field, and attaches click listeners that call the
 * matching fragment methods. Views that take clicks are also kept in private fields so that unbind
 * can detach their listeners as it clears everything. unbind works only once, because a second
 * call finds target null and throws.
 */
package com.bellerel.cyduse.customer.Fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;

public class C_FragmentProducts_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; it also serves as the guard against a second unbind.
   */
  private C_FragmentProducts target;

  /**
   * Each of these fields holds one clickable view only so its listener can be removed in unbind.
   * Eight of them match fragment fields; the rl_add and btn_apply views have no fragment field.
   */
  private View view2131231460;

  private View view2131231660;

  private View view2131231536;

  private View view2131231538;

  private View view2131231600;

  private View view2131231611;

  private View view2131231442;

  private View view2131231296;

  private View view2131231279;

  private View view2131230823;

  public C_FragmentProducts_ViewBinding(C_FragmentProducts target, View source) {
    this.target = target;

    // Reused for every view that needs both a field and a click handler.
    View view;
    // A required lookup throws, naming the field, if the id is missing or the view has the wrong
    // type, so the layout must contain every one of these ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.tv_car_maker_label = Utils.findRequiredViewAsType(source, R.id.tv_car_maker_label, "field 'tv_car_maker_label'", TextView.class);
    // The description names both the field and the method and appears in the error if the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.tv_car_maker, "field 'tv_car_maker' and method 'tv_car_maker'");
    target.tv_car_maker = Utils.castView(view, R.id.tv_car_maker, "field 'tv_car_maker'", TextView.class);
    view2131231460 = view;
    // DebouncingOnClickListener suppresses a second click arriving in quick succession, so a
    // double tap opens one dialog rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_car_maker();
      }
    });
    target.tv_year_label = Utils.findRequiredViewAsType(source, R.id.tv_year_label, "field 'tv_year_label'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tv_year' and method 'tv_year'");
    target.tv_year = Utils.castView(view, R.id.tv_year, "field 'tv_year'", TextView.class);
    view2131231660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_year();
      }
    });
    target.tv_model_label = Utils.findRequiredViewAsType(source, R.id.tv_model_label, "field 'tv_model_label'", TextView.class);
    // The field and method names differ here: tv_model clicks call tv_select_model.
    view = Utils.findRequiredView(source, R.id.tv_model, "field 'tv_model' and method 'tv_select_model'");
    target.tv_model = Utils.castView(view, R.id.tv_model, "field 'tv_model'", TextView.class);
    view2131231536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_select_model();
      }
    });
    target.tv_modification_label = Utils.findRequiredViewAsType(source, R.id.tv_modification_label, "field 'tv_modification_label'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_modification, "field 'tv_modification' and method 'tv_modification'");
    target.tv_modification = Utils.castView(view, R.id.tv_modification, "field 'tv_modification'", TextView.class);
    view2131231538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_modification();
      }
    });
    target.tv_select_variant_label = Utils.findRequiredViewAsType(source, R.id.tv_select_variant_label, "field 'tv_select_variant_label'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_variant, "field 'tv_select_variant' and method 'tv_select_variant'");
    target.tv_select_variant = Utils.castView(view, R.id.tv_select_variant, "field 'tv_select_variant'", TextView.class);
    view2131231600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_select_variant();
      }
    });
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.ll_filter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'll_filter'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_show, "field 'tv_show' and method 'show'");
    target.tv_show = Utils.castView(view, R.id.tv_show, "field 'tv_show'", TextView.class);
    view2131231611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.show();
      }
    });
    target.tv_filter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tv_filter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_advanced, "field 'tv_advanced' and method 'tv_advanced'");
    target.tv_advanced = Utils.castView(view, R.id.tv_advanced, "field 'tv_advanced'", TextView.class);
    view2131231442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_advanced();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tour, "field 'rl_tour' and method 'rl_tour'");
    target.rl_tour = Utils.castView(view, R.id.rl_tour, "field 'rl_tour'", RelativeLayout.class);
    view2131231296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_tour();
      }
    });
    // rl_add and btn_apply only get click listeners; no fragment field is set for either.
    view = Utils.findRequiredView(source, R.id.rl_add, "method 'add'");
    view2131231279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.add();
      }
    });
    // Apply goes through the fragment's apply(), which validates before sending the request.
    view = Utils.findRequiredView(source, R.id.btn_apply, "method 'apply'");
    view2131230823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.apply();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fragment's fields be cleared after this.target has been nulled.
    C_FragmentProducts target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the view hierarchy being torn
    // down.
    target.recyclerView = null;
    target.refreshLayout = null;
    target.tv_car_maker_label = null;
    target.tv_car_maker = null;
    target.tv_year_label = null;
    target.tv_year = null;
    target.tv_model_label = null;
    target.tv_model = null;
    target.tv_modification_label = null;
    target.tv_modification = null;
    target.tv_select_variant_label = null;
    target.tv_select_variant = null;
    target.tv_no_data = null;
    target.ll_filter = null;
    target.tv_show = null;
    target.tv_filter = null;
    target.tv_advanced = null;
    target.rl_tour = null;

    // Removing each listener stops the stored views from holding the fragment through the
    // anonymous listener classes.
    view2131231460.setOnClickListener(null);
    view2131231460 = null;
    view2131231660.setOnClickListener(null);
    view2131231660 = null;
    view2131231536.setOnClickListener(null);
    view2131231536 = null;
    view2131231538.setOnClickListener(null);
    view2131231538 = null;
    view2131231600.setOnClickListener(null);
    view2131231600 = null;
    view2131231611.setOnClickListener(null);
    view2131231611 = null;
    view2131231442.setOnClickListener(null);
    view2131231442 = null;
    view2131231296.setOnClickListener(null);
    view2131231296 = null;
    view2131231279.setOnClickListener(null);
    view2131231279 = null;
    view2131230823.setOnClickListener(null);
    view2131230823 = null;
  }
}
