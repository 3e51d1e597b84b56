/*
 * Holds two recycler views, where the first is also the root that getRoot returns and secondList
 * is a separate list. The constructor stores both and does no lookups of its own.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DualRecyclerBinding2 implements ViewBinding {
    @NonNull public final RecyclerView root;
    @NonNull public final RecyclerView secondList;

    public DualRecyclerBinding2(@NonNull RecyclerView root, @NonNull RecyclerView secondList) {
        this.root = root;
        this.secondList = secondList;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
