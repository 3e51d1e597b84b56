/*
 * Binds the views of the add-to-favourite dialog: three type rows, each paired with an image view,
 * plus a close image and an unsubscribe text button. Here the constructor takes only the root and
 * performs every child lookup itself with findViewById, so bind is just a cast and a constructor
 * call. inflate follows the same path as the other bindings: inflate detached, optionally attach,
 * then bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.bet.R;

/** View binding of layout/dialog_add_to_favourite_matches.xml. */
public final class DialogAddToFavouriteMatchesBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View addToFavouriteTypeLiteView;

  @NonNull
  public final View addToFavouriteTypeFullView;

  @NonNull
  public final View addToFavouriteTypeFavouriteView;

  @NonNull
  public final AppCompatImageView addToFavouritesCloseImageView;

  @NonNull
  public final AppCompatTextView addToFavouriteUnsubscribeButton;

  @NonNull
  public final AppCompatImageView addToFavouriteTypeLiteImageView;

  @NonNull
  public final AppCompatImageView addToFavouriteTypeFullImageView;

  @NonNull
  public final AppCompatImageView addToFavouriteTypeFavouriteImageView;

  /**
   * Takes only the root. All eight child references are resolved here by ID, so a binding can be
   * built from an already inflated tree with nothing but that root.
   */
  public DialogAddToFavouriteMatchesBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    // The three row views are typed plain View, so any view class in the layout may carry these
    // IDs. Their paired image views must be AppCompatImageView.
    this.addToFavouriteTypeLiteView = rootView.findViewById(R.id.add_to_favourite_type_lite_view);
    this.addToFavouriteTypeFullView = rootView.findViewById(R.id.add_to_favourite_type_full_view);
    this.addToFavouriteTypeFavouriteView = rootView.findViewById(R.id.add_to_favourite_type_favourite_view);
    this.addToFavouritesCloseImageView = rootView.findViewById(R.id.add_to_favourites_close_image_view);
    this.addToFavouriteUnsubscribeButton = rootView.findViewById(R.id.add_to_favourite_unsubscribe_button);
    this.addToFavouriteTypeLiteImageView = rootView.findViewById(R.id.add_to_favourite_type_lite_image_view);
    this.addToFavouriteTypeFullImageView = rootView.findViewById(R.id.add_to_favourite_type_full_image_view);
    this.addToFavouriteTypeFavouriteImageView = rootView.findViewById(R.id.add_to_favourite_type_favourite_image_view);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddToFavouriteMatchesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so the parent only lends layout parameters. When attachToParent
    // is true, the root is then added as the parent's last child.
    View rootView = inflater.inflate(R.layout.dialog_add_to_favourite_matches, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static DialogAddToFavouriteMatchesBinding bind(@NonNull View rootView) {

    // The cast runs before any lookup, so a root that is not a FrameLayout throws
    // ClassCastException before the constructor runs.
    return new DialogAddToFavouriteMatchesBinding((FrameLayout) rootView);
  }
}
