/*
 * Inflates layout item_line_champ and resolves four child views by resource ID into final fields,
 * failing fast if any is absent. inflate builds the view tree and delegates to bind, which does
 * the lookups in a fixed order and constructs the binding. A caller holding an already inflated
 * view can call bind directly, but its root must be a FrameLayout because bind casts it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welteza.app.bet.R;

/** View binding of layout/item_line_champ.xml. */
public final class ItemLineChampBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final AppCompatTextView secondaryText;

  @NonNull
  public final View dividerView;

  public ItemLineChampBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout footerLayout,
      @NonNull AppCompatTextView primaryText,
      @NonNull AppCompatTextView secondaryText,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.footerLayout = footerLayout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLineChampBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false for attachToRoot lets the parent supply layout parameters without adding the
    // view. Attaching is done separately below, so bind always receives the inflated root rather
    // than the parent.
    View rootView = inflater.inflate(R.layout.item_line_champ, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static ItemLineChampBinding bind(@NonNull View rootView) {
    // id is reused for each lookup so that, on failure, missing reports the exact ID just
    // searched. The first absent view stops the search.
    int id;
    id = R.id.footer_layout;
    ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
    if (footerLayout == null) {
      return missing(rootView, id);
    }
    id = R.id.primary_text;
    AppCompatTextView primaryText = ViewBindings.findChildViewById(rootView, id);
    if (primaryText == null) {
      return missing(rootView, id);
    }
    id = R.id.secondary_text;
    AppCompatTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
    if (secondaryText == null) {
      return missing(rootView, id);
    }
    id = R.id.divider_view;
    View dividerView = ViewBindings.findChildViewById(rootView, id);
    if (dividerView == null) {
      return missing(rootView, id);
    }
    return new ItemLineChampBinding((FrameLayout) rootView, footerLayout, primaryText, secondaryText, dividerView);
  }

  /**
   * Always throws and never returns. The binding return type only lets callers write return
   * missing(...), so each failure branch ends the method. The message carries the full resource
   * name taken from rootView's resources.
   */
  private static ItemLineChampBinding missing(View rootView, int id) {
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
