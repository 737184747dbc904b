package com.bellerel.cyduse.customer.Activities.Enquiry;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.customer.Activities.Landing.C_ActivityLogin;
import com.bellerel.cyduse.customer.Fragments.Enquiry.C_FragmentEnquiryImages;
import com.bellerel.cyduse.customer.Fragments.Enquiry.C_FragmentEquiryData;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack;
import com.bellerel.cyduse.vendor.Adapters.ViewPagerAdapterWithTitle;
import com.bellerel.cyduse.vendor.Models.Image;
import com.bellerel.cyduse.vendor.Session.SessionLogin;
import com.bellerel.cyduse.vendor.WebServices.API_Create_Inquiry;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Custom part enquiry in two pages, vehicle data (index 0, prefilled from the "params" extra) and
 * photos (index 1). The pages fill jsonObject and imageArrayList; save() sends them.
 */
public class C_ActivityProductEnquiry extends BaseActivityBack implements API_Create_Inquiry.ListenerCreate_Enquiry {

    @BindView(R.id.homeTabs)
    public TabLayout homeTabs;
    @BindView(R.id.vpHome)
    public ViewPager vpHome;

    public JSONObject jsonObject = new JSONObject();
    /**
     * Ends with the "NEW" tile; the images page inserts picked files before it.
     */
    public ArrayList<Image> imageArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The add-product layout holds the header, homeTabs and vpHome.
        setContentView(R.layout.v_activity_add_product);
        initUI();
    }

    private void initUI() {
        setTitle("Enquiry");
        Image image = new Image();
        image.setId("");
        image.setType("NEW");
        imageArrayList.add(image);

        ViewPagerAdapterWithTitle adapter = new ViewPagerAdapterWithTitle(getSupportFragmentManager());
        adapter.add(C_FragmentEquiryData.newInstance(getIntent().getStringExtra("params"), ""), "Data");
        adapter.add(C_FragmentEnquiryImages.newInstance("", ""), "Images");
        vpHome.setAdapter(adapter);
        homeTabs.setupWithViewPager(vpHome);
    }

    private Fragment page(int position) {
        return (Fragment) vpHome.getAdapter().instantiateItem(vpHome, position);
    }

    /* the gallery and the storage permission are asked for with this activity */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        page(1).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        page(1).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void save() {
        // A guest logs in first (customer_id is required) and comes back to save again.
        if (!SessionLogin.getLoginSession()) {
            Bundle bundle = new Bundle();
            bundle.putString("finishAfterLogin", "yes");
            changeActivity(C_ActivityLogin.class, bundle);
            return;
        }
        // Validates the data page and writes jsonObject; without maker and model go back there.
        ((C_FragmentEquiryData) page(0)).next();
        if (!jsonObject.has("model")) {
            vpHome.setCurrentItem(0);
            return;
        }
        ArrayList<File> files = new ArrayList<>();
        for (Image image : imageArrayList) {
            if (image.getType().equals("FILE"))
                files.add(image.getFile());
        }
        utils.showProgress();
        new API_Create_Inquiry(mActivity, this).add(files, jsonObject.toString());
    }

    @Override
    public void createEnquirySuccess() {
        utils.hideProgress();
        showToast("Enquiry sent successfully.! Cyduse team will contact you soon! ");
        finish();
    }

    @Override
    public void createEnquiryFailure(String error_msg) {
        utils.hideProgress();
        showToast(error_msg);
    }
}
