package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import j2.a_2;

public final class LottieCaptionBinding implements a_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final AppCompatTextView caption;

    /**
     * Parameters follow the field order: root, animation, caption. LottieTextBinding uses a
     * different order and takes the caption first.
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
    public View b() {
        return rootView;
    }

}
