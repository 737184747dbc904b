/*
 * Hosts the admin screens: a drawer whose menu fragment sits in frag_nav_drawer, and a content
 * area in frame_layout that shows one fragment at a time. onCreate builds the toolbar and drawer,
 * adds the menu and the dashboard on first creation only, then asks for a token update when the
 * session says one is needed. Navigation methods such as setDashBoard and setProducts close the
 * drawer and swap the content through setFragent, which also picks the title from the fragment
 * tag. The drawer field is set in initUI, so these methods must not run before onCreate.
 */
package com.bellerel.cyduse.admin.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Fragments.FragmentDashboard;
import com.bellerel.cyduse.admin.Fragments.FragmentSlideMenu;
import com.bellerel.cyduse.admin.Fragments.Products.Master.FragmentMasterProductHome;
import com.bellerel.cyduse.vendor.Session.SessionLogin;
import com.bellerel.cyduse.vendor.WebServices.API_Update_FCM_Token;

public class AdminActivity extends AppCompatActivity  {


    /**
     * Assigned in initUI and read by the navigation methods; it is null until then.
     */
    DrawerLayout drawer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_main);
        initUI();
        updateToken();
    }

    private void updateToken() {
        // The update request through API_Update_FCM_Token is sent only while SessionLogin reports
        // the token status as false.
        if (!SessionLogin.getTokenStatus()) {
            new API_Update_FCM_Token().login();
        }
    }

    private void initUI() {

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        // After recreation, the fragment manager restores the tagged menu and content fragments.
        // So they are added only when the menu tag is missing; adding them again would stack
        // duplicates.
        if (getSupportFragmentManager().findFragmentByTag("C_FragmentSlideMenu") == null) {
            setSlideMenuFragent(FragmentSlideMenu.newInstance("", ""), "C_FragmentSlideMenu");
            setDashBoard();
        }

        drawer.addDrawerListener(
                new DrawerLayout.DrawerListener() {
                    @Override
                    public void onDrawerSlide(View drawerView, float slideOffset) {
                        // The menu fragment is refreshed on every slide event, so its data is
                        // current whenever the drawer becomes visible. This relies on the menu
                        // having been added under this tag.
                        FragmentSlideMenu fragInfo = (FragmentSlideMenu)
                                getSupportFragmentManager().findFragmentByTag("C_FragmentSlideMenu");
                        fragInfo.setData();
                    }

                    @Override
                    public void onDrawerOpened(View drawerView) {

                    }

                    @Override
                    public void onDrawerClosed(View drawerView) {

                    }

                    @Override
                    public void onDrawerStateChanged(int newState) {

                    }
                }
        );
    }

    @Override
    public void onBackPressed() {

        // Only the menu transaction goes on the back stack, because setFragent never adds to it,
        // so in normal use count is 1. Finishing at 1 avoids popping the menu and leaving an empty
        // drawer.
        int count = getSupportFragmentManager().getBackStackEntryCount();
        Log.e("count", "-->" + count);
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // While the drawer is open, a back press only closes it.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            if (count == 1) {
                AdminActivity.this.finish();
            } else {
                super.onBackPressed();
            }
        }
    }

    public void setSlideMenuFragent(Fragment fragment, String tag) {
        // commit throws IllegalStateException once the activity state has been saved; the catch
        // logs it, and the menu is then not shown.
        try {
            FragmentTransaction transaction = getSupportFragmentManager()
                    .beginTransaction();
            transaction.replace(R.id.frag_nav_drawer, fragment, tag);
            transaction.addToBackStack(tag);
            transaction.commit();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setProducts() {

        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        }

        FragmentMasterProductHome fragmentMasterProductHome = (FragmentMasterProductHome) getSupportFragmentManager().findFragmentByTag("FragmentMasterProductHome");
        // The fragment is replaced only when the one under this tag is not already visible, so
        // choosing the current screen again keeps its state.
        if (!((fragmentMasterProductHome != null) && (fragmentMasterProductHome.isVisible()))) {
            setFragent(FragmentMasterProductHome.newInstance("", ""), "FragmentMasterProductHome");
        }
    }

    public void setDashBoard() {

        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        }

        FragmentDashboard fragmentDashboard = (FragmentDashboard) getSupportFragmentManager().findFragmentByTag("FragmentDashboard");
        if (!((fragmentDashboard != null) && (fragmentDashboard.isVisible()))) {
            setFragent(FragmentDashboard.newInstance("", ""), "FragmentDashboard");
        }

    }

    public void setFragent(Fragment fragment, String tag) {
        try {
            // The title is taken from the tag before the swap, so a tag needs a matching case in
            // setCustomTitle to get its own title.
            setCustomTitle(tag);
            FragmentTransaction transaction = getSupportFragmentManager()
                    .beginTransaction();
            // This replace is not added to the back stack, so each new content screen discards the
            // previous one, and back never returns to it.
            transaction.replace(R.id.frame_layout, fragment, tag);
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setCustomTitle(String tag) {

        // Maps fragment tags to titles, e.g. "FragmentVendorsList" gives "Vendors"; any unlisted
        // tag gives "Cyduse".
        if (tag.equals("FragmentVendorProducts")) {
            setTitle("Vendor Products");
        } else if (tag.equals("FragmentCustomerProducts")) {
            setTitle("Customer Products");
        } else if (tag.equals("FragmentVendorRemovedProducts")) {
            setTitle("Removed Products");
        } else if (tag.equals("FragmentCustomerList")) {
            setTitle("Customers");
        } else if (tag.equals("FragmentVendorsList")) {
            setTitle("Vendors");
        } else if (tag.equals("FragmentMasterProductHome")) {
            setTitle("Master Products");
        } else if (tag.equals("FragmentDashboard")) {
            setTitle("Dashboard");
        } else {
            setTitle("Cyduse");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Without braces, the inner if is the body of this one, so only a RESULT_OK for one of
        // these three request codes is handled.
        if ((requestCode == 1005) || (requestCode == 1001) || (requestCode == 405))

            if (resultCode == RESULT_OK) {
                FragmentMasterProductHome fragmentMasterProductHome = (FragmentMasterProductHome) getSupportFragmentManager().findFragmentByTag("FragmentMasterProductHome");
                // The result is forwarded by hand, and only when the master products fragment is
                // present and visible; otherwise it is dropped.
                if ((fragmentMasterProductHome != null) && (fragmentMasterProductHome.isVisible())) {
                    FragmentMasterProductHome fragobj = (FragmentMasterProductHome) getSupportFragmentManager().findFragmentByTag("FragmentMasterProductHome");
                    fragobj.onActivityResult(requestCode, resultCode, data);
                }
            }
    }

    /**
     * Closes the drawer if it is open and does nothing otherwise.
     */
    public void hideSlideMenu(){
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        }
    }
}
