package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;

import j2.a_2;

/**
 * The root is a NestedScrollView. footerScroll is a second scroll view, and b() returns root, not
 * footerScroll.
 */
public final class CheckoutFormBinding implements a_2 {
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final EditTextWrapper firstField;

  @NonNull
  public final EditTextWrapper secondField;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final EditTextWrapper thirdField;

  @NonNull
  public final EditTextWrapper fourthField;

  @NonNull
  public final LoadingButton button;

  @NonNull
  public final NestedScrollView footerScroll;

  /**
   * Four EditTextWrapper, two AppCompatTextView and two NestedScrollView parameters share types.
   * The compiler cannot catch a swapped pair, so keep the argument order matching the fields.
   */
  public CheckoutFormBinding(@NonNull NestedScrollView root, @NonNull AppCompatCheckBox checkBox,
      @NonNull AppCompatTextView label, @NonNull EditTextWrapper firstField,
      @NonNull EditTextWrapper secondField, @NonNull AppCompatTextView hintText,
      @NonNull EditTextWrapper thirdField, @NonNull EditTextWrapper fourthField,
      @NonNull LoadingButton button, @NonNull NestedScrollView footerScroll) {
    this.root = root;
    this.checkBox = checkBox;
    this.label = label;
    this.firstField = firstField;
    this.secondField = secondField;
    this.hintText = hintText;
    this.thirdField = thirdField;
    this.fourthField = fourthField;
    this.button = button;
    this.footerScroll = footerScroll;
  }

  @Override
  @NonNull
  public View b() {
    return root;
  }
}
