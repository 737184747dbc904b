/*
 * Finds the five text inputs and the save button of C_ActivityEditAccountDetails in a source view,
 * stores them in the activity's fields and forwards save-button taps to its save method. unbind
 * nulls those fields, detaches the listener and then lets the parent binding clean up, and calling
 * it twice throws.
 */
package com.bellerel.cyduse.customer.Activities.Profile;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack_ViewBinding;

/**
 * Binding for C_ActivityEditAccountDetails, hand-written in the form ButterKnife generates.
 */
public class C_ActivityEditAccountDetails_ViewBinding extends BaseActivityBack_ViewBinding {
  private C_ActivityEditAccountDetails target;

  /**
   * Kept so unbind can detach the listener, which captures the activity.
   */
  private View viewBtnSave;

  public C_ActivityEditAccountDetails_ViewBinding(final C_ActivityEditAccountDetails target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Every id must exist with the right widget type, or construction throws IllegalStateException
    // naming the field.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_account_no = Utils.findRequiredViewAsType(source, R.id.et_account_no, "field 'et_account_no'", EditText.class);
    target.et_bank_name = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'et_bank_name'", EditText.class);
    target.et_branch = Utils.findRequiredViewAsType(source, R.id.et_branch, "field 'et_branch'", EditText.class);
    target.et_ifsc_code = Utils.findRequiredViewAsType(source, R.id.et_ifsc_code, "field 'et_ifsc_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'save'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  public void unbind() {
    C_ActivityEditAccountDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.et_account_no = null;
    target.et_bank_name = null;
    target.et_branch = null;
    target.et_ifsc_code = null;
    target.btn_save = null;

    // The listener is removed after the activity fields are nulled and before super.unbind runs.
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    super.unbind();
  }
}
