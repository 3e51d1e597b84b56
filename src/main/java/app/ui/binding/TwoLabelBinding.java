/*
 * Binds the two_label layout: inflate builds the tree, and bind finds label, value and footer by
 * id through Views.required and passes the root cast to ConstraintLayout.
 */
package app.ui.binding;

import com.welteza.app.bet.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TwoLabelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final AppCompatTextView value;

  /**
   * Takes label, value, root, footer, an order different from the fields. label and value share a
   * type, as do root and footer, so order alone keeps each pair apart.
   */
  public TwoLabelBinding(@NonNull AppCompatTextView label, @NonNull AppCompatTextView value,
      @NonNull ConstraintLayout root, @NonNull ConstraintLayout footer) {
    this.root = root;
    this.label = label;
    this.footer = footer;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static TwoLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached and added only when attachToParent is true, which then needs a non-null
    // parent.
    View rootView = inflater.inflate(R.layout.two_label, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static TwoLabelBinding bind(@NonNull View rootView) {
    // rootView goes in the third slot, not the first, to match the constructor.
    return new TwoLabelBinding((AppCompatTextView) Views.required(rootView, R.id.label),
        (AppCompatTextView) Views.required(rootView, R.id.value),
        (ConstraintLayout) rootView,
        (ConstraintLayout) Views.required(rootView, R.id.footer));
  }
}
