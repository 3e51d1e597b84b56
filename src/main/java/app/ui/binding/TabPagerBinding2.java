/*
 * Gives typed access to the tab_pager_2 layout: a ConstraintLayout root, a TabLayout, a ViewPager2
 * and two plain View fields. inflate() creates the layout and calls bind(), which finds each child
 * by id and passes it to the constructor. getRoot() returns the root.
 */
package app.ui.binding;

import com.welteza.app.bet.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class TabPagerBinding2 implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final View divider;

	@NonNull
	public final TabLayout tabLayout;

	@NonNull
	public final ViewPager2 viewPager;

	@NonNull
	public final View lockView;

	/**
	 * divider is typed as a plain View, so any view compiles there. getRoot() returns root, not the tab
	 * layout or the pager.
	 */
	public TabPagerBinding2(@NonNull ConstraintLayout rootView, @NonNull View divider,
			@NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager, @NonNull View lockView) {
		this.root = rootView;
		this.divider = divider;
		this.tabLayout = tabLayout;
		this.viewPager = viewPager;
		this.lockView = lockView;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

  /**
   * Inflating with attachToRoot false returns the layout's own root for bind(), while parent still
   * provides layout parameters. A true attachToParent needs a non-null parent, because addView is
   * called on it.
   */
  @NonNull
  public static TabPagerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.tab_pager_2, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * divider and lock_view go to View parameters without a cast, so any view type found there is
   * accepted. The root, tab_layout and view_pager casts throw ClassCastException on a mismatch.
   */
  @NonNull
  public static TabPagerBinding2 bind(@NonNull View rootView) {
    return new TabPagerBinding2((ConstraintLayout) rootView,
        Views.required(rootView, R.id.divider),
        (TabLayout) Views.required(rootView, R.id.tab_layout),
        (ViewPager2) Views.required(rootView, R.id.view_pager),
        Views.required(rootView, R.id.lock_view));
  }
}
