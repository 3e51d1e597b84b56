/*
 * Holds a FrameLayout root, an inner FrameLayout and a RecyclerView, set once through the
 * constructor and then read.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;


public final class FrameRecyclerBinding2 implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout toolbarContainer;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * bets is stored as toolbarContainer and recList as recyclerView. rootView and bets are both
     * FrameLayouts, so swapping them compiles and binds the wrong frame.
     */
    public FrameRecyclerBinding2(@NonNull FrameLayout rootView, @NonNull FrameLayout bets,
            @NonNull RecyclerView recList) {
        this.rootView = rootView;
        this.toolbarContainer = bets;
        this.recyclerView = recList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
