package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the whole screen: app bar, coordinator, animation view, header, tabs, toolbar, bottom
 * layout and pager. Only rootView is returned by b(). The coordinator is not the root.
 */
public final class MainScreenBinding implements j2.a_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final View topDivider;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final View headerDivider;

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatImageView icon1;

    @NonNull
    public final AppCompatImageView icon2;

    @NonNull
    public final AppCompatImageView icon3;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * All twenty-three arguments are matched by position. Several same-typed groups compile
     * unnoticed when swapped: the eight AppCompatImageView icons and the three plain View
     * dividers. So do rootView, headerLayout and bottomLayout, and titleText with subtitleText.
     */
    public MainScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinator,
            @NonNull LottieAnimationView lottieView, @NonNull View topDivider,
            @NonNull AppCompatImageView backIcon, @NonNull AppCompatImageView closeIcon,
            @NonNull AppCompatTextView titleText, @NonNull ConstraintLayout headerLayout,
            @NonNull View headerDivider, @NonNull AppCompatImageView leftIcon,
            @NonNull AppCompatImageView rightIcon, @NonNull TabLayout tabLayout,
            @NonNull View bottomDivider, @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatImageView icon1, @NonNull AppCompatImageView icon2,
            @NonNull AppCompatImageView icon3, @NonNull FrameLayout frameLayout,
            @NonNull Toolbar toolbar, @NonNull ConstraintLayout bottomLayout,
            @NonNull AppCompatImageView iconView, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.coordinator = coordinator;
        this.lottieView = lottieView;
        this.topDivider = topDivider;
        this.backIcon = backIcon;
        this.closeIcon = closeIcon;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.headerDivider = headerDivider;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.tabLayout = tabLayout;
        this.bottomDivider = bottomDivider;
        this.subtitleText = subtitleText;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.frameLayout = frameLayout;
        this.toolbar = toolbar;
        this.bottomLayout = bottomLayout;
        this.iconView = iconView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View b() {
        return rootView;
    }

}
