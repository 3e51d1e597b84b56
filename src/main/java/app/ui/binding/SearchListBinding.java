package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * All seven references are required non-null and fixed after construction.
 */
public final class SearchListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView clearIcon;

    @NonNull
    public final AppCompatEditText searchInput;

    @NonNull
    public final AppCompatImageView searchIcon;

    @NonNull
    public final RecyclerView secondListView;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Two AppCompatImageView parameters (clear icon, then search icon) and two RecyclerView
     * parameters (secondListView, then listView) are told apart only by position. Swapping either
     * pair compiles.
     */
    public SearchListBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView clearIcon,
            @NonNull AppCompatImageView searchIcon, @NonNull AppCompatEditText searchInput,
            @NonNull RecyclerView secondListView, @NonNull RecyclerView listView,
            @NonNull SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.clearIcon = clearIcon;
        this.searchInput = searchInput;
        this.searchIcon = searchIcon;
        this.secondListView = secondListView;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
