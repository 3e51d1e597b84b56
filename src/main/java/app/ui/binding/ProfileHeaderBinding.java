/*
 * Binds the profile_header layout: inflate builds the tree, and bind looks up five children by id
 * through Views.required. Each child is cast to its field type, and the root itself is cast to
 * ConstraintLayout.
 */
package app.ui.binding;

import com.welteza.app.bet.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welteza.app.uiCore.widget.TrimmedTextView;

import androidx.viewbinding.ViewBinding;

public final class ProfileHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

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
   * Argument order alone decides which one getRoot() returns.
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
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached and added to parent only when attachToParent is true, which then needs a
    // non-null parent.
    View rootView = inflater.inflate(R.layout.profile_header, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static ProfileHeaderBinding bind(@NonNull View rootView) {
    // footer is a separate child found by its own id, while root is the view passed in. divider
    // needs no cast because its field is a plain View. A child of the wrong class makes its cast
    // throw ClassCastException.
    return new ProfileHeaderBinding((ConstraintLayout) rootView,
        Views.required(rootView, R.id.divider),
        (AppCompatImageView) Views.required(rootView, R.id.icon),
        (AppCompatImageView) Views.required(rootView, R.id.badge),
        (TrimmedTextView) Views.required(rootView, R.id.text),
        (ConstraintLayout) Views.required(rootView, R.id.footer));
  }
}
