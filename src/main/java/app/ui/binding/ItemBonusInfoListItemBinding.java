/*
 * Holds a root ConstraintLayout and the single text view inside it. The constructor stores both
 * and getRoot returns the root, so callers set the row's content through textTextView.
 */
package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the layout that BonusInfoListItem binds. */
public final class ItemBonusInfoListItemBinding implements ViewBinding {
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
  public View getRoot() {
    return rootView;
  }
}
