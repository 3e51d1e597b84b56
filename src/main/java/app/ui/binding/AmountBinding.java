/*
 * Binds the amount layout: inflate builds the view tree, and bind finds the amount, icon and label
 * children by id through Views.required, casting each to its field type and the root to
 * ConstraintLayout.
 */
package app.ui.binding;

import com.welteza.app.bet.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welteza.app.uiCore.widget.AmountView;

import androidx.viewbinding.ViewBinding;

public final class AmountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AmountView amount;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView label;

  public AmountBinding(@NonNull ConstraintLayout root, @NonNull AmountView amount,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView label) {
    this.root = root;
    this.amount = amount;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static AmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, parent supplies layout parameters but the view is not added. The
    // add happens below only when asked, and then parent must be non-null.
    View rootView = inflater.inflate(R.layout.amount, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static AmountBinding bind(@NonNull View rootView) {
    // Arguments follow the constructor order root, amount, icon, label. A child of an unexpected
    // class fails its cast with ClassCastException.
    return new AmountBinding((ConstraintLayout) rootView,
        (AmountView) Views.required(rootView, R.id.amount),
        (AppCompatImageView) Views.required(rootView, R.id.icon),
        (AppCompatTextView) Views.required(rootView, R.id.label));
  }
}
