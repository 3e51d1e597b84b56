package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;

import j2.a_2;

public final class InputFormBinding implements a_2 {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LoadingButton submitButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditTextWrapper input;

  /**
   * root and container are both ConstraintLayout. Passing them in the wrong order compiles, but
   * then b() returns the inner container.
   */
  public InputFormBinding(@NonNull ConstraintLayout root, @NonNull LoadingButton submitButton,
      @NonNull ConstraintLayout container, @NonNull EditTextWrapper input) {
    this.root = root;
    this.submitButton = submitButton;
    this.container = container;
    this.input = input;
  }

  @Override
  @NonNull
  public View b() {
    return root;
  }
}
