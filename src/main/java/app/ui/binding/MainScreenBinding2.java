/*
 * Holds typed references to the thirty views of a screen built on a ConstraintLayout root. These
 * include balance, bonus balance, coefficient, possible win and bet button views, plus a TabLayout
 * and a ViewPager2. The class does no lookup or inflation. The constructor assigns each argument
 * to one field by position, and getRoot() returns the root layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.welteza.app.uiCore.widget.AmountView;
import com.welteza.app.uiCore.widget.BonusBalanceButton;
import com.welteza.app.uiCore.widget.BonusBalancesView;
import com.welteza.app.uiCore.widget.CoefficientChangedView;
import com.welteza.app.uiCore.widget.LoadingButton;


public final class MainScreenBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AmountView amountView;

    @NonNull
    public final AppCompatTextView badgeTextView;

    /**
     * Although the name ends in Button, this field is typed as ConstraintLayout, so
     * button-specific widget methods are not available on it without a cast.
     */
    @NonNull
    public final ConstraintLayout balanceButton;

    @NonNull
    public final ConstraintLayout balanceContainer;

    @NonNull
    public final AppCompatTextView balanceHiddenTextView;

    @NonNull
    public final AppCompatTextView balanceTextView;

    @NonNull
    public final BonusBalanceButton bonusBalanceButton;

    @NonNull
    public final BonusBalancesView bonusBalancesView;

    @NonNull
    public final ConstraintLayout bottomContent;

    @NonNull
    public final AppCompatImageView changeSettingsButton;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final CoefficientChangedView coefficientChangedView;

    @NonNull
    public final AppCompatTextView coefficientTextView;

    @NonNull
    public final LoadingButton deleteUnavailableButton;

    @NonNull
    public final AppCompatTextView extraCoefficientTextView;

    /**
     * Typed as a plain View and filled from the constructor parameter named divider.
     */
    @NonNull
    public final View lockView;

    @NonNull
    public final AppCompatImageView ordinarConstraintImageView;

    @NonNull
    public final LoadingButton placeBetButton;

    @NonNull
    public final LoadingButton placeBonusBetButton;

    @NonNull
    public final AppCompatTextView possibleWinLabelTextView;

    @NonNull
    public final AppCompatTextView possibleWinValueTextView;

    @NonNull
    public final AppCompatTextView previousCoefficientTextView;

    @NonNull
    public final AppCompatTextView subtitleTextView;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Typed as a plain View rather than a button class. It is filled from the parameter named
     * secondDivider.
     */
    @NonNull
    public final View titleButton;

    @NonNull
    public final AppCompatImageView titleChevronImageView;

    @NonNull
    public final AppCompatTextView titleTextView;

    /**
     * The visibility toggle is a LottieAnimationView, so it is driven through that animation API,
     * not a checkable button.
     */
    @NonNull
    public final LottieAnimationView toggleBalanceVisibilityButton;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Apart from rootView, the fields and the matching parameters both follow the alphabetical
     * order of the field names. A new view therefore goes at its alphabetical spot in both lists.
     * Many parameters share a type: ten AppCompatTextView, four AppCompatImageView, three extra
     * ConstraintLayout, three LoadingButton and two View. Swapping any same-typed pair compiles
     * and silently attaches the wrong view to a field.
     */
    public MainScreenBinding2(@NonNull ConstraintLayout rootView, @NonNull AmountView amountView,
            @NonNull AppCompatTextView firstText, @NonNull ConstraintLayout firstLayout,
            @NonNull ConstraintLayout secondLayout, @NonNull AppCompatTextView secondText,
            @NonNull AppCompatTextView thirdText, @NonNull BonusBalanceButton bonusButton,
            @NonNull BonusBalancesView bonusBalancesView, @NonNull ConstraintLayout thirdLayout,
            @NonNull AppCompatImageView firstIcon, @NonNull AppCompatImageView secondIcon,
            @NonNull CoefficientChangedView coefficientView, @NonNull AppCompatTextView fourthText,
            @NonNull LoadingButton firstButton, @NonNull AppCompatTextView fifthText,
            @NonNull View divider, @NonNull AppCompatImageView thirdIcon,
            @NonNull LoadingButton secondButton, @NonNull LoadingButton thirdButton,
            @NonNull AppCompatTextView sixthText, @NonNull AppCompatTextView seventhText,
            @NonNull AppCompatTextView eighthText, @NonNull AppCompatTextView ninthText,
            @NonNull TabLayout tabLayout, @NonNull View secondDivider,
            @NonNull AppCompatImageView fourthIcon, @NonNull AppCompatTextView tenthText,
            @NonNull LottieAnimationView animationView, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.amountView = amountView;
        // Each generic parameter name maps to one field in declaration order. For example,
        // firstText becomes badgeTextView, and thirdText becomes balanceTextView.
        this.badgeTextView = firstText;
        this.balanceButton = firstLayout;
        this.balanceContainer = secondLayout;
        this.balanceHiddenTextView = secondText;
        this.balanceTextView = thirdText;
        this.bonusBalanceButton = bonusButton;
        this.bonusBalancesView = bonusBalancesView;
        this.bottomContent = thirdLayout;
        this.changeSettingsButton = firstIcon;
        this.closeButton = secondIcon;
        this.coefficientChangedView = coefficientView;
        this.coefficientTextView = fourthText;
        this.deleteUnavailableButton = firstButton;
        this.extraCoefficientTextView = fifthText;
        // The parameter named divider fills lockView, not a divider field.
        this.lockView = divider;
        this.ordinarConstraintImageView = thirdIcon;
        this.placeBetButton = secondButton;
        this.placeBonusBetButton = thirdButton;
        this.possibleWinLabelTextView = sixthText;
        this.possibleWinValueTextView = seventhText;
        this.previousCoefficientTextView = eighthText;
        this.subtitleTextView = ninthText;
        this.tabLayout = tabLayout;
        // The parameter named secondDivider fills titleButton.
        this.titleButton = secondDivider;
        this.titleChevronImageView = fourthIcon;
        this.titleTextView = tenthText;
        this.toggleBalanceVisibilityButton = animationView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
