package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import j2.a_2;

public final class LabelPairBinding implements a_2 {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatTextView value;

  /**
   * label and value are both AppCompatTextView, so swapping them compiles. divider accepts any
   * View.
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
  public View b() {
    return root;
  }
}
