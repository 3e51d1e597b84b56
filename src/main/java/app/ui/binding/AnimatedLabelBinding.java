/*
 * Holds direct references to three views of one layout, a ConstraintLayout root, a text label and
 * a Lottie animation view, so callers reach them without lookups. The constructor only stores them
 * and getRoot() hands back the root layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;


public final class AnimatedLabelBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final LottieAnimationView animationView;

    /**
     * The text view comes first and the root layout second, which is not the order the fields are
     * declared in.
     */
    public AnimatedLabelBinding(@NonNull AppCompatTextView labelText, @NonNull ConstraintLayout rootLayout,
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
