/*
 * Holds two recycler views, where the first is the root returned by getRoot and secondList is
 * another list. The constructor only stores them.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerPairBinding implements ViewBinding {
    @NonNull public final RecyclerView root;
    @NonNull public final RecyclerView secondList;

    public RecyclerPairBinding(@NonNull RecyclerView root, @NonNull RecyclerView secondList) {
        this.root = root;
        this.secondList = secondList;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
