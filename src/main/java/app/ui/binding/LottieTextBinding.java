/*
 * Holds a constraint-layout root, a caption text view and a Lottie animation view found by the
 * caller, with getRoot returning the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView caption;

    @NonNull
    public final LottieAnimationView animation;

    /**
     * Here the caption comes first and the root second, unlike the field order; all three types
     * differ, so a swap is caught by the compiler.
     */
    public LottieTextBinding(@NonNull AppCompatTextView caption,
                              @NonNull ConstraintLayout rootView, @NonNull LottieAnimationView animation) {
        this.rootView = rootView;
        this.caption = caption;
        this.animation = animation;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
