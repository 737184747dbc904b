/*
 * Binds V_ActivityAddScrapCar's tab layout and pager by id from the source and nulls them on
 * unbind. When only the activity is passed, its decor view is the source.
 */
package com.bellerel.cyduse.vendor.Activities.Products;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class V_ActivityAddScrapCar_ViewBinding extends BaseActivityBack_ViewBinding {
    private V_ActivityAddScrapCar target;

    @UiThread
    public V_ActivityAddScrapCar_ViewBinding(V_ActivityAddScrapCar target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public V_ActivityAddScrapCar_ViewBinding(V_ActivityAddScrapCar target, View source) {
        super(target, source);

        this.target = target;

        // Both ids are required, so a missing view fails here rather than later in setList.
        target.homeTabs = Utils.findRequiredViewAsType(source, R.id.homeTabs, "field 'homeTabs'", TabLayout.class);
        target.vpHome = Utils.findRequiredViewAsType(source, R.id.vpHome, "field 'vpHome'", ViewPager.class);
    }

    @Override
    public void unbind() {
        V_ActivityAddScrapCar target = this.target;
        // target doubles as the bound flag, so a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.homeTabs = null;
        target.vpHome = null;
        super.unbind();
    }
}
