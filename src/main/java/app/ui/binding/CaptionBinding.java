/*
 * Holds a constraint-layout root and its one caption text view, both found by the caller; getRoot
 * hands back the root for display or attaching.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class CaptionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView caption;

    /**
     * Arguments run caption first, then root, the reverse of the field order.
     */
    public CaptionBinding(@NonNull AppCompatTextView caption, @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.caption = caption;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
