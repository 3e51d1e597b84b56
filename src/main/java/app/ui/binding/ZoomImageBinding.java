/*
 * Holds a ConstraintLayout root, an icon and a zoomable TouchImageView, stored as passed.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.TouchImageView;


/**
 * getRoot() returns the ConstraintLayout root, not the zoomable image inside it.
 */
public final class ZoomImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TouchImageView zoomImage;

  /**
   * root comes first, then icon and zoomImage. The constructor does no lookup, so callers must
   * supply views that were already found.
   */
  public ZoomImageBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView icon,
      @NonNull TouchImageView zoomImage) {
    this.root = root;
    this.icon = icon;
    this.zoomImage = zoomImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
