package binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import j2.a_2;

/** View binding of the layout that NeedAuthItem binds. */
public final class ItemNeedAuthBinding implements a_2 {
  @NonNull
  public final FrameLayout rootView;

  public ItemNeedAuthBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View b() {
    return rootView;
  }
}
