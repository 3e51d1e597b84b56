/*
 * Inflates layout item_sport_header and binds its sport name text and sport image by ID, together
 * with the FrameLayout root. inflate builds the tree and delegates to bind. bind looks up
 * sport_name_text_view, then sport_image_view, and throws naming the first one absent, so a layout
 * lacking both reports only the text view.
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
import androidx.viewbinding.ViewBindings;
import com.welteza.app.bet.R;

/** View binding of layout/item_sport_header.xml. */
public final class ItemSportHeaderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView sportNameTextView;

  @NonNull
  public final AppCompatImageView sportImageView;

  public ItemSportHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView sportNameTextView,
      @NonNull AppCompatImageView sportImageView) {
    this.rootView = rootView;
    this.sportNameTextView = sportNameTextView;
    this.sportImageView = sportImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attached during inflation so bind gets this layout's root rather than parent; the attach
    // that follows is optional.
    View rootView = inflater.inflate(R.layout.item_sport_header, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static ItemSportHeaderBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.sport_name_text_view;
    AppCompatTextView sportNameTextView = ViewBindings.findChildViewById(rootView, id);
    if (sportNameTextView == null) {
      return missing(rootView, id);
    }
    id = R.id.sport_image_view;
    AppCompatImageView sportImageView = ViewBindings.findChildViewById(rootView, id);
    if (sportImageView == null) {
      return missing(rootView, id);
    }
    // The root cast happens only after both lookups succeed, so a missing child is reported before
    // a wrong root type.
    return new ItemSportHeaderBinding((FrameLayout) rootView, sportNameTextView, sportImageView);
  }

  /**
   * Always throws; getResourceName needs rootView's resources to turn the ID into a name.
   */
  private static ItemSportHeaderBinding missing(View rootView, int id) {
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
