/*
 * Holds direct references to the views of a layout whose root is a ConstraintLayout containing an
 * AmountView, an image view and a text view, so callers reach them without lookups. The
 * constructor only stores its arguments, and getRoot hands back the container.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welteza.app.uiCore.widget.AmountView;

import androidx.viewbinding.ViewBinding;

public final class AmountBinding2 implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AmountView amountView;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final AppCompatTextView okButton;

    /**
     * Arguments are positional. The third, iconView, is stored as closeButton, and the fourth,
     * titleView, is stored as okButton.
     */
    public AmountBinding2(
            @NonNull ConstraintLayout rootView,
            @NonNull AmountView amountView,
            @NonNull AppCompatImageView iconView,
            @NonNull AppCompatTextView titleView
    ) {
        this.rootView = rootView;
        this.amountView = amountView;
        this.closeButton = iconView;
        this.okButton = titleView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
