/*
 * Holds references to an outer ConstraintLayout root, an inner content layout and three text views
 * for subtitle, title and value. It is built once and then read.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class ConstraintTextPairBinding implements ViewBinding {

    @NonNull public final ConstraintLayout rootView;
    @NonNull public final ConstraintLayout contentLayout;
    @NonNull public final AppCompatTextView subtitleText;
    @NonNull public final AppCompatTextView titleText;
    @NonNull public final AppCompatTextView valueText;
    /**
     * The root is the fourth argument, not the first. rootView and contentLayout are both
     * ConstraintLayouts, and the three leading text views share one type, so position alone
     * separates them.
     */
    public ConstraintTextPairBinding(
            @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView valueText,
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout
    ) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

}
