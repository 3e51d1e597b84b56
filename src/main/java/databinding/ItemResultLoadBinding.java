/*
 * Wraps just the CardView root of a results loading row, given by the caller. getRoot returns it,
 * and the class exposes no child views.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** View binding of the layout that ResultLoadItem binds. */
public final class ItemResultLoadBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  public ItemResultLoadBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
