/*
 * Inflates layout item_payment_used_title and binds its single right_text view. inflate builds the
 * tree, attaches it to the parent only when asked, then calls bind. bind looks up right_text,
 * throws a NullPointerException naming the ID if it is absent, and otherwise casts the root to
 * FrameLayout and constructs the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welteza.app.bet.R;

/** View binding of layout/item_payment_used_title.xml. */
public final class ItemPaymentUsedTitleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView rightText;

  public ItemPaymentUsedTitleBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView rightText) {
    this.rootView = rootView;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentUsedTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.item_payment_used_title, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static ItemPaymentUsedTitleBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.right_text;
    AppCompatTextView rightText = ViewBindings.findChildViewById(rootView, id);
    // A missing text view is reported before the root cast, so the error names the absent ID even
    // if the root type is also wrong.
    if (rightText == null) {
      return missing(rootView, id);
    }
    return new ItemPaymentUsedTitleBinding((FrameLayout) rootView, rightText);
  }

  /**
   * Never returns; its return type only lets bind use return missing(...).
   */
  private static ItemPaymentUsedTitleBinding missing(View rootView, int id) {
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
