/*
 * Wraps a NestedScrollView layout together with a second NestedScrollView found inside it by id,
 * and exposes both as final fields; bind is the only way shown to build one from an existing view.
 */
package app.ui.binding;

import com.welteza.app.bet.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class DualScrollViewBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView root;

  public DualScrollViewBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DualScrollViewBinding bind(@NonNull View rootView) {
    // Both casts throw ClassCastException if the view passed in, or the one Views.required returns
    // for R.id.root, is not a NestedScrollView.
    return new DualScrollViewBinding((NestedScrollView) rootView,
        (NestedScrollView) Views.required(rootView, R.id.root));
  }
}
