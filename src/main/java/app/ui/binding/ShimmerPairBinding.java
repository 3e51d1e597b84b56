package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;


public final class ShimmerPairBinding implements ViewBinding {
	@NonNull
	public final ShimmerFrameLayout root;

	@NonNull
	public final ShimmerFrameLayout secondShimmer;

	/**
	 * Both arguments are ShimmerFrameLayouts. The first becomes the root that getRoot() returns, so
	 * their order matters.
	 */
	public ShimmerPairBinding(@NonNull ShimmerFrameLayout rootView,
			@NonNull ShimmerFrameLayout secondShimmer) {
		this.root = rootView;
		this.secondShimmer = secondShimmer;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

}
