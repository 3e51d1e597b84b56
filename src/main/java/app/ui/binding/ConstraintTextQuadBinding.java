/*
 * Holds references to a ConstraintLayout root and four text views for action, subtitle, title and
 * value. It is built once by a caller and then read through its fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class ConstraintTextQuadBinding implements ViewBinding {

    @NonNull public final ConstraintLayout rootView;
    @NonNull public final AppCompatTextView actionText;
    @NonNull public final AppCompatTextView subtitleText;
    @NonNull public final AppCompatTextView titleText;
    @NonNull public final AppCompatTextView valueText;
    /**
     * The root comes last here. The four text arguments share one type and are stored under their
     * own names, so their order is the only thing telling them apart.
     */
    public ConstraintTextQuadBinding(
            @NonNull AppCompatTextView actionText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView valueText,
            @NonNull ConstraintLayout rootView
    ) {
        this.rootView = rootView;
        this.actionText = actionText;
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
