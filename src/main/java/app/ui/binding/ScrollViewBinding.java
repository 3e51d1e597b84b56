package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * The only bound view here is the NestedScrollView, which is also the root.
 */
public final class ScrollViewBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  public ScrollViewBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
