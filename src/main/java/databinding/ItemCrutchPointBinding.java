/*
 * Wraps a layout made of a single FrameLayout with no bound children. inflate inflates it and bind
 * only casts the root, so there are no ID lookups and nothing can be reported as missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.bet.R;

/** View binding of layout/item_crutch_point.xml. */
public final class ItemCrutchPointBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemCrutchPointBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrutchPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.item_crutch_point, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static ItemCrutchPointBinding bind(@NonNull View rootView) {

    // The only check is the cast: a root of any other class throws ClassCastException.
    return new ItemCrutchPointBinding((FrameLayout) rootView);
  }
}
