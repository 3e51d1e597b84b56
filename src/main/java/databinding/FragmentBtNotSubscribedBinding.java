package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import com.welteza.app.uiCore.widget.LoadingButton;
import j2.a_2;

/** View binding of the layout that BTNotSubscribedFragment binds. */
public final class FragmentBtNotSubscribedBinding implements a_2 {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LoadingButton submitApplicationButton;

  public FragmentBtNotSubscribedBinding(@NonNull NestedScrollView rootView,
      @NonNull LoadingButton submitApplicationButton) {
    this.rootView = rootView;
    this.submitApplicationButton = submitApplicationButton;
  }

  @Override
  @NonNull
  public View b() {
    return rootView;
  }
}
