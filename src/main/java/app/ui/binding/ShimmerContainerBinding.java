/*
 * Wraps a ShimmerFrameLayout as the binding root with no child views; getRoot returns it, and a
 * caller supplies it already built.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerContainerBinding implements ViewBinding {

    @NonNull
    public final ShimmerFrameLayout rootView;


    public ShimmerContainerBinding(@NonNull ShimmerFrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
