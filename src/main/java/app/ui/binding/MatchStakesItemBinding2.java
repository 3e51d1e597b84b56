/*
 * Holds typed references to the nineteen views of a match stakes item laid out in a
 * ConstraintLayout. These include a title, a Lottie animation, left and right icon-text pairs, a
 * MatchStakesView, and a second ConstraintLayout that contains further numbered texts and icons.
 * The constructor only stores what it receives, and getRoot() returns the outer layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.welteza.app.uiCore.widget.MatchStakesView;


public final class MatchStakesItemBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final AppCompatTextView leftText;

    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final AppCompatTextView rightText;

    /**
     * This is the only custom widget in the binding. Its own class, not this binding, holds any
     * stake drawing logic.
     */
    @NonNull
    public final MatchStakesView matchStakesView;

    /**
     * This is a second ConstraintLayout, distinct from rootView. It must not be passed where the
     * root is expected, because getRoot() returns only rootView.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final AppCompatImageView secondIcon;

    @NonNull
    public final AppCompatImageView thirdIcon;

    @NonNull
    public final AppCompatTextView thirdText;

    @NonNull
    public final AppCompatTextView fourthText;

    @NonNull
    public final AppCompatImageView fourthIcon;

    /**
     * Typed as a plain View, so only generic View methods apply without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView fifthText;

    @NonNull
    public final AppCompatImageView fifthIcon;

    /**
     * The nineteen arguments match the field order one to one. Many share a type: eight
     * AppCompatTextView, six AppCompatImageView and two ConstraintLayout. Moving any two of the
     * same type compiles and rebinds silently. There is no firstIcon. The icons run leftIcon,
     * rightIcon, then secondIcon through fifthIcon, so the numbering does not line up with the
     * text fields.
     */
    public MatchStakesItemBinding2(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView titleText, @NonNull LottieAnimationView animationView,
            @NonNull AppCompatImageView leftIcon, @NonNull AppCompatTextView leftText,
            @NonNull AppCompatImageView rightIcon, @NonNull AppCompatTextView rightText,
            @NonNull MatchStakesView matchStakesView, @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText,
            @NonNull AppCompatImageView secondIcon, @NonNull AppCompatImageView thirdIcon,
            @NonNull AppCompatTextView thirdText, @NonNull AppCompatTextView fourthText,
            @NonNull AppCompatImageView fourthIcon, @NonNull View divider,
            @NonNull AppCompatTextView fifthText, @NonNull AppCompatImageView fifthIcon) {
        // The root comes first here, so getRoot() returns the first argument.
        this.rootView = rootView;
        this.titleText = titleText;
        this.animationView = animationView;
        this.leftIcon = leftIcon;
        this.leftText = leftText;
        this.rightIcon = rightIcon;
        this.rightText = rightText;
        this.matchStakesView = matchStakesView;
        this.contentLayout = contentLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fourthIcon = fourthIcon;
        this.divider = divider;
        this.fifthText = fifthText;
        this.fifthIcon = fifthIcon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
