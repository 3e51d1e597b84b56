package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welteza.app.uiCore.widget.TrimmedTextView;

import j2.a_2;

public final class ProfileHeaderBinding implements a_2 {
  @NonNull
  public final ConstraintLayout root;

  /**
   * divider is a plain View, so any view type is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView badge;

  @NonNull
  public final TrimmedTextView text;

  @NonNull
  public final ConstraintLayout footer;

  /**
   * root and footer are both ConstraintLayout, and icon and badge are both AppCompatImageView.
   * Argument order alone decides which one b() returns.
   */
  public ProfileHeaderBinding(@NonNull ConstraintLayout root, @NonNull View divider,
      @NonNull AppCompatImageView icon, @NonNull AppCompatImageView badge,
      @NonNull TrimmedTextView text, @NonNull ConstraintLayout footer) {
    this.root = root;
    this.divider = divider;
    this.icon = icon;
    this.badge = badge;
    this.text = text;
    this.footer = footer;
  }

  @Override
  @NonNull
  public View b() {
    return root;
  }
}
