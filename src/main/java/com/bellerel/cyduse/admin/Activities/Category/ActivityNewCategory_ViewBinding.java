/*
 * Connects ActivityNewCategory's name field to the layout and sends clicks on the save button to
 * save. unbind clears both and then lets the base binding release its own fields.
 */
package com.bellerel.cyduse.admin.Activities.Category;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack_ViewBinding;

public class ActivityNewCategory_ViewBinding extends BaseActivityBack_ViewBinding {
  private ActivityNewCategory target;

  private View view7f080085;

  @UiThread
  public ActivityNewCategory_ViewBinding(ActivityNewCategory target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityNewCategory_ViewBinding(final ActivityNewCategory target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing or the view is not an EditText; the quoted text names the field
    // in that error.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'save'");
    view7f080085 = view;
    // Rapid repeat clicks are dropped, which keeps one tap from adding the category twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityNewCategory target = this.target;
    // Calling unbind a second time is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;

    // Clearing the listener drops the button's reference back to the activity.
    view7f080085.setOnClickListener(null);
    view7f080085 = null;

    super.unbind();
  }
}
