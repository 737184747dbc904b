/*
 * ButterKnife view binding for A_ActivityNotification. It fills the four view fields and attaches
 * debounced click listeners that call tv_type() and send() on the activity. unbind nulls the
 * fields and detaches the listeners, so the views no longer hold a reference back to the activity,
 * and it may be called only once.
 */
package com.bellerel.cyduse.admin.Activities.FCM;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack_ViewBinding;

public class A_ActivityNotification_ViewBinding extends BaseActivityBack_ViewBinding {
  private A_ActivityNotification target;

  /**
   * Kept so unbind can remove the click listeners set on these views.
   */
  private View tvTypeView;
  private View btnSendView;

  @UiThread
  public A_ActivityNotification_ViewBinding(A_ActivityNotification target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public A_ActivityNotification_ViewBinding(final A_ActivityNotification target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, which is why the error text names
    // both.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'tv_type'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, which keeps a double tap from opening
    // two type dialogs or two confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_type();
      }
    });
    // The edit texts have no click handler, so lookup and cast happen in one step.
    target.et_subject = Utils.findRequiredViewAsType(source, R.id.et_subject, "field 'et_subject'", EditText.class);
    target.et_message = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'et_message'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btn_send' and method 'send'");
    target.btn_send = Utils.castView(view, R.id.btn_send, "field 'btn_send'", Button.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
  }

  @Override
  public void unbind() {
    A_ActivityNotification target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.et_subject = null;
    target.et_message = null;
    target.btn_send = null;

    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;

    super.unbind();
  }
}
