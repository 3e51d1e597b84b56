/*
 * Binds a constraint root that holds a page pager, a recycler list and a frame container. The
 * constructor's parameter names differ from the fields: pager fills matchesViewPager, list fills
 * sportsRecyclerView and container fills toolbarContainer. Only the order of the arguments decides
 * which field each view lands in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final ViewPager2 matchesViewPager;
    @NonNull public final RecyclerView sportsRecyclerView;
    @NonNull public final FrameLayout toolbarContainer;

    public ViewPagerBinding(
        @NonNull ConstraintLayout root,
        @NonNull ViewPager2 pager,
        @NonNull RecyclerView list,
        @NonNull FrameLayout container
    ) {
        this.root = root;
        this.matchesViewPager = pager;
        this.sportsRecyclerView = list;
        this.toolbarContainer = container;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
