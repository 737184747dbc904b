/*
 * Hosts the customer home screen as a two-tab pager, with CAR search and KEYWORD search under a
 * TabLayout. When the view is created and master data is already held in SessionLogin, the tabs
 * are built at once. Otherwise API_Get_Master is called while a progress indicator shows; its
 * success callback builds the tabs and its failure callback shows the message. Either way,
 * setList() runs only once master data is present.
 */
package com.bellerel.cyduse.customer.Fragments;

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
import com.bellerel.cyduse.admin.Utils.Fonts;
import com.bellerel.cyduse.vendor.Adapters.ViewPagerAdapterWithTitle;
import com.bellerel.cyduse.vendor.Fragments.BaseFragment;
import com.bellerel.cyduse.vendor.Session.SessionLogin;
import com.bellerel.cyduse.vendor.WebServices.API_Get_Master;
import com.google.android.material.tabs.TabLayout;

public class C_FragmentHome extends BaseFragment implements API_Get_Master.ListenerAPI_Get_Master {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.vpHome)
    ViewPager vpHome;
    @BindView(R.id.homeTabs)
    TabLayout homeTabs;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    private ViewPagerAdapterWithTitle adapter;
    private String mParam1, mParam2;


    public C_FragmentHome() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the argument bundle so they survive fragment recreation; onCreate
     * reads them back.
     */
    public static C_FragmentHome newInstance(String param1, String param2) {
        C_FragmentHome fragment = new C_FragmentHome();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.c_fragment_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setFont();

        // A non-empty master value means the lookup lists are already cached, so no network call
        // is made.
        if (SessionLogin.getMaster().length() > 0) {
            setList();
        } else {
            getMaster();
        }
    }

    private void getMaster() {
        // The progress shown here is hidden in both API callbacks.
        utils.showProgress();
        new API_Get_Master(mActivity, this).API_Get_Master();
    }

    private void setFont() {

    }

    /**
     * The index follows the order tabs are added in setList(): 0 for CAR, 1 for KEYWORD.
     */
    public int getCurrentChild() {
        return vpHome.getCurrentItem();
    }

    public void setList() {
        try {
            // The child fragment manager is used because the tab pages are nested inside this
            // fragment.
            adapter = new ViewPagerAdapterWithTitle(getChildFragmentManager());
            adapter.add(C_FragmentHome_Car.newInstance("", ""), "CAR");
            adapter.add(C_FragmentHome_KeyWord.newInstance("", ""), "KEYWORD");
            vpHome.setAdapter(adapter);
            homeTabs.setupWithViewPager(vpHome);
            // Pull-to-refresh is switched off for this screen.
            refreshLayout.setEnabled(false);

            // Keeps the pager page in step when a tab is tapped; unselect and reselect need no
            // action.
            homeTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    vpHome.setCurrentItem(tab.getPosition());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            changeTabsFont();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks TabLayout's first child, the strip of tab views, and then each tab's children, setting
     * the bold font on every TextView found. It depends on that view nesting and must run after
     * setupWithViewPager has created the tabs.
     */
    private void changeTabsFont() {

        ViewGroup vg = (ViewGroup) homeTabs.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(Fonts.getQUICKSAND_BOLD(), Typeface.NORMAL);
                }
            }
        }
    }

    /**
     * Master data is now cached, so the tabs can be built.
     */
    @Override
    public void API_Get_MasterSuccess() {
        utils.hideProgress();
        setList();
    }

    @Override
    public void API_Get_MasterFailure(String message) {
        utils.hideProgress();
        showToast(message);
    }
}
