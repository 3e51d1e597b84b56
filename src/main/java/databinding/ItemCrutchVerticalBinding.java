/*
 * Holds just the FrameLayout root of a layout with no bound children. bind performs no lookups,
 * only a cast. inflate inflates the layout detached, adds the view to parent when attachToParent
 * is true, and returns bind's result.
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

/** View binding of layout/item_crutch_vertical.xml. */
public final class ItemCrutchVerticalBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemCrutchVerticalBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrutchVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it.
    View rootView = inflater.inflate(R.layout.item_crutch_vertical, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static ItemCrutchVerticalBinding bind(@NonNull View rootView) {

    return new ItemCrutchVerticalBinding((FrameLayout) rootView);
  }
}
