/*
 * Holds a ConstraintLayout root, a MainHeaderView and a RecyclerView. It has the same field types
 * as MainFiltersItemBinding but no inflate method, so callers must find and pass the views
 * themselves.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welteza.app.uiCore.widget.MainHeaderView;

import androidx.viewbinding.ViewBinding;

public final class MainHeaderListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MainHeaderView headerView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The recycler view comes before the header in the argument list.
   */
  public MainHeaderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull MainHeaderView headerView) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
