/*
 * Binds V_ActivityAddProduct's tab layout and pager to views found by id in the source, and clears
 * them on unbind. Both views are required, so a layout without either id fails at bind time.
 */
package com.bellerel.cyduse.vendor.Activities.Products;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class V_ActivityAddProduct_ViewBinding extends BaseActivityBack_ViewBinding {
    private V_ActivityAddProduct target;
    @UiThread
    public V_ActivityAddProduct_ViewBinding(V_ActivityAddProduct target) {
        // When only the activity is passed, its decor view is the root searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public V_ActivityAddProduct_ViewBinding(V_ActivityAddProduct target, View source) {
        super(target, source);

        this.target = target;

        target.homeTabs = Utils.findRequiredViewAsType(source, R.id.homeTabs, "field 'homeTabs'", TabLayout.class);
        target.vpHome = Utils.findRequiredViewAsType(source, R.id.vpHome, "field 'vpHome'", ViewPager.class);
    }

    @Override
    public void unbind() {
        V_ActivityAddProduct target = this.target;
        // target doubles as the bound flag, so a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.homeTabs = null;
        target.vpHome = null;
        super.unbind();
    }
}
