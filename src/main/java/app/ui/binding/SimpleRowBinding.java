/*
 * Holds a ConstraintLayout root and one text label of a simple row in final fields; getRoot()
 * returns the root layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class SimpleRowBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView labelText;

    /**
     * The label is the first argument and the root the second.
     */
    public SimpleRowBinding(@NonNull AppCompatTextView labelText, @NonNull ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
        this.labelText = labelText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
