/*
 * Holds two views of one layout in final fields so callers skip repeated lookups. Callers pass
 * both into the constructor, and getRoot returns rootView as the outermost view.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the layout that EnablePushItem binds. */
public final class ItemEnablePushBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView goToSettingsButton;

  @NonNull
  public final ConstraintLayout rootView;

  public ItemEnablePushBinding(@NonNull AppCompatTextView goToSettingsButton,
      @NonNull ConstraintLayout rootView) {
    this.goToSettingsButton = goToSettingsButton;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The ViewBinding contract is met by rootView alone; goToSettingsButton is reached only
    // through its own field.
    return rootView;
  }
}
