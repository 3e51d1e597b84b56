/*
 * Callers pass in views they have already found; nothing here inflates or looks views up, so each
 * field is only as correct as the argument given. The binding keeps no state beyond these four
 * final references.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.AmountView;

/**
 * Holds a row with an amount view, an icon and a label. getRoot() returns the ConstraintLayout root.
 */
public final class AmountRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AmountView amountView;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView labelText;

    /**
     * The four arguments all have distinct types, so passing them in the wrong order fails to
     * compile.
     */
    public AmountRowBinding(@NonNull ConstraintLayout rootView,
            @NonNull AmountView amountView, @NonNull AppCompatImageView iconImage,
            @NonNull AppCompatTextView labelText) {
        this.rootView = rootView;
        this.amountView = amountView;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
