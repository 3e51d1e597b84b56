/*
 * Binds item_rb_logo, whose binding holds only its FrameLayout root: inflate creates the layout
 * and bind wraps it, with no child lookups.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.bet.R;

/** View binding of layout/item_rb_logo.xml. */
public final class ItemRbLogoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemRbLogoBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRbLogoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.item_rb_logo, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static ItemRbLogoBinding bind(@NonNull View rootView) {

    // No ids are looked up, so this never reports a missing view; a root that is not a FrameLayout
    // fails the cast instead.
    return new ItemRbLogoBinding((FrameLayout) rootView);
  }
}
