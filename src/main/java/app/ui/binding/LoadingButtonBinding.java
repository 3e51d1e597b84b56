/*
 * Wraps a ConstraintLayout that hosts a single LoadingButton. It exposes the button as
 * actionButton and the container through getRoot.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welteza.app.uiCore.widget.LoadingButton;

import androidx.viewbinding.ViewBinding;

public final class LoadingButtonBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LoadingButton actionButton;

    /**
     * The loadingButton argument is stored under the name actionButton.
     */
    public LoadingButtonBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LoadingButton loadingButton
    ) {
        this.rootView = rootView;
        this.actionButton = loadingButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
