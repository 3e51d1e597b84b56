package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class SingleLayoutBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * This is the only view held, and getRoot() returns it, so the root is the whole binding.
     */
    public SingleLayoutBinding(@NonNull ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
