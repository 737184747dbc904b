/*
 * Shows and edits the product images kept in V_ActivityAddProduct.imageArrayList as a two-column
 * grid. The adapter reports actions through ListenerProductImages. deleteImage asks for
 * confirmation, then removes the entry by id. newImage checks storage permission, asking through
 * Nammu when needed, before offering gallery or camera through EasyImage. Picked files come back
 * through onActivityResult, are compressed and inserted into the shared list, and the adapter is
 * refreshed. Save hands over to the activity's save, and cancel finishes the activity.
 */
package com.bellerel.cyduse.vendor.Fragments.Products.AddProduct;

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
import com.bellerel.cyduse.vendor.Activities.Products.V_ActivityAddProduct;
import com.bellerel.cyduse.vendor.Adapters.AdapterAddProductImages;
import com.bellerel.cyduse.vendor.Fragments.BaseFragment;
import com.bellerel.cyduse.vendor.Models.Image;

import java.io.File;
import java.util.ArrayList;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;
import pl.tajchert.nammu.Nammu;
import pl.tajchert.nammu.PermissionCallback;

public class A_FragmentImages extends BaseFragment implements AdapterAddProductImages.ListenerProductImages {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_cancel)
    Button btn_cancel;
    @BindView(R.id.btn_save)
    Button btn_save;


    /**
     * Built over the activity's imageArrayList in initUI. Each later change to that list is
     * followed by refreshList or notifyDataSetChanged.
     */
    AdapterAddProductImages addProductImages;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;


    public A_FragmentImages() {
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
        return inflater.inflate(R.layout.v_frag_addproduct_image, container, false);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI();

    }

    private void initUI() {
        setFont();

        // Sets the grid to two columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));

        ArrayList<Image> imageArrayList = ((V_ActivityAddProduct) mActivity).imageArrayList;
        addProductImages = new AdapterAddProductImages(mActivity, imageArrayList, this);
        recyclerView.setAdapter(addProductImages);
    }

    private void setFont() {
        btn_save.setTypeface(Fonts.getQUICKSAND_BOLD());
        btn_cancel.setTypeface(Fonts.getQUICKSAND_BOLD());
    }

    /**
     * The dialog cannot be dismissed by touching outside it or by canceling, so it closes only
     * through OK or Cancel.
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
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Cancel changes nothing in the list and only redraws the grid.
                        recyclerView.getAdapter().notifyDataSetChanged();
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        delete(id);
                    }
                })
                .show().setCancelable(false);
    }

    @Override
    public void deleteImage(String id) {
        confirmDelete(id);
    }

    @Override
    public void viewImage(Image image) {

    }


    /**
     * Searches linearly and removes only the first entry whose id matches. It returns right away,
     * so the index shift after removal never affects the loop. With no match the list is left
     * unchanged and no refresh happens. New files use their path as id, so two picks with the same
     * path share an id.
     */
    private void delete(String id) {
        try {
            ArrayList<Image> imageArrayList = ((V_ActivityAddProduct) mActivity).imageArrayList;
            for (int i = 0; i < imageArrayList.size(); i++) {
                if (imageArrayList.get(i).getId().equals(id)) {
                    ((V_ActivityAddProduct) mActivity).imageArrayList.remove(i);
                    addProductImages.refreshList(((V_ActivityAddProduct) mActivity).imageArrayList);
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void newImage() {
        selectImageFromDeviceGallery();
    }

    /**
     * Index 0 opens the gallery through the activity, and index 1 opens the camera through this
     * fragment. The dialog starts with nothing selected (-1).
     */
    private void pickOption() {
        String[] val = new String[]{"Gallery", "Camera"};

        new MaterialDialog.Builder(mActivity)
                .items(val)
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

    public void pickImageFromCamera() {
        try {
            // Passes the fragment so the camera result can reach this fragment's onActivityResult.
            EasyImage.openCamera(this, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the results to Nammu so that the callback registered in GetPermissionForStorage
        // can run.
        Nammu.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The picker opens at once only when WRITE_EXTERNAL_STORAGE is already granted. Otherwise it
     * opens after the permission is granted.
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

    private void GetPermissionForStorage() {
        Nammu.askForPermission(mActivity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionCallback() {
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // EasyImage decodes the result and calls exactly one of the callbacks below with the
        // picked file, an error, or a cancel.
        EasyImage.handleActivityResult(requestCode, resultCode, data, mActivity, new DefaultCallback() {
            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
                e.printStackTrace();
            }

            @Override
            public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type) {
                // The compressed copy, not the raw pick, is what gets stored in the list and later
                // saved.
                File file = Utils.compressAndConvertAsFile(imageFile);
                addInList(file);
            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {
                //Cancel handling, you might wanna remove taken photo if it was canceled
                if (source == EasyImage.ImageSource.CAMERA) {
                    // Only camera cancels leave a captured file behind, and that file is deleted
                    // here when EasyImage still reports one.
                    File photoFile = EasyImage.lastlyTakenButCanceledPhoto(mActivity);
                    if (photoFile != null) photoFile.delete();
                }
            }
        });

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Every new entry gets its file path as id, name "image3", type "FILE" and an empty url.
     */
    private void addInList(File file) {
        Image image = new Image();
        image.setId(file.getPath());
        image.setName("image3");
        image.setType("FILE");
        image.setUrl("");
        image.setFile(file);

        // New images go in before the last entry of the list
        int size = ((V_ActivityAddProduct) mActivity).imageArrayList.size();
        ((V_ActivityAddProduct) mActivity).imageArrayList.add(size - 1, image);
        addProductImages.refreshList(((V_ActivityAddProduct) mActivity).imageArrayList);
    }

    /**
     * Finishes the hosting activity, so the entries gathered across the pages are left unsaved.
     */
    @OnClick(R.id.btn_cancel)
    void cancel() {
        mActivity.finish();
    }

    /**
     * Saving is done by the activity, which holds the shared JSON and the image list.
     */
    @OnClick(R.id.btn_save)
    void save() {
        ((V_ActivityAddProduct) mActivity).save();
    }

}
