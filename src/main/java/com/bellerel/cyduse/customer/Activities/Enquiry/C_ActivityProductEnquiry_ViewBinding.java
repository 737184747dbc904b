/*
 * Binds the enquiry screen's tab strip and view pager to C_ActivityProductEnquiry after the
 * superclass binds the shared header. unbind nulls both fields, then hands on to the superclass.
 * It may run only once per binding, because the cleared target marks it as done.
 */
package com.bellerel.cyduse.customer.Activities.Enquiry;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack_ViewBinding;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for C_ActivityProductEnquiry, hand-written in the form ButterKnife generates.
 */
public class C_ActivityProductEnquiry_ViewBinding extends BaseActivityBack_ViewBinding {
    private C_ActivityProductEnquiry target;

    /**
     * Must run on the main thread. Each lookup throws if the id is missing from source.
     */
    @UiThread
    public C_ActivityProductEnquiry_ViewBinding(C_ActivityProductEnquiry target, View source) {
        super(target, source);

        this.target = target;

        target.homeTabs = Utils.findRequiredViewAsType(source, R.id.homeTabs, "field 'homeTabs'", TabLayout.class);
        target.vpHome = Utils.findRequiredViewAsType(source, R.id.vpHome, "field 'vpHome'", ViewPager.class);
    }

    @Override
    public void unbind() {
        C_ActivityProductEnquiry target = this.target;
        // A repeated unbind throws, because target was cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.homeTabs = null;
        target.vpHome = null;
        super.unbind();
    }
}
