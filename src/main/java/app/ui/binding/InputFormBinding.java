package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;


public final class InputFormBinding implements ViewBinding {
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
   * then getRoot() returns the inner container.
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
  public View getRoot() {
    return root;
  }
}
