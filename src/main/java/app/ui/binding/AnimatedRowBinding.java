/*
 * Bundles a ConstraintLayout root, a text label and a Lottie animation view of one row into final
 * public fields. getRoot() returns the root layout so the binding can be passed wherever a
 * ViewBinding is expected.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;


public final class AnimatedRowBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final LottieAnimationView animationView;

    /**
     * The label is the first argument and the root the second; the animation view comes last.
     */
    public AnimatedRowBinding(@NonNull AppCompatTextView labelText, @NonNull ConstraintLayout rootLayout,
                              @NonNull LottieAnimationView animationView) {
        this.rootLayout = rootLayout;
        this.labelText = labelText;
        this.animationView = animationView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
