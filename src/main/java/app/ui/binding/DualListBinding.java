/*
 * Wraps two RecyclerView instances, one used as the root and the other exposed as secondList.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DualListBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rootView;

    @NonNull
    public final RecyclerView secondList;

    /**
     * Both arguments are RecyclerView. The first is rootView, which getRoot() returns.
     */
    public DualListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView firstList) {
        this.rootView = rootView;
        // The second argument, named firstList, is the one stored in secondList; a swapped call
        // compiles because both arguments share a type.
        this.secondList = firstList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
