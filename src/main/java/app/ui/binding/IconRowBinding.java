/*
 * Binds a row laid out in a ConstraintLayout with three icons, a progress bar and a divider. It
 * can be built directly from views or through bind, which finds each child by its resource id in
 * an already inflated root and passes the results to the constructor.
 */
package app.ui.binding;

import com.welteza.app.bet.R;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IconRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View divider;

  /**
   * Arguments follow field order; the three icons share a type, so the compiler cannot catch them
   * being swapped.
   */
  public IconRowBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView iconOne,
      @NonNull AppCompatImageView iconTwo, @NonNull AppCompatImageView iconThree,
      @NonNull ProgressBar progressBar, @NonNull View divider) {
    this.rootView = rootView;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.progressBar = progressBar;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * The root must be a ConstraintLayout, or the first cast throws ClassCastException. Each child
   * is looked up under the root with Views.required and cast to its field type; divider stays a
   * plain View, so any view type with that id passes.
   */
  @NonNull
  public static IconRowBinding bind(@NonNull View rootView) {
    return new IconRowBinding((ConstraintLayout) rootView,
        (AppCompatImageView) Views.required(rootView, R.id.icon_one),
        (AppCompatImageView) Views.required(rootView, R.id.icon_two),
        (AppCompatImageView) Views.required(rootView, R.id.icon_three),
        (ProgressBar) Views.required(rootView, R.id.progress_bar),
        Views.required(rootView, R.id.divider));
  }
}
