/*
 * Wraps a single ConstraintLayout with no child references. The constructor stores it and getRoot
 * returns it, so any content must be reached through the root itself.
 */
package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the layout that BonusInfoTableItem binds. */
public final class ItemBonusInfo64Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemBonusInfo64Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
