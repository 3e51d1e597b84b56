package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import j2.a_2;

/** View binding of the layout that TransactionLoadItem binds. */
public final class ItemTransactionLoadBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bottomDividerView;

  public ItemTransactionLoadBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDividerView) {
    this.rootView = rootView;
    this.bottomDividerView = bottomDividerView;
  }

  @Override
  @NonNull
  public View b() {
    return rootView;
  }
}
