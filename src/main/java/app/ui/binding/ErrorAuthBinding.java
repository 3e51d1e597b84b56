package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.NeedAuthView;
import com.welteza.app.uiCore.widget.errorView.ErrorView;

/**
 * Holds ErrorView, NeedAuthView and ProgressBar references beside the FrameLayout root; this class
 * does not switch between them.
 */
public final class ErrorAuthBinding implements ViewBinding {
    @NonNull public final FrameLayout root;
    @NonNull public final ErrorView errorView;
    @NonNull public final NeedAuthView needAuthView;
    @NonNull public final ProgressBar progress;

    /**
     * All four parameter types differ, so ordering mistakes fail at compile time.
     */
    public ErrorAuthBinding(
        @NonNull FrameLayout root,
        @NonNull ErrorView errorView,
        @NonNull NeedAuthView needAuthView,
        @NonNull ProgressBar progress
    ) {
        this.root = root;
        this.errorView = errorView;
        this.needAuthView = needAuthView;
        this.progress = progress;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
