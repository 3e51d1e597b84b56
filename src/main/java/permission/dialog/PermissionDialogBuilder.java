/*
 * Base holder for permission dialog settings: its texts, the permissions array, a Command
 * callback, and fixed defaults of cancelable true and request code -1.
 */
package permission.dialog;

import android.content.Context;

import com.gun0912.tedpermission.provider.TedPermissionProvider;
import com.welteza.app.bet.R;

public abstract class PermissionDialogBuilder<T extends PermissionDialogBuilder> {

    /**
     * Field initializers run before the constructor body, so this context is already set when the
     * constructor loads closeText and confirmText from string resources.
     */
    public final Context context = TedPermissionProvider.a;
    public final String confirmText;
    public final int requestCode;
    public final boolean cancelable = true;
    public CharSequence closeText;
    public CharSequence title;
    public CharSequence message;
    public CharSequence deniedMessage;
    public String[] permissions;
    public Command callback;

    public PermissionDialogBuilder() {
        this.closeText = context.getString(R.string.tedpermission_close);
        this.confirmText = context.getString(R.string.tedpermission_confirm);

        this.requestCode = -1;
    }
}
