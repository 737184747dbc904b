/*
 * Connects A_ActivityVendorDetails to its layout. The constructor looks up each view by id, stores
 * it in the matching field of the activity, and wires the rl_back view to the activity's back()
 * method; unbind reverses all of that. A binding holds the activity in target until unbind, which
 * nulls every view field, detaches the click listener and may run only once. The one-argument
 * constructor searches the window's decor view, so it must run after the activity's content view
 * is set.
 */
package com.bellerel.cyduse.admin.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;

public class A_ActivityVendorDetails_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as the marker that the bindings were
   * cleared.
   */
  private A_ActivityVendorDetails target;

  /**
   * Kept only so that unbind can remove the click listener installed on it.
   */
  private View rlBackView;

  public A_ActivityVendorDetails_ViewBinding(A_ActivityVendorDetails target) {
    // Uses the whole window hierarchy as the search root; before setContentView the lookups below
    // would find none of the ids.
    this(target, target.getWindow().getDecorView());
  }

  public A_ActivityVendorDetails_ViewBinding(final A_ActivityVendorDetails target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class; the quoted field name is used in that error message.
    target.iv_person = Utils.findRequiredViewAsType(source, R.id.iv_person, "field 'iv_person'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
    target.tv_address_details = Utils.findRequiredViewAsType(source, R.id.tv_address_details, "field 'tv_address_details'", TextView.class);
    target.tv_bank_acc_details = Utils.findRequiredViewAsType(source, R.id.tv_bank_acc_details, "field 'tv_bank_acc_details'", TextView.class);
    target.tv_company_label = Utils.findRequiredViewAsType(source, R.id.tv_company_label, "field 'tv_company_label'", TextView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.tv_gst_label = Utils.findRequiredViewAsType(source, R.id.tv_gst_label, "field 'tv_gst_label'", TextView.class);
    target.tv_gst = Utils.findRequiredViewAsType(source, R.id.tv_gst, "field 'tv_gst'", TextView.class);
    target.tv_address_label = Utils.findRequiredViewAsType(source, R.id.tv_address_label, "field 'tv_address_label'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_landmark_label = Utils.findRequiredViewAsType(source, R.id.tv_landmark_label, "field 'tv_landmark_label'", TextView.class);
    target.tv_landmark = Utils.findRequiredViewAsType(source, R.id.tv_landmark, "field 'tv_landmark'", TextView.class);
    target.tv_acc_no_label = Utils.findRequiredViewAsType(source, R.id.tv_acc_no_label, "field 'tv_acc_no_label'", TextView.class);
    target.tv_acc_no = Utils.findRequiredViewAsType(source, R.id.tv_acc_no, "field 'tv_acc_no'", TextView.class);
    target.tv_acc_name_label = Utils.findRequiredViewAsType(source, R.id.tv_acc_name_label, "field 'tv_acc_name_label'", TextView.class);
    target.tv_acc_name = Utils.findRequiredViewAsType(source, R.id.tv_acc_name, "field 'tv_acc_name'", TextView.class);
    target.tv_bank_name_label = Utils.findRequiredViewAsType(source, R.id.tv_bank_name_label, "field 'tv_bank_name_label'", TextView.class);
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    target.tv_branch_label = Utils.findRequiredViewAsType(source, R.id.tv_branch_label, "field 'tv_branch_label'", TextView.class);
    target.tv_branch = Utils.findRequiredViewAsType(source, R.id.tv_branch, "field 'tv_branch'", TextView.class);
    target.tv_ifsc_label = Utils.findRequiredViewAsType(source, R.id.tv_ifsc_label, "field 'tv_ifsc_label'", TextView.class);
    target.tv_ifsc = Utils.findRequiredViewAsType(source, R.id.tv_ifsc, "field 'tv_ifsc'", TextView.class);
    // rl_back is needed only for its click, so it is fetched as a plain View.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    rlBackView = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself, so a quick
    // double tap calls back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    A_ActivityVendorDetails target = this.target;
    // A second unbind call fails here instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer keeps the activity reachable.
    this.target = null;

    target.iv_person = null;
    target.tv_name = null;
    target.tv_mobile = null;
    target.tv_email = null;
    target.tv_address_details = null;
    target.tv_bank_acc_details = null;
    target.tv_company_label = null;
    target.tv_company = null;
    target.tv_gst_label = null;
    target.tv_gst = null;
    target.tv_address_label = null;
    target.tv_address = null;
    target.tv_landmark_label = null;
    target.tv_landmark = null;
    target.tv_acc_no_label = null;
    target.tv_acc_no = null;
    target.tv_acc_name_label = null;
    target.tv_acc_name = null;
    target.tv_bank_name_label = null;
    target.tv_bank_name = null;
    target.tv_branch_label = null;
    target.tv_branch = null;
    target.tv_ifsc_label = null;
    target.tv_ifsc = null;

    // Removing the listener releases the anonymous class that captured target, which would
    // otherwise keep the activity reachable through the view.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
