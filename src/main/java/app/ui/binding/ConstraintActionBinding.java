/*
 * Holds ready-found references to one layout rooted in a ConstraintLayout: a label, a title, an
 * arrow image and a plain line view. A caller builds it once and then reads the public final
 * fields, while getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class ConstraintActionBinding implements ViewBinding {

    @NonNull public final ConstraintLayout rootView;
    @NonNull public final AppCompatImageView arrowView;
    @NonNull public final AppCompatTextView labelText;
    @NonNull public final View lineView;
    @NonNull public final AppCompatTextView titleText;
    /**
     * Arguments arrive in a different order than the fields are declared. labelText and titleText
     * share one type, so swapping them still compiles and binds the wrong view.
     */
    public ConstraintActionBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView labelText,
            @NonNull View lineView,
            @NonNull AppCompatImageView arrowView,
            @NonNull AppCompatTextView titleText
    ) {
        this.rootView = rootView;
        this.arrowView = arrowView;
        this.labelText = labelText;
        this.lineView = lineView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

}
