/*
 * Binds a two-input form with a single loading submit button and an inner scroll view, with a
 * NestedScrollView root. The constructor copies each reference into a final field and getRoot
 * returns the outer scroll view. The binding keeps no state beyond these references.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;

public final class FormScreenBinding2 implements ViewBinding {
  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final EditTextWrapper firstInput;

  @NonNull
  public final EditTextWrapper secondInput;

  @NonNull
  public final LoadingButton submitButton;

  @NonNull
  public final NestedScrollView rootScrollView;

  /**
   * The two inputs share a type, so their argument order alone decides which one becomes
   * firstInput.
   */
  public FormScreenBinding2(@NonNull NestedScrollView rootScrollView,
      @NonNull EditTextWrapper firstInput, @NonNull EditTextWrapper secondInput,
      @NonNull NestedScrollView contentScrollView, @NonNull LoadingButton submitButton) {
    this.rootScrollView = rootScrollView;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.contentScrollView = contentScrollView;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootScrollView;
  }
}
