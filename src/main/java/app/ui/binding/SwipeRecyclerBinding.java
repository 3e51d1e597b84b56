/*
 * Groups a SwipeRefreshLayout root with a RecyclerView held as historyList and a second
 * SwipeRefreshLayout field, refreshLayout; getRoot() returns rootView.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class SwipeRecyclerBinding implements ViewBinding {
    @NonNull
    public final SwipeRefreshLayout rootView;

    @NonNull
    public final RecyclerView historyList;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * rootView and refreshLayout share a type, so passing them swapped still compiles. getRoot() then
     * returns whichever came first.
     */
    public SwipeRecyclerBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        // The argument named recyclerView is stored in historyList. Each field keeps the reference
        // as passed, and nothing is looked up.
        this.historyList = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
