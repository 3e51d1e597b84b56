/*
 * Holds references to a ConstraintLayout root and five text views: footer, subtitle, title and two
 * values. A caller builds it once and then reads the final fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class ConstraintTextListBinding implements ViewBinding {

    @NonNull public final ConstraintLayout rootView;
    @NonNull public final AppCompatTextView footerText;
    @NonNull public final AppCompatTextView subtitleText;
    @NonNull public final AppCompatTextView titleText;
    @NonNull public final AppCompatTextView valueText;
    @NonNull public final AppCompatTextView valueTwoText;
    /**
     * Arguments and fields match one to one, by name and in the same order. All five text
     * arguments share one type, so a swap between any two still compiles.
     */
    public ConstraintTextListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView footerText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView valueText,
            @NonNull AppCompatTextView valueTwoText
    ) {
        this.rootView = rootView;
        this.footerText = footerText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.valueText = valueText;
        this.valueTwoText = valueTwoText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

}
