package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class CardPairBinding3 implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final ConstraintLayout secondLayout;

  /**
   * Arguments alternate divider and layout, first section then second. The two dividers share a
   * type, as do the two layouts, so swaps compile.
   */
  public CardPairBinding3(@NonNull CardView rootView, @NonNull View firstDivider,
      @NonNull ConstraintLayout firstLayout, @NonNull View secondDivider,
      @NonNull ConstraintLayout secondLayout) {
    this.rootView = rootView;
    this.firstDivider = firstDivider;
    this.firstLayout = firstLayout;
    this.secondDivider = secondDivider;
    this.secondLayout = secondLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
