package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds a frame root with a refreshable list and a placeholder frame.
 */
public final class FrameSwipeRecyclerBinding implements j2.a_2 {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final FrameLayout placeholder;

    /**
     * rootView and placeholder are both FrameLayout, so swapping them compiles and b() then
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
    public View b() {
        return rootView;
    }

}
