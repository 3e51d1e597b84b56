/*
 * Holds two image views and no container. getRoot() returns leftIcon itself, so rightIcon can be
 * reached only through its own field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;


public final class IconPairBinding implements ViewBinding {

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final AppCompatImageView rightIcon;

    public IconPairBinding(@NonNull AppCompatImageView leftIcon, @NonNull AppCompatImageView rightIcon) {
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return leftIcon;
    }
}
