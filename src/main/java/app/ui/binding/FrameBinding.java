package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;


/**
 * Wraps a single FrameLayout, which getRoot() returns as the root view.
 */
public final class FrameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  public FrameBinding(@NonNull FrameLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
