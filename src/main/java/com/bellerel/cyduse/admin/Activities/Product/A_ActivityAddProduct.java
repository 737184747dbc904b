/*
 * Collects a new master product across three tabs (General, Data and Images) and submits it
 * through API_Add_MasterProduct. Each tab switch and each save call prepareJSON. It has the first
 * two fragments run makeJSON and gathers the files of images typed FILE. save then sends the JSON
 * text and those files only if validation passes. The listener callbacks hide the progress
 * indicator, and success closes the screen with RESULT_OK. Activity and permission results are
 * forwarded to the Images fragment only while it is the current page.
 */
package com.bellerel.cyduse.admin.Activities.Product;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Fragments.Products.AddProduct.A_FragmentData;
import com.bellerel.cyduse.admin.Fragments.Products.AddProduct.A_FragmentGeneral;
import com.bellerel.cyduse.admin.Fragments.Products.AddProduct.A_FragmentImages;
import com.bellerel.cyduse.admin.Utils.Fonts;
import com.bellerel.cyduse.admin.WebServices.API_Add_MasterProduct;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack;
import com.bellerel.cyduse.vendor.Adapters.ViewPagerAdapterWithTitle;
import com.bellerel.cyduse.vendor.Models.Image;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

public class A_ActivityAddProduct extends BaseActivityBack implements API_Add_MasterProduct.ListenerAddProduct {

    @BindView(R.id.homeTabs)
    public TabLayout homeTabs;
    @BindView(R.id.vpHome)
    public ViewPager vpHome;

    private ViewPagerAdapterWithTitle adapter;
    /**
     * This class never assigns jsonObject itself. While it is still null, validation throws inside
     * its try block and returns false, so save sends nothing.
     */
    public JSONObject jsonObject = null;

    /**
     * prepareJSON uploads only the entries typed FILE. The NEW entry from setImageList therefore
     * never reaches the request.
     */
    public ArrayList<Image> imageArrayList = new ArrayList<>();
    /**
     * Cleared and rebuilt from imageArrayList on each prepareJSON call, so files from an earlier
     * pass do not linger.
     */
    private ArrayList<File> imageFileArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_add_product);
        initUI();
    }

    private void initUI() {
        setTitle("Add Product");

        setImageList();
        setList();
    }

    public void setList() {
        try {
            // The page order fixes the positions used elsewhere: 0 is General and 1 is Data for
            // prepareJSON, and 2 is Images for result and permission forwarding.
            adapter = new ViewPagerAdapterWithTitle(getSupportFragmentManager());
            adapter.add(A_FragmentGeneral.newInstance("", ""), "General");
            adapter.add(A_FragmentData.newInstance("", ""), "Data");
            adapter.add(A_FragmentImages.newInstance("", ""), "Images");
            vpHome.setAdapter(adapter);
            homeTabs.setupWithViewPager(vpHome);
            // Each tab change calls prepareJSON, so jsonObject and the upload list follow the
            // latest input whenever the user switches tabs.
            homeTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    prepareJSON();
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            // This must come after setupWithViewPager, which creates the tab views that this call
            // restyles.
            changeTabsFont();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Treats TabLayout's first child as the strip of tab ViewGroups and sets
     * Fonts.getQUICKSAND_BOLD() on each TextView directly inside a tab. TextViews nested deeper
     * are not reached.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Position 2 is the Images page, and instantiateItem supplies the fragment at that
        // position. Results that arrive while another page is current go only to super.
        if (vpHome.getCurrentItem() == 2) {
            ((A_FragmentImages) vpHome.getAdapter().instantiateItem(vpHome, vpHome.getCurrentItem())).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (vpHome.getCurrentItem() == 2) {
            ((A_FragmentImages) vpHome.getAdapter().instantiateItem(vpHome, vpHome.getCurrentItem())).onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Seeds the list with one placeholder typed NEW, with empty id, name and url and no file.
     */
    private void setImageList() {
        Image image = new Image();
        image.setId("");
        image.setName("");
        image.setType("NEW");
        image.setUrl("");
        image.setFile(null);

        imageArrayList.add(image);
    }

    /**
     * prepareJSON runs first so that validation and the request see the latest input from every
     * tab.
     */
    public void save() {
        prepareJSON();
        if (validation()) {
            utils.showProgress();
            // This activity is the listener, so addProductSuccess or addProductFailure hides the
            // progress shown above.
            new API_Add_MasterProduct(mActivity, this).add(imageFileArrayList, jsonObject.toString());
        }

    }

    /**
     * Checks the fields in a fixed order and toasts only the first empty one. For example, name
     * "Brake pad" with part_number "" shows "Part number is empty!" and returns false. A key
     * missing from jsonObject makes getString throw; the catch prints it and false is returned
     * with no toast.
     */
    private boolean validation() {
        boolean isAllValidated = false;
        try {

            String brand = jsonObject.getString("made_by");
            String model = jsonObject.getString("model");
            String engine = jsonObject.getString("engine");
            String year = jsonObject.getString("year");
            String category = jsonObject.getString("category_id");
            String sub_category = jsonObject.getString("sub_category_id");
            String salePrice = jsonObject.getString("sale_price");
            String unitPrice = jsonObject.getString("unit_price");
            String name = jsonObject.getString("name");
            String partNumber = jsonObject.getString("part_number");
            String description = jsonObject.getString("description");

            if (name.length() == 0) {
                showToast("Product name is empty!");
            } else if (partNumber.length() == 0) {
                showToast("Part number is empty!");
            } else if (description.length() == 0) {
                showToast("Description is empty!");
            } else if (brand.length() == 0) {
                showToast("Select car maker!");
            } else if (model.length() == 0) {
                showToast("Select model!");
            } else if (year.length() == 0) {
                showToast("Select year!");
            } else if (engine.length() == 0) {
                showToast("Select modification!");
            } else if (category.length() == 0) {
                showToast("Select category!");
            } else if (sub_category.length() == 0) {
                showToast("Select sub category!");
            } else if (unitPrice.length() == 0) {
                showToast("Mrp is empty!");
            } else if (salePrice.length() == 0) {
                showToast("Sale price is empty!");
            } else {
                isAllValidated = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return isAllValidated;
    }

    private void prepareJSON() {
        A_FragmentGeneral fragmentGeneral = (A_FragmentGeneral) vpHome.getAdapter().instantiateItem(vpHome, 0);
        fragmentGeneral.makeJSON();

        A_FragmentData fragmentData = (A_FragmentData) vpHome.getAdapter().instantiateItem(vpHome, 1);
        fragmentData.makeJSON();

        imageFileArrayList.clear();
        for (Image image : imageArrayList) {
            if (image.getType().equalsIgnoreCase("FILE")) {
                imageFileArrayList.add(image.getFile());
            }
        }
    }

    @Override
    public void addProductSuccess() {
        utils.hideProgress();
        showToast("Product added successfully!");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void addProductFailure(String msg) {
        utils.hideProgress();
        showToast(msg);
    }
}
