/*
 * Reports whether a permission is still missing, and handles the overlay permission separately
 * because the normal runtime check does not cover it.
 */
package permission.dialog;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.gun0912.tedpermission.provider.TedPermissionProvider;

import androidx.core.content.ContextCompat;

public final class PermissionChecks {

    /**
     * The value is read once at class initialization, so later changes to the source field are not
     * seen here.
     */
    public static final Context appContext = TedPermissionProvider.a;

    public static boolean isDenied(@NonNull String permission) {
        boolean isGranted;

        if (permission.equals("android.permission.SYSTEM_ALERT_WINDOW")) {
            // Below API 23 there is no overlay check, so the permission counts as granted.
            if (Build.VERSION.SDK_INT >= 23) {
                isGranted = Settings.canDrawOverlays(appContext);
            } else {
                isGranted = true;
            }
        } else {
            // 0 is PERMISSION_GRANTED; any other result, such as -1 for denied, counts as not
            // granted.
            if (ContextCompat.checkSelfPermission(appContext, permission) != 0) {
                isGranted = false;
            } else {
                isGranted = true;
            }
        }

        return !isGranted;
    }
}
