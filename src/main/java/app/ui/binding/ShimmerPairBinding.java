package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;

import j2.a_2;

public final class ShimmerPairBinding implements a_2 {
	@NonNull
	public final ShimmerFrameLayout root;

	@NonNull
	public final ShimmerFrameLayout secondShimmer;

	/**
	 * Both arguments are ShimmerFrameLayouts. The first becomes the root that b() returns, so
	 * their order matters.
	 */
	public ShimmerPairBinding(@NonNull ShimmerFrameLayout rootView,
			@NonNull ShimmerFrameLayout secondShimmer) {
		this.root = rootView;
		this.secondShimmer = secondShimmer;
	}

	@Override
	@NonNull
	public View b() {
		return root;
	}

}
