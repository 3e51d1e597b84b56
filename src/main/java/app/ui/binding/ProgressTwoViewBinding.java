package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import j2.a_2;

/**
 * Same as ProgressRowBinding without captionText and labelText.
 */
public final class ProgressTwoViewBinding implements a_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ProgressBar secondProgressBar;

    @NonNull
    public final View firstDivider;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final AppCompatTextView footerText;

    /**
     * progressBar and secondProgressBar, and firstDivider and secondDivider, are same-typed pairs;
     * passing either pair reversed compiles and rebinds them silently.
     */
    public ProgressTwoViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView titleText, @NonNull ProgressBar progressBar,
            @NonNull ProgressBar secondProgressBar, @NonNull View firstDivider,
            @NonNull AppCompatTextView valueText, @NonNull View secondDivider,
            @NonNull AppCompatTextView footerText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.secondProgressBar = secondProgressBar;
        this.firstDivider = firstDivider;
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
