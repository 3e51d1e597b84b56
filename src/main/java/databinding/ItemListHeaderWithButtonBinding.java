package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import j2.a_2;

/** View binding of the layout that ListHeaderWithButtonItem binds. */
public final class ItemListHeaderWithButtonBinding implements a_2 {
  @NonNull
  public final AppCompatTextView button;

  @NonNull
  public final AppCompatTextView nameTextView;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  public ItemListHeaderWithButtonBinding(@NonNull AppCompatTextView button,
      @NonNull AppCompatTextView nameTextView,
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout) {
    this.button = button;
    this.nameTextView = nameTextView;
    this.rootView = rootView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public View b() {
    return rootView;
  }
}
