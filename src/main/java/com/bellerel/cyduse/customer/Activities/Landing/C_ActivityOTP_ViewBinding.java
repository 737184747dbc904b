/*
 * Binds the code screen's views to its activity. Eight fields are set, and three of them get
 * debouncing click listeners: btn_verify calls verify(), btn_submit calls btn_submit() and
 * btn_resend calls resend(). Every lookup is required, so a missing id or wrong type fails at bind
 * time, naming the field. unbind() nulls all eight fields and clears the three listeners, and a
 * second call throws.
 */
package com.bellerel.cyduse.customer.Activities.Landing;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;

public class C_ActivityOTP_ViewBinding implements Unbinder {
  private C_ActivityOTP target;

  /**
   * Held so unbind() can detach listeners after the activity's own fields are nulled.
   */
  private View btnVerifyView;
  private View btnSubmitView;
  private View btnResendView;

  public C_ActivityOTP_ViewBinding(C_ActivityOTP target) {
    // Needs the content view set first, since lookups start from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public C_ActivityOTP_ViewBinding(final C_ActivityOTP target, View source) {
    this.target = target;

    View view;
    target.etOTP = Utils.findRequiredViewAsType(source, R.id.et_otp, "field 'etOTP'", EditText.class);
    // The lookup description names both the field and the method, so a failure says which binding
    // was missing.
    view = Utils.findRequiredView(source, R.id.btn_verify, "field 'btnVerify' and method 'verify'");
    target.btnVerify = Utils.castView(view, R.id.btn_verify, "field 'btnVerify'", Button.class);
    btnVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verify();
      }
    });
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'btn_submit'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_submit();
      }
    });
    target.tv_resend_otp = Utils.findRequiredViewAsType(source, R.id.tv_resend_otp, "field 'tv_resend_otp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_resend, "field 'btn_resend' and method 'resend'");
    target.btn_resend = Utils.castView(view, R.id.btn_resend, "field 'btn_resend'", Button.class);
    btnResendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resend();
      }
    });
    // These two containers are what the activity toggles between mobile-number entry and code
    // entry.
    target.llOTP = Utils.findRequiredViewAsType(source, R.id.ll_otp, "field 'llOTP'", LinearLayout.class);
    target.llMobile = Utils.findRequiredViewAsType(source, R.id.ll_mobile, "field 'llMobile'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    C_ActivityOTP target = this.target;
    // Guards against a second unbind(), which would otherwise call setOnClickListener on null
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOTP = null;
    target.btnVerify = null;
    target.et_mobile = null;
    target.btn_submit = null;
    target.tv_resend_otp = null;
    target.btn_resend = null;
    target.llOTP = null;
    target.llMobile = null;

    // Clearing each listener releases the anonymous classes, which capture the target activity.
    btnVerifyView.setOnClickListener(null);
    btnVerifyView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnResendView.setOnClickListener(null);
    btnResendView = null;
  }
}
