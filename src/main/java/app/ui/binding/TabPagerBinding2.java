package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import j2.a_2;

public final class TabPagerBinding2 implements a_2 {
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final View divider;

	@NonNull
	public final TabLayout tabLayout;

	@NonNull
	public final ViewPager2 viewPager;

	/**
	 * divider is typed as a plain View, so any view compiles there. b() returns root, not the tab
	 * layout or the pager.
	 */
	public TabPagerBinding2(@NonNull ConstraintLayout rootView, @NonNull View divider,
			@NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
		this.root = rootView;
		this.divider = divider;
		this.tabLayout = tabLayout;
		this.viewPager = viewPager;
	}

	@Override
	@NonNull
	public View b() {
		return root;
	}

}
