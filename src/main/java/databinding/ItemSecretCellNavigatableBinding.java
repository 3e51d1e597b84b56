/*
 * Inflates layout item_secret_cell_navigatable and binds three required children plus the
 * FrameLayout root into final fields. inflate creates the tree and calls bind. bind looks up
 * content_layout, icon_image and label in that order, stops at the first one absent and throws
 * with its name. A view inflated elsewhere can be passed straight to bind if its root is a
 * FrameLayout.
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

/** View binding of layout/item_secret_cell_navigatable.xml. */
public final class ItemSecretCellNavigatableBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView label;

  public ItemSecretCellNavigatableBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecretCellNavigatableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root rather than parent, which is
    // what bind needs. The optional attach happens next and needs a non-null parent.
    View rootView = inflater.inflate(R.layout.item_secret_cell_navigatable, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static ItemSecretCellNavigatableBinding bind(@NonNull View rootView) {
    // Each lookup first stores its ID in id, so a failure reports the ID just searched.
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
    id = R.id.label;
    AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
    if (label == null) {
      return missing(rootView, id);
    }
    // Cast here, after all child lookups succeed; a root of any other type fails with
    // ClassCastException.
    return new ItemSecretCellNavigatableBinding((FrameLayout) rootView, contentLayout, iconImage, label);
  }

  private static ItemSecretCellNavigatableBinding missing(View rootView, int id) {
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
