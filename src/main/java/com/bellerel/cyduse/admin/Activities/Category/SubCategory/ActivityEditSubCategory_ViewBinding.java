/*
 * Connects ActivityEditSubCategory's etName field and its save method to the views of its layout,
 * and undoes both in unbind.
 */
package com.bellerel.cyduse.admin.Activities.Category.SubCategory;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack_ViewBinding;

public class ActivityEditSubCategory_ViewBinding extends BaseActivityBack_ViewBinding {
  private ActivityEditSubCategory target;

  private View btnSave;

  @UiThread
  public ActivityEditSubCategory_ViewBinding(ActivityEditSubCategory target) {
    // When no view is given, the window's decor view is searched, so the whole screen is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityEditSubCategory_ViewBinding(final ActivityEditSubCategory target, View source) {
    super(target, source);

    this.target = target;

    // The lookup throws if et_name is missing or is not an EditText.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'save'");
    btnSave = view;
    // Clicks on btn_save pass through a debouncing listener, which drops rapid repeat clicks
    // before they reach save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityEditSubCategory target = this.target;
    // Clearing target first makes a second call to unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;

    btnSave.setOnClickListener(null);
    btnSave = null;

    super.unbind();
  }
}
