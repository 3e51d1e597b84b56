package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import j2.a_2;

/** View binding of the layout that ResultLoadItem binds. */
public final class ItemResultLoadBinding implements a_2 {
  @NonNull
  public final CardView rootView;

  public ItemResultLoadBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View b() {
    return rootView;
  }
}
