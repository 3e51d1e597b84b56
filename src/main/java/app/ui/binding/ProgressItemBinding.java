package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds a row with two progress bars, title, value, sub-value and footer texts, and two dividers.
 */
public final class ProgressItemBinding implements j2.a_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ProgressBar secondaryProgressBar;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final View dividerView;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final AppCompatTextView subValueText;

    @NonNull
    public final View bottomDividerView;

    @NonNull
    public final AppCompatTextView footerText;

    /**
     * Same-typed pairs are matched only by position, so a swap compiles unnoticed. These are
     * progressBar and secondaryProgressBar, dividerView and bottomDividerView, and titleText,
     * valueText, subValueText and footerText.
     */
    public ProgressItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar progressBar, @NonNull ProgressBar secondaryProgressBar,
            @NonNull AppCompatTextView titleText, @NonNull View dividerView,
            @NonNull AppCompatTextView valueText, @NonNull AppCompatTextView subValueText,
            @NonNull View bottomDividerView, @NonNull AppCompatTextView footerText) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.secondaryProgressBar = secondaryProgressBar;
        this.titleText = titleText;
        this.dividerView = dividerView;
        this.valueText = valueText;
        this.subValueText = subValueText;
        this.bottomDividerView = bottomDividerView;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public View b() {
        return rootView;
    }

}
