package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import j2.a_2;

public final class ImageTextBinding implements a_2 {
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
   * them compiles and changes what b() returns.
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
  public View b() {
    return root;
  }
}
