/*
 * Binds V_ActivityNewScrap to its layout. After the base binding runs, the constructor fills
 * etName from et_name and hooks btn_save to save() with a debouncing listener. unbind clears the
 * target reference first, so a second call hits the null check and throws; it then drops the field
 * and the listener before calling the base unbind.
 */
package com.bellerel.cyduse.vendor.Activities.ScrapCar;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack_ViewBinding;

public class V_ActivityNewScrap_ViewBinding extends BaseActivityBack_ViewBinding {
  private V_ActivityNewScrap target;

  private View btnSave;

  public V_ActivityNewScrap_ViewBinding(V_ActivityNewScrap target) {
    // The one-argument form binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public V_ActivityNewScrap_ViewBinding(final V_ActivityNewScrap target, View source) {
    super(target, source);

    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'save'");
    btnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  public void unbind() {
    V_ActivityNewScrap target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;

    btnSave.setOnClickListener(null);
    btnSave = null;

    super.unbind();
  }
}
