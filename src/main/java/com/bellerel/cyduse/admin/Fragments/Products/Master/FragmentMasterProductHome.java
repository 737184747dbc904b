/*
 * Hosts a two-page tabbed pager. One page lists master products and the other lists products
 * awaiting approval, and refresh, filter and activity results are routed to whichever page is
 * showing. onViewCreated calls setList, which builds the adapter, ties the tabs to the pager,
 * allows pull-to-refresh only while the pager is idle and restyles the tab labels. The page index
 * decides which class a page is cast to: index 0 becomes FragmentMasterProducts and any other
 * index becomes FragmentProductsToBeApproved, matching the order setList adds them. The request
 * codes handled in onActivityResult are the same codes the child pages pass when they open other
 * screens.
 */
package com.bellerel.cyduse.admin.Fragments.Products.Master;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Models.Product;
import com.bellerel.cyduse.admin.Utils.Fonts;
import com.bellerel.cyduse.vendor.Adapters.ViewPagerAdapterWithTitle;
import com.bellerel.cyduse.vendor.Fragments.BaseFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class FragmentMasterProductHome extends BaseFragment {

    /**
     * Filled in by FragmentMasterProductHome_ViewBinding from the inflated layout; all three
     * fields are null again after unbind.
     */
    @BindView(R.id.homeTabs)
    TabLayout homeTabs;

    @BindView(R.id.vpHome)
    ViewPager vpHome;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Created anew on each setList call and holds the two pages in tab order.
     */
    private ViewPagerAdapterWithTitle adapter;

    public FragmentMasterProductHome() {
        // Required empty public constructor
    }

    public static ArrayList<Product> data;


    public static FragmentMasterProductHome newInstance(String param1, String param2) {
        return new FragmentMasterProductHome();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.a_fragment_product_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // setList uses the bound pager, tabs and refresh layout, so it runs here once the view
        // exists rather than in onCreateView.
        super.onViewCreated(view, savedInstanceState);
        setFont();
        setList();
    }

    private void setFont() {

    }

    /**
     * Index of the visible page: 0 for Master Products and 1 for To be Approved, in the order
     * setList adds them.
     */
    public int getCurrentChild() {
        return vpHome.getCurrentItem();
    }

    public void setList() {
        try {
            // The page order here fixes the index-to-class mapping that refreshAfterEdit,
            // refreshAfterAdd and applyFilter rely on when they cast.
            adapter = new ViewPagerAdapterWithTitle(getChildFragmentManager());
            adapter.add(FragmentMasterProducts.newInstance("", ""), "Master Products");
            adapter.add(FragmentProductsToBeApproved.newInstance("", ""), "To be Approved");
            vpHome.setAdapter(adapter);
            // setupWithViewPager builds the tabs from the adapter's page titles, so changeTabsFont
            // can only find the label views after this call.
            homeTabs.setupWithViewPager(vpHome);
            vpHome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // Swipe-to-refresh only while the pager is idle
                    toggleRefreshing(state == 0);
                }

            });

            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    try {
                        // Reloads the visible page and then hides the spinner as soon as
                        // refreshAfterAdd returns; the page shows its own progress while it loads.
                        refreshAfterAdd();
                        refreshLayout.setRefreshing(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            changeTabsFont();

        } catch (Exception e) {
            // A failure while wiring the pager is only printed, which leaves the fragment partly
            // set up.
            e.printStackTrace();
        }
    }


    /**
     * Handles request code 405. On page 0 it calls the page's refreshAfterEdit, which reapplies an
     * active filter instead of reloading everything; on page 1 it reloads. A failed cast or a
     * missing adapter is caught and printed.
     */
    private void refreshAfterEdit() {
        try {
            if (vpHome.getCurrentItem() == 0) {
                ((FragmentMasterProducts) vpHome.getAdapter()
                        .instantiateItem(vpHome, vpHome.getCurrentItem())).refreshAfterEdit();
            } else {
                ((FragmentProductsToBeApproved) vpHome.getAdapter()
                        .instantiateItem(vpHome, vpHome.getCurrentItem())).refresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads the visible page in full and ignores any active filter; it is used for request code
     * 1001 and for pull-to-refresh.
     */
    private void refreshAfterAdd() {
        try {
            if (vpHome.getCurrentItem() == 0) {
                ((FragmentMasterProducts) vpHome.getAdapter()
                        .instantiateItem(vpHome, vpHome.getCurrentItem())).refresh();
            } else {
                ((FragmentProductsToBeApproved) vpHome.getAdapter()
                        .instantiateItem(vpHome, vpHome.getCurrentItem())).refresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void toggleRefreshing(boolean b) {
        // The null check lets the pager callback run without a NullPointerException before binding
        // or after unbind has cleared the field.
        if (refreshLayout != null) {
            refreshLayout.setEnabled(b);
        }
    }

    private void changeTabsFont() {

        // Assumes the TabLayout's first child holds the tab views and that each tab view is a
        // ViewGroup. With two pages the outer loop visits two tabs and sets every TextView inside
        // them to the bold font. A wrong cast throws and is caught in setList.
        ViewGroup vg = (ViewGroup) homeTabs.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(Fonts.getQUICKSAND_BOLD(), Typeface.NORMAL);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results act: 1005 applies a filter, 1001 reloads after an add, and 405
        // refreshes after an edit or details screen. Any other code is ignored.
        switch (requestCode) {
            case 1005:
                if (resultCode == Activity.RESULT_OK) {
                    applyFilter(data);
                }
                break;
            case 1001:
                if (resultCode == Activity.RESULT_OK) {
                    refreshAfterAdd();
                }
                break;
            case 405:
                if (resultCode == Activity.RESULT_OK) {
                    refreshAfterEdit();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reads the "filter" extra and passes it to page 0; if page 1 is showing, the result is
     * dropped.
     */
    public void applyFilter(Intent data) {
        try {
            if (vpHome.getCurrentItem() == 0) {
                ((FragmentMasterProducts) vpHome.getAdapter()
                        .instantiateItem(vpHome, 0))
                        .applyFilter(data.getStringExtra("filter"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
