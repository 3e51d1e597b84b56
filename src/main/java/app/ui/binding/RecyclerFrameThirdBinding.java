/*
 * Holds a FrameLayout root, a RecyclerView and an inner FrameLayout, built with the same argument
 * order as RecyclerFrameSecondBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;


public final class RecyclerFrameThirdBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FrameLayout secondaryFrame;

    /**
     * The inner frame comes second and the list last. Both frames are FrameLayout, so swapping
     * them compiles and getRoot() returns the inner one.
     */
    public RecyclerFrameThirdBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout secondaryFrame, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.secondaryFrame = secondaryFrame;
    }

    @Override

    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
