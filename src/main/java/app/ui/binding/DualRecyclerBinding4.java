/*
 * Wraps a layout whose root is itself a CustomRecyclerView and which holds a second
 * CustomRecyclerView. The constructor keeps both references, and getRoot() returns the first one.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.CustomRecyclerView;


public final class DualRecyclerBinding4 implements ViewBinding {
    @NonNull
    public final CustomRecyclerView rootView;

    /**
     * This is the other recycler, separate from the root. Code that needs the root list should use
     * rootView or getRoot().
     */
    @NonNull
    public final CustomRecyclerView secondRecycler;

    /**
     * Both arguments are CustomRecyclerView, so swapping them compiles, and getRoot() then returns
     * secondRecycler's view.
     */
    public DualRecyclerBinding4(@NonNull CustomRecyclerView rootView,
            @NonNull CustomRecyclerView secondRecycler) {
        this.rootView = rootView;
        this.secondRecycler = secondRecycler;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
