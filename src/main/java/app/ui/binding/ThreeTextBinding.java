/*
 * Holds a constraint-layout root and three text views, two description lines and a time label,
 * supplied by the caller; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class ThreeTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView description1TextView;

    @NonNull
    public final AppCompatTextView description2TextView;

    @NonNull
    public final AppCompatTextView timeTextView;

    /**
     * All three text parameters are AppCompatTextView, so the compiler cannot catch them passed
     * out of order; the order is description1, description2, then time.
     */
    public ThreeTextBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView description1TextView,
                             @NonNull AppCompatTextView description2TextView,
                             @NonNull AppCompatTextView timeTextView) {
        this.rootView = rootView;
        this.description1TextView = description1TextView;
        this.description2TextView = description2TextView;
        this.timeTextView = timeTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
