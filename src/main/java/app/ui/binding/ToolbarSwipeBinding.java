/*
 * Binds a screen whose root is a SwipeRefreshLayout, with an AppBarLayout, a Toolbar, a
 * RecyclerView, a FrameLayout container, a second SwipeRefreshLayout and two nested bindings,
 * pagination and emptyState.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

public final class ToolbarSwipeBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nested binding; its views are reached through this object rather than through fields of
   * ToolbarSwipeBinding.
   */
  @NonNull
  public final BalanceBinding pagination;

  @NonNull
  public final NotLoggedInBinding emptyState;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * rootView and refreshLayout share the SwipeRefreshLayout type, so swapping them compiles and
   * changes what getRoot returns.
   */
  public ToolbarSwipeBinding(@NonNull SwipeRefreshLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull RecyclerView recyclerView, @NonNull BalanceBinding pagination,
      @NonNull NotLoggedInBinding emptyState, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull Toolbar toolbar, @NonNull FrameLayout frameContainer) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.recyclerView = recyclerView;
    this.pagination = pagination;
    this.emptyState = emptyState;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.frameContainer = frameContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
