/*
 * ButterKnife view binding for A_ActivityNotificationDetails: the constructor looks up the two
 * text views by id and stores them in the activity's fields, and unbind clears them again. The
 * one-argument constructor binds against the activity window's decor view.
 */
package com.bellerel.cyduse.admin.Activities.FCM;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack_ViewBinding;

public class A_ActivityNotificationDetails_ViewBinding extends BaseActivityBack_ViewBinding {
  private A_ActivityNotificationDetails target;

  @UiThread
  public A_ActivityNotificationDetails_ViewBinding(A_ActivityNotificationDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public A_ActivityNotificationDetails_ViewBinding(A_ActivityNotificationDetails target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view is not a
    // TextView, so layout changes must keep these ids and types.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title_notification, "field 'tv_title'", TextView.class);
    target.tv_mes = Utils.findRequiredViewAsType(source, R.id.tv_mes, "field 'tv_mes'", TextView.class);
  }

  @Override
  public void unbind() {
    A_ActivityNotificationDetails target = this.target;
    // A second unbind call throws instead of passing silently, because the target was cleared by
    // the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_mes = null;

    super.unbind();
  }
}
