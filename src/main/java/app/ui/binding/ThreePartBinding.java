/*
 * Inflates the three_part layout and builds a binding from its FrameLayout root and three nested
 * bindings: header, footer and content. inflate creates the tree detached, optionally adds it to
 * parent, then delegates to bind, which finds each included root by id and passes it to that child
 * binding's own bind.
 */
package app.ui.binding;

import com.welteza.app.bet.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ThreePartBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LabelBinding2 header;

  @NonNull
  public final DualScrollViewBinding footer;

  @NonNull
  public final TabbedRefreshBinding content;

  public ThreePartBinding(@NonNull FrameLayout rootView, @NonNull LabelBinding2 header,
      @NonNull DualScrollViewBinding footer, @NonNull TabbedRefreshBinding content) {
    this.rootView = rootView;
    this.header = header;
    this.footer = footer;
    this.content = content;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreePartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps rootView as the layout's own root, which bind casts
    // to FrameLayout. parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    View rootView = inflater.inflate(R.layout.three_part, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Works on any already inflated three_part root, so a view obtained elsewhere can be bound
   * without inflating again.
   */
  @NonNull
  public static ThreePartBinding bind(@NonNull View rootView) {
    return new ThreePartBinding((FrameLayout) rootView,
        LabelBinding2.bind(Views.required(rootView, R.id.header)),
        DualScrollViewBinding.bind(Views.required(rootView, R.id.footer)),
        TabbedRefreshBinding.bind(Views.required(rootView, R.id.content)));
  }
}
