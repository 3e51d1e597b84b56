/*
 * Collects the views of a tabbed screen rooted in a ConstraintLayout, among them a LoadingButton,
 * an AppBarLayout, a CoordinatorLayout, a Toolbar, a TabLayout, a frame container and a
 * ViewPager2. The constructor assigns each argument to the field of the same name, and getRoot
 * returns the root container. Nothing in this class connects the TabLayout to the ViewPager2;
 * whoever holds the binding has to do that.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.welteza.app.uiCore.widget.LoadingButton;

import androidx.viewbinding.ViewBinding;

public final class MainTabsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LoadingButton loadButton;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * rootView and contentLayout are both ConstraintLayouts, so the first and sixth arguments can
     * be swapped without a compile error.
     */
    public MainTabsBinding(
            @NonNull ConstraintLayout rootView, @NonNull LoadingButton loadButton, @NonNull AppBarLayout appBar,
            @NonNull CoordinatorLayout coordinatorLayout, @NonNull Toolbar toolbar, @NonNull ConstraintLayout contentLayout,
            @NonNull TabLayout tabLayout, @NonNull FrameLayout frameContainer, @NonNull ViewPager2 viewPager
    ) {
        this.rootView = rootView;
        this.loadButton = loadButton;
        this.appBar = appBar;
        this.coordinatorLayout = coordinatorLayout;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.tabLayout = tabLayout;
        this.frameContainer = frameContainer;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
