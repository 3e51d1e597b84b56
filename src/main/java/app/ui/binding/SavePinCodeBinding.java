/*
 * Inflates the save-PIN-code layout and binds its root and PinCodeView. inflate builds the view
 * tree without attaching it, checks that the required children exist, and throws with the missing
 * id's resource name if one is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.welteza.app.bet.R;
import com.welteza.app.widget.PinCodeView;

public final class SavePinCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PinCodeView pinCodeView;

  public SavePinCodeBinding(@NonNull ConstraintLayout rootView, @NonNull PinCodeView pinCodeView) {
    this.rootView = rootView;
    this.pinCodeView = pinCodeView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated with attachToRoot false, so the caller must add getRoot to a parent
   * itself; parent only supplies layout parameters.
   */
  @NonNull
  public static SavePinCodeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent
) {
    View root = inflater.inflate(R.layout.fragment_save_pin_code, parent, false);
    int id;
    // The labelled block runs the lookups in order; a break records the first absent id in id and
    // jumps to the throw, so later views are not looked up once an earlier one is missing.
    missingId: {
      PinCodeView pinCodeView = ViewBindings.findChildViewById(root, R.id.pin_code_view);
      if (pinCodeView == null) {
        id = R.id.pin_code_view;
        break missingId;
      }
      ConstraintLayout rootLayout = (ConstraintLayout) root;

      // A missing title_text_view also aborts inflate, after pin_code_view has been found.
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(root, R.id.title_text_view);
      if (titleTextView == null) {
        id = R.id.title_text_view;
        break missingId;
      }

      return new SavePinCodeBinding(rootLayout, pinCodeView);
    }
    // getResourceName turns the int id into its full resource name for the exception message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
