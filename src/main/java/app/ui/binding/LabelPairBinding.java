/*
 * Holds a root, a divider, and a label and value text pair, storing them as passed.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class LabelPairBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Typed as plain View, so any view class fits here.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatTextView value;

  /**
   * label and value share a type, so their order alone decides which is which.
   */
  public LabelPairBinding(@NonNull ConstraintLayout root, @NonNull View divider,
      @NonNull AppCompatTextView label, @NonNull AppCompatTextView value) {
    this.root = root;
    this.divider = divider;
    this.label = label;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
