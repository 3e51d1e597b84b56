package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import j2.a_2;

/** View binding of the layout that SettingHeaderNotLoggedItem binds. */
public final class ItemSettingHeaderNotLoggedBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView loginButton;

  @NonNull
  public final AppCompatTextView registerButton;

  public ItemSettingHeaderNotLoggedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView loginButton,
      @NonNull AppCompatTextView registerButton) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.registerButton = registerButton;
  }

  @Override
  @NonNull
  public View b() {
    return rootView;
  }
}
