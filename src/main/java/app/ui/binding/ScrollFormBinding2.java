/*
 * Holds a scrolling form: a NestedScrollView root, a ConstraintLayout container, six
 * EditTextWrapper inputs, a radio group, a divider and a LoadingButton, plus a second
 * NestedScrollView reference named root. There is no factory here, so the caller finds each view
 * and passes all twelve in constructor order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;

public final class ScrollFormBinding2 implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditTextWrapper firstInput;

  @NonNull
  public final EditTextWrapper secondInput;

  @NonNull
  public final EditTextWrapper thirdInput;

  @NonNull
  public final LoadingButton submitButton;

  @NonNull
  public final EditTextWrapper fourthInput;

  @NonNull
  public final EditTextWrapper fifthInput;

  @NonNull
  public final EditTextWrapper sixthInput;

  @NonNull
  public final View divider;

  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final NestedScrollView root;

  /**
   * The submit button sits between the third and fourth inputs in the parameter list; all six
   * inputs share one type, so passing them out of order compiles yet binds each field to a
   * different box on screen.
   */
  public ScrollFormBinding2(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout container, @NonNull EditTextWrapper firstInput,
      @NonNull EditTextWrapper secondInput, @NonNull EditTextWrapper thirdInput,
      @NonNull LoadingButton submitButton, @NonNull EditTextWrapper fourthInput,
      @NonNull EditTextWrapper fifthInput, @NonNull EditTextWrapper sixthInput,
      @NonNull View divider, @NonNull RadioGroup optionGroup, @NonNull NestedScrollView root) {
    this.rootView = rootView;
    this.container = container;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.submitButton = submitButton;
    this.fourthInput = fourthInput;
    this.fifthInput = fifthInput;
    this.sixthInput = sixthInput;
    this.divider = divider;
    this.optionGroup = optionGroup;
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
