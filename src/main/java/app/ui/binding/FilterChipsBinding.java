/*
 * Inflates and binds a filter bar laid out in a ConstraintLayout: a RecyclerView, a
 * HorizontalScrollView, seven FilterChip views and a FrameLayout container. inflate creates the
 * view tree and delegates to bind, which resolves each child by id through Views.required and
 * casts it to its declared type. bind can also be called on a tree inflated elsewhere, as long as
 * its root is a ConstraintLayout carrying the same ids.
 */
package app.ui.binding;

import com.welteza.app.bet.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welteza.app.uiCore.widget.FilterChip;

import androidx.viewbinding.ViewBinding;

public final class FilterChipsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FilterChip fifthChip;

  @NonNull
  public final FilterChip firstChip;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FilterChip fourthChip;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final FilterChip secondChip;

  @NonNull
  public final FilterChip seventhChip;

  @NonNull
  public final FilterChip sixthChip;

  @NonNull
  public final FilterChip thirdChip;

  /**
   * The seven chips share a type, so arguments must follow the first-to-seventh order of this
   * parameter list. The order of the field assignments below makes no difference to which view a
   * field holds.
   */
  public FilterChipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull HorizontalScrollView scrollView,
      @NonNull FilterChip firstChip, @NonNull FilterChip secondChip,
      @NonNull FilterChip thirdChip, @NonNull FilterChip fourthChip,
      @NonNull FilterChip fifthChip, @NonNull FilterChip sixthChip,
      @NonNull FilterChip seventhChip, @NonNull FrameLayout containerLayout) {
    this.rootView = rootView;
    this.fifthChip = fifthChip;
    this.firstChip = firstChip;
    this.containerLayout = containerLayout;
    this.recyclerView = recyclerView;
    this.fourthChip = fourthChip;
    this.scrollView = scrollView;
    this.secondChip = secondChip;
    this.seventhChip = seventhChip;
    this.sixthChip = sixthChip;
    this.thirdChip = thirdChip;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterChipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets the parent only for layout params. Attaching is done by the explicit
    // addView, which needs a non-null parent when attachToParent is true.
    View rootView = inflater.inflate(R.layout.filter_chips, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static FilterChipsBinding bind(@NonNull View rootView) {
    // Lookups run in parameter order, recycler view first and container last. A cast fails with
    // ClassCastException when an id names a view of another type.
    return new FilterChipsBinding((ConstraintLayout) rootView,
        (RecyclerView) Views.required(rootView, R.id.recycler_view),
        (HorizontalScrollView) Views.required(rootView, R.id.scroll_view),
        (FilterChip) Views.required(rootView, R.id.first_chip),
        (FilterChip) Views.required(rootView, R.id.second_chip),
        (FilterChip) Views.required(rootView, R.id.third_chip),
        (FilterChip) Views.required(rootView, R.id.fourth_chip),
        (FilterChip) Views.required(rootView, R.id.fifth_chip),
        (FilterChip) Views.required(rootView, R.id.sixth_chip),
        (FilterChip) Views.required(rootView, R.id.seventh_chip),
        (FrameLayout) Views.required(rootView, R.id.container_layout));
  }
}
