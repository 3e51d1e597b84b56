/*
 * Pairs a root FrameLayout with a second FrameLayout and a RecyclerView, and getRoot returns the
 * root frame.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class FrameRecyclerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final FrameLayout secondFrame;

    /**
     * Constructor order is root frame, second frame, then recycler, which differs from the field
     * declaration order; pass arguments by this signature.
     */
    public FrameRecyclerBinding(
            @NonNull FrameLayout rootFrame,
            @NonNull FrameLayout secondFrame,
            @NonNull RecyclerView recyclerView
    ) {
        this.rootFrame = rootFrame;
        this.recyclerView = recyclerView;
        this.secondFrame = secondFrame;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootFrame;
    }
}
