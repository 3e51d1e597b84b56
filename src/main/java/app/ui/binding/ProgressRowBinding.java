package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import j2.a_2;

/**
 * Same layout shape as ProgressTwoViewBinding plus captionText and labelText.
 */
public final class ProgressRowBinding implements a_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView captionText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ProgressBar secondProgressBar;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final View firstDivider;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final AppCompatTextView footerText;

    /**
     * Ten views by position. progressBar and secondProgressBar, and firstDivider and
     * secondDivider, are same-typed pairs, as are the five text views, so swapping any two
     * compiles and silently rebinds. Nothing is null-checked.
     */
    public ProgressRowBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView captionText, @NonNull ProgressBar progressBar,
            @NonNull ProgressBar secondProgressBar, @NonNull AppCompatTextView labelText,
            @NonNull View firstDivider, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView valueText, @NonNull View secondDivider,
            @NonNull AppCompatTextView footerText) {
        this.rootView = rootView;
        this.captionText = captionText;
        this.progressBar = progressBar;
        this.secondProgressBar = secondProgressBar;
        this.labelText = labelText;
        this.firstDivider = firstDivider;
        this.titleText = titleText;
        this.valueText = valueText;
        this.secondDivider = secondDivider;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public final View b() {
        return rootView;
    }
}
