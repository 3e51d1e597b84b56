/*
 * Binds a time-filter dialog whose LinearLayout root holds seven period rows (3d, 2h, 6h, 12h,
 * 24h, week, today), each with a matching image view, plus reset and close buttons. bind resolves
 * all sixteen children through required, which throws on an absent ID, and passes them straight
 * into the constructor. inflate inflates detached, optionally attaches, then binds.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welteza.app.bet.R;

/** View binding of layout/dialog_time_filter.xml. */
public final class DialogTimeFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View time3dButton;

  @NonNull
  public final View time2hButton;

  @NonNull
  public final View time6hButton;

  @NonNull
  public final View time12hButton;

  @NonNull
  public final View time24hButton;

  @NonNull
  public final View timeWeekButton;

  @NonNull
  public final View timeTodayButton;

  @NonNull
  public final ImageView time3dImageView;

  @NonNull
  public final ImageView time2hImageView;

  @NonNull
  public final ImageView time6hImageView;

  @NonNull
  public final ImageView time12hImageView;

  @NonNull
  public final ImageView time24hImageView;

  @NonNull
  public final ImageView timeWeekImageView;

  @NonNull
  public final ImageView timeTodayImageView;

  @NonNull
  public final View resetButton;

  @NonNull
  public final View closeButton;

  /**
   * Parameters come in three groups: the seven row views in the order 3d, 2h, 6h, 12h, 24h, week,
   * today; then the seven image views in that same order; then reset and close. Row, reset and
   * close views are typed plain View, so any view class may carry those IDs.
   */
  public DialogTimeFilterBinding(@NonNull LinearLayout rootView,
      @NonNull View time3dButton,
      @NonNull View time2hButton,
      @NonNull View time6hButton,
      @NonNull View time12hButton,
      @NonNull View time24hButton,
      @NonNull View timeWeekButton,
      @NonNull View timeTodayButton,
      @NonNull ImageView time3dImageView,
      @NonNull ImageView time2hImageView,
      @NonNull ImageView time6hImageView,
      @NonNull ImageView time12hImageView,
      @NonNull ImageView time24hImageView,
      @NonNull ImageView timeWeekImageView,
      @NonNull ImageView timeTodayImageView,
      @NonNull View resetButton,
      @NonNull View closeButton) {
    this.rootView = rootView;
    this.time3dButton = time3dButton;
    this.time2hButton = time2hButton;
    this.time6hButton = time6hButton;
    this.time12hButton = time12hButton;
    this.time24hButton = time24hButton;
    this.timeWeekButton = timeWeekButton;
    this.timeTodayButton = timeTodayButton;
    this.time3dImageView = time3dImageView;
    this.time2hImageView = time2hImageView;
    this.time6hImageView = time6hImageView;
    this.time12hImageView = time12hImageView;
    this.time24hImageView = time24hImageView;
    this.timeWeekImageView = timeWeekImageView;
    this.timeTodayImageView = timeTodayImageView;
    this.resetButton = resetButton;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so the layout's own LinearLayout is returned for bind to cast. It is added
    // to the parent only when attachToParent is true.
    View rootView = inflater.inflate(R.layout.dialog_time_filter, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static DialogTimeFilterBinding bind(@NonNull View rootView) {
    // Java evaluates arguments left to right. The root cast runs first, so a root that is not a
    // LinearLayout throws ClassCastException before any lookup. The required calls then run in the
    // listed order, so the first absent ID in that order is the one reported. The image arguments
    // are cast from View, so an image ID resolving to a non-ImageView throws ClassCastException.
    return new DialogTimeFilterBinding((LinearLayout) rootView,
        required(R.id.time_3d_button, rootView),
        required(R.id.time_2h_button, rootView),
        required(R.id.time_6h_button, rootView),
        required(R.id.time_12h_button, rootView),
        required(R.id.time_24h_button, rootView),
        required(R.id.time_week_button, rootView),
        required(R.id.time_today_button, rootView),
        (ImageView) required(R.id.time_3d_image_view, rootView),
        (ImageView) required(R.id.time_2h_image_view, rootView),
        (ImageView) required(R.id.time_6h_image_view, rootView),
        (ImageView) required(R.id.time_12h_image_view, rootView),
        (ImageView) required(R.id.time_24h_image_view, rootView),
        (ImageView) required(R.id.time_week_image_view, rootView),
        (ImageView) required(R.id.time_today_image_view, rootView),
        required(R.id.reset_button, rootView),
        required(R.id.close_button, rootView));
  }

  /**
   * Returns only a non-null child, typed as plain View; otherwise it throws NullPointerException
   * naming the ID via getResourceName. Its arguments take the ID first and the root second, the
   * reverse of ViewBindings.findChildViewById.
   */
  private static View required(int id, View rootView) {
    View view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
