/*
 * Binds the new-promo screen's views and click handlers onto an ActivityNewPromo instance, then
 * clears them again on unbind. The constructor looks up each required view by id, stores it in the
 * activity's fields, and wraps the clickable ones in debouncing listeners. unbind() clears the
 * activity's fields first and then the listeners, before handing off to the base binding. It must
 * run at most once per binding.
 */
package com.bellerel.cyduse.admin.Activities.Promo;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack_ViewBinding;

public class ActivityNewPromo_ViewBinding extends BaseActivityBack_ViewBinding {
  private ActivityNewPromo target;

  private View tvValidFromView;

  private View tvValidToView;

  private View btnSaveView;

  /**
   * Uses the window's decor view as the root to search, so every id below must exist somewhere in
   * the activity's inflated content.
   */
  public ActivityNewPromo_ViewBinding(ActivityNewPromo target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityNewPromo_ViewBinding(final ActivityNewPromo target, View source) {
    super(target, source);

    this.target = target;

    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    View view;
    // The two date views are both stored as fields and made clickable, so one lookup feeds both
    // the cast and the listener.
    view = Utils.findRequiredView(source, R.id.tv_valid_from, "field 'tv_valid_from' and method 'tv_valid_from'");
    target.tv_valid_from = Utils.castView(view, R.id.tv_valid_from, "field 'tv_valid_from'", TextView.class);
    tvValidFromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_valid_from();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_valid_to, "field 'tv_valid_to' and method 'tv_valid_to'");
    target.tv_valid_to = Utils.castView(view, R.id.tv_valid_to, "field 'tv_valid_to'", TextView.class);
    tvValidToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_valid_to();
      }
    });
    target.et_discount = Utils.findRequiredViewAsType(source, R.id.et_discount, "field 'et_discount'", EditText.class);
    target.et_max = Utils.findRequiredViewAsType(source, R.id.et_max, "field 'et_max'", EditText.class);
    target.et_min_purchase = Utils.findRequiredViewAsType(source, R.id.et_min_purchase, "field 'et_min_purchase'", EditText.class);
    // The save button is kept only here for its listener; the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'save'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityNewPromo target = this.target;
    // A second call finds target already null and throws, so callers must pair each binding with a
    // single unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_code = null;
    target.tv_valid_from = null;
    target.tv_valid_to = null;
    target.et_discount = null;
    target.et_max = null;
    target.et_min_purchase = null;

    // Listeners are removed because each anonymous listener holds the final target and would
    // otherwise keep the activity reachable through the views.
    tvValidFromView.setOnClickListener(null);
    tvValidFromView = null;
    tvValidToView.setOnClickListener(null);
    tvValidToView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;

    super.unbind();
  }
}
