/*
 * Binds a list screen made of a header layout, a RecyclerView, a SwipeRefreshLayout, an
 * empty-state icon, two filter chips and a frame container, with a root ConstraintLayout. The
 * constructor only stores the views it is handed. Other code uses the refresh layout, the list and
 * the chips through the final fields, and getRoot returns the root for display.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.FilterChip;

public final class ChipListScreenBinding implements ViewBinding {
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final FilterChip firstFilterChip;

  @NonNull
  public final FilterChip secondFilterChip;

  @NonNull
  public final FrameLayout filterContainer;

  @NonNull
  public final AppCompatImageView emptyIcon;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The two chips share a type and the filter container sits between them in the argument list, so
   * passing the chips in swapped order compiles and silently exchanges them.
   */
  public ChipListScreenBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout headerLayout, @NonNull RecyclerView listView,
      @NonNull AppCompatImageView emptyIcon, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull FilterChip firstFilterChip, @NonNull FrameLayout filterContainer,
      @NonNull FilterChip secondFilterChip) {
    this.rootLayout = rootLayout;
    this.headerLayout = headerLayout;
    this.listView = listView;
    this.emptyIcon = emptyIcon;
    this.refreshLayout = refreshLayout;
    this.firstFilterChip = firstFilterChip;
    this.filterContainer = filterContainer;
    this.secondFilterChip = secondFilterChip;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
