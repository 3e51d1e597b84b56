/*
 * Holds references to a ConstraintLayout root with an icon, a title and a subtitle. A caller
 * builds it once and then reads the final fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class ConstraintWithIconBinding implements ViewBinding {

    @NonNull public final ConstraintLayout rootView;
    @NonNull public final AppCompatImageView icon;
    @NonNull public final AppCompatTextView subtitleText;
    @NonNull public final AppCompatTextView titleText;
    /**
     * The icon argument sits between subtitleText and titleText. Those two share a type, so
     * passing them in reversed order compiles and binds the wrong views.
     */
    public ConstraintWithIconBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatImageView icon,
            @NonNull AppCompatTextView titleText
    ) {
        this.rootView = rootView;
        this.icon = icon;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

}
