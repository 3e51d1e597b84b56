/*
 * Binds a frame root that holds a list and a second frame container. The constructor takes
 * container before list, which differs from the field order, so positional arguments must follow
 * the parameter list and not the fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FrameListBinding implements ViewBinding {
    @NonNull public final FrameLayout root;
    @NonNull public final RecyclerView list;
    @NonNull public final FrameLayout container;

    public FrameListBinding(
        @NonNull FrameLayout root,
        @NonNull FrameLayout container,
        @NonNull RecyclerView list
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
