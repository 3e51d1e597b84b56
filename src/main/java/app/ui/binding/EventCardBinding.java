package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import core.BindingRoot;

/**
 * Card row with three divider Views, a title, a subtitle and an icon. rootLayout and contentLayout
 * are both ConstraintLayout.
 */
public final class EventCardBinding implements BindingRoot {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View topDivider;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final View footerDivider;

    /**
     * topDivider, bottomDivider and footerDivider are plain Views, and rootLayout and
     * contentLayout share a type. A swap within either group compiles unnoticed.
     */
    public EventCardBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull View topDivider,
            @NonNull AppCompatTextView titleText,
            @NonNull View bottomDivider,
            @NonNull AppCompatImageView iconImage,
            @NonNull AppCompatTextView subtitleText,
            @NonNull ConstraintLayout contentLayout,
            @NonNull View footerDivider
    ) {
        this.rootLayout = rootLayout;
        this.topDivider = topDivider;
        this.titleText = titleText;
        this.bottomDivider = bottomDivider;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.footerDivider = footerDivider;
    }

    /**
     * Returns rootLayout, the first constructor argument.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
