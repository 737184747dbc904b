/*
 * Binds the profile screen on top of the base back-button binding. The constructor runs the base
 * binding first. It then stores the required views into the activity and wires three debounced
 * click handlers: photo tap, save, and change password. The photo and save buttons are looked up
 * once and used as both a field and a click source. unbind clears the fields, detaches the
 * listeners, and hands off to the base class, and it can run only once.
 */
package com.bellerel.cyduse.admin.Activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack_ViewBinding;

public class A_ActivityProfile_ViewBinding extends BaseActivityBack_ViewBinding {
  private A_ActivityProfile target;

  /**
   * These three views are kept so unbind can detach their listeners. The change-password row has
   * no activity field to use instead.
   */
  private View ivProfileView;

  private View btnSaveView;

  private View rlChangePasswordView;

  @UiThread
  public A_ActivityProfile_ViewBinding(A_ActivityProfile target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public A_ActivityProfile_ViewBinding(final A_ActivityProfile target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvClick = Utils.findRequiredViewAsType(source, R.id.tv_click, "field 'tvClick'", TextView.class);
    // One lookup serves both the field and the listener. castView then throws if the view is not
    // an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_profile, "field 'iv_profile' and method 'iv_profile'");
    target.iv_profile = Utils.castView(view, R.id.iv_profile, "field 'iv_profile'", ImageView.class);
    ivProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_profile();
      }
    });
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etMail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etMail'", EditText.class);
    // The save button is looked up once and used both as the btn_save field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'btn_save'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_save();
      }
    });
    target.tv_change_password = Utils.findRequiredViewAsType(source, R.id.tv_change_password, "field 'tv_change_password'", TextView.class);
    // The change-password row is only a click source, so it is stored here rather than on the
    // activity.
    view = Utils.findRequiredView(source, R.id.rl_change_password, "method 'rl_change_password'");
    rlChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_change_password();
      }
    });
  }

  @Override
  public void unbind() {
    A_ActivityProfile target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClick = null;
    target.iv_profile = null;
    target.etMobile = null;
    target.etMail = null;
    target.btn_save = null;
    target.tv_change_password = null;

    ivProfileView.setOnClickListener(null);
    ivProfileView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    rlChangePasswordView.setOnClickListener(null);
    rlChangePasswordView = null;

    // The base binding clears its own views only after this class has finished.
    super.unbind();
  }
}
