/*
 * Holds typed references to the DalvaZa screen's views. These are a FrameLayout root, a toolbar
 * and a toolbar container, a date button and date value, the leaders RecyclerView, a prize fund
 * value and a rules button. It also holds the my-position block with its number, coefficient and
 * prize texts. The caller finds all twelve views, the root included, and passes them to the
 * constructor, since there is no inflate or bind method; getRoot returns the root FrameLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of the layout that DalvaZaFragment binds. */
public final class DalvaZaBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Toolbar dalvaZaToolbar;

  @NonNull
  public final AppCompatImageView dateButton;

  @NonNull
  public final AppCompatTextView dateValueTextView;

  @NonNull
  public final RecyclerView leadersRecyclerView;

  /**
   * Typed as a ConstraintLayout rather than a button class, so click handling is set on a layout
   * view.
   */
  @NonNull
  public final ConstraintLayout myPositionButton;

  @NonNull
  public final AppCompatTextView myPositionCoefficientTextView;

  @NonNull
  public final AppCompatTextView myPositionNumberValueTextView;

  @NonNull
  public final AppCompatTextView myPositionPrizeTextView;

  @NonNull
  public final AppCompatTextView prizeFundValueTextView;

  @NonNull
  public final AppCompatTextView rulesButton;

  @NonNull
  public final FrameLayout toolbarContainer;

  /**
   * Stores the twelve views as passed, with no checks. rootView and toolbarContainer are both
   * FrameLayouts, so mixing up those two arguments would compile and make getRoot return the
   * container.
   */
  public DalvaZaBinding(@NonNull FrameLayout rootView,
      @NonNull Toolbar dalvaZaToolbar,
      @NonNull AppCompatImageView dateButton,
      @NonNull AppCompatTextView dateValueTextView,
      @NonNull RecyclerView leadersRecyclerView,
      @NonNull ConstraintLayout myPositionButton,
      @NonNull AppCompatTextView myPositionCoefficientTextView,
      @NonNull AppCompatTextView myPositionNumberValueTextView,
      @NonNull AppCompatTextView myPositionPrizeTextView,
      @NonNull AppCompatTextView prizeFundValueTextView,
      @NonNull AppCompatTextView rulesButton,
      @NonNull FrameLayout toolbarContainer) {
    this.rootView = rootView;
    this.dalvaZaToolbar = dalvaZaToolbar;
    this.dateButton = dateButton;
    this.dateValueTextView = dateValueTextView;
    this.leadersRecyclerView = leadersRecyclerView;
    this.myPositionButton = myPositionButton;
    this.myPositionCoefficientTextView = myPositionCoefficientTextView;
    this.myPositionNumberValueTextView = myPositionNumberValueTextView;
    this.myPositionPrizeTextView = myPositionPrizeTextView;
    this.prizeFundValueTextView = prizeFundValueTextView;
    this.rulesButton = rulesButton;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
