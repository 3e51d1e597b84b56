/*
 * Binds a ConstraintLayout root and its single icon, returned to hosts through getRoot().
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class IconLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconView;

    /**
     * Icon comes before root here, the reverse of the field order. The types differ, so a swap
     * fails to compile.
     */
    public IconLayoutBinding(@NonNull AppCompatImageView iconView,
            @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.iconView = iconView;
    }

    @Override

    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
