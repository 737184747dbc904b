/*
 * Binds six views of C_FragmentHome_Car, five text views and a search button. Each gets a click
 * listener that calls the fragment method named like its field, except the button, which calls
 * search. Each clickable view is also kept here, so unbind can detach its listener after nulling
 * the fragment's fields. This class implements Unbinder directly and has no parent binding to
 * call.
 */
package com.bellerel.cyduse.customer.Fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;

/**
 * Binding for C_FragmentHome_Car, hand-written in the form ButterKnife generates.
 */
public class C_FragmentHome_Car_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null here is how a second unbind is detected.
   */
  private C_FragmentHome_Car target;

  private View viewTvYear;

  private View viewTvModification;

  private View viewBtnSearch;

  private View viewTvCarMaker;

  private View viewTvCarModel;

  private View viewTvVariant;

  /**
   * source must contain all six ids with the expected widget types, or IllegalStateException is
   * thrown here.
   */
  public C_FragmentHome_Car_ViewBinding(final C_FragmentHome_Car target, View source) {
    this.target = target;

    View view;
    // Layout ids and field names differ here: R.id.tv_year fills tv_select_year, and
    // tv_modification, tv_car_maker, tv_car_model and tv_variant fill the tv_select_ fields bound
    // with them, so renaming either side means changing this file.
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tv_select_year' and method 'tv_select_year'");
    target.tv_select_year = Utils.castView(view, R.id.tv_year, "field 'tv_select_year'", TextView.class);
    viewTvYear = view;
    // Debounced, so a burst of taps calls tv_select_year once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_select_year();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modification, "field 'tv_select_modification' and method 'tv_select_modification'");
    target.tv_select_modification = Utils.castView(view, R.id.tv_modification, "field 'tv_select_modification'", TextView.class);
    viewTvModification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_select_modification();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'search'");
    target.btn_search = Utils.castView(view, R.id.btn_search, "field 'btn_search'", Button.class);
    viewBtnSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_maker, "field 'tv_select_car_maker' and method 'tv_select_car_maker'");
    target.tv_select_car_maker = Utils.castView(view, R.id.tv_car_maker, "field 'tv_select_car_maker'", TextView.class);
    viewTvCarMaker = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_select_car_maker();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_model, "field 'tv_select_model' and method 'tv_select_model'");
    target.tv_select_model = Utils.castView(view, R.id.tv_car_model, "field 'tv_select_model'", TextView.class);
    viewTvCarModel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_select_model();
      }
    });
    // R.id.tv_variant is also used by the product-details binding, but ids are looked up only
    // inside source, so the two screens do not clash.
    view = Utils.findRequiredView(source, R.id.tv_variant, "field 'tv_select_variant' and method 'tv_select_variant'");
    target.tv_select_variant = Utils.castView(view, R.id.tv_variant, "field 'tv_select_variant'", TextView.class);
    viewTvVariant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_select_variant();
      }
    });
  }

  /**
   * Releases every reference this binding holds to the fragment and its views, fields first and
   * listeners second.
   */
  @Override
  public void unbind() {
    C_FragmentHome_Car target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_select_year = null;
    target.tv_select_modification = null;
    target.btn_search = null;
    target.tv_select_car_maker = null;
    target.tv_select_model = null;
    target.tv_select_variant = null;

    // Each anonymous listener holds the fragment, so detaching them stops a view that outlives the
    // binding from keeping the fragment reachable.
    viewTvYear.setOnClickListener(null);
    viewTvYear = null;
    viewTvModification.setOnClickListener(null);
    viewTvModification = null;
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
    viewTvCarMaker.setOnClickListener(null);
    viewTvCarMaker = null;
    viewTvCarModel.setOnClickListener(null);
    viewTvCarModel = null;
    viewTvVariant.setOnClickListener(null);
    viewTvVariant = null;
  }
}
