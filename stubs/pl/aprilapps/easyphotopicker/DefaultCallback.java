// Stand-in for the EasyImage picker library, written from the app's calls.
package pl.aprilapps.easyphotopicker;

import java.io.File;

public interface DefaultCallback {
    void onImagePickerError(Exception e, EasyImage.ImageSource source, int type);

    void onImagePicked(File imageFile, EasyImage.ImageSource source, int type);

    void onCanceled(EasyImage.ImageSource source, int type);
}
