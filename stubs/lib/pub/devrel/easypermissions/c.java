// Stand-in for EasyPermissions under its obfuscated name c: only the members this app calls.
package pub.devrel.easypermissions;

import java.util.List;

/** Obfuscated name of {@link EasyPermissions}; its static methods are inherited. */
public class c extends EasyPermissions {

    protected c() {
    }

    /** Obfuscated {@code EasyPermissions.PermissionCallbacks}. */
    public interface a {

        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }
}
