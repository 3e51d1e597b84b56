/*
 * Holds a ConstraintLayout root and three image views, built once by a caller and then read
 * through the final fields. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class ConstraintIconTripleBinding implements ViewBinding {

    @NonNull public final ConstraintLayout rootView;
    @NonNull public final AppCompatImageView firstIconView;
    @NonNull public final AppCompatImageView secondIconView;
    @NonNull public final AppCompatImageView thirdIconView;
    /**
     * The three icons share one type, so first, second and third are told apart only by argument
     * position.
     */
    public ConstraintIconTripleBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView firstIconView,
            @NonNull AppCompatImageView secondIconView,
            @NonNull AppCompatImageView thirdIconView
    ) {
        this.rootView = rootView;
        this.firstIconView = firstIconView;
        this.secondIconView = secondIconView;
        this.thirdIconView = thirdIconView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

}
