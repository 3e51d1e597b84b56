/*
 * Holds a progress row: a ConstraintLayout root, a title, a ProgressBar, a background view and a
 * value text, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ProgressItemBinding4 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView titleText;
    /**
     * The bar is only stored here; its progress and range are set by whatever uses the binding.
     */
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final View valueBackgroundView;
    @NonNull
    public final AppCompatTextView valueTextView;

    /**
     * Two parameters are stored under other names: dividerView fills valueBackgroundView and
     * messageText fills valueTextView, so callers must pass them by position.
     */
    public ProgressItemBinding4(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatTextView titleText,
            @NonNull ProgressBar progressBar,
            @NonNull View dividerView,
            @NonNull AppCompatTextView messageText
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.valueBackgroundView = dividerView;
        this.valueTextView = messageText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
