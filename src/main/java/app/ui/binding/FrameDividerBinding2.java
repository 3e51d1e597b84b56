/*
 * Binds a frame layout together with a divider view. The constructor takes divider first and root
 * second, which is the reverse of the field order, so arguments must be passed by position with
 * care.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameDividerBinding2 implements ViewBinding {
    @NonNull public final FrameLayout root;
    @NonNull public final View divider;

    public FrameDividerBinding2(@NonNull View divider, @NonNull FrameLayout root) {
        this.root = root;
        this.divider = divider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
