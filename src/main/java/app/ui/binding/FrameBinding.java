package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import j2.a_2;

/**
 * Wraps a single FrameLayout, which b() returns as the root view.
 */
public final class FrameBinding implements a_2 {
  @NonNull
  public final FrameLayout root;

  public FrameBinding(@NonNull FrameLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View b() {
    return root;
  }
}
