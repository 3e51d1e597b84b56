package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;


public final class ConstraintTabPagerBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final View divider;

	@NonNull
	public final ConstraintLayout container;

	@NonNull
	public final TabLayout tabLayout;

	@NonNull
	public final FrameLayout frame;

	@NonNull
	public final ViewPager2 viewPager;

	/**
	 * root and container are both ConstraintLayouts, and divider is a plain View that accepts any
	 * view, so misordered arguments can compile. getRoot() returns only the first argument.
	 */
	public ConstraintTabPagerBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
			@NonNull ConstraintLayout container, @NonNull TabLayout tabLayout,
			@NonNull FrameLayout frame, @NonNull ViewPager2 viewPager) {
		this.root = rootView;
		this.divider = divider;
		this.container = container;
		this.tabLayout = tabLayout;
		this.frame = frame;
		this.viewPager = viewPager;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

}
