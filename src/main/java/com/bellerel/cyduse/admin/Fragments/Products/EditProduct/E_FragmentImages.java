/*
 * Manages the image page of the product edit screen: a two-column grid of the product's images,
 * backed by the imageArrayList owned by A_ActivityEditProduct, with add, delete and full-screen
 * preview. The adapter calls back through ListenerProductImages. newImage runs a storage
 * permission check, a choice of source and an EasyImage capture, and onActivityResult compresses
 * the result and inserts it into the shared list. deleteImage asks for confirmation, removes the
 * entry and, for server images, records its id in the activity's deleted_images and jsonObject.
 * Each change to the list is followed by refreshList, and save and cancel are handed to the
 * activity.
 */
package com.bellerel.cyduse.admin.Fragments.Products.EditProduct;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bogdwellers.pinchtozoom.ImageMatrixTouchHandler;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Activities.Product.A_ActivityEditProduct;
import com.bellerel.cyduse.admin.Constants.Constants_api;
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

public class E_FragmentImages extends BaseFragment implements AdapterAddProductImages.ListenerProductImages {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Adapter over the activity's imageArrayList; refreshList is called after each edit to that
     * list.
     */
    AdapterAddProductImages addProductImages;
    private String mParam1;
    private String mParam2;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_cancel)
    Button btn_cancel;
    @BindView(R.id.btn_save)
    Button btn_save;
    @BindView(R.id.rl_image_slide)
    RelativeLayout rl_image_slide;
    @BindView(R.id.iv_product_slide)
    ImageView iv_product_slide;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.iv_right)
    ImageView iv_right;

    public E_FragmentImages() {
        // Required empty public constructor
    }


    public static E_FragmentImages newInstance(String param1, String param2) {
        E_FragmentImages fragment = new E_FragmentImages();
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

        return inflater.inflate(R.layout.a_frag_addproduct_image, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI();
    }

    private void initUI() {
        setFont();

        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        // The activity's list is handed to the adapter; later edits go to the activity's list and
        // are pushed to the adapter with refreshList.
        ArrayList<Image> imageArrayList = ((A_ActivityEditProduct)mActivity).imageArrayList;

        addProductImages = new AdapterAddProductImages(mActivity, imageArrayList, this);
        recyclerView.setAdapter(addProductImages);

        // Lets the preview image be pinched and dragged to zoom.
        iv_product_slide.setOnTouchListener(new ImageMatrixTouchHandler(iv_product_slide.getContext()));
    }

    private void setFont() {
        btn_save.setTypeface(Fonts.getQUICKSAND_BOLD());
        btn_cancel.setTypeface(Fonts.getQUICKSAND_BOLD());
    }

    /**
     * The dialog cannot be dismissed by an outside tap or by back, so the user must choose OK or
     * Cancel.
     */
    private void confirmDelete(final String id) {
        new MaterialDialog
                .Builder(mActivity)
                .content("Are you sure to delete this image")
                .backgroundColorRes(R.color.white)
                .contentColorRes(R.color.black)
                .positiveText("OK")
                .negativeText("Cancel")
                .canceledOnTouchOutside(false)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Cancel leaves the list unchanged and only redraws all rows.
                        recyclerView.getAdapter().notifyDataSetChanged();
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        delete(id);
                    }
                })
                .show()
                .setCancelable(false);
    }

    @Override
    public void deleteImage(String id) {
        confirmDelete(id);
    }

    /**
     * Removes the first entry whose id equals the given one. Only entries typed "URL" are recorded
     * for server deletion; locally picked "FILE" entries are just dropped from the list. The whole
     * deleted_images array is put back into jsonObject each time, so the key holds every id
     * recorded so far.
     */
    private void delete(String id) {
        try {
            ArrayList<Image> imageArrayList = ((A_ActivityEditProduct)mActivity).imageArrayList;

            for(int i = 0; i < imageArrayList.size(); i++) {
                Image image = imageArrayList.get(i);

                if(image.getId().equals(id)) {

                    ((A_ActivityEditProduct)mActivity).imageArrayList.remove(i);
                    addProductImages.refreshList(((A_ActivityEditProduct)mActivity).imageArrayList);

                    if(image.getType().equals("URL")) {
                        ((A_ActivityEditProduct) mActivity).deleted_images.put(id);
                        ((A_ActivityEditProduct)mActivity).jsonObject.put("deleted_images", ((A_ActivityEditProduct) mActivity).deleted_images);
                    }
                    // Stopping here matters because the list was just shortened under the running
                    // index.
                    break;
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

    @Override
    public void viewImage(Image image) {

        // Only one image is shown, so the left and right arrows are hidden.
        rl_image_slide.setVisibility(View.VISIBLE);
        iv_left.setVisibility(View.GONE);
        iv_right.setVisibility(View.GONE);

        String image_url = "";
        // An image with no local File is a server image: its relative url is appended to
        // Constants_api.baseURL. A picked image loads straight from its File. Both use the logo as
        // placeholder and as the error image.
        if (image.getFile() == null) {
            image_url = Constants_api.baseURL + image.getUrl();
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.cyduse_logo)
                    .error(R.drawable.cyduse_logo);
            Glide.with(mActivity)
                    .load(image_url)
                    .apply(options)
                    .into(iv_product_slide);
        } else {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.cyduse_logo)
                    .error(R.drawable.cyduse_logo);
            Glide.with(mActivity)
                    .load(image.getFile())
                    .apply(options)
                    .into(iv_product_slide);
        }
    }

    @OnClick(R.id.iv_close)
    void rl_image_slide() {
        // Hides the preview overlay; the image stays loaded in the view.
        rl_image_slide.setVisibility(View.GONE);
    }


    private void pickOption() {
        String[] items = {"Gallery", "Camera"};
        new MaterialDialog.Builder(mActivity)
                .items(items)
                .title("Select a option")
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // which is the index of the tapped item: 0 opens the gallery through the
                        // activity, and 1 opens the camera through this fragment. Both pass
                        // request type 0.
                        if (which == 0) {
                            EasyImage.openGallery(mActivity, 0);
                        } else if (which == 1) {
                            pickImageFromCamera();
                        }
                        return true;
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
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to Nammu is what triggers the PermissionCallback set in
        // GetPermissionForStorage.
        Nammu.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void selectImageFromDeviceGallery() {
        try {
            // Only WRITE_EXTERNAL_STORAGE is checked before the source dialog; if it is not
            // granted, Nammu asks for it and pickOption runs once it is granted.
            if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                pickOption();
            else GetPermissionForStorage();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void GetPermissionForStorage() {
        Nammu.askForPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionCallback() {
            @Override
            public void permissionGranted() {
                pickOption();
            }

            // On refusal nothing happens and no image is added.
            @Override
            public void permissionRefused() {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // EasyImage reads the result of the gallery or camera request and reports it through one
        // of the three callbacks below.
        EasyImage.handleActivityResult(requestCode, resultCode, data, mActivity, new DefaultCallback() {
            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
                e.printStackTrace();
            }

            @Override
            public void onImagePicked(File compressed_file, EasyImage.ImageSource source, int type) {

                // The picked file is passed through Utils.compressAndConvertAsFile, and that
                // returned file, not the picked one, goes into the list.
                File file = Utils.compressAndConvertAsFile(compressed_file);

                addInList(file);
            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {
                // Remove the photo left behind by a canceled camera capture
                if (source == EasyImage.ImageSource.CAMERA) {
                    File photoFile = EasyImage.lastlyTakenButCanceledPhoto(mActivity);
                    if (photoFile != null) photoFile.delete();
                }
            }
        });

        // super runs after EasyImage so the base fragment still receives the result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void addInList(File file) {
        Image image = new Image();

        // id and name are the current time in dd-MM-yyyy hh:mm:ss, so two images added within the
        // same second share an id, and delete removes only the first match.
        String id = Utils.getCurrentDateTime("dd-MM-yyyy hh:mm:ss");
        image.setId(id);
        image.setName(id);
        // The "FILE" type and empty url mark the image as local, so delete never adds it to
        // deleted_images, and viewImage loads it from the File.
        image.setType("FILE");
        image.setUrl("");
        image.setFile(file);

        // Inserts one slot before the current last entry, so whatever entry is last stays last.
        // Example: with size 3 the image goes to index 2, and the former last entry moves to index
        // 3.
        int index = ((A_ActivityEditProduct)mActivity).imageArrayList.size();
        ((A_ActivityEditProduct)mActivity).imageArrayList.add(index -1, image);
        addProductImages.refreshList(((A_ActivityEditProduct)mActivity).imageArrayList);
    }

    @OnClick(R.id.btn_cancel)
    void cancel() {
        // Finishes the activity without calling save.
        mActivity.finish();
    }

    /**
     * Saving is delegated to the activity, which owns the image list and the JSON edited here.
     */
    @OnClick(R.id.btn_save)
    void save() {
        ((A_ActivityEditProduct)mActivity).save();
    }

}
