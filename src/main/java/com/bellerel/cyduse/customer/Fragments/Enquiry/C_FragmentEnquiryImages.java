/*
 * Lets the user build the enquiry's image list in a two-column grid whose data is the host
 * C_ActivityProductEnquiry's imageArrayList, which this fragment edits directly. Adding goes
 * newImage, then a storage permission check or a Nammu request, then a Gallery or Camera choice,
 * then EasyImage, whose result reaches onActivityResult, is compressed and is inserted by
 * addInList. Deleting goes deleteImage, then a confirm dialog, then delete. Each change edits the
 * activity's list first and then passes that list to the adapter's refreshList. Cancel finishes
 * the activity and Save calls the activity's save().
 */
package com.bellerel.cyduse.customer.Fragments.Enquiry;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Utils.Fonts;
import com.bellerel.cyduse.admin.Utils.Utils;
import com.bellerel.cyduse.customer.Activities.Enquiry.C_ActivityProductEnquiry;
import com.bellerel.cyduse.vendor.Adapters.AdapterAddProductImages;
import com.bellerel.cyduse.vendor.Fragments.BaseFragment;
import com.bellerel.cyduse.vendor.Models.Image;

import java.io.File;
import java.util.ArrayList;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;
import pl.tajchert.nammu.Nammu;
import pl.tajchert.nammu.PermissionCallback;

