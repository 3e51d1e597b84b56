/*
 * Binds a header layout rooted in a LinearLayout with fourteen child views: a load container, text
 * views for names, date, scores, separator, status and an additional score with its description,
 * and one image view per team. bind resolves each child through find, which returns the view or
 * throws when the ID is absent. It then casts each result to its field type and passes it straight
 * to the constructor. inflate only inflates the layout and calls bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welteza.app.bet.R;

/** View binding of layout/header_tab_info.xml. */
public final class HeaderTabInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout loadContainer;

  @NonNull
  public final AppCompatTextView champNameTextView;

  @NonNull
  public final AppCompatTextView outrightNameTextView;

  @NonNull
  public final AppCompatTextView dateTextView;

  @NonNull
  public final AppCompatTextView score1TextView;

  @NonNull
  public final AppCompatTextView scoreSeparatorTextView;

  @NonNull
  public final AppCompatTextView score2TextView;

  @NonNull
  public final AppCompatTextView matchStatusTextView;

  @NonNull
  public final AppCompatImageView team1SubmissionImageView;

  @NonNull
  public final AppCompatTextView team1NameTextView;

  @NonNull
  public final AppCompatImageView team2SubmissionImageView;

  @NonNull
  public final AppCompatTextView team2NameTextView;

  @NonNull
  public final AppCompatTextView additionalScoreTextView;

  @NonNull
  public final AppCompatTextView additionalScoreDescriptionTextView;

  /**
   * Accepts fifteen views, the root plus fourteen children, and stores them without checks; bind
   * supplies them in declaration order.
   */
  public HeaderTabInfoBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout loadContainer, @NonNull AppCompatTextView champNameTextView, @NonNull AppCompatTextView outrightNameTextView, @NonNull AppCompatTextView dateTextView, @NonNull AppCompatTextView score1TextView, @NonNull AppCompatTextView scoreSeparatorTextView, @NonNull AppCompatTextView score2TextView, @NonNull AppCompatTextView matchStatusTextView, @NonNull AppCompatImageView team1SubmissionImageView, @NonNull AppCompatTextView team1NameTextView, @NonNull AppCompatImageView team2SubmissionImageView, @NonNull AppCompatTextView team2NameTextView, @NonNull AppCompatTextView additionalScoreTextView, @NonNull AppCompatTextView additionalScoreDescriptionTextView) {
    this.rootView = rootView;
    this.loadContainer = loadContainer;
    this.champNameTextView = champNameTextView;
    this.outrightNameTextView = outrightNameTextView;
    this.dateTextView = dateTextView;
    this.score1TextView = score1TextView;
    this.scoreSeparatorTextView = scoreSeparatorTextView;
    this.score2TextView = score2TextView;
    this.matchStatusTextView = matchStatusTextView;
    this.team1SubmissionImageView = team1SubmissionImageView;
    this.team1NameTextView = team1NameTextView;
    this.team2SubmissionImageView = team2SubmissionImageView;
    this.team2NameTextView = team2NameTextView;
    this.additionalScoreTextView = additionalScoreTextView;
    this.additionalScoreDescriptionTextView = additionalScoreDescriptionTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTabInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached, so parent only provides layout params. The view is attached by addView
    // only when attachToParent is true, which then requires a non-null parent.
    View rootView = inflater.inflate(R.layout.header_tab_info, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static HeaderTabInfoBinding bind(@NonNull View rootView) {
    // Java evaluates these arguments left to right, so find runs on the IDs in the listed order
    // and the first absent one throws before later IDs are checked. Each cast throws
    // ClassCastException if the found view has another class, and the root cast requires a
    // LinearLayout.
    return new HeaderTabInfoBinding((LinearLayout) rootView,
        (FrameLayout) find(rootView, R.id.load_container),
        (AppCompatTextView) find(rootView, R.id.champ_name_text_view),
        (AppCompatTextView) find(rootView, R.id.outright_name_text_view),
        (AppCompatTextView) find(rootView, R.id.date_text_view),
        (AppCompatTextView) find(rootView, R.id.score1_text_view),
        (AppCompatTextView) find(rootView, R.id.score_separator_text_view),
        (AppCompatTextView) find(rootView, R.id.score2_text_view),
        (AppCompatTextView) find(rootView, R.id.match_status_text_view),
        (AppCompatImageView) find(rootView, R.id.team1_submission_image_view),
        (AppCompatTextView) find(rootView, R.id.team1_name_text_view),
        (AppCompatImageView) find(rootView, R.id.team2_submission_image_view),
        (AppCompatTextView) find(rootView, R.id.team2_name_text_view),
        (AppCompatTextView) find(rootView, R.id.additional_score_text_view),
        (AppCompatTextView) find(rootView, R.id.additional_score_description_text_view));
  }

  /**
   * Shared by all fourteen lookups. It returns the view found below rootView, or throws
   * NullPointerException with the resource name, e.g. package:id/date_text_view when that view is
   * absent. Returning View keeps it usable for every child type and leaves the cast to the caller.
   */
  private static View find(View rootView, int id) {
    View view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
