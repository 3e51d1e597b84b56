/*
 * Holds the views of a screen rooted in a ConstraintLayout that combines a title, a logo, two
 * Lottie animation views, a ProgressBar, several text views, an icon, two SocialMediaView entries
 * and a SocialMediaOtherView. The binding starts no animations and sets no text. The constructor
 * copies its thirteen arguments into final fields of the same names, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.welteza.app.uiCore.widget.SocialMediaOtherView;
import com.welteza.app.uiCore.widget.SocialMediaView;

import androidx.viewbinding.ViewBinding;

public final class SocialBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatImageView logoView;

    /**
     * loadingAnimation and secondAnimation are separate fields of the same type. What each one
     * plays is set by the layout and by the caller, not here.
     */
    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final LottieAnimationView secondAnimation;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatTextView subtitleView;

    @NonNull
    public final AppCompatTextView captionView;

    @NonNull
    public final AppCompatImageView iconView;

    /**
     * firstSocialView and secondSocialView share a type, so the argument order alone decides which
     * is which.
     */
    @NonNull
    public final SocialMediaView firstSocialView;

    @NonNull
    public final SocialMediaView secondSocialView;

    @NonNull
    public final SocialMediaOtherView otherSocialView;

    @NonNull
    public final AppCompatTextView footerView;

    /**
     * Four text views (title, subtitle, caption, footer) and two image views share types. The
     * compiler cannot catch a swap among those arguments, so only their position keeps them
     * correct.
     */
    public SocialBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView titleView,
            @NonNull AppCompatImageView logoView,
            @NonNull LottieAnimationView loadingAnimation,
            @NonNull LottieAnimationView secondAnimation,
            @NonNull ProgressBar progressBar,
            @NonNull AppCompatTextView subtitleView,
            @NonNull AppCompatTextView captionView,
            @NonNull AppCompatImageView iconView,
            @NonNull SocialMediaView firstSocialView,
            @NonNull SocialMediaView secondSocialView,
            @NonNull SocialMediaOtherView otherSocialView,
            @NonNull AppCompatTextView footerView
    ) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.logoView = logoView;
        this.loadingAnimation = loadingAnimation;
        this.secondAnimation = secondAnimation;
        this.progressBar = progressBar;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
        this.iconView = iconView;
        this.firstSocialView = firstSocialView;
        this.secondSocialView = secondSocialView;
        this.otherSocialView = otherSocialView;
        this.footerView = footerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
