/*
 * Holds typed references to the views of one layout: a close button, a sports-configuration row of
 * two icons and a label, five switches each paired with a label, reset and show text views, and
 * seven time-filter text views. The constructor takes the root plus twenty-five child views and
 * stores each one in a final field, so nothing is looked up afterwards. getRoot returns the root
 * for the host to attach. This class does no lookup or checking of its own, so the caller must
 * pass views that already belong to the inflated layout.
 */
package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the layout that ElteRelFragment binds. */
public final class ElteRelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView configureSportsChevronView;

  @NonNull
  public final AppCompatImageView configureSportsImageView;

  @NonNull
  public final AppCompatTextView configureSportsTextView;

  /**
   * The switch-plus-label pattern starts here and repeats for the live, statistics, timeline and
   * video options. The statistics and timeline options also have their own icon.
   */
  @NonNull
  public final SwitchCompat hideCompletedSwitchCompat;

  @NonNull
  public final AppCompatTextView hideCompletedTextView;

  @NonNull
  public final SwitchCompat onlyLiveSwitchCompat;

  @NonNull
  public final AppCompatTextView onlyLiveTextView;

  @NonNull
  public final AppCompatImageView onlyWithStatisticsImageView;

  @NonNull
  public final SwitchCompat onlyWithStatisticsSwitchCompat;

  @NonNull
  public final AppCompatTextView onlyWithStatisticsTextView;

  @NonNull
  public final AppCompatImageView onlyWithTimelineImageView;

  @NonNull
  public final SwitchCompat onlyWithTimelineSwitchCompat;

  @NonNull
  public final AppCompatTextView onlyWithTimelineTextView;

  @NonNull
  public final SwitchCompat onlyWithVideoSwitchCompat;

  @NonNull
  public final AppCompatTextView onlyWithVideoTextView;

  /**
   * Reset and show are AppCompatTextView, not Button subclasses, so they respond to taps only once
   * a click listener is set on them.
   */
  @NonNull
  public final AppCompatTextView resetButton;

  @NonNull
  public final AppCompatTextView showButton;

  /**
   * First of the seven time-filter text views. This class keeps no selection state for them; any
   * highlight must be applied to the views directly.
   */
  @NonNull
  public final AppCompatTextView timeFilterFor12hTextView;

  @NonNull
  public final AppCompatTextView timeFilterFor24hTextView;

  @NonNull
  public final AppCompatTextView timeFilterFor2hTextView;

  @NonNull
  public final AppCompatTextView timeFilterFor3dTextView;

  @NonNull
  public final AppCompatTextView timeFilterFor6hTextView;

  @NonNull
  public final AppCompatTextView timeFilterTodayTextView;

  @NonNull
  public final AppCompatTextView timeFilterForWeekTextView;

  public ElteRelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeButton,
      @NonNull AppCompatImageView configureSportsChevronView,
      @NonNull AppCompatImageView configureSportsImageView,
      @NonNull AppCompatTextView configureSportsTextView,
      @NonNull SwitchCompat hideCompletedSwitchCompat,
      @NonNull AppCompatTextView hideCompletedTextView,
      @NonNull SwitchCompat onlyLiveSwitchCompat,
      @NonNull AppCompatTextView onlyLiveTextView,
      @NonNull AppCompatImageView onlyWithStatisticsImageView,
      @NonNull SwitchCompat onlyWithStatisticsSwitchCompat,
      @NonNull AppCompatTextView onlyWithStatisticsTextView,
      @NonNull AppCompatImageView onlyWithTimelineImageView,
      @NonNull SwitchCompat onlyWithTimelineSwitchCompat,
      @NonNull AppCompatTextView onlyWithTimelineTextView,
      @NonNull SwitchCompat onlyWithVideoSwitchCompat,
      @NonNull AppCompatTextView onlyWithVideoTextView,
      @NonNull AppCompatTextView resetButton,
      @NonNull AppCompatTextView showButton,
      @NonNull AppCompatTextView timeFilterFor12hTextView,
      @NonNull AppCompatTextView timeFilterFor24hTextView,
      @NonNull AppCompatTextView timeFilterFor2hTextView,
      @NonNull AppCompatTextView timeFilterFor3dTextView,
      @NonNull AppCompatTextView timeFilterFor6hTextView,
      @NonNull AppCompatTextView timeFilterTodayTextView,
      @NonNull AppCompatTextView timeFilterForWeekTextView) {
    // Each argument is assigned in declaration order. Most parameters share the AppCompatTextView
    // or SwitchCompat type, so arguments swapped at a call site would compile and silently bind
    // the wrong views.
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.configureSportsChevronView = configureSportsChevronView;
    this.configureSportsImageView = configureSportsImageView;
    this.configureSportsTextView = configureSportsTextView;
    this.hideCompletedSwitchCompat = hideCompletedSwitchCompat;
    this.hideCompletedTextView = hideCompletedTextView;
    this.onlyLiveSwitchCompat = onlyLiveSwitchCompat;
    this.onlyLiveTextView = onlyLiveTextView;
    this.onlyWithStatisticsImageView = onlyWithStatisticsImageView;
    this.onlyWithStatisticsSwitchCompat = onlyWithStatisticsSwitchCompat;
    this.onlyWithStatisticsTextView = onlyWithStatisticsTextView;
    this.onlyWithTimelineImageView = onlyWithTimelineImageView;
    this.onlyWithTimelineSwitchCompat = onlyWithTimelineSwitchCompat;
    this.onlyWithTimelineTextView = onlyWithTimelineTextView;
    this.onlyWithVideoSwitchCompat = onlyWithVideoSwitchCompat;
    this.onlyWithVideoTextView = onlyWithVideoTextView;
    this.resetButton = resetButton;
    this.showButton = showButton;
    this.timeFilterFor12hTextView = timeFilterFor12hTextView;
    this.timeFilterFor24hTextView = timeFilterFor24hTextView;
    this.timeFilterFor2hTextView = timeFilterFor2hTextView;
    this.timeFilterFor3dTextView = timeFilterFor3dTextView;
    this.timeFilterFor6hTextView = timeFilterFor6hTextView;
    this.timeFilterTodayTextView = timeFilterTodayTextView;
    this.timeFilterForWeekTextView = timeFilterForWeekTextView;
  }

  /**
   * Returns the stored root without creating or looking up anything. Repeated calls give the same
   * instance.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
