/*
 * Binds an overlay layout that stacks an error view, a sign-in prompt view and a progress bar
 * inside a frame. inflate creates the layout and hands it to bind. bind casts the root and fetches
 * each child by id through Views.required, then passes them all to the constructor. Because the
 * class holds all three views at once, the caller decides which one is visible.
 */
package app.ui.binding;

import com.welteza.app.bet.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.NeedAuthView;
import com.welteza.app.uiCore.widget.errorView.ErrorView;

public final class ErrorAuthBinding implements ViewBinding {
    @NonNull public final FrameLayout root;
    @NonNull public final ErrorView errorView;
    @NonNull public final NeedAuthView needAuthView;
    @NonNull public final ProgressBar progress;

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

    /**
     * Inflates with attach set to false and then adds the view by hand, so parent is used only for
     * layout params unless attachToParent is true. In that case parent must be non-null.
     */
    @NonNull
    public static ErrorAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.error_auth, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * The ids looked up here must match the views in the error_auth layout, and each cast must
     * match that view's class. A mismatch in type throws ClassCastException.
     */
    @NonNull
    public static ErrorAuthBinding bind(@NonNull View rootView) {
        return new ErrorAuthBinding((FrameLayout) rootView,
                (ErrorView) Views.required(rootView, R.id.error_view),
                (NeedAuthView) Views.required(rootView, R.id.need_auth_view),
                (ProgressBar) Views.required(rootView, R.id.progress));
    }
}
