/*
 * Binds a constraint root holding an icon, a divider and an inner content layout. The constructor
 * takes divider, icon, root and content in that order, which is not the field order, so callers
 * must match the parameters exactly.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageConstraintBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final AppCompatImageView icon;
    @NonNull public final View divider;
    @NonNull public final ConstraintLayout content;

    public ImageConstraintBinding(
        @NonNull View divider,
        @NonNull AppCompatImageView icon,
        @NonNull ConstraintLayout root,
        @NonNull ConstraintLayout content
    ) {
        this.root = root;
        this.icon = icon;
        this.divider = divider;
        this.content = content;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
