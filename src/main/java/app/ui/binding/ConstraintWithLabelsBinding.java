/*
 * Holds references to an outer ConstraintLayout root, an inner content layout and three text views
 * for label, value and title. It is built once and then read.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class ConstraintWithLabelsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * subtitleTextView is stored as valueText and linked as contentLayout. The root is the fourth
     * argument, and it shares its type with linked, so the two can be swapped without a compile
     * error.
     */
    public ConstraintWithLabelsBinding(
            @NonNull AppCompatTextView labelTextView, @NonNull AppCompatTextView subtitleTextView,
            @NonNull AppCompatTextView titleTextView, @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout linked) {
        this.rootView = rootView;
        this.labelText = labelTextView;
        this.contentLayout = linked;
        this.valueText = subtitleTextView;
        this.titleText = titleTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
