/*
 * Binds a layout whose root is a SwipeRefreshLayout holding a RecyclerView and a second
 * SwipeRefreshLayout, bottomSwipeRefresh.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class DualRefreshBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout bottomSwipeRefresh;

  /**
   * rootView and bottomSwipeRefresh share a type, so passing them swapped compiles and getRoot
   * would then return the inner layout.
   */
  public DualRefreshBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout bottomSwipeRefresh) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.bottomSwipeRefresh = bottomSwipeRefresh;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
