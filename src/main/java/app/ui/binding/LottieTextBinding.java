package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import j2.a_2;

public final class LottieTextBinding implements a_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView caption;

    @NonNull
    public final LottieAnimationView animation;

    /**
     * The caption comes before the root, unlike the field order. The three parameter types differ,
     * so a misordered call does not compile.
     */
    public LottieTextBinding(@NonNull AppCompatTextView caption,
                              @NonNull ConstraintLayout rootView, @NonNull LottieAnimationView animation) {
        this.rootView = rootView;
        this.caption = caption;
        this.animation = animation;
    }

    @Override
    @NonNull
    public View b() {
        return rootView;
    }

}
