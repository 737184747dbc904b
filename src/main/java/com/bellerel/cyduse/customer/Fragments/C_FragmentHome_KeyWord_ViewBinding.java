/*
 * Binds the two inputs and the search button of C_FragmentHome_KeyWord from a source view and
 * routes button taps to the fragment's search method. unbind nulls the three fields, detaches the
 * listener and throws if run twice.
 */
package com.bellerel.cyduse.customer.Fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;

/**
 * Binding for C_FragmentHome_KeyWord, hand-written in the form ButterKnife generates.
 */
public class C_FragmentHome_KeyWord_ViewBinding implements Unbinder {
  private C_FragmentHome_KeyWord target;

  /**
   * Held apart from the typed field, so the listener can still be removed after the fragment's
   * btn_search is nulled.
   */
  private View viewBtnSearch;

  public C_FragmentHome_KeyWord_ViewBinding(final C_FragmentHome_KeyWord target, View source) {
    this.target = target;

    View view;
    target.et_search_key = Utils.findRequiredViewAsType(source, R.id.et_search_key, "field 'et_search_key'", EditText.class);
    target.et_part_number = Utils.findRequiredViewAsType(source, R.id.et_part_number, "field 'et_part_number'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'search'");
    target.btn_search = Utils.castView(view, R.id.btn_search, "field 'btn_search'", Button.class);
    viewBtnSearch = view;
    // Debounced, so a burst of taps runs search once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  public void unbind() {
    C_FragmentHome_KeyWord target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search_key = null;
    target.et_part_number = null;
    target.btn_search = null;

    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
  }
}
