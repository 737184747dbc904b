// Stand-in for the EasyImage picker library, written from the app's calls.
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
        activity.startActivityForResult(cameraIntent(activity), REQ_CAMERA);
    }

    public static void openCamera(Fragment fragment, int type) {
        lastType = type;
        fragment.startActivityForResult(cameraIntent(fragment.requireContext()), REQ_CAMERA);
    }

    private static Intent cameraIntent(Context context) {
        File file = cameraFile(context);
        file.delete();
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
    }

    private static File cameraFile(Context context) {
        return new File(context.getCacheDir(), "easyimage_camera.jpg");
    }

    public static File lastlyTakenButCanceledPhoto(Context context) {
        File file = cameraFile(context);
        return file.exists() ? file : null;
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
        if (source == ImageSource.CAMERA) {
            File photo = cameraFile(activity);
            if (photo.length() > 0 && photo.renameTo(file)) return file;
        } else if (data != null && data.getData() != null) {
            try (InputStream in = activity.getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                return file;
            }
        }
        file.delete();
        throw new IOException("No image was picked");
    }
}
