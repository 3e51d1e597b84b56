/*
 * Binds a ConstraintLayout row with two ProgressBar views and, for each of two stakes, a
 * background View and a value text. It also has title, label and footer texts. The constructor
 * copies its arguments straight into fields, and getRoot() returns the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


/**
 * Same layout shape as ProgressTwoViewBinding plus titleText and labelText.
 */
public final class ProgressRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ProgressBar progressBar1;

    @NonNull
    public final ProgressBar progressBar2;

    @NonNull
    public final AppCompatTextView labelText;

    /**
     * The background views are plain View, while the value texts next to them are
     * AppCompatTextView. Each stake therefore has one background field and one text field.
     */
    @NonNull
    public final View stake1ValueBackgroundView;

    @NonNull
    public final AppCompatTextView stake1ValueTextView;

    /**
     * In the argument order, footerText comes between the first stake's text and the second
     * stake's background. It is not last.
     */
    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final View stake2ValueBackgroundView;

    @NonNull
    public final AppCompatTextView stake2ValueTextView;

    /**
     * Ten views by position. progressBar1 and progressBar2, and stake1ValueBackgroundView and
     * stake2ValueBackgroundView, are same-typed pairs, as are the five text views, so swapping any two
     * compiles and silently rebinds. Nothing is null-checked.
     */
    public ProgressRowBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView titleText, @NonNull ProgressBar progressBar1,
            @NonNull ProgressBar progressBar2, @NonNull AppCompatTextView labelText,
            @NonNull View stake1ValueBackgroundView, @NonNull AppCompatTextView stake1ValueTextView,
            @NonNull AppCompatTextView footerText, @NonNull View stake2ValueBackgroundView,
            @NonNull AppCompatTextView stake2ValueTextView) {
        // Each parameter is assigned to the field of the same name, so the parameter order is the
        // whole contract for which view lands where.
        this.rootView = rootView;
        this.titleText = titleText;
        this.progressBar1 = progressBar1;
        this.progressBar2 = progressBar2;
        this.labelText = labelText;
        this.stake1ValueBackgroundView = stake1ValueBackgroundView;
        this.stake1ValueTextView = stake1ValueTextView;
        this.footerText = footerText;
        this.stake2ValueBackgroundView = stake2ValueBackgroundView;
        this.stake2ValueTextView = stake2ValueTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
