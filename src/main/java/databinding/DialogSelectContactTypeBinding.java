/*
 * Holds a contact-type dialog's root ConstraintLayout, its close image and a RecyclerView list. It
 * is built only by passing these views to the constructor, and getRoot returns the stored root.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of the layout that ContactTypeDialog binds. */
public final class DialogSelectContactTypeBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  /**
   * Here the close button comes first and the root second, so callers must follow this order
   * rather than putting the root first.
   */
  public DialogSelectContactTypeBinding(@NonNull AppCompatImageView closeButton,
      @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView list) {
    this.closeButton = closeButton;
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
