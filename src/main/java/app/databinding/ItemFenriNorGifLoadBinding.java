/*
 * Wraps only the root ConstraintLayout of the loading GIF row. There are no child views, and
 * getRoot returns the object given to the constructor.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the layout that FenriNorGifLoadingItem binds. */
public final class ItemFenriNorGifLoadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemFenriNorGifLoadBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
