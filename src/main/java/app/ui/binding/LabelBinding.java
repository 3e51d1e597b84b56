/*
 * Pairs a single text view with its ConstraintLayout root, which getRoot() returns.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class LabelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView labelTextView;

  /**
   * label comes before root, and the label argument is stored as labelTextView.
   */
  public LabelBinding(@NonNull AppCompatTextView label, @NonNull ConstraintLayout root) {
    this.root = root;
    this.labelTextView = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
