/*
 * Dialog button listener that launches a preset Intent from the held activity and waits for a
 * result, using request code 30 so the activity can recognize the return.
 */
package permission.dialog;

import android.content.DialogInterface;
import android.content.Intent;

import com.gun0912.tedpermission.TedPermissionActivity;

public final class StartActivityOnClick implements DialogInterface.OnClickListener {

    public final TedPermissionActivity activity;
    public final Intent intent;

    public StartActivityOnClick(TedPermissionActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = this.intent;
        activity.startActivityForResult(intent, 30);
    }
}
