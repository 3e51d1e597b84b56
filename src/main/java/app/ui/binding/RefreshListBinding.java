/*
 * Inflates the refresh_list layout and exposes its root SwipeRefreshLayout, a RecyclerView, and a
 * SwipeRefreshLayout found under the id refresh_layout. inflate builds the view tree and then
 * calls bind, which casts the root and looks up the two children by id.
 */
package app.ui.binding;

import com.welteza.app.bet.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class RefreshListBinding implements ViewBinding {

    @NonNull
    public final SwipeRefreshLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    public RefreshListBinding(
            @NonNull SwipeRefreshLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout refreshLayout
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed only to supply layout parameters. Attachment is done by addView below,
        // so it happens at most once.
        View rootView = inflater.inflate(R.layout.refresh_list, parent, false);
        // A null parent with attachToParent set to true throws a NullPointerException here.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static RefreshListBinding bind(@NonNull View rootView) {
        // The root must itself be a SwipeRefreshLayout. refreshLayout is looked up separately by
        // id rather than taken from the root.
        return new RefreshListBinding((SwipeRefreshLayout) rootView,
                (RecyclerView) Views.required(rootView, R.id.recycler_view),
                (SwipeRefreshLayout) Views.required(rootView, R.id.refresh_layout));
    }
}
