/*
 * Collects the views of a match card into final public fields: a ConstraintLayout root with a
 * nested content layout, title, team name, score, time and odds texts, logos, badges, a market
 * icon, an arrow, a separator, a Lottie animation view and a MatchStakesView. The constructor
 * copies all seventeen arguments in declaration order and does nothing else. getRoot() returns the
 * outer root layout.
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


public final class MatchCardBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Lottie view used within the card; it is not the root.
     */
    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final AppCompatImageView homeLogoImage;

    @NonNull
    public final AppCompatTextView homeNameText;

    @NonNull
    public final AppCompatImageView awayLogoImage;

    /**
     * homeScoreText and awayScoreText are adjacent AppCompatTextView arguments, so swapping them
     * compiles and shows each score in the other slot.
     */
    @NonNull
    public final AppCompatTextView homeScoreText;

    @NonNull
    public final AppCompatTextView awayScoreText;

    @NonNull
    public final MatchStakesView stakesView;

    /**
     * Same ConstraintLayout type as rootLayout; only the argument position tells them apart, and
     * getRoot() returns rootLayout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView timeText;

    /**
     * leftBadgeImage, rightBadgeImage and marketIconImage are three adjacent AppCompatImageView
     * arguments whose order must match the layout.
     */
    @NonNull
    public final AppCompatImageView leftBadgeImage;

    @NonNull
    public final AppCompatImageView rightBadgeImage;

    @NonNull
    public final AppCompatImageView marketIconImage;

    /**
     * Typed as plain View, so any view can be passed as the separator.
     */
    @NonNull
    public final View separatorView;

    @NonNull
    public final AppCompatTextView oddsText;

    @NonNull
    public final AppCompatImageView arrowImage;

    /**
     * Arguments are positional and many neighbours share a type: text views, image views and the
     * two ConstraintLayouts. A mismatch compiles but binds the wrong views, so the order must
     * follow the field list.
     */
    public MatchCardBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView titleText,
                            @NonNull LottieAnimationView animationView, @NonNull AppCompatImageView homeLogoImage,
                            @NonNull AppCompatTextView homeNameText, @NonNull AppCompatImageView awayLogoImage,
                            @NonNull AppCompatTextView homeScoreText, @NonNull AppCompatTextView awayScoreText,
                            @NonNull MatchStakesView stakesView, @NonNull ConstraintLayout contentLayout,
                            @NonNull AppCompatTextView timeText, @NonNull AppCompatImageView leftBadgeImage,
                            @NonNull AppCompatImageView rightBadgeImage, @NonNull AppCompatImageView marketIconImage,
                            @NonNull View separatorView, @NonNull AppCompatTextView oddsText,
                            @NonNull AppCompatImageView arrowImage) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.animationView = animationView;
        this.homeLogoImage = homeLogoImage;
        this.homeNameText = homeNameText;
        this.awayLogoImage = awayLogoImage;
        this.homeScoreText = homeScoreText;
        this.awayScoreText = awayScoreText;
        this.stakesView = stakesView;
        this.contentLayout = contentLayout;
        this.timeText = timeText;
        this.leftBadgeImage = leftBadgeImage;
        this.rightBadgeImage = rightBadgeImage;
        this.marketIconImage = marketIconImage;
        this.separatorView = separatorView;
        this.oddsText = oddsText;
        this.arrowImage = arrowImage;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
