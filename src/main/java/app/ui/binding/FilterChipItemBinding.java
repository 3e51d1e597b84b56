/*
 * Inflates a layout whose top element is itself a FilterChip and exposes it twice, as rootView and
 * as chip, so both fields point at the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.welteza.app.bet.R;
import com.welteza.app.uiCore.widget.FilterChip;

import androidx.viewbinding.ViewBinding;

/** View Binding object for view R.layout.item_filter_chip. */
public final class FilterChipItemBinding implements ViewBinding {
  @NonNull
  public final FilterChip rootView;

  @NonNull
  public final FilterChip chip;

  public FilterChipItemBinding(@NonNull FilterChip rootView, @NonNull FilterChip chip) {
    this.rootView = rootView;
    this.chip = chip;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterChipItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.item_filter_chip, parent, false);
    // A null inflation result throws NullPointerException naming rootView before the cast is
    // tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's top element is not a FilterChip.
    FilterChip chip = (FilterChip) rootView;

    return new FilterChipItemBinding(chip, chip);
  }
}
