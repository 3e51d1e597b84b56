/*
 * Inflates the promo-code editing layout and binds its six views into final fields in one step.
 * inflate creates the view tree and optionally adds it to a parent. It then looks up each child by
 * its layout id and casts it to the widget type the field expects. Field names differ from the
 * ids: titleText is bottom_hint_text_view, inputField is promo_code_edit_text, submitButton is
 * save_button and frame is toolbar_container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;

public final class EditTextFormBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final EditTextWrapper inputField;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LoadingButton submitButton;

  @NonNull
  public final FrameLayout frame;

  public EditTextFormBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull EditTextWrapper inputField,
      @NonNull ConstraintLayout container, @NonNull LoadingButton submitButton,
      @NonNull FrameLayout frame) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.inputField = inputField;
    this.container = container;
    this.submitButton = submitButton;
    this.frame = frame;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTextFormBinding2 inflate(@NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Passing false for attach still lets a non-null parent supply layout params for the root,
    // while the addView below does the attaching; when attachToParent is true, a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(com.welteza.app.bet.R.layout.fragment_edit_promo_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new EditTextFormBinding2((ConstraintLayout) root,
        (AppCompatTextView) Views.required(root, com.welteza.app.bet.R.id.bottom_hint_text_view),
        (EditTextWrapper) Views.required(root, com.welteza.app.bet.R.id.promo_code_edit_text),
        (ConstraintLayout) Views.required(root, com.welteza.app.bet.R.id.container),
        (LoadingButton) Views.required(root, com.welteza.app.bet.R.id.save_button),
        (FrameLayout) Views.required(root, com.welteza.app.bet.R.id.toolbar_container));
  }
}
