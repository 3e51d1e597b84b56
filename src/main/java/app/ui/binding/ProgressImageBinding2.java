package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Fields are final, so references cannot be replaced after construction.
 */
public final class ProgressImageBinding2 implements ViewBinding {
    @NonNull public final View root;
    @NonNull public final AppCompatImageView icon;
    @NonNull public final View divider;
    @NonNull public final AppCompatTextView label;
    @NonNull public final ProgressBar progress;

    /**
     * root and divider are both plain View, so swapping those arguments compiles silently and
     * getRoot would return the divider.
     */
    public ProgressImageBinding2(
        @NonNull View root,
        @NonNull AppCompatImageView icon,
        @NonNull View divider,
        @NonNull AppCompatTextView label,
        @NonNull ProgressBar progress
    ) {
        this.root = root;
        this.icon = icon;
        this.divider = divider;
        this.label = label;
        this.progress = progress;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
