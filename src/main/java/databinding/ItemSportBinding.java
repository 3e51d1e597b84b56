/*
 * Inflates layout item_sport and binds three required children plus its FrameLayout root. The
 * field names differ from the IDs: labelText comes from sport_name_text_view and iconImage from
 * sport_image_view, while contentFrame matches content_frame. bind checks them in that order and
 * throws at the first one absent; inflate just creates the tree and calls bind.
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

/** View binding of layout/item_sport.xml. */
public final class ItemSportBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final FrameLayout contentFrame;

  public ItemSportBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView labelText,
      @NonNull AppCompatImageView iconImage,
      @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.iconImage = iconImage;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root rather than the parent. A true
    // attachToParent then adds it, and that needs a non-null parent.
    View rootView = inflater.inflate(R.layout.item_sport, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static ItemSportBinding bind(@NonNull View rootView) {
    int id;
    // Looked up by sport_name_text_view, the same ID the sport header binding reads, yet stored as
    // labelText.
    id = R.id.sport_name_text_view;
    AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
    if (labelText == null) {
      return missing(rootView, id);
    }
    id = R.id.sport_image_view;
    AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
    if (iconImage == null) {
      return missing(rootView, id);
    }
    id = R.id.content_frame;
    // A FrameLayout child distinct from the root. A missing content_frame is only detected after
    // both earlier lookups pass.
    FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
    if (contentFrame == null) {
      return missing(rootView, id);
    }
    return new ItemSportBinding((FrameLayout) rootView, labelText, iconImage, contentFrame);
  }

  private static ItemSportBinding missing(View rootView, int id) {
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
