/*
 * Groups a FrameLayout root with a ViewPager2, a RecyclerView held as sportsRecyclerView and a
 * second FrameLayout named footerFrame, all assigned once by the constructor. getRoot() returns
 * rootView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final RecyclerView sportsRecyclerView;

    @NonNull
    public final FrameLayout footerFrame;

    /**
     * rootView and footerFrame are both FrameLayout, so a swap compiles and getRoot() then returns the
     * footer.
     */
    public PagerListBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 pager,
            @NonNull RecyclerView recyclerView, @NonNull FrameLayout footerFrame) {
        this.rootView = rootView;
        this.pager = pager;
        // The argument named recyclerView is stored in the field sportsRecyclerView; its type is
        // unique among the parameters, so it cannot be misplaced without a compile error.
        this.sportsRecyclerView = recyclerView;
        this.footerFrame = footerFrame;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
