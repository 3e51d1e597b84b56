/*
 * Inflates fragment_live and binds a screen built from a match pager, a sports list and a toolbar
 * container, plus six more views: an app bar, banners, a filters container, two filter chips and a
 * reset-filters view. Only the first three go through bind's checked lookups. The constructor
 * fetches the other six itself with findViewById on the root, so bind raises no error for any of
 * them. inflate attaches the tree when asked and then calls bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.welteza.app.uiCore.CustomRecyclerView;
import com.welteza.app.uiCore.widget.FilterChip;
import com.welteza.app.bet.R;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/fragment_live.xml. */
public final class FragmentLiveBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ViewPager2 matchesViewPager;

  @NonNull
  public final RecyclerView sportsRecyclerView;

  @NonNull
  public final FrameLayout toolbarContainer;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CustomRecyclerView bannersRecyclerView;

  @NonNull
  public final ConstraintLayout filtersContainer;

  @NonNull
  public final FilterChip videoFilterChip;

  @NonNull
  public final FilterChip statisticsFilterChip;

  @NonNull
  public final View resetFiltersButton;

  public FragmentLiveBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager2 matchesViewPager,
      @NonNull RecyclerView sportsRecyclerView,
      @NonNull FrameLayout toolbarContainer) {
    this.rootView = rootView;
    this.matchesViewPager = matchesViewPager;
    this.sportsRecyclerView = sportsRecyclerView;
    this.toolbarContainer = toolbarContainer;
    // These lookups run on every construction, including direct constructor calls that skip bind.
    // Each field takes findViewById's result for its ID unchanged.
    this.appBarLayout = rootView.findViewById(R.id.app_bar_layout);
    this.bannersRecyclerView = rootView.findViewById(R.id.banners_recycler_view);
    this.filtersContainer = rootView.findViewById(R.id.filters_container);
    this.videoFilterChip = rootView.findViewById(R.id.video_filter_chip);
    this.statisticsFilterChip = rootView.findViewById(R.id.statistics_filter_chip);
    this.resetFiltersButton = rootView.findViewById(R.id.reset_filters_button);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from attaching, though layout params still come from parent. The
    // addView below attaches when asked, which needs a non-null parent.
    View rootView = inflater.inflate(R.layout.fragment_live, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static FragmentLiveBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in this order, so if both the pager and the sports list are absent, the error
    // names the pager.
    id = R.id.matches_view_pager;
    ViewPager2 matchesViewPager = ViewBindings.findChildViewById(rootView, id);
    if (matchesViewPager == null) {
      return missing(rootView, id);
    }
    id = R.id.sports_recycler_view;
    RecyclerView sportsRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (sportsRecyclerView == null) {
      return missing(rootView, id);
    }
    id = R.id.toolbar_container;
    FrameLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
    if (toolbarContainer == null) {
      return missing(rootView, id);
    }
    // Only the three checked views are passed in; the cast needs a FrameLayout root.
    return new FragmentLiveBinding((FrameLayout) rootView, matchesViewPager, sportsRecyclerView, toolbarContainer);
  }

  /**
   * Always throws NullPointerException carrying the resource name of id. The declared return type
   * only lets callers write return missing(...).
   */
  private static FragmentLiveBinding missing(View rootView, int id) {
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
