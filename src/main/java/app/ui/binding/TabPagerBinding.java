package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds tabs, a content frame and a pager under a frame root.
 */
public final class TabPagerBinding implements j2.a_2 {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final ViewPager2 pager;

    /**
     * rootView and contentFrame are both FrameLayout, so swapping them compiles and b() then
     * returns the content frame.
     */
    public TabPagerBinding(@NonNull FrameLayout rootView, @NonNull TabLayout tabLayout,
            @NonNull FrameLayout contentFrame, @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.contentFrame = contentFrame;
        this.pager = pager;
    }

    @Override
    @NonNull
    public View b() {
        return rootView;
    }

}
