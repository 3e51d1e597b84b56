/*
 * Holds a ConstraintLayout root, a background image and four pairs of a text label and a
 * TimerParts view, named for days, hours, minutes and seconds. There is no inflate or bind here,
 * so whoever creates the binding finds all ten views and passes them to the constructor in order;
 * getRoot returns the root.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.uiCore.widget.TimerParts;

/** View binding of the layout that JalbeLiaTimerFragment binds. */
public final class FragmentDriveHeaderTimerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backgroundImageView;

  @NonNull
  public final AppCompatTextView daysLabel;

  @NonNull
  public final TimerParts days;

  @NonNull
  public final AppCompatTextView hoursLabel;

  @NonNull
  public final TimerParts hours;

  @NonNull
  public final AppCompatTextView minutesLabel;

  @NonNull
  public final TimerParts minutes;

  @NonNull
  public final AppCompatTextView secondsLabel;

  @NonNull
  public final TimerParts seconds;

  /**
   * Four parameters are AppCompatTextView and four are TimerParts, in alternating order, so
   * swapping daysLabel with hoursLabel, or days with hours, compiles without error. Arguments must
   * be passed in the order of the fields.
   */
  public FragmentDriveHeaderTimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backgroundImageView,
      @NonNull AppCompatTextView daysLabel,
      @NonNull TimerParts days,
      @NonNull AppCompatTextView hoursLabel,
      @NonNull TimerParts hours,
      @NonNull AppCompatTextView minutesLabel,
      @NonNull TimerParts minutes,
      @NonNull AppCompatTextView secondsLabel,
      @NonNull TimerParts seconds) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.daysLabel = daysLabel;
    this.days = days;
    this.hoursLabel = hoursLabel;
    this.hours = hours;
    this.minutesLabel = minutesLabel;
    this.minutes = minutes;
    this.secondsLabel = secondsLabel;
    this.seconds = seconds;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
