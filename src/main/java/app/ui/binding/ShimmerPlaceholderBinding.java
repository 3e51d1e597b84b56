/*
 * Pairs a ShimmerFrameLayout root from the Shimmer library with one plain placeholder View, and
 * keeps both as public final fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerPlaceholderBinding implements ViewBinding {
    @NonNull
    public final ShimmerFrameLayout rootView;

    @NonNull
    public final View placeholderView;

    /**
     * placeholderView comes first and rootView second. getRoot() returns the ShimmerFrameLayout, not the
     * placeholder.
     */
    public ShimmerPlaceholderBinding(@NonNull View placeholderView,
            @NonNull ShimmerFrameLayout rootView) {
        // Only rootView has the type ShimmerFrameLayout, so a swapped call fails to compile unless
        // the placeholder is itself of that type.
        this.rootView = rootView;
        this.placeholderView = placeholderView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
