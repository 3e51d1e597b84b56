/*
 * Groups the views of one screen: a title and a message text, plus two clickable layouts, one for
 * trying again and one for choosing another method. The class has no inflate or bind, so whoever
 * builds it must find each view and pass it to the constructor. getRoot returns the outer
 * ConstraintLayout for the fragment to show.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the layout that MelraVexFragment binds. */
public final class FragmentIdentFailedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout chooseOtherMethodButton;

  @NonNull
  public final AppCompatTextView messageTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final ConstraintLayout tryAgainButton;

  public FragmentIdentFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout chooseOtherMethodButton,
      @NonNull AppCompatTextView messageTextView,
      @NonNull AppCompatTextView titleTextView,
      @NonNull ConstraintLayout tryAgainButton) {
    this.rootView = rootView;
    this.chooseOtherMethodButton = chooseOtherMethodButton;
    this.messageTextView = messageTextView;
    this.titleTextView = titleTextView;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
