/*
 * Pairs a LinearLayout root with one divider view. The constructor stores both references, and
 * getRoot returns the linear layout for placing the row.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearContainerBinding implements ViewBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout rootLayout;

  public LinearContainerBinding(@NonNull LinearLayout rootLayout, @NonNull View divider) {
    this.rootLayout = rootLayout;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
