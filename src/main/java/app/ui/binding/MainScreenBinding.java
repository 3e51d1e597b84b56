/*
 * Binds a full-screen layout with twenty-three view references, from the app bar and tab strip to
 * a pager and an animation view, rooted at a ConstraintLayout. bind is the only factory: it casts
 * the given root, looks up the other twenty-two children by id through Views.required, casts all
 * but the three plain View dividers to their concrete types, and passes them to the constructor in
 * one fixed order. Nothing here inflates the layout, so callers must supply a tree that is already
 * built.
 */
package app.ui.binding;

import com.welteza.app.bet.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the whole screen: app bar, coordinator, animation view, header, tabs, toolbar, bottom
 * layout and pager. Only rootView is returned by getRoot(). The coordinator is not the root.
 */
public final class MainScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CoordinatorLayout coordinator;

    /**
     * lottieView is a LottieAnimationView from the Lottie library, and the layout must declare
     * that class for the cast in bind to succeed.
     */
    @NonNull
    public final LottieAnimationView lottieView;

    /**
     * topDivider, headerDivider and bottomDivider are typed as plain View, so bind passes their
     * lookups uncast and any view type is accepted for them.
     */
    @NonNull
    public final View topDivider;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * headerLayout and bottomLayout have the same type as rootView, which matters for the argument
     * order of the constructor below.
     */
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

    /**
     * In bind, icon1, icon2 and icon3 are filled in order from R.id.icon_1, R.id.icon_2 and
     * R.id.icon_3.
     */
    @NonNull
    public final AppCompatImageView icon1;

    @NonNull
    public final AppCompatImageView icon2;

    @NonNull
    public final AppCompatImageView icon3;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * This is the AppCompat Toolbar, not android.widget.Toolbar, so the layout must use the
     * AppCompat class for the cast in bind to pass.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The twenty-three arguments are matched by position only. Several types repeat: eight
     * AppCompatImageView, three ConstraintLayout, three plain View and two AppCompatTextView. A
     * swap within one of these groups compiles and silently wires a field to the wrong view.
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
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MainScreenBinding bind(@NonNull View rootView) {
        // This argument list must follow the constructor's parameter order exactly. The casts
        // catch a lookup of the wrong class at runtime with ClassCastException, but they cannot
        // catch a swap between two ids of the same class. The root cast likewise fails if the
        // layout's top element is not a ConstraintLayout.
        return new MainScreenBinding((ConstraintLayout) rootView,
                (AppBarLayout) Views.required(rootView, R.id.app_bar),
                (CoordinatorLayout) Views.required(rootView, R.id.coordinator),
                (LottieAnimationView) Views.required(rootView, R.id.lottie_view),
                Views.required(rootView, R.id.top_divider),
                (AppCompatImageView) Views.required(rootView, R.id.back_icon),
                (AppCompatImageView) Views.required(rootView, R.id.close_icon),
                (AppCompatTextView) Views.required(rootView, R.id.title_text),
                (ConstraintLayout) Views.required(rootView, R.id.header_layout),
                Views.required(rootView, R.id.header_divider),
                (AppCompatImageView) Views.required(rootView, R.id.left_icon),
                (AppCompatImageView) Views.required(rootView, R.id.right_icon),
                (TabLayout) Views.required(rootView, R.id.tab_layout),
                Views.required(rootView, R.id.bottom_divider),
                (AppCompatTextView) Views.required(rootView, R.id.subtitle_text),
                (AppCompatImageView) Views.required(rootView, R.id.icon_1),
                (AppCompatImageView) Views.required(rootView, R.id.icon_2),
                (AppCompatImageView) Views.required(rootView, R.id.icon_3),
                (FrameLayout) Views.required(rootView, R.id.frame_layout),
                (Toolbar) Views.required(rootView, R.id.toolbar),
                (ConstraintLayout) Views.required(rootView, R.id.bottom_layout),
                (AppCompatImageView) Views.required(rootView, R.id.icon_view),
                (ViewPager2) Views.required(rootView, R.id.view_pager));
    }
}
