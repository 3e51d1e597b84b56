/*
 * Holds a FrameLayout root and eight views inside it: a scroll view and content container, three
 * EditTextWrapper inputs, a title, an action button and a toolbar container. There is no inflate
 * or bind here, so the caller must find each view itself and pass all nine to the constructor;
 * getRoot returns the root.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;

/** View binding of the layout that EmailChangeFragment binds. */
public final class FragmentEmailChangeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LoadingButton actionButton;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final EditTextWrapper emailEditText;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final EditTextWrapper newCodeEditText;

  @NonNull
  public final EditTextWrapper oldCodeEditText;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final FrameLayout toolbarContainer;

  /**
   * Three parameters share the EditTextWrapper type, and the list puts newCodeEditText before
   * oldCodeEditText. Swapping same-typed arguments compiles silently, so the call must follow this
   * exact order.
   */
  public FragmentEmailChangeBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingButton actionButton,
      @NonNull ConstraintLayout content,
      @NonNull EditTextWrapper emailEditText,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull EditTextWrapper newCodeEditText,
      @NonNull EditTextWrapper oldCodeEditText,
      @NonNull AppCompatTextView titleTextView,
      @NonNull FrameLayout toolbarContainer) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.content = content;
    this.emailEditText = emailEditText;
    this.nestedScrollView = nestedScrollView;
    this.newCodeEditText = newCodeEditText;
    this.oldCodeEditText = oldCodeEditText;
    this.titleTextView = titleTextView;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
