package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


/**
 * Wraps only the root ConstraintLayout; getRoot() returns exactly the instance passed to the
 * constructor.
 */
public final class ConstraintOnlyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ConstraintOnlyBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override

    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
