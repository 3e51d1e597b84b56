/*
 * Holds an icon and a list inside a ConstraintLayout root, which getRoot() returns.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;


public final class ImageRecyclerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final RecyclerView list;

  /**
   * Takes icon first and root second, unlike the field order, so callers must follow the parameter
   * list.
   */
  public ImageRecyclerBinding(@NonNull AppCompatImageView icon, @NonNull ConstraintLayout root,
      @NonNull RecyclerView list) {
    this.root = root;
    this.icon = icon;
    this.list = list;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
