/*
 * Holds a root ConstraintLayout with a divider view and an icon image, and getRoot returns that
 * root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class IconRowBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View dividerView;
    @NonNull
    public final AppCompatImageView iconImage;

    /**
     * Parameter order is divider, icon, root, which differs from the field order. The root comes
     * last here even though it is the first field.
     */
    public IconRowBinding2(
            @NonNull View dividerView,
            @NonNull AppCompatImageView iconImage,
            @NonNull ConstraintLayout rootLayout
    ) {
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.iconImage = iconImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
