/*
 * Holds an image, a background view behind it, a label and a progress bar under a plain root view.
 * The constructor's parameter names differ from the fields: icon fills imageView, divider fills
 * imageViewBackgroundView, label fills labelText and progress fills progressBar.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ProgressImageBinding2 implements ViewBinding {
    @NonNull public final View root;
    @NonNull public final AppCompatImageView imageView;
    @NonNull public final View imageViewBackgroundView;
    @NonNull public final AppCompatTextView labelText;
    @NonNull public final ProgressBar progressBar;

    public ProgressImageBinding2(
        @NonNull View root,
        @NonNull AppCompatImageView icon,
        @NonNull View divider,
        @NonNull AppCompatTextView label,
        @NonNull ProgressBar progress
    ) {
        this.root = root;
        this.imageView = icon;
        this.imageViewBackgroundView = divider;
        this.labelText = label;
        this.progressBar = progress;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
