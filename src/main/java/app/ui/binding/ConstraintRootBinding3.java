/*
 * Binds a layout whose root is a lone constraint layout. inflate creates the view from its layout
 * resource and hands it to bind, which casts it and wraps it, so a caller can either inflate fresh
 * or wrap a view that already exists.
 */
package app.ui.binding;

import com.welteza.app.bet.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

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

    /**
     * Inflates with attach set to false, so parent only supplies the layout params, and adds the
     * view itself when attachToParent is true. In that case parent must not be null, because
     * addView is called on it.
     */
    @NonNull
    public static ConstraintRootBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.constraint_root_3, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * The only check made here is the cast to ConstraintLayout, which throws if the root is of
     * another type.
     */
    @NonNull
    public static ConstraintRootBinding3 bind(@NonNull View rootView) {
        return new ConstraintRootBinding3((ConstraintLayout) rootView);
    }
}
