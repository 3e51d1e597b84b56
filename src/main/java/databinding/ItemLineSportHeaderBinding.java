/*
 * Inflates layout item_line_sport_header and binds its one required child, title_text, together
 * with the FrameLayout root. inflate creates the tree and hands it to bind. bind can also wrap a
 * view inflated elsewhere, and it throws if title_text is absent or if the root is not a
 * FrameLayout.
 */
package databinding;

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

/** View binding of layout/item_line_sport_header.xml. */
public final class ItemLineSportHeaderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  public ItemLineSportHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLineSportHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the returned view is the row itself. Attaching afterwards keeps bind
    // from receiving the parent instead.
    View rootView = inflater.inflate(R.layout.item_line_sport_header, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static ItemLineSportHeaderBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.title_text;
    AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
    if (titleText == null) {
      return missing(rootView, id);
    }
    return new ItemLineSportHeaderBinding((FrameLayout) rootView, titleText);
  }

  /**
   * Throws a NullPointerException naming the missing ID. The return type exists only so bind can
   * return its result.
   */
  private static ItemLineSportHeaderBinding missing(View rootView, int id) {
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
