/*
 * Groups the views of a detail row rooted in a ConstraintLayout: an icon, three text views, and a
 * divider above and below. The constructor stores each argument in the matching field, and getRoot
 * returns the container.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class DetailRowBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View topDivider;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatTextView subtitleView;

    @NonNull
    public final AppCompatTextView valueView;

    @NonNull
    public final View bottomDivider;

    /**
     * Parameters follow the field order. topDivider and bottomDivider are both plain Views and the
     * three texts share a type, so misordered arguments still compile.
     */
    public DetailRowBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View topDivider,
            @NonNull AppCompatImageView iconView,
            @NonNull AppCompatTextView titleView,
            @NonNull AppCompatTextView subtitleView,
            @NonNull AppCompatTextView valueView,
            @NonNull View bottomDivider
    ) {
        this.rootView = rootView;
        this.topDivider = topDivider;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.bottomDivider = bottomDivider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
