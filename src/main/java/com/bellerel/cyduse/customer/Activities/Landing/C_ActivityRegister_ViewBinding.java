/*
 * Connects C_ActivityRegister's annotated fields to the views with matching ids under a given
 * root, and sends clicks on the type label, the second terms label and the register button to the
 * activity's tv_type(), terms() and register(). The three clickable views are kept in fields so
 * that unbind() can remove their listeners. unbind() then nulls every bound field on the activity.
 * A second call to unbind() throws.
 */
package com.bellerel.cyduse.customer.Activities.Landing;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;

public class C_ActivityRegister_ViewBinding implements Unbinder {
  /**
   * This becomes null after unbind(), which is how a repeated unbind is detected.
   */
  private C_ActivityRegister target;

  private View view2131231642;

  private View view2131231623;

  private View view2131230847;

  public C_ActivityRegister_ViewBinding(C_ActivityRegister target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public C_ActivityRegister_ViewBinding(final C_ActivityRegister target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.et_first_name = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'et_first_name'", EditText.class);
    target.et_last_name = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'et_last_name'", EditText.class);
    // This view is both a bound field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tv_type' and method 'tv_type'");
    target.tv_type = Utils.castView(view, R.id.tv_type, "field 'tv_type'", TextView.class);
    view2131231642 = view;
    // A DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a
    // double tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_type();
      }
    });
    target.et_company_name = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'et_company_name'", EditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    target.et_confirm_pwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'et_confirm_pwd'", EditText.class);
    target.rl_company_name = Utils.findRequiredViewAsType(source, R.id.rl_company_name, "field 'rl_company_name'", RelativeLayout.class);
    target.cb_terms = Utils.findRequiredViewAsType(source, R.id.cb_terms, "field 'cb_terms'", CheckBox.class);
    target.tv_terms1 = Utils.findRequiredViewAsType(source, R.id.tv_terms1, "field 'tv_terms1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_terms2, "field 'tv_terms2' and method 'terms'");
    target.tv_terms2 = Utils.castView(view, R.id.tv_terms2, "field 'tv_terms2'", TextView.class);
    view2131231623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.terms();
      }
    });
    target.tv_otp = Utils.findRequiredViewAsType(source, R.id.tv_otp, "field 'tv_otp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'register'");
    target.btn_register = Utils.castView(view, R.id.btn_register, "field 'btn_register'", Button.class);
    view2131230847 = view;
    // Debouncing here keeps a fast double tap from sending two register requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
  }

  @Override
  public void unbind() {
    C_ActivityRegister target = this.target;
    // A cleared target means unbind() has already run, so the binder refuses to run it again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_first_name = null;
    target.et_last_name = null;
    target.tv_type = null;
    target.et_company_name = null;
    target.et_email = null;
    target.et_mobile = null;
    target.et_pwd = null;
    target.et_confirm_pwd = null;
    target.rl_company_name = null;
    target.cb_terms = null;
    target.tv_terms1 = null;
    target.tv_terms2 = null;
    target.tv_otp = null;
    target.btn_register = null;

    // Removing the listeners stops the retained views from calling into the activity after
    // unbinding.
    view2131231642.setOnClickListener(null);
    view2131231642 = null;
    view2131231623.setOnClickListener(null);
    view2131231623 = null;
    view2131230847.setOnClickListener(null);
    view2131230847 = null;
  }
}
