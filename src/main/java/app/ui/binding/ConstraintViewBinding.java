/*
 * Pairs a ConstraintLayout root with a single divider view. The constructor stores both, and
 * getRoot returns the layout for placing the row.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintViewBinding implements ViewBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout rootLayout;

  public ConstraintViewBinding(@NonNull ConstraintLayout rootLayout, @NonNull View divider) {
    this.rootLayout = rootLayout;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
