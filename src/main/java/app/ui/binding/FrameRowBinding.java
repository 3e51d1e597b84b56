/*
 * Bundles a ConstraintLayout root, a divider and a FrameLayout container of one row into final
 * public fields. The constructor only stores them, and getRoot() exposes the root to code that
 * works with any ViewBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class FrameRowBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View dividerView;

    /**
     * containerFrame is reachable only through this field.
     */
    @NonNull
    public final FrameLayout containerFrame;

    /**
     * dividerView is a plain View, so it accepts any view type. getRoot() returns rootLayout, not
     * containerFrame.
     */
    public FrameRowBinding(@NonNull ConstraintLayout rootLayout, @NonNull View dividerView,
                           @NonNull FrameLayout containerFrame) {
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.containerFrame = containerFrame;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
