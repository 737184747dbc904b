/*
 * Lets a vendor manage the photos of a scrap car being added, shown as a two-column grid over the
 * image list held by the host V_ActivityAddScrapCar. The adapter calls back into deleteImage,
 * newImage and viewImage. A delete asks for confirmation and then removes the entry from that
 * shared list. Adding first checks storage permission, offers gallery or camera, and receives the
 * picked file in onActivityResult, where it is compressed, wrapped as an Image keyed by its path
 * and inserted into the same list before the adapter is refreshed. Save and cancel hand control
 * back to the activity.
 */
package com.bellerel.cyduse.vendor.Fragments.Products.AddScrapCar;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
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
import com.bellerel.cyduse.vendor.Activities.Products.V_ActivityAddScrapCar;
import com.bellerel.cyduse.vendor.Adapters.AdapterAddProductImages;
import com.bellerel.cyduse.vendor.Fragments.BaseFragment;
import com.bellerel.cyduse.vendor.Models.Image;

import java.io.File;
import java.util.ArrayList;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;
import pl.tajchert.nammu.Nammu;
import pl.tajchert.nammu.PermissionCallback;

/**
 * The host activity must be a V_ActivityAddScrapCar, since every list access casts mActivity to
 * it.
 */
public class A_SC_FragmentImages extends BaseFragment implements AdapterAddProductImages.ListenerProductImages {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.btn_cancel)
    Button btn_cancel;
    @BindView(R.id.btn_save)
    Button btn_save;



    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    AdapterAddProductImages addProductImages;

    private String mParam1;
    private String mParam2;


    public A_SC_FragmentImages() { }

    /**
     * Both strings go into the arguments bundle so they survive re-creation of the fragment;
     * onCreate reads them back.
     */
    public static A_SC_FragmentImages newInstance(String param1, String param2) {
        A_SC_FragmentImages fragment = new A_SC_FragmentImages();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built with the bare constructor, which leaves
        // both fields null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.v_frag_addproduct_image, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initUI touches recyclerView and both buttons, so it runs only once the view hierarchy
        // exists.
        initUI();
    }

    private void initUI() {
        setFont();
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        // The adapter receives the activity's own list object, so later removals and insertions on
        // imageArrayList are what the grid shows after refreshList.
        ArrayList<Image> imageArrayList = ((V_ActivityAddScrapCar)mActivity).imageArrayList;
        addProductImages = new AdapterAddProductImages(mActivity, imageArrayList, this);
        recyclerView.setAdapter(addProductImages);
    }

    private void setFont() {
        btn_save.setTypeface(Fonts.getQUICKSAND_BOLD());
        btn_cancel.setTypeface(Fonts.getQUICKSAND_BOLD());
    }

    /**
     * The dialog ignores outside touches and is made non-cancelable, so the user has to press OK
     * or Cancel.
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
                        // Cancel leaves the list unchanged and only asks the adapter to redraw
                        // every row.
                        recyclerView.getAdapter().notifyDataSetChanged();
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        delete(id);
                    }
                })

                .show().setCancelable(false);
    }

    @Override
    public void deleteImage(String id) {
        confirmDelete(id);
    }

    private void delete(String id) {
        try {
            ArrayList<Image> imageArrayList = ((V_ActivityAddScrapCar)mActivity).imageArrayList;
            // Only the first entry whose id matches is removed. The break also stops the loop
            // before it reaches indices that shifted after the removal. An id that is not in the
            // list leaves the list unchanged.
            for(int i = 0; i < imageArrayList.size(); i++)
                if(imageArrayList.get(i).getId().equals(id)) {
                    ((V_ActivityAddScrapCar)mActivity).imageArrayList.remove(i);
                    addProductImages.refreshList(((V_ActivityAddScrapCar) mActivity).imageArrayList);
                    break;
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void newImage() {
        selectImageFromDeviceGallery();
    }

    @Override
    public void viewImage(Image image) {

    }

    private void pickOption() {
        // Position 0 opens the gallery and 1 the camera, so the order of this array decides which
        // branch in onSelection runs.
        String[] data = new String[]{"Gallery", "Camera"};
        new MaterialDialog.Builder(mActivity)
                .items(data)
                .title("Select a option")
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        if(which == 0) {
                            // The gallery is started with the activity as host, while the camera
                            // in pickImageFromCamera is started with this fragment.
                            EasyImage.openGallery(mActivity, 0);
                        } else if(which == 1) {
                            pickImageFromCamera();
                        }

                        return true; // allow selection
                    }
                })
                .show();
    }

    public void pickImageFromCamera() {
        try {
            EasyImage.openCamera(this, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result to Nammu is what fires the PermissionCallback registered in
        // GetPermissionForStorage.
        Nammu.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void selectImageFromDeviceGallery() {
        try {
            // The option dialog opens straight away only when write storage access is already
            // granted; otherwise permission is requested first.
            if (ContextCompat.
                    checkSelfPermission(mActivity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED) {
                pickOption();
            } else {
                GetPermissionForStorage();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void GetPermissionForStorage() {

        PermissionCallback permissionCallback = new PermissionCallback() {
            @Override
            public void permissionGranted() {
                pickOption();
            }

            // On refusal nothing happens, so no picker opens and the list is unchanged.
            @Override
            public void permissionRefused() {
            }
        };

        Nammu.askForPermission(mActivity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, permissionCallback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        EasyImage.handleActivityResult(requestCode, resultCode, data, mActivity, new DefaultCallback() {
            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
                e.printStackTrace();
            }
            @Override
            public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type) {
                // The file returned by Utils.compressAndConvertAsFile, not imageFile itself, is
                // what gets stored in the list.
                final File processingFile = Utils.compressAndConvertAsFile(imageFile);
                addInList(processingFile);
            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {
                //Cancel handling, you might wanna remove taken photo if it was canceled
                if (source == EasyImage.ImageSource.CAMERA) {
                    File photoFile = EasyImage.lastlyTakenButCanceledPhoto(mActivity);
                    if (photoFile != null) photoFile.delete();
                }
            }
        });
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Every image added here has its file path as id, type "FILE" and an empty url. Its content lives only in
     * the File.
     */
    private void addInList(File fromGallery) {
        Image image = new Image();
        image.setId(fromGallery.getPath());
        // Every added image gets this same fixed name.
        image.setName("image3");
        image.setType("FILE");
        image.setUrl("");
        image.setFile(fromGallery);

        // The new image goes just before the current last entry, so that entry stays last. With 3
        // entries the image is inserted at index 2 and the old index-2 entry moves to index 3.
        int indexImage = ((V_ActivityAddScrapCar)mActivity).imageArrayList.size();
        ((V_ActivityAddScrapCar)mActivity).imageArrayList.add(indexImage - 1, image);
        addProductImages.refreshList(((V_ActivityAddScrapCar)mActivity).imageArrayList);
    }

    @OnClick(R.id.btn_cancel)
    void cancel() {
        // Cancel finishes the whole host activity rather than just this fragment.
        mActivity.finish();
    }


    /**
     * Saving is handed to the activity, which owns the image list.
     */
    @OnClick(R.id.btn_save)
    void save() {
        ((V_ActivityAddScrapCar)mActivity).save();
    }
}
