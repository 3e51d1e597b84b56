/*
 * Holds references to a ConstraintLayout root with a progress bar, a message and value text pair,
 * and a background view. It is built once and then read through its final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class ConstraintProgressMessageBinding implements ViewBinding {

    @NonNull public final ConstraintLayout rootView;
    @NonNull public final View valueBackgroundView;
    @NonNull public final AppCompatTextView titleText;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final AppCompatTextView valueTextView;
    /**
     * messageText ends up in titleText, and the argument named titleText ends up in valueTextView.
     * delimiterView feeds valueBackgroundView. The two text arguments share a type, so swapping
     * them compiles without complaint.
     */
    public ConstraintProgressMessageBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView messageText,
            @NonNull ProgressBar progressView,
            @NonNull View delimiterView,
            @NonNull AppCompatTextView titleText
    ) {
        this.rootView = rootView;
        this.valueBackgroundView = delimiterView;
        this.titleText = messageText;
        this.progressBar = progressView;
        this.valueTextView = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

}
