/*
 * Runs the second step of adding a product. It shows the host activity's shared image list in a
 * two-column grid and lets the user add or remove images before saving. Adding first checks
 * storage permission, then offers a gallery or camera choice through EasyImage; the picked file is
 * compressed, inserted into the host's imageArrayList, and the adapter is refreshed. Deleting asks
 * for confirmation, then removes the first entry whose id matches. The list belongs to
 * A_ActivityAddProduct and the adapter reads it, so every change goes through that list, and save
 * and cancel are handed to the host.
 */
package com.bellerel.cyduse.admin.Fragments.Products.AddProduct;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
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
import com.bellerel.cyduse.admin.Activities.Product.A_ActivityAddProduct;
import com.bellerel.cyduse.admin.Utils.Fonts;
import com.bellerel.cyduse.admin.Utils.Utils;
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
 * Receives the adapter's view, delete and add callbacks, which start the flows below.
 */
public class A_FragmentImages extends BaseFragment implements AdapterAddProductImages.ListenerProductImages {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_cancel)
    Button btn_cancel;
    @BindView(R.id.btn_save)
    Button btn_save;

    /**
     * Adapter over the host's imageArrayList; created in initUI.
     */
    AdapterAddProductImages addProductImages;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    public A_FragmentImages() {
        // Required empty public constructor
    }


    public static A_FragmentImages newInstance(String param1, String param2) {
        A_FragmentImages fragment = new A_FragmentImages();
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
        return inflater.inflate(R.layout.a_frag_addproduct_image, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI();
    }

    private void initUI() {
        setFont();
        // Two columns; the adapter is given the host's list itself, and refreshList is called
        // after each later edit to that list.
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        ArrayList<Image> imageArrayList = ((A_ActivityAddProduct) mActivity).imageArrayList;
        addProductImages = new AdapterAddProductImages(mActivity, imageArrayList, this);
        recyclerView.setAdapter(addProductImages);
    }

    private void setFont() {

        btn_save.setTypeface(Fonts.getQUICKSAND_BOLD());
        btn_cancel.setTypeface(Fonts.getQUICKSAND_BOLD());
    }


    /**
     * Cancel only refreshes the adapter with unchanged data, which redraws the items; OK removes
     * the image. Tapping outside the dialog or pressing back does not close it.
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

    @Override
    public void viewImage(Image image) {

    }

    /**
     * Every delete request from the adapter goes through the confirmation dialog first.
     */
    @Override
    public void deleteImage(String id) {

        confirmDelete(id);
    }


    /**
     * Removes only the first image with a matching id, then refreshes and returns; if none
     * matches, the list stays as it is. For example, deleting "b" from [a, b, c] removes index 1.
     * Exceptions, such as an entry with a null id, are printed and swallowed.
     */
    private void delete(String id) {
        try {
            ArrayList<Image> imageArrayList = ((A_ActivityAddProduct) mActivity).imageArrayList;
            for (int i = 0; i < imageArrayList.size(); i++) {
                if (imageArrayList.get(i).getId().equals(id)) {

                    ((A_ActivityAddProduct) mActivity).imageArrayList.remove(i);
                    addProductImages.refreshList(((A_ActivityAddProduct) mActivity).imageArrayList);
                    return;
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The adapter's add action; permission is checked before any picker opens.
     */
    @Override
    public void newImage() {
        selectImageFromDeviceGallery();
    }

    /**
     * The first list item opens the gallery, the second the camera. The -1 means no item is
     * preselected, and returning true accepts the selection.
     */
    private void pickOption() {
        String[] items = {"Gallery", "Camera"};

        new MaterialDialog.Builder(mActivity)
                .items(items)
                .title("Select a option")
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        if (which == 0) {

                            EasyImage.openGallery(mActivity, 0);
                        } else if (which == 1) {

                            pickImageFromCamera();
                        }

                        return true;
                    }
                }).show();
    }

    /**
     * Any exception while opening the camera is printed and swallowed.
     */
    public void pickImageFromCamera() {
        try {
            EasyImage.openCamera(this, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards the result to Nammu so that the callback given in GetPermissionForStorage can run.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Nammu.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void selectImageFromDeviceGallery() {

        try {
            // If write permission is already granted, the chooser opens at once; otherwise it
            // opens only after the user grants the permission.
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
     * If the user refuses, nothing happens and no picker opens.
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

    /**
     * EasyImage checks whether the result belongs to one of its requests and, if it does, calls
     * one of the callbacks below with the picked file or the cancel reason.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        EasyImage.handleActivityResult(requestCode, resultCode, data, mActivity, new DefaultCallback() {
            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
                e.printStackTrace();
            }

            @Override
            public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type) {
                // The compressed file replaces the picked one, so the stored image and its id use
                // the compressed file's path.
                imageFile = Utils.compressAndConvertAsFile(imageFile);
                addInList(imageFile);

            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {
                // A canceled camera capture can leave its photo file behind, so that file is
                // deleted.
                if (source == EasyImage.ImageSource.CAMERA) {
                    File photoFile = EasyImage.lastlyTakenButCanceledPhoto(mActivity);
                    if (photoFile != null) photoFile.delete();
                }
            }

        });

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Every added image gets its file path as id, so delete removes that image.
     */
    private void addInList(File imageFile) {

        Image image = new Image();
        image.setId(imageFile.getPath());
        // Every added image gets the same name and the type "FILE", with an empty URL and the
        // local file attached.
        image.setName("image3");
        image.setType("FILE");
        image.setUrl("");
        image.setFile(imageFile);
        // Inserts at index size - 1, just before the current last entry, so that entry stays last;
        // for example, with 3 entries the new image goes to index 2. The list must hold at least
        // one entry, because add(-1, ...) throws.
        int size = ((A_ActivityAddProduct) mActivity).imageArrayList.size();
        ((A_ActivityAddProduct) mActivity).imageArrayList.add((size - 1), image);
        addProductImages.refreshList(((A_ActivityAddProduct) mActivity).imageArrayList);
    }

    /**
     * Closes the whole host activity, so nothing entered on either page is saved.
     */
    @OnClick(R.id.btn_cancel)
    void cancel() {

        mActivity.finish();
    }

    /**
     * The host does the saving, since it holds both the JSON object and the image list.
     */
    @OnClick(R.id.btn_save)
    void save() {

        ((A_ActivityAddProduct) mActivity).save();
    }


}
