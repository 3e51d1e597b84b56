/*
 * Holds a text row, a ConstraintLayout root with three text views and a divider, and getRoot
 * returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TextRowBinding3 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView textOne;
    @NonNull
    public final AppCompatTextView textTwo;
    @NonNull
    public final View dividerView;
    @NonNull
    public final AppCompatTextView textThree;

    /**
     * Parameters run divider, then the three texts, then root, unlike the field order, which
     * starts with root. Place rootLayout last when calling.
     */
    public TextRowBinding3(
            @NonNull View dividerView,
            @NonNull AppCompatTextView textOne,
            @NonNull AppCompatTextView textTwo,
            @NonNull AppCompatTextView textThree,
            @NonNull ConstraintLayout rootLayout
    ) {
        this.rootLayout = rootLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.dividerView = dividerView;
        this.textThree = textThree;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The root returned here is the last constructor argument, not the first.
        return rootLayout;
    }
}
