/*
 * Holds a row with two progress bars, a title, a sub-value text, and two pairs of a background
 * view with a text view, rooted at a ConstraintLayout that getRoot() returns. The constructor does
 * plain assignment, but several parameters go to fields with other names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ProgressItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBar1;

    @NonNull
    public final ProgressBar progressBar2;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final View stake1ValueBackgroundView;

    @NonNull
    public final AppCompatTextView stake1ValueTextView;

    @NonNull
    public final AppCompatTextView subValueText;

    @NonNull
    public final View stake2ValueBackgroundView;

    @NonNull
    public final AppCompatTextView stake2ValueTextView;

    /**
     * The mapping is: progressBar to progressBar1, secondaryProgressBar to progressBar2,
     * dividerView and valueText to stake1ValueBackgroundView and stake1ValueTextView, and
     * bottomDividerView and footerText to the stake2 pair. With two ProgressBar, two View and four
     * AppCompatTextView parameters, a swap within one type compiles.
     */
    public ProgressItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar progressBar, @NonNull ProgressBar secondaryProgressBar,
            @NonNull AppCompatTextView titleText, @NonNull View dividerView,
            @NonNull AppCompatTextView valueText, @NonNull AppCompatTextView subValueText,
            @NonNull View bottomDividerView, @NonNull AppCompatTextView footerText) {
        this.rootView = rootView;
        this.progressBar1 = progressBar;
        this.progressBar2 = secondaryProgressBar;
        this.titleText = titleText;
        this.stake1ValueBackgroundView = dividerView;
        this.stake1ValueTextView = valueText;
        this.subValueText = subValueText;
        this.stake2ValueBackgroundView = bottomDividerView;
        this.stake2ValueTextView = footerText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
