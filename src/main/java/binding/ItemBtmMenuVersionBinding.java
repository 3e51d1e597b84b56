/*
 * Binds item_btm_menu_version to its FrameLayout root and four child views: inflate builds the
 * layout and hands it to bind, which finds each child by id in turn and then builds the binding. A
 * child that cannot be found stops bind at once with a NullPointerException naming that id, so an
 * added child view needs a field, a constructor parameter and a lookup in bind.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welteza.app.bet.R;

/** View binding of layout/item_btm_menu_version.xml. */
public final class ItemBtmMenuVersionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView updateButton;

  @NonNull
  public final AppCompatTextView versionButton;

  @NonNull
  public final View versionButtonDotView;

  @NonNull
  public final AppCompatTextView versionLabelTextView;

  public ItemBtmMenuVersionBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView updateButton,
      @NonNull AppCompatTextView versionButton,
      @NonNull View versionButtonDotView,
      @NonNull AppCompatTextView versionLabelTextView) {
    this.rootView = rootView;
    this.updateButton = updateButton;
    this.versionButton = versionButton;
    this.versionButtonDotView = versionButtonDotView;
    this.versionLabelTextView = versionLabelTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBtmMenuVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root, which bind later casts;
    // parent still supplies the layout parameters.
    View rootView = inflater.inflate(R.layout.item_btm_menu_version, parent, false);
    // Attaching needs a non-null parent; a null parent works only with attachToParent false.
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static ItemBtmMenuVersionBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.update_button;
    AppCompatTextView updateButton = ViewBindings.findChildViewById(rootView, id);
    if (updateButton == null) {
      return missing(rootView, id);
    }
    id = R.id.version_button;
    AppCompatTextView versionButton = ViewBindings.findChildViewById(rootView, id);
    if (versionButton == null) {
      return missing(rootView, id);
    }
    id = R.id.version_button_dot_view;
    View versionButtonDotView = ViewBindings.findChildViewById(rootView, id);
    if (versionButtonDotView == null) {
      return missing(rootView, id);
    }
    id = R.id.version_label_text_view;
    AppCompatTextView versionLabelTextView = ViewBindings.findChildViewById(rootView, id);
    if (versionLabelTextView == null) {
      return missing(rootView, id);
    }
    // The root must be a FrameLayout; any other root type fails this cast with a
    // ClassCastException.
    return new ItemBtmMenuVersionBinding((FrameLayout) rootView, updateButton, versionButton, versionButtonDotView, versionLabelTextView);
  }

  /**
   * Typed to return the binding only so bind can write return missing(...); it always throws.
   */
  private static ItemBtmMenuVersionBinding missing(View rootView, int id) {
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
