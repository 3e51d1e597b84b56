package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps a single ConstraintLayout; getRoot returns it unchanged, typed as View.
 */
public final class ConstraintRootBinding3 implements ViewBinding {
    @NonNull public final ConstraintLayout root;

    public ConstraintRootBinding3(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
