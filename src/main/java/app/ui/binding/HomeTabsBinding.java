/*
 * Collects the views of a home screen: a toolbar area, three icons, four text views, a loading
 * button, a shimmer placeholder, tabs and a ViewPager2 pager. It has no inflate or bind. The
 * constructor takes views already found and stores them. getRoot returns the outer
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.welteza.app.uiCore.widget.LoadingButton;

import androidx.viewbinding.ViewBinding;

public final class HomeTabsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView iconOne;
    @NonNull
    public final AppCompatImageView iconTwo;
    @NonNull
    public final AppCompatTextView textOne;
    @NonNull
    public final AppCompatTextView textTwo;
    @NonNull
    public final AppCompatTextView textThree;
    @NonNull
    public final AppCompatTextView textFour;
    @NonNull
    public final AppCompatImageView iconThree;
    @NonNull
    public final LoadingButton shareButton;
    /**
     * The shimmer layout is only stored here, so starting or stopping its animation is left to the
     * caller.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    /**
     * TabLayout and ViewPager2 are kept as separate fields. Nothing in this class connects them,
     * so any syncing of tabs to pages must be set up by the caller.
     */
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final FrameLayout toolbarContainer;
    @NonNull
    public final ConstraintLayout toolbarContent;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Three parameters go into fields with different names: actionButton becomes shareButton,
     * frameLayout becomes toolbarContainer and contentLayout becomes toolbarContent. The rest keep
     * their names, and all arguments follow the field order.
     */
    public HomeTabsBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageView iconOne,
            @NonNull AppCompatImageView iconTwo,
            @NonNull AppCompatTextView textOne,
            @NonNull AppCompatTextView textTwo,
            @NonNull AppCompatTextView textThree,
            @NonNull AppCompatTextView textFour,
            @NonNull AppCompatImageView iconThree,
            @NonNull LoadingButton actionButton,
            @NonNull ShimmerFrameLayout shimmerLayout,
            @NonNull TabLayout tabLayout,
            @NonNull FrameLayout frameLayout,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ViewPager2 viewPager
    ) {
        this.rootLayout = rootLayout;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.iconThree = iconThree;
        this.shareButton = actionButton;
        this.shimmerLayout = shimmerLayout;
        this.tabLayout = tabLayout;
        this.toolbarContainer = frameLayout;
        this.toolbarContent = contentLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
