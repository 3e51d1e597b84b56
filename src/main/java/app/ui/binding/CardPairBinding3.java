/*
 * Inflates and wraps a CardView holding two ConstraintLayout sections, each paired with a divider
 * view. inflate builds the tree, optionally adds it to the parent, and then finds the four
 * children by id under the new root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.welteza.app.bet.R;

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

  /** Inflates R.layout.card_pair: a card with two sections, each under its divider. */
  @NonNull
  public static CardPairBinding3 inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout params, and the
    // explicit addView below attaches the view only when asked. If attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.card_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast needs the layout's top element to be a CardView. The four children are searched for
    // only under this root.
    return new CardPairBinding3((CardView) root, root.findViewById(R.id.first_divider),
        root.findViewById(R.id.first_layout), root.findViewById(R.id.second_divider),
        root.findViewById(R.id.second_layout));
  }
}
