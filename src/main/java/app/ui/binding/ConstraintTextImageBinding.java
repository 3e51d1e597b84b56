/*
 * Binds a ConstraintLayout row holding a title, a subtitle, an icon, a badge image and a footer
 * layout, so callers set text and images through typed final fields instead of looking views up.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


/**
 * Fields are final; getRoot() returns rootView, never footerLayout, although both are ConstraintLayouts.
 */
public final class ConstraintTextImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatTextView subtitleView;

    @NonNull
    public final AppCompatImageView badgeView;

    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * Parameters follow field order. titleView and subtitleView share a type, as do iconView and
     * badgeView, so a swap within either pair compiles and fills the wrong field.
     */
    public ConstraintTextImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView titleView, @NonNull AppCompatImageView iconView,
            @NonNull AppCompatTextView subtitleView, @NonNull AppCompatImageView badgeView,
            @NonNull ConstraintLayout footerLayout) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.badgeView = badgeView;
        this.footerLayout = footerLayout;
    }

    @Override

    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
