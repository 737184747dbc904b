// Stand-in for the Nammu permission library, written from the app's calls.
package pl.tajchert.nammu;

public interface PermissionCallback {
    void permissionGranted();

    void permissionRefused();
}
