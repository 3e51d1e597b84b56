package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import j2.a_2;

public final class ConstraintTabPagerBinding implements a_2 {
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
	 * view, so misordered arguments can compile. b() returns only the first argument.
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
	public View b() {
		return root;
	}

}
