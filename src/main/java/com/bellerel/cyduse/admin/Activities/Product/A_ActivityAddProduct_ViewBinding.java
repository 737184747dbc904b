/*
 * Copies the TabLayout and ViewPager from the layout into A_ActivityAddProduct's fields, and
 * unbind clears them again. findRequiredViewAsType fails at bind time if either view is missing or
 * has another type. The one-argument constructor searches the window's decor view.
 */
package com.bellerel.cyduse.admin.Activities.Product;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class A_ActivityAddProduct_ViewBinding extends BaseActivityBack_ViewBinding {
    private A_ActivityAddProduct target;

    public A_ActivityAddProduct_ViewBinding(A_ActivityAddProduct target) {
        this(target, target.getWindow().getDecorView());
    }

    public A_ActivityAddProduct_ViewBinding(A_ActivityAddProduct target, View source) {
        super(target, source);

        this.target = target;

        target.homeTabs = Utils.findRequiredViewAsType(source, R.id.homeTabs, "field 'homeTabs'", TabLayout.class);
        target.vpHome = Utils.findRequiredViewAsType(source, R.id.vpHome, "field 'vpHome'", ViewPager.class);
    }

    @Override
    public void unbind() {
        A_ActivityAddProduct target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.homeTabs = null;
        target.vpHome = null;

        super.unbind();
    }
}
