/*
 * Wraps the resolution-item layout, whose root is itself a TextView, so there is no child to look
 * up and bind only casts the root.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.bet.R;

/** View binding of layout/widget_player_control_view_resolution_item.xml. */
public final class WidgetPlayerControlViewResolutionItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public WidgetPlayerControlViewResolutionItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPlayerControlViewResolutionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is set, which
    // then needs a non-null parent.
    View rootView = inflater.inflate(R.layout.widget_player_control_view_resolution_item, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static WidgetPlayerControlViewResolutionItemBinding bind(@NonNull View rootView) {

    // A root of any other type fails here with a ClassCastException.
    return new WidgetPlayerControlViewResolutionItemBinding((TextView) rootView);
  }
}
