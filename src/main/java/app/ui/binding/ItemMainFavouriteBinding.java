/*
 * Holds the views of one card row: a sport icon, two team-name text views, a championship name, a
 * date and a live label. The root and cardView are both typed CardView and stored separately.
 * getRoot returns rootView, and the constructor does not check whether cardView is the same
 * object.
 */
package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** View binding of the layout that MainFavouriteItem binds. */
public final class ItemMainFavouriteBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatTextView champNameTextView;

  @NonNull
  public final AppCompatTextView dateTextView;

  @NonNull
  public final AppCompatTextView liveLabelTextView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView sportImageView;

  @NonNull
  public final AppCompatTextView team1NameTextView;

  @NonNull
  public final AppCompatTextView team2NameTextView;

  /**
   * team1NameTextView comes before team2NameTextView. Every text parameter here shares the
   * AppCompatTextView type, so a reordered call would compile and put each text in the wrong view.
   */
  public ItemMainFavouriteBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView champNameTextView,
      @NonNull AppCompatTextView dateTextView,
      @NonNull AppCompatTextView liveLabelTextView,
      @NonNull CardView cardView,
      @NonNull AppCompatImageView sportImageView,
      @NonNull AppCompatTextView team1NameTextView,
      @NonNull AppCompatTextView team2NameTextView) {
    this.rootView = rootView;
    this.champNameTextView = champNameTextView;
    this.dateTextView = dateTextView;
    this.liveLabelTextView = liveLabelTextView;
    this.cardView = cardView;
    this.sportImageView = sportImageView;
    this.team1NameTextView = team1NameTextView;
    this.team2NameTextView = team2NameTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
