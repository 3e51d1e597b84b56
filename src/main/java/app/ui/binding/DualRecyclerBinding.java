/*
 * Pairs two RecyclerViews: the first is the root given by getRoot(), the second is exposed as
 * otherRecyclerView.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;


public final class DualRecyclerBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rootView;

    @NonNull
    public final RecyclerView otherRecyclerView;

    /**
     * Both arguments are RecyclerView, so their order alone decides which becomes the root.
     */
    public DualRecyclerBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView otherRecyclerView) {
        this.rootView = rootView;
        this.otherRecyclerView = otherRecyclerView;
    }

    @Override

    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
