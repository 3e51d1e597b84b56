/*
 * Binds a FrameLayout root holding a TabLayout, an inner FrameLayout and a ViewPager2. inflate
 * builds the tree from R.layout.tab_pager and gives it to bind, which finds the three children by
 * id through Views.required, casts them and calls the constructor. bind can also be called alone
 * to wrap a tree built elsewhere.
 */
package app.ui.binding;

import com.welteza.app.bet.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final ViewPager2 pager;

    /**
     * rootView and contentFrame are both FrameLayout, so swapping them compiles and getRoot() then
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
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching gives the view layout params suited to
        // parent; the addView below runs only when attachToParent is true and then needs a
        // non-null parent.
        View rootView = inflater.inflate(R.layout.tab_pager, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static TabPagerBinding bind(@NonNull View rootView) {
        // The root cast throws ClassCastException if the layout's top element is not a
        // FrameLayout, and each child cast does the same for a mismatched view.
        return new TabPagerBinding((FrameLayout) rootView,
                (TabLayout) Views.required(rootView, R.id.tab_layout),
                (FrameLayout) Views.required(rootView, R.id.content_frame),
                (ViewPager2) Views.required(rootView, R.id.pager));
    }
}
