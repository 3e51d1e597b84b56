package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import j2.a_2;

/** View binding of the layout that BurgerMenuUserStateInfoItem binds. */
public final class UserInfoBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  public UserInfoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View b() {
    return rootView;
  }
}
