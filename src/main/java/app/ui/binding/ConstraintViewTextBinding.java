/*
 * Gives typed access to a ConstraintLayout holding three AppCompatTextView children and a plain
 * View. The constructor only assigns fields, and getRoot() returns the layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class ConstraintViewTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final View dividerView;

    @NonNull
    public final AppCompatTextView thirdText;

    /**
     * The parameter order differs from the field order: the divider comes first and the root last.
     * The three text arguments share one type, so swapping any two of them compiles and binds the
     * wrong view without any error.
     */
    public ConstraintViewTextBinding(@NonNull View dividerView,
            @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText,
            @NonNull AppCompatTextView thirdText, @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.dividerView = dividerView;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
