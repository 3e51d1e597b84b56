/*
 * Dialog button listener that opens the system screen for the draw-over-other-apps permission for
 * one package and waits for a result with request code 31.
 */
package permission.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.gun0912.tedpermission.TedPermissionActivity;

public final class OverlayPermissionOnClick implements DialogInterface.OnClickListener {

    public final TedPermissionActivity activity;

    public OverlayPermissionOnClick(TedPermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The scheme-specific part is the activity's g field, which gives a package: URI with no
        // fragment.
        Uri uri = Uri.fromParts("package", activity.g, null);
        Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", uri);
        activity.startActivityForResult(intent, 31);
    }
}
