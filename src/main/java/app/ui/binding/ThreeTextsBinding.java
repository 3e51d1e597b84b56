/*
 * Binds three text views and their ConstraintLayout root so callers can set each text directly and
 * attach the layout through getRoot().
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class ThreeTextsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView textOne;

    @NonNull
    public final AppCompatTextView textTwo;

    @NonNull
    public final AppCompatTextView textThree;

    /**
     * Texts come first and the root last. The three texts share one type, so their position alone
     * decides which field each fills.
     */
    public ThreeTextsBinding(@NonNull AppCompatTextView textOne,
            @NonNull AppCompatTextView textTwo, @NonNull AppCompatTextView textThree,
            @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
    }

    @Override

    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
