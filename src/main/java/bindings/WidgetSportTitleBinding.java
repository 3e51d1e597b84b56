/*
 * Pairs a SportName root view with its title text view; it has no inflate or bind, so whoever
 * builds it must supply both views already found.
 */
package bindings;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.uiCore.widget.SportAndChampTitle.SportName;

/** View binding of the layout that SportAndChampTitle binds. */
public final class WidgetSportTitleBinding implements ViewBinding {
  @NonNull
  public final SportName rootView;

  @NonNull
  public final AppCompatTextView titleTextView;

  public WidgetSportTitleBinding(@NonNull SportName rootView,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
