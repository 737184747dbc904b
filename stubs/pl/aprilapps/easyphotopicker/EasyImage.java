// Stand-in for the EasyImage picker library, written from the app's calls.
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class EasyImage {
    public enum ImageSource {GALLERY, CAMERA}

    private static final int REQ_GALLERY = 7461;
    private static final int REQ_CAMERA = 7462;
    private static int lastType;

    public static void openGallery(Activity activity, int type) {
        lastType = type;
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQ_GALLERY);
    }

    public static void openCamera(Activity activity, int type) {
        lastType = type;
        // The capture intent carries no EXTRA_OUTPUT, so the camera app returns only a small
        // thumbnail bitmap in the "data" extra and the saved JPEG is low resolution, unlike the
        // library, which has the camera write a full-size photo to a file.
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQ_CAMERA);
    }

    public static void openCamera(Fragment fragment, int type) {
        lastType = type;
        fragment.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQ_CAMERA);
    }

    // The camera answers with its picture in the result (no output file is handed to it),
    // so no file is left behind by a cancelled shot.
    public static File lastlyTakenButCanceledPhoto(Context context) {
        return null;
    }

    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, DefaultCallback callback) {
        if (requestCode != REQ_GALLERY && requestCode != REQ_CAMERA) return;
        ImageSource source = requestCode == REQ_GALLERY ? ImageSource.GALLERY : ImageSource.CAMERA;
        if (resultCode != Activity.RESULT_OK) {
            callback.onCanceled(source, lastType);
            return;
        }
        File file;
        try {
            file = pick(source, data, activity);
        } catch (Exception e) {
            callback.onImagePickerError(e, source, lastType);
            return;
        }
        callback.onImagePicked(file, source, lastType);
    }

    private static File pick(ImageSource source, Intent data, Activity activity) throws IOException {
        File file = File.createTempFile("picked", ".jpg", activity.getCacheDir());
        try (OutputStream out = new FileOutputStream(file)) {
            if (source == ImageSource.CAMERA) {
                Bitmap photo = data == null ? null : data.getParcelableExtra("data");
                if (photo != null && photo.compress(Bitmap.CompressFormat.JPEG, 90, out)) return file;
            } else if (data != null && data.getData() != null) {
                try (InputStream in = activity.getContentResolver().openInputStream(data.getData())) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                    return file;
                }
            }
        }
        file.delete();
        throw new IOException("No image was picked");
    }
}
