package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.TintableImageView;

/**
 * Holds the views of one inflated layout. Every field is set once in the constructor and never
 * reassigned.
 */
public final class BetDetailsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final AppCompatImageView badgeImage;

    @NonNull
    public final TintableImageView iconImage;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView valueText;

    /**
     * Parameter order differs from field order, and six parameters share the AppCompatTextView
     * type. A swapped argument among them still compiles and binds the wrong view.
     */
    public BetDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView actionText,
            @NonNull AppCompatTextView footerText, @NonNull View divider,
            @NonNull AppCompatTextView labelText, @NonNull AppCompatTextView subtitleText,
            @NonNull TintableImageView iconImage, @NonNull AppCompatImageView badgeImage,
            @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView valueText) {
        this.rootView = rootView;
        this.actionText = actionText;
        this.divider = divider;
        this.footerText = footerText;
        this.badgeImage = badgeImage;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the root passed in, typed as View for the ViewBinding contract.
        return rootView;
    }
}
