/*
 * Holds the views of a CardView-rooted layout: an info image, a name text, a card view, a select
 * button image and a value text. Unlike the other bindings in this package it has no inflate or
 * bind, so an instance exists only when a caller resolves the views itself and passes them to the
 * constructor.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** View binding of the layout that BonusItem binds. */
public final class ItemBonus2Binding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatImageView infoImageView;

  @NonNull
  public final AppCompatTextView nameTextView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView selectButton;

  @NonNull
  public final AppCompatTextView valueTextView;

  /**
   * No lookup or null check happens here; the non-null annotations are the caller's obligation.
   */
  public ItemBonus2Binding(@NonNull CardView rootView,
      @NonNull AppCompatImageView infoImageView,
      @NonNull AppCompatTextView nameTextView,
      @NonNull CardView cardView,
      @NonNull AppCompatImageView selectButton,
      @NonNull AppCompatTextView valueTextView) {
    this.rootView = rootView;
    this.infoImageView = infoImageView;
    this.nameTextView = nameTextView;
    this.cardView = cardView;
    this.selectButton = selectButton;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
