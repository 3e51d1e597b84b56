/*
 * Binds a header item whose FrameLayout root contains a ConstraintLayout content layout, three
 * icon images and an arrow image, a title text and an info container. inflate creates the tree and
 * calls bind. bind resolves the seven children in a fixed order and routes the first absent one to
 * missing, which throws. Otherwise it builds the binding with all fields set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welteza.app.bet.R;

/** View binding of layout/item_champ_header.xml. */
public final class ItemChampHeaderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final FrameLayout infoContainer;

  @NonNull
  public final AppCompatImageView iconStart;

  @NonNull
  public final AppCompatImageView iconEnd;

  /**
   * Stores the views as given with no validation; only bind checks that each one exists.
   */
  public ItemChampHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatImageView arrowImage,
      @NonNull AppCompatTextView titleText,
      @NonNull FrameLayout infoContainer,
      @NonNull AppCompatImageView iconStart,
      @NonNull AppCompatImageView iconEnd) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.arrowImage = arrowImage;
    this.titleText = titleText;
    this.infoContainer = infoContainer;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChampHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false uses parent for layout params only; the optional addView
    // afterwards needs a non-null parent.
    View rootView = inflater.inflate(R.layout.item_champ_header, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static ItemChampHeaderBinding bind(@NonNull View rootView) {
    // id holds the current lookup's ID so the failure path can report which child was not found.
    int id;
    id = R.id.content_layout;
    ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
    if (contentLayout == null) {
      return missing(rootView, id);
    }
    id = R.id.icon_image;
    AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
    if (iconImage == null) {
      return missing(rootView, id);
    }
    id = R.id.arrow_image;
    AppCompatImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
    if (arrowImage == null) {
      return missing(rootView, id);
    }
    // Example: when title_text is absent, contentLayout, iconImage and arrowImage are found first.
    // missing then reports title_text, and infoContainer, iconStart and iconEnd are never looked
    // up.
    id = R.id.title_text;
    AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
    if (titleText == null) {
      return missing(rootView, id);
    }
    id = R.id.info_container;
    FrameLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
    if (infoContainer == null) {
      return missing(rootView, id);
    }
    id = R.id.icon_start;
    AppCompatImageView iconStart = ViewBindings.findChildViewById(rootView, id);
    if (iconStart == null) {
      return missing(rootView, id);
    }
    id = R.id.icon_end;
    AppCompatImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
    if (iconEnd == null) {
      return missing(rootView, id);
    }
    // Requires the layout root to be a FrameLayout; otherwise the cast throws ClassCastException.
    return new ItemChampHeaderBinding((FrameLayout) rootView, contentLayout, iconImage, arrowImage, titleText, infoContainer, iconStart, iconEnd);
  }

  /**
   * Always throws. The return type lets bind exit with return missing(...), and getResourceName
   * turns the numeric ID into a readable name for the message.
   */
  private static ItemChampHeaderBinding missing(View rootView, int id) {
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
