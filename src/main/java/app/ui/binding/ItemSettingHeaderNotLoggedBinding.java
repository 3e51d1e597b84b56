/*
 * Holds the root ConstraintLayout and two text views used as login and register buttons. The
 * constructor stores the three views and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the layout that SettingHeaderNotLoggedItem binds. */
public final class ItemSettingHeaderNotLoggedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView loginButton;

  @NonNull
  public final AppCompatTextView registerButton;

  /**
   * The login and register parameters share one type, so their order must match the parameter
   * list. Swapping them would compile but attach each listener to the wrong view.
   */
  public ItemSettingHeaderNotLoggedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView loginButton,
      @NonNull AppCompatTextView registerButton) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.registerButton = registerButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
