/*
 * References a ConstraintLayout panel with an inner content layout, a progress bar and six text
 * views named label, caption, amount, balance, status and action.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ProgressPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView labelView;

    @NonNull
    public final AppCompatTextView amountView;

    @NonNull
    public final AppCompatTextView captionView;

    @NonNull
    public final AppCompatTextView balanceView;

    @NonNull
    public final AppCompatTextView statusView;

    @NonNull
    public final AppCompatTextView actionView;

    /**
     * Six consecutive arguments are AppCompatTextView, in the order label, caption, amount,
     * balance, status, action, which is not the field order; a swap compiles and binds the wrong
     * text. The root and contentLayout are both ConstraintLayout, first and last, and can be
     * swapped just as quietly.
     */
    public ProgressPanelBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView labelView,
            @NonNull AppCompatTextView captionView,
            @NonNull AppCompatTextView amountView,
            @NonNull AppCompatTextView balanceView,
            @NonNull AppCompatTextView statusView,
            @NonNull AppCompatTextView actionView,
            @NonNull ProgressBar progressBar,
            @NonNull ConstraintLayout contentLayout
    ) {
        this.rootView = rootView;
        this.labelView = labelView;
        this.captionView = captionView;
        this.amountView = amountView;
        this.balanceView = balanceView;
        this.statusView = statusView;
        this.actionView = actionView;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
    }
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
