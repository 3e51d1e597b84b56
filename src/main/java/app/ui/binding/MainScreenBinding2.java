package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.welteza.app.uiCore.widget.AmountView;
import com.welteza.app.uiCore.widget.BonusBalanceButton;
import com.welteza.app.uiCore.widget.BonusBalancesView;
import com.welteza.app.uiCore.widget.CoefficientChangedView;
import com.welteza.app.uiCore.widget.LoadingButton;

import j2.a_2;

/**
 * Holds all thirty views of one screen; all are final and set only in the constructor.
 */
public final class MainScreenBinding2 implements a_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AmountView amountView;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final ConstraintLayout firstLayout;

    @NonNull
    public final ConstraintLayout secondLayout;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final AppCompatTextView thirdText;

    @NonNull
    public final BonusBalanceButton bonusButton;

    @NonNull
    public final BonusBalancesView bonusBalancesView;

    @NonNull
    public final ConstraintLayout thirdLayout;

    @NonNull
    public final AppCompatImageView firstIcon;

    @NonNull
    public final AppCompatImageView secondIcon;

    @NonNull
    public final CoefficientChangedView coefficientView;

    @NonNull
    public final AppCompatTextView fourthText;

    @NonNull
    public final LoadingButton firstButton;

    @NonNull
    public final AppCompatTextView fifthText;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView thirdIcon;

    @NonNull
    public final LoadingButton secondButton;

    @NonNull
    public final LoadingButton thirdButton;

    @NonNull
    public final AppCompatTextView sixthText;

    @NonNull
    public final AppCompatTextView seventhText;

    @NonNull
    public final AppCompatTextView eighthText;

    @NonNull
    public final AppCompatTextView ninthText;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final AppCompatImageView fourthIcon;

    @NonNull
    public final AppCompatTextView tenthText;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Thirty arguments in field order with the root first. Several share a type: three
     * ConstraintLayout sections besides the root, ten text views, four icons, three LoadingButton
     * instances and two plain View dividers. Swapping two of one type compiles but rebinds them
     * silently. bonusButton is a BonusBalanceButton, not a LoadingButton. No null checks run here.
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
        this.firstText = firstText;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.bonusButton = bonusButton;
        this.bonusBalancesView = bonusBalancesView;
        this.thirdLayout = thirdLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.coefficientView = coefficientView;
        this.fourthText = fourthText;
        this.firstButton = firstButton;
        this.fifthText = fifthText;
        this.divider = divider;
        this.thirdIcon = thirdIcon;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.ninthText = ninthText;
        this.tabLayout = tabLayout;
        this.secondDivider = secondDivider;
        this.fourthIcon = fourthIcon;
        this.tenthText = tenthText;
        this.animationView = animationView;
        this.viewPager = viewPager;
    }

    /**
     * Returns rootView, never one of the section layouts.
     */
    @Override
    @NonNull
    public final View b() {
        return rootView;
    }
}
