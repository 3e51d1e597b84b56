/*
 * Holds six views of a layout: the ConstraintLayout root, description and name text views, a left
 * icon image view, a second ConstraintLayout named layout and a SwitchCompat; getRoot returns the
 * root.
 */
package binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the layout that ChangeableSettingItem binds. */
public final class ItemSettingsChangeableBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView descriptionTextView;

  @NonNull
  public final AppCompatImageView leftIconImageView;

  @NonNull
  public final AppCompatTextView nameTextView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final SwitchCompat switchCompat;

  /**
   * rootView and layout are both ConstraintLayouts, and the description and name views are both
   * text views, so swapping either pair compiles and binds the wrong view.
   */
  public ItemSettingsChangeableBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView descriptionTextView,
      @NonNull AppCompatImageView leftIconImageView,
      @NonNull AppCompatTextView nameTextView,
      @NonNull ConstraintLayout layout,
      @NonNull SwitchCompat switchCompat) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.leftIconImageView = leftIconImageView;
    this.nameTextView = nameTextView;
    this.layout = layout;
    this.switchCompat = switchCompat;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
