/*
 * Finds the pager, the tab strip and the swipe-refresh container of C_FragmentHome in a source
 * view and stores them in the fragment. None of them gets a listener, so unbind only nulls the
 * three fields after its double-call check.
 */
package com.bellerel.cyduse.customer.Fragments;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for C_FragmentHome, hand-written in the form ButterKnife generates.
 */
public class C_FragmentHome_ViewBinding implements Unbinder {
  private C_FragmentHome target;

  public C_FragmentHome_ViewBinding(final C_FragmentHome target, View source) {
    this.target = target;

    target.vpHome = Utils.findRequiredViewAsType(source, R.id.vpHome, "field 'vpHome'", ViewPager.class);
    target.homeTabs = Utils.findRequiredViewAsType(source, R.id.homeTabs, "field 'homeTabs'", TabLayout.class);
    // The field refreshLayout maps to the id refresh_layout, while the other two fields share
    // their ids' names.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    C_FragmentHome target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpHome = null;
    target.homeTabs = null;
    target.refreshLayout = null;
  }
}
