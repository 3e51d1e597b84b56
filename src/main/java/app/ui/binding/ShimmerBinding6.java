package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;

import j2.a_2;

/**
 * The ShimmerFrameLayout is the root, so b hands out the shimmer container itself.
 */
public final class ShimmerBinding6 implements a_2 {

    @NonNull public final ShimmerFrameLayout rootView;
    public ShimmerBinding6(
            @NonNull ShimmerFrameLayout rootView
    ) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View b() {
        return this.rootView;
    }

}
