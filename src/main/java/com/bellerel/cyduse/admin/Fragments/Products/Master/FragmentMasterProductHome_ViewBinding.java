/*
 * Connects FragmentMasterProductHome's three view fields to views in an inflated layout and clears
 * them again. The constructor looks each view up by id and type, and unbind nulls the fields and
 * refuses a second call.
 */
package com.bellerel.cyduse.admin.Fragments.Products.Master;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;
import com.google.android.material.tabs.TabLayout;

public class FragmentMasterProductHome_ViewBinding implements Unbinder {
    private FragmentMasterProductHome target;

    public FragmentMasterProductHome_ViewBinding(FragmentMasterProductHome target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is absent or the view has another
        // type.
        target.homeTabs = Utils.findRequiredViewAsType(source, R.id.homeTabs, "field 'homeTabs'", TabLayout.class);
        target.vpHome = Utils.findRequiredViewAsType(source, R.id.vpHome, "field 'vpHome'", ViewPager.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        FragmentMasterProductHome target = this.target;
        // Clearing target first makes any second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.homeTabs = null;
        target.vpHome = null;
        target.refreshLayout = null;
    }
}
