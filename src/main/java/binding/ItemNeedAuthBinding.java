/*
 * Wraps a layout made of its FrameLayout root alone, holding no child views; getRoot returns the
 * root exactly as passed to the constructor.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of the layout that NeedAuthItem binds. */
public final class ItemNeedAuthBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemNeedAuthBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
