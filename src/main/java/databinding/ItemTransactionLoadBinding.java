/*
 * Holds a loading row's ConstraintLayout root and its bottom divider, both passed in by the
 * caller. getRoot returns the root, and the divider is reachable only through its field.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the layout that TransactionLoadItem binds. */
public final class ItemTransactionLoadBinding implements ViewBinding {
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
  public View getRoot() {
    return rootView;
  }
}
