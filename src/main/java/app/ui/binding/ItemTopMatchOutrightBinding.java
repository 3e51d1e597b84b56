/*
 * Holds the views of an outright row. It has the same header views as the top-match row: date,
 * info and live-label texts, status, timeline and video images, two dividers, a favourite view and
 * content. In place of teams, scores and stakes it holds championship and match name texts. The
 * binding is built only through its constructor, and getRoot returns the FrameLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the layout that TopMatchOutrightItem binds. */
public final class ItemTopMatchOutrightBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View bottomDividerView;

  /**
   * champNameTextView and matchNameTextView are both AppCompatTextView, so passing them the wrong
   * way round in the constructor compiles and shows each name in the other's place.
   */
  @NonNull
  public final AppCompatTextView champNameTextView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatTextView dateTextView;

  @NonNull
  public final View favouriteView;

  @NonNull
  public final AppCompatTextView infoTextView;

  @NonNull
  public final AppCompatTextView liveLabelTextView;

  @NonNull
  public final AppCompatTextView matchNameTextView;

  @NonNull
  public final AppCompatImageView statusImageView;

  @NonNull
  public final AppCompatImageView timelineImageView;

  @NonNull
  public final View topDividerView;

  @NonNull
  public final AppCompatImageView videoImageView;

  /**
   * Besides the root there are twelve views, and their parameters follow the alphabetical order of
   * the names, as in ItemTopMatchBinding. A caller must match this order, not the screen layout.
   */
  public ItemTopMatchOutrightBinding(@NonNull FrameLayout rootView,
      @NonNull View bottomDividerView,
      @NonNull AppCompatTextView champNameTextView,
      @NonNull ConstraintLayout content,
      @NonNull AppCompatTextView dateTextView,
      @NonNull View favouriteView,
      @NonNull AppCompatTextView infoTextView,
      @NonNull AppCompatTextView liveLabelTextView,
      @NonNull AppCompatTextView matchNameTextView,
      @NonNull AppCompatImageView statusImageView,
      @NonNull AppCompatImageView timelineImageView,
      @NonNull View topDividerView,
      @NonNull AppCompatImageView videoImageView) {
    this.rootView = rootView;
    this.bottomDividerView = bottomDividerView;
    this.champNameTextView = champNameTextView;
    this.content = content;
    this.dateTextView = dateTextView;
    this.favouriteView = favouriteView;
    this.infoTextView = infoTextView;
    this.liveLabelTextView = liveLabelTextView;
    this.matchNameTextView = matchNameTextView;
    this.statusImageView = statusImageView;
    this.timelineImageView = timelineImageView;
    this.topDividerView = topDividerView;
    this.videoImageView = videoImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
