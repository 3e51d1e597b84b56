/*
 * Gives a bare ConstraintLayout the ViewBinding shape, so code that expects a binding can take a
 * layout that has no bound child views.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only its root ConstraintLayout, which getRoot() returns.
 */
public final class ContainerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The layout is stored as passed and is the only state.
     */
    public ContainerBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
