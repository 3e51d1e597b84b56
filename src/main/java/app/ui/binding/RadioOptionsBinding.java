/*
 * Binds a two-choice selector: a ConstraintLayout root with a title, a subtitle and two option
 * rows, each row a ConstraintLayout holding one AppCompatRadioButton. The binding only keeps
 * references; nothing here links the two radio buttons to each other.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RadioOptionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ConstraintLayout radioGroupOne;

  @NonNull
  public final AppCompatRadioButton radioOne;

  @NonNull
  public final ConstraintLayout radioGroupTwo;

  @NonNull
  public final AppCompatRadioButton radioTwo;

  @NonNull
  public final AppCompatTextView subtitle;

  /**
   * Each group layout comes just before its radio button in the argument list, matching field
   * order; the two groups share a type, as do the two buttons.
   */
  public RadioOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull ConstraintLayout radioGroupOne,
      @NonNull AppCompatRadioButton radioOne, @NonNull ConstraintLayout radioGroupTwo,
      @NonNull AppCompatRadioButton radioTwo, @NonNull AppCompatTextView subtitle) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.radioGroupOne = radioGroupOne;
    this.radioOne = radioOne;
    this.radioGroupTwo = radioGroupTwo;
    this.radioTwo = radioTwo;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
