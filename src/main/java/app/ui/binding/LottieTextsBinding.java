/*
 * Binds a layout combining an animation view, an icon, six text views and a content
 * ConstraintLayout, giving callers typed fields for each so they can set animations, images and
 * text without looking views up.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;


/**
 * rootView is typed as plain View, unlike contentLayout; getRoot() returns rootView, not contentLayout.
 */
public final class LottieTextsBinding implements ViewBinding {
    /**
     * As a plain View, rootView offers only View methods. Code that needs it as a layout must cast
     * it.
     */
    @NonNull
    public final View rootView;

    /**
     * Typed as LottieAnimationView, so its animation calls are available without a cast.
     */
    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final AppCompatTextView textOne;

    @NonNull
    public final AppCompatTextView textTwo;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatTextView textThree;

    @NonNull
    public final AppCompatTextView textFour;

    @NonNull
    public final AppCompatTextView textFive;

    @NonNull
    public final AppCompatTextView textSix;

    /**
     * Parameters follow field order, with contentLayout and iconView placed between textTwo and
     * textThree. The six text arguments all share one type, so misplacing any of them compiles and
     * fills the wrong field.
     */
    public LottieTextsBinding(@NonNull View rootView,
            @NonNull LottieAnimationView animationView, @NonNull AppCompatTextView textOne,
            @NonNull AppCompatTextView textTwo, @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatImageView iconView, @NonNull AppCompatTextView textThree,
            @NonNull AppCompatTextView textFour, @NonNull AppCompatTextView textFive,
            @NonNull AppCompatTextView textSix) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
    }

    @Override

    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
