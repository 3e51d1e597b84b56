/*
 * Holds references to a ConstraintLayout root with an inner content layout, an icon, a title and
 * two divider views. The caller builds it once and then reads the final fields, and getRoot gives
 * back the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class ConstraintIconBinding implements ViewBinding {

    @NonNull public final ConstraintLayout rootView;
    @NonNull public final View bottomDivider;
    @NonNull public final ConstraintLayout contentLayout;
    @NonNull public final AppCompatImageView icon;
    @NonNull public final View leftDivider;
    @NonNull public final AppCompatTextView titleText;
    /**
     * Arguments named with a View suffix land in shorter fields: bottomDividerView goes to
     * bottomDivider, iconView to icon and leftDividerView to leftDivider. The two dividers are
     * both plain Views, and rootView and contentLayout are both ConstraintLayouts, so only
     * position keeps each pair apart.
     */
    public ConstraintIconBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View bottomDividerView,
            @NonNull AppCompatImageView iconView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatTextView titleText,
            @NonNull View leftDividerView
    ) {
        this.rootView = rootView;
        this.bottomDivider = bottomDividerView;
        this.contentLayout = contentLayout;
        this.icon = iconView;
        this.leftDivider = leftDividerView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

}