public class C_FragmentEnquiryImages extends BaseFragment implements AdapterAddProductImages.ListenerProductImages {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_cancel)
    Button btn_cancel;
    @BindView(R.id.btn_save)
    Button btn_save;
    /**
     * Built in initUI over the activity's imageArrayList; each add or delete hands the updated
     * list back to it through refreshList.
     */
    AdapterAddProductImages addProductImages;

    public C_FragmentEnquiryImages() {
        // Required empty public constructor
    }

    public static C_FragmentEnquiryImages newInstance(String param1, String param2) {
        C_FragmentEnquiryImages fragment = new C_FragmentEnquiryImages();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.c_frag_enquiry_images, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI();
    }

    private void initUI() {
        setFont();
        // Two images per row.
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        // The host activity must be a C_ActivityProductEnquiry, or this cast throws
        // ClassCastException; the adapter reports deletes, views and add requests back to this
        // fragment as its listener.
        addProductImages = new AdapterAddProductImages(mActivity, ((C_ActivityProductEnquiry) mActivity).imageArrayList, this);
        recyclerView.setAdapter(addProductImages);
    }

    private void setFont() {
        btn_save.setTypeface(Fonts.getQUICKSAND_BOLD());
        btn_cancel.setTypeface(Fonts.getQUICKSAND_BOLD());
    }

    @Override
    public void viewImage(com.bellerel.cyduse.vendor.Models.Image image) {

    }

    /**
     * OK deletes the image with this id and Cancel only redraws; because setCancelable(false) is
     * applied to the shown dialog and outside touches are off, one of the two buttons must be
     * pressed.
     */
    private void confirmDelete(final String id) {
        new MaterialDialog.Builder(mActivity)
                .content("Are you sure to delete this image")
                .backgroundColorRes(R.color.white)
                .contentColorRes(R.color.black)
                .positiveText("OK")
                .negativeText("Cancel")
                .canceledOnTouchOutside(false)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Redraws every cell from the unchanged list, so the grid shows the image
                        // still present after a declined delete.
                        recyclerView.getAdapter().notifyDataSetChanged();
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        delete(id);
                    }
                })
                .show()
                .setCancelable(false);
    }

    /**
     * Called by the adapter; nothing is removed until the user confirms.
     */
    @Override
    public void deleteImage(String id) {
        confirmDelete(id);
    }

    /**
     * Scans the activity's list for the first image whose id equals the given id; for images from
     * addInList that id is the compressed file's path. An exception in the scan, such as from an
     * image with a null id, is printed and the remaining entries go unchecked.
     */
    private void delete(String id) {
        try {
            ArrayList<com.bellerel.cyduse.vendor.Models.Image> imageArrayList = ((C_ActivityProductEnquiry) mActivity).imageArrayList;
            for (int i = 0; i < imageArrayList.size(); i++) {
                if (imageArrayList.get(i).getId().equals(id)) {
                    ((C_ActivityProductEnquiry) mActivity).imageArrayList.remove(i);
                    addProductImages.refreshList(((C_ActivityProductEnquiry) mActivity).imageArrayList);
                    // Stopping here matters: remove(i) shifts later entries down by one, so
                    // carrying on with i++ would skip the entry that moved into slot i.
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The adapter's add request; it always passes the storage permission check before any picker
     * opens.
     */
    @Override
    public void newImage() {
        selectImageFromDeviceGallery();
    }

    /**
     * Index 0 opens the gallery, launched with the activity, and index 1 opens the camera,
     * launched with this fragment; both pass type 0, and the picked file comes back through
     * onActivityResult.
     */
    private void pickOption() {
        String[] list = new String[]{"Gallery", "Camera"};
        new MaterialDialog.Builder(mActivity)
                .items(list)
                .title("Select a option")
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        if (which == 0) {
                            EasyImage.openGallery(mActivity, 0);
                        } else if (which == 1) {
                            pickImageFromCamera();
                        }
                        return true; // allow selection
                    }
                })
                .show();
    }

    /**
     * A failure to start the camera is printed and otherwise ignored.
     */
    public void pickImageFromCamera() {
        try {
            EasyImage.openCamera(this, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwarding to Nammu is what lets the PermissionCallback registered in
     * GetPermissionForStorage receive the user's answer.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        Nammu.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * With the permission already granted the picker opens at once; otherwise pickOption runs
     * later, from the grant callback.
     */
    public void selectImageFromDeviceGallery() {
        try {
            if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                pickOption();
            } else {
                GetPermissionForStorage();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A refusal does nothing, so the user sees neither a picker nor a message.
     */
    private void GetPermissionForStorage() {
        Nammu.askForPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionCallback() {
            @Override
            public void permissionGranted() {
                pickOption();
            }

            @Override
            public void permissionRefused() {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent data) {

        // EasyImage turns the result into exactly one of the three callbacks below; super still
        // runs afterwards for any other handling.
        EasyImage.handleActivityResult(requestCode, resultCode, data, mActivity, new DefaultCallback() {

            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
                e.printStackTrace();
            }

            @Override
            public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type) {
                // The compressed file replaces the picked one, so its path becomes the new image's
                // id.
                imageFile = Utils.compressAndConvertAsFile(imageFile);
                addInList(imageFile);
            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {
                // A cancelled camera shot can leave an empty file behind, which is deleted here; a
                // cancelled gallery pick creates no file.
                if (source == EasyImage.ImageSource.CAMERA) {
                    File photoFile = EasyImage.lastlyTakenButCanceledPhoto(mActivity);
                    if (photoFile != null) photoFile.delete();
                }
            }
        });
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void addInList(File file) {
        // Every image added here gets its file path as id, name "image3", type "FILE" and an
        // empty url. The File itself carries the content.
        com.bellerel.cyduse.vendor.Models.Image image = new com.bellerel.cyduse.vendor.Models.Image();
        image.setId(file.getPath());
        image.setName("image3");
        image.setType("FILE");
        image.setUrl("");
        image.setFile(file);

        Log.e("size 111","->"+((C_ActivityProductEnquiry) mActivity).imageArrayList.size());
        // Inserts at size - 1, just before the current last entry, so whatever sat last stays
        // last: with 3 entries pos is 3, the image goes to index 2 and the old index-2 entry moves
        // to 3. The list must already hold at least one entry.
        int pos = ((C_ActivityProductEnquiry) mActivity).imageArrayList.size();
        ((C_ActivityProductEnquiry) mActivity).imageArrayList.add(pos - 1, image);
        Log.e("size 222","->"+((C_ActivityProductEnquiry) mActivity).imageArrayList.size());
        addProductImages.refreshList(((C_ActivityProductEnquiry) mActivity).imageArrayList);
    }

    /**
     * Finishes the whole host activity, not just this page.
     */
    @OnClick(R.id.btn_cancel)
    void cancel(){
        mActivity.finish();
    }

    /**
     * Saving is done entirely by the host activity.
     */
    @OnClick(R.id.btn_save)
    void save(){
        ((C_ActivityProductEnquiry)mActivity).save();
    }

}
