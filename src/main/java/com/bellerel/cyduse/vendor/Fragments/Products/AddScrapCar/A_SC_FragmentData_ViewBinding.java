/*
 * Connects the fragment's fields to views in its layout and routes clicks on the five selector
 * texts and two buttons to the matching fragment methods. The constructor finds each required view
 * by id, casts it into the fragment field, keeps the clickable views, and attaches a debouncing
 * click listener. unbind reverses all of this by clearing the fragment fields and removing the
 * listeners, and it can run only once.
 */
package com.bellerel.cyduse.vendor.Fragments.Products.AddScrapCar;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;

public class A_SC_FragmentData_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the listeners can call back into the fragment; set to null to mark the
   * binding as cleared.
   */
  private A_SC_FragmentData target;

  /**
   * Kept only so unbind can detach their click listeners.
   */
  private View carMakerClickView;
  private View modelClickView;
  private View yearClickView;
  private View variantClickView;
  private View modificationClickView;
  private View resetClickView;
  private View nextClickView;

  /**
   * Every lookup is required: the description string names the field and method for the error
   * raised when the id is missing from source.
   */
  public A_SC_FragmentData_ViewBinding(final A_SC_FragmentData target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_select_car_maker, "field 'tv_select_car_maker' and method 'tv_select_car_maker'");
    target.tv_select_car_maker = Utils.castView(view, R.id.tv_select_car_maker, "field 'tv_select_car_maker'", TextView.class);
    carMakerClickView = view;
    // The debouncing listener filters out rapid repeat taps, so one tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_select_car_maker();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_model, "field 'tv_select_model' and method 'tv_select_model'");
    target.tv_select_model = Utils.castView(view, R.id.tv_select_model, "field 'tv_select_model'", TextView.class);
    modelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_select_model();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_year, "field 'tv_select_year' and method 'tv_select_year'");
    target.tv_select_year = Utils.castView(view, R.id.tv_select_year, "field 'tv_select_year'", TextView.class);
    yearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_select_year();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_variant, "field 'tv_select_variant' and method 'tv_select_variant'");
    target.tv_select_variant = Utils.castView(view, R.id.tv_select_variant, "field 'tv_select_variant'", TextView.class);
    variantClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_select_variant();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_modification, "field 'tv_select_modification' and method 'tv_select_modification'");
    target.tv_select_modification = Utils.castView(view, R.id.tv_select_modification, "field 'tv_select_modification'", TextView.class);
    modificationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_select_modification();
      }
    });
    // The VIN box is only bound as a field; it has no click handler.
    target.et_vin_no = Utils.findRequiredViewAsType(source, R.id.et_vin_no, "field 'et_vin_no'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btn_reset' and method 'btn_reset'");
    target.btn_reset = Utils.castView(view, R.id.btn_reset, "field 'btn_reset'", Button.class);
    resetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_reset();
      }
    });
    // The Next button is routed to next(), which validates and saves before paging on.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'next'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  /**
   * Must run once, after which the fragment's view fields are null and can no longer be used.
   */
  @Override
  public void unbind() {
    A_SC_FragmentData target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the check above catches any repeat call.
    this.target = null;

    target.tv_select_car_maker = null;
    target.tv_select_model = null;
    target.tv_select_year = null;
    target.tv_select_variant = null;
    target.tv_select_modification = null;
    target.et_vin_no = null;
    target.btn_reset = null;
    target.btn_next = null;

    // Removing the listeners stops the views from keeping a reference to the fragment after the
    // bindings are cleared.
    carMakerClickView.setOnClickListener(null);
    carMakerClickView = null;
    modelClickView.setOnClickListener(null);
    modelClickView = null;
    yearClickView.setOnClickListener(null);
    yearClickView = null;
    variantClickView.setOnClickListener(null);
    variantClickView = null;
    modificationClickView.setOnClickListener(null);
    modificationClickView = null;
    resetClickView.setOnClickListener(null);
    resetClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
  }
}
