/*
 * Holds full-name and login text views plus two ConstraintLayout references, rootView and layout.
 * getRoot returns rootView only. The root is the third constructor argument, so callers must
 * follow the parameter order rather than assume the root comes first.
 */
package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the layout that SettingHeaderLoggedItem binds. */
public final class ItemSettingHeaderLoggedBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView fullNameTextView;

  @NonNull
  public final AppCompatTextView loginTextView;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Kept apart from rootView. The constructor neither requires nor checks that the two are
   * different objects.
   */
  @NonNull
  public final ConstraintLayout layout;

  public ItemSettingHeaderLoggedBinding(@NonNull AppCompatTextView fullNameTextView,
      @NonNull AppCompatTextView loginTextView,
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout) {
    this.fullNameTextView = fullNameTextView;
    this.loginTextView = loginTextView;
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
