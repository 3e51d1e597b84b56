package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;

import j2.a_2;

/**
 * Only the ShimmerFrameLayout root is exposed; any child must be found through it.
 */
public final class ShimmerFrameBinding implements a_2 {
    @NonNull
    public final ShimmerFrameLayout rootView;

    public ShimmerFrameBinding(@NonNull ShimmerFrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View b() {
        return rootView;
    }
}
