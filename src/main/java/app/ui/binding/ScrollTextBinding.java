/*
 * Binds the scroll_text layout, a NestedScrollView root holding one text view. inflate builds the
 * tree and hands it to bind, which looks up content_text and calls the constructor.
 */
package app.ui.binding;

import com.welteza.app.bet.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

public final class ScrollTextBinding implements ViewBinding {

    @NonNull public final NestedScrollView rootView;
    @NonNull public final AppCompatTextView contentText;
    /**
     * The text view comes first and the root second, the reverse of the field order. bind passes
     * them in this same order.
     */
    public ScrollTextBinding(
            @NonNull AppCompatTextView contentText,
            @NonNull NestedScrollView rootView
    ) {
        this.rootView = rootView;
        this.contentText = contentText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static ScrollTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which the NestedScrollView
    // cast in bind needs. A true attachToParent requires a non-null parent for addView.
    View rootView = inflater.inflate(R.layout.scroll_text, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static ScrollTextBinding bind(@NonNull View rootView) {
    // The root must really be a NestedScrollView, or the cast throws ClassCastException.
    return new ScrollTextBinding((AppCompatTextView) Views.required(rootView, R.id.content_text),
        (NestedScrollView) rootView);
  }
}
