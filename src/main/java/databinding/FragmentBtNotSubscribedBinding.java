/*
 * Pairs a NestedScrollView root with one LoadingButton for a layout bound elsewhere. There is no
 * inflate or bind here, so a caller must find both views itself and pass them to the constructor;
 * getRoot returns the scroll view.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.uiCore.widget.LoadingButton;

/** View binding of the layout that BTNotSubscribedFragment binds. */
public final class FragmentBtNotSubscribedBinding implements ViewBinding {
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
  public View getRoot() {
    return rootView;
  }
}
