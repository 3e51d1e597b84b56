/*
 * Holds the views of the championship-title layout: inflate creates the layout's views and hands
 * the root to bind, which finds the one text view by ID and wraps it with the root in a binding
 * whose getRoot returns that root.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;
import com.welteza.app.bet.R;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/widget_champ_title.xml. */
public final class WidgetChampTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView champNameTextView;

  public WidgetChampTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.champNameTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetChampTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated detached, so the parent only supplies layout parameters; it is added
    // afterwards only when attachToParent is set, which then needs a non-null parent.
    View rootView = inflater.inflate(R.layout.widget_champ_title, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static WidgetChampTitleBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.champ_name_text_view;
    AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
    if (titleTextView == null) {
      // missing never returns: it throws a NullPointerException naming the absent ID's resource,
      // so a layout without champ_name_text_view fails here.
      return missing(rootView, id);
    }
    return new WidgetChampTitleBinding((ConstraintLayout) rootView, titleTextView);
  }

  private static WidgetChampTitleBinding missing(View rootView, int id) {
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
