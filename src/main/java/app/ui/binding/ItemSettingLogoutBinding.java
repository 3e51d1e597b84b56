/*
 * Holds the two ConstraintLayouts of the logout settings row, rootView and layout, each stored
 * once by the constructor. getRoot hands back rootView. The binding is built only through its
 * constructor, from views the caller has already found.
 */
package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the layout that SettingLogoutItem binds. */
public final class ItemSettingLogoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  public ItemSettingLogoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
