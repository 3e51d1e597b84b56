/*
 * Resolves the seven required views of fragment_champ_matches, from the filter chips and reset
 * control to the swipe-refresh container and the RecyclerView of matches. inflate creates the tree
 * and passes the root to bind; bind looks each id up in turn and throws through missing at the
 * first one absent; only then is the constructor called. getRoot returns the FrameLayout root for
 * the caller to attach or return.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;
import com.welteza.app.bet.R;
import com.welteza.app.uiCore.widget.FilterChip;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/fragment_champ_matches.xml. */
public final class FragmentChampMatchesBinding implements ViewBinding {
  /**
   * Declared FrameLayout because bind casts the root to that class; a different root class makes
   * bind throw ClassCastException once all seven lookups have passed.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FilterChip timeFilterChip;

  @NonNull
  public final FilterChip videoFilterChip;

  @NonNull
  public final AppCompatTextView resetFiltersButton;

  @NonNull
  public final ConstraintLayout filtersContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView matchesRecyclerView;

  @NonNull
  public final FrameLayout toolbarContainer;

  /**
   * Two parameters are FilterChip and two are FrameLayout, counting rootView, so same-typed
   * arguments passed in the wrong order compile silently; the order must follow the field order
   * used by bind.
   */
  public FragmentChampMatchesBinding(@NonNull FrameLayout rootView,
      @NonNull FilterChip timeFilterChip,
      @NonNull FilterChip videoFilterChip,
      @NonNull AppCompatTextView resetFiltersButton,
      @NonNull ConstraintLayout filtersContainer,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull RecyclerView matchesRecyclerView,
      @NonNull FrameLayout toolbarContainer) {
    this.rootView = rootView;
    this.timeFilterChip = timeFilterChip;
    this.videoFilterChip = videoFilterChip;
    this.resetFiltersButton = resetFiltersButton;
    this.filtersContainer = filtersContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.matchesRecyclerView = matchesRecyclerView;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The inflater is called with false whatever attachToParent says, so a given parent only
   * supplies layout parameters; the root is added afterwards if requested. attachToParent true
   * with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentChampMatchesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.fragment_champ_matches, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static FragmentChampMatchesBinding bind(@NonNull View rootView) {
    // id is overwritten before every lookup, so the value passed to missing is always the id that
    // just failed. The checks run from time_filter_chip down to toolbar_container; if
    // video_filter_chip and matches_recycler_view are both absent, only video_filter_chip is
    // reported.
    int id;
    id = R.id.time_filter_chip;
    FilterChip timeFilterChip = ViewBindings.findChildViewById(rootView, id);
    if (timeFilterChip == null) {
      return missing(rootView, id);
    }
    id = R.id.video_filter_chip;
    FilterChip videoFilterChip = ViewBindings.findChildViewById(rootView, id);
    if (videoFilterChip == null) {
      return missing(rootView, id);
    }
    id = R.id.reset_filters_button;
    AppCompatTextView resetFiltersButton = ViewBindings.findChildViewById(rootView, id);
    if (resetFiltersButton == null) {
      return missing(rootView, id);
    }
    id = R.id.filters_container;
    ConstraintLayout filtersContainer = ViewBindings.findChildViewById(rootView, id);
    if (filtersContainer == null) {
      return missing(rootView, id);
    }
    id = R.id.swipe_refresh_layout;
    SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
    if (swipeRefreshLayout == null) {
      return missing(rootView, id);
    }
    id = R.id.matches_recycler_view;
    RecyclerView matchesRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (matchesRecyclerView == null) {
      return missing(rootView, id);
    }
    // This id is also resolved by other bindings here; the lookup only searches this root's tree,
    // so each binding finds its own container.
    id = R.id.toolbar_container;
    FrameLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
    if (toolbarContainer == null) {
      return missing(rootView, id);
    }
    return new FragmentChampMatchesBinding((FrameLayout) rootView, timeFilterChip, videoFilterChip, resetFiltersButton, filtersContainer, swipeRefreshLayout, matchesRecyclerView, toolbarContainer);
  }

  /**
   * Always throws NullPointerException, so bind never gets a value back from it; the return type
   * exists only so bind can write return missing(...). The message carries the id's resource name
   * in package:type/entry form.
   */
  private static FragmentChampMatchesBinding missing(View rootView, int id) {
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
