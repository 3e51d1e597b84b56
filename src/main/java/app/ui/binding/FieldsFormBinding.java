/*
 * Holds the views of a scrolling form with a label and four text fields. The constructor only
 * stores its arguments and does no lookup or inflation.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.EditTextWrapper;


/**
 * getRoot() returns the outer NestedScrollView root, not the inner container or footerScroll.
 */
public final class FieldsFormBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final EditTextWrapper firstField;

  @NonNull
  public final EditTextWrapper secondField;

  @NonNull
  public final EditTextWrapper thirdField;

  @NonNull
  public final EditTextWrapper fourthField;

  @NonNull
  public final NestedScrollView footerScroll;

  /**
   * firstField to fourthField all share EditTextWrapper, and root and footerScroll share
   * NestedScrollView, so only argument order decides which view lands in each field.
   */
  public FieldsFormBinding(@NonNull NestedScrollView root, @NonNull ConstraintLayout container,
      @NonNull AppCompatTextView label, @NonNull EditTextWrapper firstField,
      @NonNull EditTextWrapper secondField, @NonNull EditTextWrapper thirdField,
      @NonNull EditTextWrapper fourthField, @NonNull NestedScrollView footerScroll) {
    this.root = root;
    this.container = container;
    this.label = label;
    this.firstField = firstField;
    this.secondField = secondField;
    this.thirdField = thirdField;
    this.fourthField = fourthField;
    this.footerScroll = footerScroll;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
