package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import j2.a_2;

/** View binding of the layout that BonusInfoListItem binds. */
public final class ItemBonusInfoListItemBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textTextView;

  public ItemBonusInfoListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textTextView) {
    this.rootView = rootView;
    this.textTextView = textTextView;
  }

  @Override
  @NonNull
  public View b() {
    return rootView;
  }
}
