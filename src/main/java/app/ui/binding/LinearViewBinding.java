/*
 * Wraps a LinearLayout root and one divider view, and getRoot returns the LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class LinearViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final View divider;

    /**
     * Both references are stored as given. There is no inflate or bind, so callers must locate the
     * views themselves.
     */
    public LinearViewBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull View divider
    ) {
        this.rootLayout = rootLayout;
        this.divider = divider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
