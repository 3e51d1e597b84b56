/*
 * Holds the root ConstraintLayout, a RecyclerView for the favourite entries and a MainHeaderView
 * above them. The constructor stores the three views and getRoot returns the root. Adapter and
 * header content must be set on the stored fields, because this class sets none.
 */
package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.uiCore.widget.MainHeaderView;

/** View binding of the layout that MainFavouritesItem binds. */
public final class ItemMainFavouritesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView favouritesRecyclerView;

  @NonNull
  public final MainHeaderView favouritesHeaderView;

  public ItemMainFavouritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView favouritesRecyclerView,
      @NonNull MainHeaderView favouritesHeaderView) {
    this.rootView = rootView;
    this.favouritesRecyclerView = favouritesRecyclerView;
    this.favouritesHeaderView = favouritesHeaderView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
