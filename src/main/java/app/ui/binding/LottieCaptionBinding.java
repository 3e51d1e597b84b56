/*
 * Groups a constraint-layout root with a Lottie animation view and a caption text view; the
 * constructor stores references supplied by the caller and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieCaptionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final AppCompatTextView caption;

    /**
     * Arguments come root first, then animation, then caption; the three have distinct types, so a
     * misordered call fails to compile.
     */
    public LottieCaptionBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull LottieAnimationView animation,
                                 @NonNull AppCompatTextView caption) {
        this.rootView = rootView;
        this.animation = animation;
        this.caption = caption;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
