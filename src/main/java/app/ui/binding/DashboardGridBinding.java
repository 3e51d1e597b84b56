/*
 * Holds references to a large dashboard layout. It has a header block (title, subtitle, footer,
 * value and label texts, a divider, a content layout and a card) and eight numbered cells, each
 * with an icon and a title. Every reference passes through a single 32-argument constructor, and
 * each one lands in the field of the same name. After that, a caller reads the final fields, and
 * getRoot returns the root view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class DashboardGridBinding implements ViewBinding {

    /**
     * The root is typed only as a plain View, so a caller that needs layout-specific methods must
     * cast the result of getRoot itself.
     */
    @NonNull public final View rootView;
    @NonNull public final AppCompatTextView titleText;
    @NonNull public final AppCompatTextView subtitleText;
    @NonNull public final View bottomDividerView;
    @NonNull public final AppCompatTextView footerText;
    /**
     * contentLayout is the only ConstraintLayout held here; the root is a plain View.
     */
    @NonNull public final ConstraintLayout contentLayout;
    @NonNull public final AppCompatTextView valueText;
    @NonNull public final AppCompatTextView labelText;
    /**
     * The card is a separate CardView. It is neither the root nor the content layout.
     */
    @NonNull public final CardView cardView;
    /**
     * Cells one through six each hold three views in the same order: icon, title, subtitle.
     */
    @NonNull public final AppCompatImageView firstIconView;
    @NonNull public final AppCompatTextView firstTitleText;
    @NonNull public final AppCompatTextView firstSubtitleText;
    @NonNull public final AppCompatImageView secondIconView;
    @NonNull public final AppCompatTextView secondTitleText;
    @NonNull public final AppCompatTextView secondSubtitleText;
    @NonNull public final AppCompatImageView thirdIconView;
    @NonNull public final AppCompatTextView thirdTitleText;
    @NonNull public final AppCompatTextView thirdSubtitleText;
    @NonNull public final AppCompatImageView fourthIconView;
    @NonNull public final AppCompatTextView fourthTitleText;
    @NonNull public final AppCompatTextView fourthSubtitleText;
    @NonNull public final AppCompatImageView fifthIconView;
    @NonNull public final AppCompatTextView fifthTitleText;
    @NonNull public final AppCompatTextView fifthSubtitleText;
    @NonNull public final AppCompatImageView sixthIconView;
    @NonNull public final AppCompatTextView sixthTitleText;
    @NonNull public final AppCompatTextView sixthSubtitleText;
    /**
     * The seventh cell declares its title before its icon, unlike cells one to six. The
     * constructor follows the same order, so both agree.
     */
    @NonNull public final AppCompatTextView seventhTitleText;
    @NonNull public final AppCompatImageView seventhIconView;
    @NonNull public final AppCompatTextView seventhSubtitleText;
    /**
     * The eighth cell has only a title and an icon, with no subtitle. That is why the count comes
     * to 32 rather than 33.
     */
    @NonNull public final AppCompatTextView eighthTitleText;
    @NonNull public final AppCompatImageView eighthIconView;
    /**
     * Thirty-two arguments, in field order. The counts are 9 header views, then 3 views for each
     * of cells one to seven, then 2 for cell eight. Many neighbours share a type: for example,
     * each cell's title and subtitle are both AppCompatTextView. A shifted argument can therefore
     * compile and still bind views to the wrong cell.
     */
    public DashboardGridBinding(
            @NonNull View rootView,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull View bottomDividerView,
            @NonNull AppCompatTextView footerText,
            @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatTextView valueText,
            @NonNull AppCompatTextView labelText,
            @NonNull CardView cardView,
            @NonNull AppCompatImageView firstIconView,
            @NonNull AppCompatTextView firstTitleText,
            @NonNull AppCompatTextView firstSubtitleText,
            @NonNull AppCompatImageView secondIconView,
            @NonNull AppCompatTextView secondTitleText,
            @NonNull AppCompatTextView secondSubtitleText,
            @NonNull AppCompatImageView thirdIconView,
            @NonNull AppCompatTextView thirdTitleText,
            @NonNull AppCompatTextView thirdSubtitleText,
            @NonNull AppCompatImageView fourthIconView,
            @NonNull AppCompatTextView fourthTitleText,
            @NonNull AppCompatTextView fourthSubtitleText,
            @NonNull AppCompatImageView fifthIconView,
            @NonNull AppCompatTextView fifthTitleText,
            @NonNull AppCompatTextView fifthSubtitleText,
            @NonNull AppCompatImageView sixthIconView,
            @NonNull AppCompatTextView sixthTitleText,
            @NonNull AppCompatTextView sixthSubtitleText,
            @NonNull AppCompatTextView seventhTitleText,
            @NonNull AppCompatImageView seventhIconView,
            @NonNull AppCompatTextView seventhSubtitleText,
            @NonNull AppCompatTextView eighthTitleText,
            @NonNull AppCompatImageView eighthIconView
    ) {
        // The assignments run in the same order as the arguments. Each field takes the argument of
        // the same name, so nothing is renamed.
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bottomDividerView = bottomDividerView;
        this.footerText = footerText;
        this.contentLayout = contentLayout;
        this.valueText = valueText;
        this.labelText = labelText;
        this.cardView = cardView;
        this.firstIconView = firstIconView;
        this.firstTitleText = firstTitleText;
        this.firstSubtitleText = firstSubtitleText;
        this.secondIconView = secondIconView;
        this.secondTitleText = secondTitleText;
        this.secondSubtitleText = secondSubtitleText;
        this.thirdIconView = thirdIconView;
        this.thirdTitleText = thirdTitleText;
        this.thirdSubtitleText = thirdSubtitleText;
        this.fourthIconView = fourthIconView;
        this.fourthTitleText = fourthTitleText;
        this.fourthSubtitleText = fourthSubtitleText;
        this.fifthIconView = fifthIconView;
        this.fifthTitleText = fifthTitleText;
        this.fifthSubtitleText = fifthSubtitleText;
        this.sixthIconView = sixthIconView;
        this.sixthTitleText = sixthTitleText;
        this.sixthSubtitleText = sixthSubtitleText;
        this.seventhTitleText = seventhTitleText;
        this.seventhIconView = seventhIconView;
        this.seventhSubtitleText = seventhSubtitleText;
        this.eighthTitleText = eighthTitleText;
        this.eighthIconView = eighthIconView;
    }

    /**
     * Returns the plain View passed first to the constructor.
     */
    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

}
