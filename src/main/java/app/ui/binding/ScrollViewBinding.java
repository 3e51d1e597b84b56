/*
 * Inflates a layout whose root is a NestedScrollView and keeps only that root; bind does no child
 * lookups, so callers must find inner views themselves.
 */
package app.ui.binding;

import com.welteza.app.bet.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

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

  @NonNull
  public static ScrollViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached and added by hand when attachToParent is true, which then
    // needs a non-null parent.
    View rootView = inflater.inflate(R.layout.scroll_view, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static ScrollViewBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the given view is not a NestedScrollView.
    return new ScrollViewBinding((NestedScrollView) rootView);
  }
}
