/*
 * Pairs a ConstraintLayout root with a single AppCompatTextView. The constructor stores both, and
 * getRoot() hands back the layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class ConstraintTextBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView textView;

    /**
     * Unlike most bindings in this package, the text view comes first and the root second. Callers
     * must follow this order, not the field order.
     */
    public ConstraintTextBinding2(@NonNull AppCompatTextView textView,
            @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
