package permission.dialog;

import android.content.DialogInterface;

import com.gun0912.tedpermission.TedPermissionActivity;

import java.util.ArrayDeque;

/**
 * Button handler that calls I(false) on the activity, ignoring which button was pressed.
 */
public final class CancelOnClick implements DialogInterface.OnClickListener {

    public final TedPermissionActivity activity;

    public CancelOnClick(TedPermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ArrayDeque queue = TedPermissionActivity.n;
        activity.I(false);
    }
}
