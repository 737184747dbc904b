/*
 * Connects C_ActivityProfile's annotated fields to views in its layout and routes clicks on six
 * views to the activity's handler methods. The constructor looks each view up by id and fails with
 * the quoted field or method description when one is missing. It keeps every clicked view so
 * unbind() can detach its listener and drop all references.
 */
package com.bellerel.cyduse.customer.Activities.Profile;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack_ViewBinding;

public class C_ActivityProfile_ViewBinding extends BaseActivityBack_ViewBinding {
  private C_ActivityProfile target;

  private View viewProfile;

  private View viewSave;

  private View viewDelete;

  private View viewChangePassword;

  private View viewAddress;

  private View viewAccount;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public C_ActivityProfile_ViewBinding(C_ActivityProfile target) {
    this(target, target.getWindow().getDecorView());
  }

  public C_ActivityProfile_ViewBinding(final C_ActivityProfile target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvClick = Utils.findRequiredViewAsType(source, R.id.tv_click, "field 'tvClick'", TextView.class);
    // iv_profile is both a bound field and a click target, so it is found once, cast for the
    // field, and kept in viewProfile.
    view = Utils.findRequiredView(source, R.id.iv_profile, "field 'iv_profile' and method 'iv_profile'");
    target.iv_profile = Utils.castView(view, R.id.iv_profile, "field 'iv_profile'", ImageView.class);
    viewProfile = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a double tap
    // does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_profile();
      }
    });
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etMail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etMail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'btn_save'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_save();
      }
    });
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_profile, "field 'iv_delete_profile' and method 'delete'");
    target.iv_delete_profile = Utils.castView(view, R.id.iv_delete_profile, "field 'iv_delete_profile'", ImageView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
    target.tv_change_password = Utils.findRequiredViewAsType(source, R.id.tv_change_password, "field 'tv_change_password'", TextView.class);
    // The three row layouts rl_change_password, rl_address and rl_account have a handler but no
    // field, so they are found without a cast and kept only for unbinding.
    view = Utils.findRequiredView(source, R.id.rl_change_password, "method 'rl_change_password'");
    viewChangePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_change_password();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'rl_address'");
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_address();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account, "method 'rl_account'");
    viewAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_account();
      }
    });
  }

  @Override
  public void unbind() {
    C_ActivityProfile target = this.target;
    // A second unbind() fails fast, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClick = null;
    target.iv_profile = null;
    target.etMobile = null;
    target.etMail = null;
    target.btn_save = null;
    target.tv_address = null;
    target.iv_delete_profile = null;
    target.tv_change_password = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // the activity through the anonymous listeners.
    viewProfile.setOnClickListener(null);
    viewProfile = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewChangePassword.setOnClickListener(null);
    viewChangePassword = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewAccount.setOnClickListener(null);
    viewAccount = null;

    // Called last, so the base binding clears its own fields after this class's.
    super.unbind();
  }
}
