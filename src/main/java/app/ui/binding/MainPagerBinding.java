/*
 * Binds a paged main screen: an app bar, a back icon, a tab RecyclerView, a CustomRecyclerView, a
 * ViewPager2, a content ConstraintLayout and two filter chips with a frame container, plus a root
 * FrameLayout. The constructor assigns every argument to a final field, and getRoot returns the
 * FrameLayout. The binding only supplies these references and does no wiring between the pager,
 * the lists or the chips.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.welteza.app.uiCore.CustomRecyclerView;
import com.welteza.app.uiCore.widget.FilterChip;

public final class MainPagerBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final CustomRecyclerView recyclerView;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView tabRecyclerView;

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final FilterChip firstFilterChip;

    @NonNull
    public final FilterChip secondFilterChip;

    @NonNull
    public final FrameLayout filterContainer;

    /**
     * recyclerView takes the CustomRecyclerView argument and tabRecyclerView the plain
     * RecyclerView. The two FilterChip arguments sit on either side of filterContainer and share a
     * type, so swapping them still compiles.
     */
    public MainPagerBinding(@NonNull FrameLayout rootLayout,
                            @NonNull AppBarLayout appBarLayout,
                            @NonNull CustomRecyclerView recyclerView,
                            @NonNull ConstraintLayout contentLayout,
                            @NonNull ViewPager2 viewPager,
                            @NonNull AppCompatImageView backIcon,
                            @NonNull RecyclerView tabRecyclerView,
                            @NonNull FilterChip firstFilterChip,
                            @NonNull FrameLayout filterContainer,
                            @NonNull FilterChip secondFilterChip) {
        this.rootLayout = rootLayout;
        this.appBarLayout = appBarLayout;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.viewPager = viewPager;
        this.backIcon = backIcon;
        this.tabRecyclerView = tabRecyclerView;
        this.firstFilterChip = firstFilterChip;
        this.filterContainer = filterContainer;
        this.secondFilterChip = secondFilterChip;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
