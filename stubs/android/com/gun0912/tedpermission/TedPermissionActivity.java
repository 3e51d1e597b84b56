// Stand-in for TedPermission's request screen (the library is not served, and the app reaches it by
// obfuscated names: the callback stack `n`, the package name `g`, `I(granted)` and `J(permissions)`).
// It asks the system for the permissions of its intent that are not held yet. When all are granted
// it answers the request's Command with onConfirm; else it shows the deny texts, whose buttons close
// (onCancel) or open the app's settings and ask again on return. It takes the app's own dialog
// handlers (permission.dialog).
package com.gun0912.tedpermission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayDeque;
import java.util.ArrayList;

import permission.dialog.CancelOnClick;
import permission.dialog.Command;
import permission.dialog.OpenAppSettingsOnClick;
import permission.dialog.PermissionChecks;
import permission.dialog.RequestPermissionsOnClick;

public class TedPermissionActivity extends Activity {

    public static ArrayDeque<Command> n;
    public String g;
    private Command callback;
    private String[] permissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        g = getIntent().getStringExtra("package_name");
        permissions = getIntent().getStringArrayExtra("permissions");
        callback = n == null ? null : n.poll();
        ArrayList<String> denied = denied();
        if (denied.isEmpty()) {
            I(true);
        } else {
            J(denied);
        }
    }

    private ArrayList<String> denied() {
        ArrayList<String> denied = new ArrayList<>();
        if (permissions != null) {
            for (String permission : permissions) {
                if (PermissionChecks.isDenied(permission)) denied.add(permission);
            }
        }
        return denied;
    }

    /** Asks the system for the permissions. */
    public void J(java.util.List permissions) {
        new RequestPermissionsOnClick(this, new ArrayList<>(permissions)).onClick(null, 0);
    }

    /** Answers the request and closes. */
    public void I(boolean granted) {
        if (callback != null) {
            if (granted) callback.onConfirm(); else callback.onCancel();
        }
        callback = null;
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] requested, int[] results) {
        super.onRequestPermissionsResult(requestCode, requested, results);
        if (denied().isEmpty()) {
            I(true);
            return;
        }
        Intent intent = getIntent();
        AlertDialog.Builder dialog = new AlertDialog.Builder(this)
                .setTitle(intent.getCharSequenceExtra("deny_title"))
                .setMessage(intent.getCharSequenceExtra("deny_message"))
                .setCancelable(false)
                .setNegativeButton(intent.getCharSequenceExtra("denied_dialog_close_text"), new CancelOnClick(this));
        if (intent.getBooleanExtra("setting_button", true)) {
            dialog.setPositiveButton(intent.getCharSequenceExtra("setting_button_text"), new OpenAppSettingsOnClick(this));
        }
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        I(denied().isEmpty());
    }
}
