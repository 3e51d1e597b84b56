/*
 * Holds references to a ConstraintLayout root with a progress bar, two text views and a background
 * view. A caller fills it once through the constructor and then reads the final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class ConstraintProgressBinding implements ViewBinding {

    @NonNull public final ConstraintLayout rootView;
    @NonNull public final View valueBackgroundView;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final AppCompatTextView titleText;
    @NonNull public final AppCompatTextView valueTextView;
    /**
     * The argument names do not match the field names. statusTextView goes to titleText,
     * titleTextView goes to valueTextView, delimiterView goes to valueBackgroundView and
     * progressView goes to progressBar. The two text views share a type, so their order is the
     * only check.
     */
    public ConstraintProgressBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView statusTextView,
            @NonNull ProgressBar progressView,
            @NonNull View delimiterView,
            @NonNull AppCompatTextView titleTextView
    ) {
        this.rootView = rootView;
        this.valueBackgroundView = delimiterView;
        this.progressBar = progressView;
        this.titleText = statusTextView;
        this.valueTextView = titleTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

}
