package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import j2.a_2;

public final class IconPairBinding implements a_2 {

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final AppCompatImageView rightIcon;

    public IconPairBinding(@NonNull AppCompatImageView leftIcon, @NonNull AppCompatImageView rightIcon) {
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }

    /**
     * Returns leftIcon. Both fields share a type, so the constructor argument order decides which
     * icon is returned.
     */
    @NonNull
    @Override
    public final View b() {
        return leftIcon;
    }
}
