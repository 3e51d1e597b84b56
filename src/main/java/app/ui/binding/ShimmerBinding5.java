/*
 * Wraps a single ShimmerFrameLayout that is itself the root view. The shimmer is only stored, so
 * starting its animation is left to callers.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ShimmerBinding5 implements ViewBinding {
    @NonNull
    public final ShimmerFrameLayout rootShimmer;

    public ShimmerBinding5(
            @NonNull ShimmerFrameLayout rootShimmer
    ) {
        this.rootShimmer = rootShimmer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootShimmer;
    }
}
