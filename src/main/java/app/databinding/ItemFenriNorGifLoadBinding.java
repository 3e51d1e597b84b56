package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import j2.a_2;

/** View binding of the layout that FenriNorGifLoadingItem binds. */
public final class ItemFenriNorGifLoadBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemFenriNorGifLoadBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View b() {
    return rootView;
  }
}
