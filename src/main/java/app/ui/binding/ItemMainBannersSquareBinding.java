/*
 * Holds two RecyclerView references, rootView and recyclerView. getRoot returns rootView. The
 * constructor does not compare the two arguments, so one instance can fill both fields.
 */
package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of the layout that MainBannersSquareItem binds. */
public final class ItemMainBannersSquareBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public ItemMainBannersSquareBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
