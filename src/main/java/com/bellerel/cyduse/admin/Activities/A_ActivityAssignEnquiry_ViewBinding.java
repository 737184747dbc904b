/*
 * Connects A_ActivityAssignEnquiry's view fields to views found under a root view and routes
 * clicks on tv_vendor and btn_assign to its tv_vendor() and assign() methods. The one-argument
 * constructor uses the activity window's decor view as root. unbind clears the fields and click
 * listeners, then calls the superclass, and a second call throws IllegalStateException.
 */
package com.bellerel.cyduse.admin.Activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack_ViewBinding;

public class A_ActivityAssignEnquiry_ViewBinding extends BaseActivityBack_ViewBinding {
  private A_ActivityAssignEnquiry target;

  /**
   * Kept so unbind can detach the click listeners set on these views.
   */
  private View tvVendorView;

  private View btnAssignView;

  public A_ActivityAssignEnquiry_ViewBinding(A_ActivityAssignEnquiry target) {
    this(target, target.getWindow().getDecorView());
  }

  public A_ActivityAssignEnquiry_ViewBinding(final A_ActivityAssignEnquiry target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the string names the field and method for that
    // error.
    view = Utils.findRequiredView(source, R.id.tv_vendor, "field 'tv_vendor' and method 'tv_vendor'");
    target.tv_vendor = Utils.castView(view, R.id.tv_vendor, "field 'tv_vendor'", TextView.class);
    tvVendorView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so one tap starts
    // only one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_vendor();
      }
    });
    target.cvAssign = Utils.findRequiredViewAsType(source, R.id.cvAssign, "field 'cvAssign'", CardView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_assign, "field 'btn_assign' and method 'assign'");
    target.btn_assign = Utils.castView(view, R.id.btn_assign, "field 'btn_assign'", Button.class);
    btnAssignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.assign();
      }
    });
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", EditText.class);
  }

  @Override
  public void unbind() {
    A_ActivityAssignEnquiry target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_vendor = null;
    target.cvAssign = null;
    target.pbLoading = null;
    target.tvProgress = null;
    target.btn_assign = null;
    target.etPrice = null;

    // Detaching listeners stops clicks from reaching an activity whose fields are now null.
    tvVendorView.setOnClickListener(null);
    tvVendorView = null;
    btnAssignView.setOnClickListener(null);
    btnAssignView = null;

    super.unbind();
  }
}
