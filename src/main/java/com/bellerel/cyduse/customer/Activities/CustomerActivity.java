/*
 * Runs the customer screen: a toolbar with a navigation drawer holding the slide-menu fragment,
 * and a main frame showing home and other fragments. onCreate sets the layout, wires the drawer,
 * and adds the first fragments only on a fresh start. It then asks for an FCM token update if the
 * session says one is needed. Both fragment slots add back-stack entries, and onBackPressed counts
 * on that. onActivityResult refreshes a visible products fragment.
 */
package com.bellerel.cyduse.customer.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.customer.Fragments.C_FragmentHome;
import com.bellerel.cyduse.customer.Fragments.C_FragmentProducts;
import com.bellerel.cyduse.customer.Fragments.C_FragmentSlideMenu;
import com.bellerel.cyduse.vendor.Session.SessionLogin;
import com.bellerel.cyduse.vendor.WebServices.API_Update_FCM_Token;

public class CustomerActivity extends AppCompatActivity {

    DrawerLayout drawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c_activity_main);
        initUI();
        updateToken();
    }


    private void updateToken() {
        // Reads a static flag from SessionLogin, so the token request is sent only when the
        // session has not recorded the token.
        if (!SessionLogin.getTokenStatus()) {
            API_Update_FCM_Token api = new API_Update_FCM_Token();
            api.login();
        }

    }

    private void initUI() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // set nav drawer
        drawer = findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's menu icon to the drawer; syncState makes the icon match
        // the drawer's open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        // After recreation the FragmentManager restores fragments by tag, so this check stops a
        // second slide menu and home from being stacked on top.
        if (getSupportFragmentManager().findFragmentByTag("C_FragmentSlideMenu") == null) {
            // setup slide menu fragment
            setSlideMenuFragent(C_FragmentSlideMenu.newInstance("", ""), "C_FragmentSlideMenu");

            // set default of home fragment
            setHome();
        }

        drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                C_FragmentSlideMenu fragmentSlideMenu = (C_FragmentSlideMenu) getSupportFragmentManager().findFragmentByTag("C_FragmentSlideMenu");
                // This runs on every slide offset change, so the menu reloads its data while the
                // drawer moves; the cast assumes the slide-menu fragment has already been added.
                fragmentSlideMenu.setData();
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
        });
    }

    @Override
    public void onBackPressed() {

        // The first start adds two entries (slide menu and home). With one more screen open, count
        // is 3 and back pops it; at 2, the next back finishes instead of popping the starting
        // fragments.
        int count = getSupportFragmentManager().getBackStackEntryCount();
        Log.e("count", "-->" + count);
        // This local variable hides the field but finds the same drawer view.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (count == 2) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    public void setSlideMenuFragent(Fragment mFag, String mStrTag) {
        try {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction trans = manager.beginTransaction();
            trans.replace(R.id.frag_nav_drawer, mFag, mStrTag);
            // Uses the tag as the back-stack name; this entry is one of the two that onBackPressed
            // counts as the starting state.
            trans.addToBackStack(mStrTag);
            // commit is asynchronous, so the fragment is attached later, not before this method
            // returns.
            trans.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setHome() {
        // close of nav drawer
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }
        C_FragmentHome fragmentHome = (C_FragmentHome) getSupportFragmentManager().findFragmentByTag("C_FragmentHome");
        // Replaces the frame only if home is missing or hidden, so tapping home again does not add
        // duplicate back-stack entries.
        if (!(fragmentHome != null && fragmentHome.isVisible())) {
            setFragent(C_FragmentHome.newInstance("", ""), "C_FragmentHome");

        }
    }

    public void setFragent(Fragment mFag, String mStrTag) {
        try {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction trans = manager.beginTransaction();
            // Each call swaps the main frame's content and adds an entry, so back returns to the
            // previous screen until the starting two are left.
            trans.replace(R.id.frame_layout, mFag, mStrTag);
            trans.addToBackStack(mStrTag);
            trans.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * this method handle to hide slide menu
     */

    public void hideSlideMenu() {

        // Called by other classes, such as menu fragments, to close the drawer after a choice; it
        // does nothing if the drawer is already closed.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }

    }

    // refresh the visible product list when request 1005 returns OK
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1005 && resultCode == Activity.RESULT_OK) {
            refreshVendorData(data);
        }
    }

    private void refreshVendorData(Intent data) {
        try {

            C_FragmentProducts fragmentProd = (C_FragmentProducts) getSupportFragmentManager().findFragmentByTag("C_FragmentProducts");
            // Only a visible products fragment is refreshed; the second lookup returns the same
            // instance found here.
            if (fragmentProd != null && fragmentProd.isVisible()) {
                C_FragmentProducts mFagment = (C_FragmentProducts) getSupportFragmentManager().findFragmentByTag("C_FragmentProducts");
                mFagment.refresh();
            }

        } catch (Exception e) {
            // Any failure while refreshing is printed and the activity keeps running.
            e.printStackTrace();
        }
    }

}
