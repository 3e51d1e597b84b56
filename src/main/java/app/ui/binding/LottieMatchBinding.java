/*
 * Holds direct references to the thirty-three views of a FrameLayout-rooted layout, root included,
 * grouped by name into bottom, middle, top and footer parts plus unprefixed badge views. It mixes
 * thirteen text views, seven image views, three progress bars, six plain divider views, two
 * ConstraintLayout sections and one LottieAnimationView. No lookup or inflation happens here:
 * whoever builds it must find each view and pass it in, and the fields then stay fixed for the
 * binding's life.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

public final class LottieMatchBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final AppCompatTextView bottomTitleView;

    @NonNull
    public final AppCompatTextView bottomValueView;

    @NonNull
    public final AppCompatTextView bottomSubtitleView;

    @NonNull
    public final AppCompatTextView bottomLabelView;

    @NonNull
    public final AppCompatTextView bottomBadgeView;

    @NonNull
    public final ProgressBar bottomProgressBar;

    @NonNull
    public final AppCompatImageView bottomIconView;

    @NonNull
    public final View middleDivider;

    @NonNull
    public final AppCompatTextView middleTitleView;

    @NonNull
    public final AppCompatTextView middleValueView;

    @NonNull
    public final AppCompatTextView middleSubtitleView;

    @NonNull
    public final AppCompatTextView middleLabelView;

    /**
     * badgeView and badgeIconView carry no section prefix. In the constructor they arrive as the
     * twenty-fourth and twenty-third arguments, among the middle views.
     */
    @NonNull
    public final AppCompatTextView badgeView;

    /**
     * middleProgressBar and middleLoadingBar are both ProgressBar and come twentieth and
     * twenty-fifth in the constructor, so passing one in place of the other compiles unnoticed.
     */
    @NonNull
    public final ProgressBar middleProgressBar;

    @NonNull
    public final ProgressBar middleLoadingBar;

    @NonNull
    public final AppCompatImageView middleIconView;

    @NonNull
    public final AppCompatImageView middleBadgeIconView;

    @NonNull
    public final AppCompatImageView badgeIconView;

    @NonNull
    public final View topDivider;

    /**
     * middleFooterDivider and middleRootDivider are plain View dividers like the other four. All
     * six share the View type, so any View can be passed in their places.
     */
    @NonNull
    public final View middleFooterDivider;

    @NonNull
    public final View middleRootDivider;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final AppCompatTextView topTitleView;

    @NonNull
    public final AppCompatTextView footerTitleView;

    @NonNull
    public final AppCompatTextView footerSubtitleView;

    @NonNull
    public final LottieAnimationView topAnimationView;

    @NonNull
    public final AppCompatImageView topIconView;

    @NonNull
    public final AppCompatImageView footerIconView;

    @NonNull
    public final AppCompatImageView footerBadgeIcon;

    @NonNull
    public final View footerDivider;

    /**
     * Parameter order differs from the field declarations; for instance, bottomIconView comes
     * fifth and topAnimationView sixth, and callers must follow this list. Thirteen arguments are
     * AppCompatTextView and seven are AppCompatImageView, so a misplaced argument of the same type
     * compiles without error and binds the wrong view.
     */
    public LottieMatchBinding(
            @NonNull FrameLayout rootView,
            @NonNull View bottomDivider,
            @NonNull ConstraintLayout bottomLayout,
            @NonNull AppCompatTextView bottomTitleView,
            @NonNull AppCompatImageView bottomIconView,
            @NonNull LottieAnimationView topAnimationView,
            @NonNull ConstraintLayout topLayout,
            @NonNull View middleDivider,
            @NonNull AppCompatTextView bottomValueView,
            @NonNull AppCompatTextView bottomSubtitleView,
            @NonNull AppCompatTextView bottomLabelView,
            @NonNull AppCompatTextView bottomBadgeView,
            @NonNull AppCompatImageView middleIconView,
            @NonNull AppCompatTextView middleTitleView,
            @NonNull ProgressBar bottomProgressBar,
            @NonNull View topDivider,
            @NonNull AppCompatTextView middleValueView,
            @NonNull AppCompatImageView middleBadgeIconView,
            @NonNull AppCompatTextView middleSubtitleView,
            @NonNull ProgressBar middleProgressBar,
            @NonNull View middleFooterDivider,
            @NonNull AppCompatTextView middleLabelView,
            @NonNull AppCompatImageView badgeIconView,
            @NonNull AppCompatTextView badgeView,
            @NonNull ProgressBar middleLoadingBar,
            @NonNull View middleRootDivider,
            @NonNull AppCompatTextView topTitleView,
            @NonNull AppCompatImageView topIconView,
            @NonNull AppCompatTextView footerTitleView,
            @NonNull AppCompatTextView footerSubtitleView,
            @NonNull AppCompatImageView footerIconView,
            @NonNull View footerDivider,
            @NonNull AppCompatImageView footerBadgeIcon
    ) {
        // Each parameter is stored in the field of the same name, so the order of these
        // assignments has no effect on which view a field holds.
        this.rootView = rootView;
        this.bottomDivider = bottomDivider;
        this.bottomLayout = bottomLayout;
        this.bottomTitleView = bottomTitleView;
        this.bottomValueView = bottomValueView;
        this.bottomSubtitleView = bottomSubtitleView;
        this.bottomLabelView = bottomLabelView;
        this.bottomIconView = bottomIconView;
        this.bottomBadgeView = bottomBadgeView;
        this.bottomProgressBar = bottomProgressBar;
        this.middleDivider = middleDivider;
        this.middleTitleView = middleTitleView;
        this.middleValueView = middleValueView;
        this.middleSubtitleView = middleSubtitleView;
        this.middleLabelView = middleLabelView;
        this.badgeView = badgeView;
        this.middleProgressBar = middleProgressBar;
        this.middleLoadingBar = middleLoadingBar;
        this.middleIconView = middleIconView;
        this.middleBadgeIconView = middleBadgeIconView;
        this.badgeIconView = badgeIconView;
        this.topDivider = topDivider;
        this.middleFooterDivider = middleFooterDivider;
        this.middleRootDivider = middleRootDivider;
        this.topLayout = topLayout;
        this.topTitleView = topTitleView;
        this.footerTitleView = footerTitleView;
        this.footerSubtitleView = footerSubtitleView;
        this.topAnimationView = topAnimationView;
        this.topIconView = topIconView;
        this.footerIconView = footerIconView;
        this.footerBadgeIcon = footerBadgeIcon;
        this.footerDivider = footerDivider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
