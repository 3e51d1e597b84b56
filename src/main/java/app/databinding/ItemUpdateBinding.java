/*
 * Holds the update row's three text views, its root and a separate layout, as its creator passes
 * them. There is no inflate or bind here, and getRoot returns rootView.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the layout that UpdateItem binds. */
public final class ItemUpdateBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView contentTextView;

  @NonNull
  public final AppCompatTextView endListFormatTextView;

  @NonNull
  public final AppCompatTextView startListFormatTextView;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  /**
   * The three text views share one type and come first, with rootView fourth, so callers must
   * follow this order; a swap compiles and puts text in the wrong view.
   */
  public ItemUpdateBinding(@NonNull AppCompatTextView contentTextView,
      @NonNull AppCompatTextView endListFormatTextView,
      @NonNull AppCompatTextView startListFormatTextView,
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout) {
    this.contentTextView = contentTextView;
    this.endListFormatTextView = endListFormatTextView;
    this.startListFormatTextView = startListFormatTextView;
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
