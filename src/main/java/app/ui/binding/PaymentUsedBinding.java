/*
 * Binds a small payment row. inflate builds the layout, and bind finds the icon and text children
 * by id and wraps them with the FrameLayout root. A missing child stops the bind through missing,
 * which throws instead of returning.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welteza.app.bet.R;

/** View binding of layout/payment_used.xml. */
public final class PaymentUsedBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView textView;

  public PaymentUsedBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView iconView,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentUsedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching so parent can still supply layout params. It is
    // added below only when asked, and a null parent with attachToParent set to true throws at
    // addView.
    View rootView = inflater.inflate(R.layout.payment_used, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static PaymentUsedBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so missing always reports the id that just failed.
    // icon_view is checked first, so when both children are absent the error names icon_view.
    int id;
    id = R.id.icon_view;
    AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
    if (iconView == null) {
      // missing never returns normally; its return type only lets this line compile as a return.
      return missing(rootView, id);
    }
    id = R.id.text_view;
    AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
    if (textView == null) {
      return missing(rootView, id);
    }
    // The root must be a FrameLayout or this cast throws ClassCastException.
    return new PaymentUsedBinding((FrameLayout) rootView, iconView, textView);
  }

  private static PaymentUsedBinding missing(View rootView, int id) {
    // getResourceName turns the numeric id into its resource name, so the message names the view
    // instead of a bare number.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
