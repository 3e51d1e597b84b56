/*
 * Binds a FrameLayout root holding a RecyclerView and a second FrameLayout, exposing the list and
 * the inner frame as typed fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;


public final class RecyclerFrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FrameLayout secondaryFrame;

    /**
     * rootView and secondaryFrame are both FrameLayout, so swapping them compiles and getRoot()
     * returns the inner frame.
     */
    public RecyclerFrameBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull FrameLayout secondaryFrame) {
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
