/*
 * Binds a ConstraintLayout with a title, two ProgressBar views, and a background View plus a value
 * text for each of two stakes. The constructor maps arguments to fields by position, and getRoot()
 * returns the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class ProgressTwoViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ProgressBar progressBar1;

    @NonNull
    public final ProgressBar progressBar2;

    @NonNull
    public final View stake1ValueBackgroundView;

    @NonNull
    public final AppCompatTextView stake1ValueTextView;

    @NonNull
    public final View stake2ValueBackgroundView;

    @NonNull
    public final AppCompatTextView stake2ValueTextView;

    /**
     * The parameter names differ from the field names. firstDivider and secondDivider fill the two
     * stake background fields. valueText fills stake1ValueTextView, and footerText fills
     * stake2ValueTextView. The two ProgressBar parameters and the two View parameters are each
     * same-typed pairs, so swapping either pair compiles.
     */
    public ProgressTwoViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView titleText, @NonNull ProgressBar progressBar,
            @NonNull ProgressBar secondProgressBar, @NonNull View firstDivider,
            @NonNull AppCompatTextView valueText, @NonNull View secondDivider,
            @NonNull AppCompatTextView footerText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.progressBar1 = progressBar;
        this.progressBar2 = secondProgressBar;
        this.stake1ValueBackgroundView = firstDivider;
        this.stake1ValueTextView = valueText;
        this.stake2ValueBackgroundView = secondDivider;
        this.stake2ValueTextView = footerText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
