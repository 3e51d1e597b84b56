/*
 * Holds the first recovery step's form: a caption text, a phone input wrapper and a
 * ConstraintLayout form. These sit alongside two NestedScrollViews, rootView, which getRoot
 * returns, and innerScrollView. The binding is built only through its constructor.
 */
package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.uiCore.widget.EditTextWrapper;

/** View binding of the layout that RecoveryStep1Fragment binds. */
public final class ScrollFormBinding5 implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final EditTextWrapper phoneEditText;

  @NonNull
  public final NestedScrollView innerScrollView;

  /**
   * rootView and innerScrollView are both NestedScrollView, so passing them in the wrong order
   * compiles and makes getRoot return the inner view.
   */
  public ScrollFormBinding5(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout formLayout,
      @NonNull AppCompatTextView captionText,
      @NonNull EditTextWrapper phoneEditText,
      @NonNull NestedScrollView innerScrollView) {
    this.rootView = rootView;
    this.formLayout = formLayout;
    this.captionText = captionText;
    this.phoneEditText = phoneEditText;
    this.innerScrollView = innerScrollView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
