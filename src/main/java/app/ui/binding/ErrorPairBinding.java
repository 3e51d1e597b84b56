/*
 * Pairs a root error view with a second error view. The root itself is an ErrorView, so getRoot
 * returns that widget directly rather than a container around it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.errorView.ErrorView;

public final class ErrorPairBinding implements ViewBinding {
    @NonNull public final ErrorView root;
    @NonNull public final ErrorView secondErrorView;

    public ErrorPairBinding(@NonNull ErrorView root, @NonNull ErrorView secondErrorView) {
        this.root = root;
        this.secondErrorView = secondErrorView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
