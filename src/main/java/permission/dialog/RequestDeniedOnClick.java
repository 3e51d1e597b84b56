/*
 * Dialog button listener that passes its stored list of permissions to the activity's J method on
 * each click.
 */
package permission.dialog;

import android.content.DialogInterface;

import com.gun0912.tedpermission.TedPermissionActivity;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public final class RequestDeniedOnClick implements DialogInterface.OnClickListener {

    public final TedPermissionActivity activity;
    public final List deniedPermissions;

    public RequestDeniedOnClick(TedPermissionActivity activity, ArrayList deniedPermissions) {
        this.activity = activity;
        // The caller's list is kept by reference, so any edits made to it before the click are
        // what J receives.
        this.deniedPermissions = deniedPermissions;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ArrayDeque queue = TedPermissionActivity.n;
        activity.J(deniedPermissions);
    }
}
