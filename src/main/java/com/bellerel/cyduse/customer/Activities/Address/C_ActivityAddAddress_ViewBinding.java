/*
 * Connects C_ActivityAddAddress to its layout views and releases them again. The constructor looks
 * up each view by id into the activity's fields and sends taps on the next button to register.
 * unbind reverses this and may run only once.
 */
package com.bellerel.cyduse.customer.Activities.Address;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack_ViewBinding;

public class C_ActivityAddAddress_ViewBinding extends BaseActivityBack_ViewBinding {
  private C_ActivityAddAddress target;

  private View btnNextView;

  public C_ActivityAddAddress_ViewBinding(C_ActivityAddAddress target) {
    // With no explicit root, views are searched for in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public C_ActivityAddAddress_ViewBinding(final C_ActivityAddAddress target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_landmark = Utils.findRequiredViewAsType(source, R.id.et_landmark, "field 'et_landmark'", EditText.class);
    target.et_city = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'et_city'", EditText.class);
    target.et_state = Utils.findRequiredViewAsType(source, R.id.et_state, "field 'et_state'", EditText.class);
    target.et_pincode = Utils.findRequiredViewAsType(source, R.id.et_pincode, "field 'et_pincode'", EditText.class);
    // The button is looked up once and used for both the field and the click handler. It is kept
    // in btnNextView so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'register'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    btnNextView = view;
    // DebouncingOnClickListener ignores taps that come in quick succession, so a double tap calls
    // register once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    target.rl_header = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rl_header'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    C_ActivityAddAddress target = this.target;
    // A second unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_address = null;
    target.et_landmark = null;
    target.et_city = null;
    target.et_state = null;
    target.et_pincode = null;
    target.btn_next = null;
    target.rl_header = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;

    // Base-class bindings are released last, after this class's own fields.
    super.unbind();
  }
}
