/*
 * Holds references to a ConstraintLayout root with an icon and three text views for subtitle,
 * title and value. A caller builds it once and reads the final fields; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class ConstraintTextIconBinding implements ViewBinding {

    @NonNull public final ConstraintLayout rootView;
    @NonNull public final AppCompatImageView icon;
    @NonNull public final AppCompatTextView subtitleText;
    @NonNull public final AppCompatTextView titleText;
    @NonNull public final AppCompatTextView valueText;
    /**
     * icon is passed last but stored first. Subtitle, title and value share one type, so only
     * position separates them.
     */
    public ConstraintTextIconBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView valueText,
            @NonNull AppCompatImageView icon
    ) {
        // Each field takes the argument of the same name, so the assignment order follows the
        // field order rather than the argument order without changing the result.
        this.rootView = rootView;
        this.icon = icon;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    /**
     * Returns the same ConstraintLayout passed first to the constructor.
     */
    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

}
