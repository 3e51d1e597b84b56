/*
 * Holds direct references to the views of a card split into three ConstraintLayout sections, each
 * paired with a divider view. The static inflate builds the view tree and passes each view to the
 * constructor, which keeps it in a final field. getRoot hands back the outer CardView for placing
 * the card.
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

public final class CardGridBinding implements ViewBinding {
  @NonNull
  public final View firstDivider;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final ConstraintLayout thirdLayout;

  @NonNull
  public final CardView rootCard;

  public CardGridBinding(@NonNull CardView rootCard, @NonNull View firstDivider,
      @NonNull ConstraintLayout firstLayout, @NonNull View secondDivider,
      @NonNull ConstraintLayout secondLayout, @NonNull View thirdDivider,
      @NonNull ConstraintLayout thirdLayout) {
    this.rootCard = rootCard;
    this.firstDivider = firstDivider;
    this.firstLayout = firstLayout;
    this.secondDivider = secondDivider;
    this.secondLayout = secondLayout;
    this.thirdDivider = thirdDivider;
    this.thirdLayout = thirdLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootCard;
  }

  /** Inflates R.layout.card_grid: a card with three sections, each under its divider. */
  @NonNull
  public static CardGridBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater give the root layout params
    // that suit that parent, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.card_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is cast to CardView, so a layout whose top element is another type fails here with
    // a ClassCastException. The six children are fetched by id in the constructor's argument
    // order.
    return new CardGridBinding((CardView) root, root.findViewById(R.id.first_divider),
        root.findViewById(R.id.first_layout), root.findViewById(R.id.second_divider),
        root.findViewById(R.id.second_layout), root.findViewById(R.id.third_divider),
        root.findViewById(R.id.third_layout));
  }
}
