/*
 * Wraps a layout whose root is a single constraint layout with no bound children. inflate builds
 * the layout from its resource and passes the new view to bind, and bind only casts it, so both
 * routes end in the same one-field object.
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

public final class ConstraintHolderBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;

    public ConstraintHolderBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    /**
     * Passes parent to the inflater with attach set to false, so parent is used only to work out
     * the layout params. The view is added by hand afterwards, which means attachToParent set to
     * true needs a non-null parent.
     */
    @NonNull
    public static ConstraintHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.constraint_holder, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Casts the given view directly. A root of any type other than ConstraintLayout throws
     * ClassCastException.
     */
    @NonNull
    public static ConstraintHolderBinding bind(@NonNull View rootView) {
        return new ConstraintHolderBinding((ConstraintLayout) rootView);
    }
}
