package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class ImageTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ConstraintLayout footer;

  /**
   * root is the third argument, after icon and title. It shares a type with footer, so swapping
   * them compiles and changes what getRoot() returns.
   */
  public ImageTextBinding(@NonNull AppCompatImageView icon, @NonNull AppCompatTextView title,
      @NonNull ConstraintLayout root, @NonNull ConstraintLayout footer) {
    this.root = root;
    this.icon = icon;
    this.title = title;
    this.footer = footer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
