/*
 * Dialog button listener that opens the system app-details settings page for this app's own
 * package and waits for a result.
 */
package permission.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.gun0912.tedpermission.TedPermissionActivity;

public final class OpenAppSettingsOnClick implements DialogInterface.OnClickListener {

    public final TedPermissionActivity activity;

    public OpenAppSettingsOnClick(TedPermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Context context = PermissionChecks.appContext;
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // setData returns the same Intent, so settingsIntent carries the data URI "package:"
        // followed by the package name.
        Intent settingsIntent = intent.setData(Uri.parse("package:" + PermissionChecks.appContext.getPackageName()));
        // Request code 2000 lets the activity tell this return apart from codes 30 and 31, which
        // the other listeners use.
        activity.startActivityForResult(settingsIntent, 2000);
    }
}
