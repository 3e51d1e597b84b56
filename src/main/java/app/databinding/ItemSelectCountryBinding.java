/*
 * Holds the country row's root and its two text views, the country info and the phone prefix,
 * exactly as its creator passes them; getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the layout that SelectCountryItem binds. */
public final class ItemSelectCountryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView countryInfoTextView;

  @NonNull
  public final AppCompatTextView phonePrefixTextView;

  /**
   * Both text parameters have the same type, so their order must match the declaration or the
   * texts land in swapped views.
   */
  public ItemSelectCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView countryInfoTextView,
      @NonNull AppCompatTextView phonePrefixTextView) {
    this.rootView = rootView;
    this.countryInfoTextView = countryInfoTextView;
    this.phonePrefixTextView = phonePrefixTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
