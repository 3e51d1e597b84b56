/*
 * Wraps a layout whose root is a single ShimmerFrameLayout, with no child references.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;


public final class ShimmerBinding6 implements ViewBinding {

    @NonNull public final ShimmerFrameLayout rootView;
    public ShimmerBinding6(
            @NonNull ShimmerFrameLayout rootView
    ) {
        this.rootView = rootView;
    }

    /**
     * Returns the ShimmerFrameLayout given to the constructor.
     */
    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

}
