package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import j2.a_2;

public final class LabelBinding implements a_2 {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView labelTextView;

  /**
   * label comes before root, the reverse of the field order.
   */
  public LabelBinding(@NonNull AppCompatTextView label, @NonNull ConstraintLayout root) {
    this.root = root;
    this.labelTextView = label;
  }

  @Override
  @NonNull
  public View b() {
    return root;
  }
}
