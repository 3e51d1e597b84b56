package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import j2.a_2;

/** View binding of the layout that ReferralLoadItem binds. */
public final class ItemMyReferralLoadBinding implements a_2 {
  @NonNull
  public final View topDividerView;

  @NonNull
  public final FrameLayout rootView;

  public ItemMyReferralLoadBinding(@NonNull View topDividerView,
      @NonNull FrameLayout rootView) {
    this.topDividerView = topDividerView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View b() {
    return rootView;
  }
}
