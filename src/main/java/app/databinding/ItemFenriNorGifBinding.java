/*
 * Holds direct references to four views of a GIF row. It has no inflate or bind, so its creator
 * passes the views in, and getRoot returns rootView.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the layout that FenriNorGifItem binds. */
public final class ItemFenriNorGifBinding implements ViewBinding {
  @NonNull
  public final View gifSelectedView;

  @NonNull
  public final AppCompatImageView gifImageView;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  /**
   * Two parameters share the ConstraintLayout type, so passing rootView and layout in swapped
   * order compiles and goes unnoticed.
   */
  public ItemFenriNorGifBinding(@NonNull View gifSelectedView,
      @NonNull AppCompatImageView gifImageView,
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout) {
    this.gifSelectedView = gifSelectedView;
    this.gifImageView = gifImageView;
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
