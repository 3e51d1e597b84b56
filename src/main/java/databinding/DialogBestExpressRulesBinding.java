/*
 * Holds the root ConstraintLayout of a rules dialog together with its close image, two value text
 * views and a rules button. It is built only through its constructor: a caller that already holds
 * these views passes them in, and getRoot hands back the root it was given.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the layout that DalvaZaRulesDialog binds. */
public final class DialogBestExpressRulesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeActionView;

  @NonNull
  public final AppCompatTextView part1ValueView;

  @NonNull
  public final AppCompatTextView part2ValueView;

  @NonNull
  public final AppCompatTextView rulesButtonView;

  /**
   * Argument order is root, close, part 1, part 2, rules button. The two value views and the rules
   * button share one type, so swapping them would compile but bind the wrong views.
   */
  public DialogBestExpressRulesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeActionView,
      @NonNull AppCompatTextView part1ValueView,
      @NonNull AppCompatTextView part2ValueView,
      @NonNull AppCompatTextView rulesButtonView) {
    this.rootView = rootView;
    this.closeActionView = closeActionView;
    this.part1ValueView = part1ValueView;
    this.part2ValueView = part2ValueView;
    this.rulesButtonView = rulesButtonView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
