/*
 * Groups a FrameLayout root with a RecyclerView, a SwipeRefreshLayout and a second FrameLayout
 * named placeholder, all reachable as public final fields. The constructor only assigns them, and
 * getRoot() returns the first FrameLayout for adding to a hierarchy.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class FrameSwipeRecyclerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * The RecyclerView and the SwipeRefreshLayout are separate fields; how they nest is set by the
     * layout that supplies them, not here.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final FrameLayout placeholder;

    /**
     * rootView and placeholder are both FrameLayout, so swapping them compiles and getRoot() then
     * returns the placeholder. Arguments are stored without null checks.
     */
    public FrameSwipeRecyclerBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull FrameLayout placeholder) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.placeholder = placeholder;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
