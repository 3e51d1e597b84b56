/*
 * Starts a runtime permission request for the listener and permissions set on the inherited
 * builder. Below API 23 it runs the callback at once. Otherwise it launches TedPermissionActivity
 * with the builder's texts and flags as extras, pushes the callback onto that activity's static
 * deque, and records each permission as no longer on its first request in the
 * PREFS_NAME_PERMISSION preferences.
 */
package permission;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.gun0912.tedpermission.TedPermissionActivity;

import java.util.ArrayDeque;

import permission.dialog.PermissionDialogBuilder;

public final class PermissionRequest2 extends PermissionDialogBuilder<PermissionRequest2> {

    public final void request() {
        if (callback == null) {
            throw new IllegalArgumentException("You must setPermissionListener() on TedPermission");
        }
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("You must setPermissions() on TedPermission");
        }

        // Runtime permission requests exist only from API 23, so earlier versions skip the
        // activity and the preference writes.
        if (Build.VERSION.SDK_INT < 23) {
            callback.execute();
        } else {
            Intent intent = new Intent(context, TedPermissionActivity.class);
            intent.putExtra("permissions", permissions);
            intent.putExtra("rationale_title", (CharSequence) null);
            intent.putExtra("rationale_message", (CharSequence) null);
            intent.putExtra("deny_title", title);
            intent.putExtra("deny_message", message);
            intent.putExtra("package_name", context.getPackageName());
            intent.putExtra("setting_button", cancelable);
            intent.putExtra("denied_dialog_close_text", closeText);
            intent.putExtra("rationale_confirm_text", (CharSequence) confirmText);
            intent.putExtra("setting_button_text", deniedMessage);
            intent.putExtra("screen_orientation", requestCode);
            // FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            // The activity takes its listener from this shared stack.
            if (TedPermissionActivity.n == null) {
                TedPermissionActivity.n = new ArrayDeque<>();
            }
            // The push comes before startActivity, so the deque already holds this callback when
            // the activity starts; repeated requests stack, with the newest on top.
            TedPermissionActivity.n.push(callback);
            context.startActivity(intent);

            Context appContext = context;
            for (String permission : permissions) {
                // Mode 0 is Context.MODE_PRIVATE; each key is IS_FIRST_REQUEST_ followed by the
                // permission name, and apply writes it asynchronously.
                appContext.getSharedPreferences("PREFS_NAME_PERMISSION", 0).edit()
                        .putBoolean("IS_FIRST_REQUEST_" + permission, false)
                        .apply();
            }
        }
    }
}
