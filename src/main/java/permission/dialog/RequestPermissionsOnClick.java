/*
 * Dialog button listener that asks the system for the stored permissions, using request code 10
 * for the activity's permission-result callback.
 */
package permission.dialog;

import android.content.DialogInterface;

import com.gun0912.tedpermission.TedPermissionActivity;

import java.util.ArrayList;
import java.util.List;

import androidx.core.app.ActivityCompat;

public final class RequestPermissionsOnClick implements DialogInterface.OnClickListener {

    public final TedPermissionActivity activity;
    public final List permissions;

    public RequestPermissionsOnClick(TedPermissionActivity activity, ArrayList permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.getClass();
        // The raw list is copied into a String array of the same size; an element that is not a
        // String would make toArray throw ArrayStoreException.
        ActivityCompat.requestPermissions(activity, (String[]) permissions.toArray(new String[permissions.size()]), 10);
    }
}
