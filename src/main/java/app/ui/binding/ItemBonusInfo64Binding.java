package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import j2.a_2;

/** View binding of the layout that BonusInfoTableItem binds. */
public final class ItemBonusInfo64Binding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemBonusInfo64Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View b() {
    return rootView;
  }
}
