package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;


/**
 * getRoot() returns the outer SwipeRefreshLayout; secondarySwipe has the same type, so swapped
 * constructor arguments compile and return the wrong one.
 */
public final class SwipeRecyclerBinding2 implements ViewBinding {
    @NonNull
    public final SwipeRefreshLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout secondarySwipe;

    public SwipeRecyclerBinding2(@NonNull SwipeRefreshLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout secondarySwipe) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.secondarySwipe = secondarySwipe;
    }

    @Override

    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
