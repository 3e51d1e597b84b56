/*
 * Binds a constraint root that holds a recycler list and a frame container. The constructor stores
 * the three views in the order of its parameters, and getRoot returns the constraint layout that
 * encloses the other two.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListContainerBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final RecyclerView list;
    @NonNull public final FrameLayout container;

    public ListContainerBinding(
        @NonNull ConstraintLayout root,
        @NonNull RecyclerView list,
        @NonNull FrameLayout container
    ) {
        this.root = root;
        this.list = list;
        this.container = container;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
