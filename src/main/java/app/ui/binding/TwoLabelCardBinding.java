package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import core.BindingRoot;

public final class TwoLabelCardBinding implements BindingRoot {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final ConstraintLayout secondLayout;
    @NonNull
    public final AppCompatTextView valueText;

    /**
     * The two texts come first and the two ConstraintLayouts last. Swapping rootLayout and
     * secondLayout compiles and changes getRoot.
     */
    public TwoLabelCardBinding(
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView valueText,
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout secondLayout
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.secondLayout = secondLayout;
        this.valueText = valueText;
    }

    /**
     * Root is rootLayout, the third argument.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
