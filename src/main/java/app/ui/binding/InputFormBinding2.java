/*
 * Binds an input form whose root is a plain View rather than a layout type: an edit field, a
 * label, four text views and two dividers. Because rootView is typed as View, getRoot gives
 * callers no layout-specific methods without a cast.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class InputFormBinding2 implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatEditText inputField;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView textTwo;

  @NonNull
  public final AppCompatTextView textThree;

  @NonNull
  public final AppCompatTextView textFour;

  @NonNull
  public final View bottomDivider;

  /**
   * Nine arguments, five of them AppCompatTextView and three plain View, so the order labelText,
   * textOne to textFour, and divider before bottomDivider must match the field meaning; the
   * compiler will not catch a swap among them.
   */
  public InputFormBinding2(@NonNull View rootView, @NonNull AppCompatEditText inputField,
      @NonNull AppCompatTextView labelText, @NonNull View divider,
      @NonNull AppCompatTextView textOne, @NonNull AppCompatTextView textTwo,
      @NonNull AppCompatTextView textThree, @NonNull AppCompatTextView textFour,
      @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.inputField = inputField;
    this.labelText = labelText;
    this.divider = divider;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
